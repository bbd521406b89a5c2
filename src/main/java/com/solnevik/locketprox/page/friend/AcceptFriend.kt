/*
 * Accepts or refuses a pending friend request for the logged-in user and mirrors the result in a
 * FriendPop's lists. Both functions show a loading dialog, call handleFriend on the IO dispatcher
 * and dismiss the dialog. On SUCCESS they update pop's lists and rebuild its display; otherwise
 * they toast the response message. The requests differ only in the third AplyFriend argument: 0
 * when accepting, 1 when refusing.
 */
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal suspend fun acceptFriend(pop: FriendPop, friendBean: FriendBean) {
    // Returning before the dialog is shown means there is nothing to dismiss when nobody is logged
    // in.
    val user = UserHelper.user ?: return
    LoadingDialog.show(pop.context)
    val resp = try {
        withContext(Dispatchers.IO) {
            val response = try {
                AppStore.apiGateway.handleFriend(AplyFriend(user.id, friendBean.id, 0))
            } catch (e: Throwable) {
                // A thrown failure becomes a response returned straight from withContext, skipping
                // the return-code check, so it is reported by the toast branch below.
                return@withContext ApiException.build(e).toResponse()
            }
            // Any code other than SUCCESS or ERROR means the session is no longer valid
            if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                Log.e("ApiCaller", "request auth invalid")
                // Cancelling makes withContext throw, so none of the list updates run and the
                // exception leaves acceptFriend once finally has dismissed the dialog.
                cancel()
            }
            response
        }
    } finally {
        LoadingDialog.dismiss()
    }
    if (resp.returnCode == "SUCCESS") {
        // Either list may be null; creating them lets the remove and add below always act on a
        // list, moving the friend from requests to friends.
        if (pop.selfAcceptList == null) {
            pop.selfAcceptList = arrayListOf()
        }
        pop.selfAcceptList?.remove(friendBean)
        friendBean.addStatus = FriendPop.FRIEND
        if (pop.friendList == null) {
            pop.friendList = arrayListOf()
        }
        pop.friendList?.add(friendBean)
        pop.reBuildListToShow()
        ToastUtils.showShort(pop.context.getString(R.string.success))
    } else {
        ToastUtils.showShort(resp.msg)
    }
}

/**
 * Refuses the request from friend for the logged-in user, and does nothing when no user is logged
 * in.
 */
internal suspend fun CoroutineScope.refuseFriend(pop: FriendPop, friend: FriendBean) {

    val user = UserHelper.user ?: return
    LoadingDialog.show(pop.context)
    // runCatching captures anything thrown inside, including the cancellation below, so
    // refuseFriend then returns normally with no toast.
    kotlin.runCatching {
        val resp = try {
            withContext(Dispatchers.IO) {
                val response = try {
                    AppStore.apiGateway.handleFriend(
                        AplyFriend(
                            user.id,
                            friend.id,
                            1
                        )
                    )
                } catch (throwable: Throwable) {
                    return@withContext ApiException.build(throwable).toResponse()
                }
                // any other return code: log it and cancel the request scope
                if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    cancel()
                }
                response
            }
        } finally {
            LoadingDialog.dismiss()
        }
        if (resp.returnCode == "SUCCESS") {
            // The refused request is removed before the rebuild so it no longer shows.
            pop.selfAcceptList?.remove(friend)
            pop.reBuildListToShow()
            ToastUtils.showShort(pop.context.getString(R.string.success))
        } else {
            ToastUtils.showShort(resp.msg)
        }
    }
}
