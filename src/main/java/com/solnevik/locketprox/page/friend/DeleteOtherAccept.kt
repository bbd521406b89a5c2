package com.solnevik.locketprox.page.friend

import android.util.Log
import app.share.LoadingDialog
import com.blankj.utilcode.util.ToastUtils
import com.solnevik.locketprox.R
import com.solnevik.locketprox.bean.AplyFriend
import com.solnevik.locketprox.bean.FriendBean
import com.solnevik.locketprox.net.ApiException
import com.solnevik.locketprox.store.AppStore
import com.solnevik.locketprox.store.UserHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * Same delete request as DeleteFriendAction, but on success removes bean from otherAcceptList.
 */
internal suspend fun FriendPop.deleteOtherAccept(bean: FriendBean) {
    val user = UserHelper.user ?: return
    LoadingDialog.show(context)
    try {
        val response = withContext(Dispatchers.IO) {
            val result = try {
                AppStore.apiGateway.deleteFriend(AplyFriend(user.id, bean.id, 0))
            } catch (e: Throwable) {
                // Failures become a response here instead of escaping to the caller.
                return@withContext ApiException.build(e).toResponse()
            }
            // Any code other than SUCCESS or ERROR means the session is no longer valid
            if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                Log.e("ApiCaller", "request auth invalid")
                // Cancelling makes withContext throw, so this function stops before touching the list.
                // The loading dialog is still dismissed in finally.
                cancel()
            }
            result
        }
        if (response.returnCode == "SUCCESS") {
            otherAcceptList?.remove(bean)
            reBuildListToShow()
            ToastUtils.showShort(context.getString(R.string.success))
        } else {
            ToastUtils.showShort(response.msg)
        }
    } finally {
        LoadingDialog.dismiss()
    }
}
