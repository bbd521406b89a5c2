package com.solnevik.locketprox.page.friend

import android.util.Log
import app.share.LoadingDialog
import com.blankj.utilcode.util.ToastUtils
import com.solnevik.locketprox.R
import com.solnevik.locketprox.bean.AplyFriend
import com.solnevik.locketprox.bean.FriendBean
import com.solnevik.locketprox.net.ApiException
import com.solnevik.locketprox.net.ApiResponse
import com.solnevik.locketprox.store.AppStore
import com.solnevik.locketprox.store.UserHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * Accepts the request from friend for the logged-in user, and does nothing when no user is logged
 * in.
 */
internal suspend fun CoroutineScope.acceptFriend(pop: FriendPop, friend: FriendBean) {

    val user = UserHelper.user ?: return
    LoadingDialog.show(pop.context)
    kotlin.runCatching {
        val userBean: ApiResponse<String> = withContext(Dispatchers.IO) {
            val response = try {
                AppStore.apiGateway.handleFriend(
                    AplyFriend(
                        user.id,
                        friend.id,
                        1
                    )
                )
            } catch (throwable: Throwable) {
                // A thrown call becomes a response, so the dialog is still dismissed and its
                // message shown.
                return@withContext ApiException.build(throwable).toResponse()
            }
            // any other return code: log it and cancel the request scope
            if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                Log.e("ApiCaller", "request auth invalid")
                cancel()
            }
            response
        }
        LoadingDialog.dismiss()
        if (userBean.returnCode == "SUCCESS") {
            // The accepted request is removed before the rebuild so it no longer shows.
            pop.selfAcceptList?.remove(friend)
            pop.reBuildListToShow()
            ToastUtils.showShort(pop.context.getString(R.string.success))
        } else {
            ToastUtils.showShort(userBean.msg)
        }
    }
}
