package com.solnevik.locketprox.page.friend

import android.util.Log
import app.share.LoadingDialog
import com.solnevik.locketprox.net.ApiException
import com.solnevik.locketprox.store.AppStore
import com.solnevik.locketprox.store.UserHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * Returns before showing the loading dialog when no user is logged in, so there is nothing to
 * dismiss.
 */
suspend fun FriendPop.loadFriendData() {
    val userId = UserHelper.user?.id ?: return
    LoadingDialog.show(context)
    try {
        val res = withContext(Dispatchers.IO) {
            try {
                val res = AppStore.apiGateway.getFriend(userId)
                // any other code than success or error means the auth is no longer valid
                if (res.returnCode != "SUCCESS" &&
                    res.returnCode != "ERROR"
                ) {
                    Log.e("ApiCaller", "request auth invalid")
                    // Cancelling this scope makes withContext throw CancellationException, so none of
                    // the steps after it run but the dismiss in finally.
                    this@withContext.cancel()
                }
                res
            } catch (e: Throwable) {
                // Any thrown failure becomes a response, so the code check below handles every outcome
                // the same way.
                ApiException.build(e).toResponse()
            }
        }
        if (res.returnCode == "SUCCESS") {
            res.data?.let {
                // Data must hold at least three lists in this order: friends, others' requests, own
                // requests.
                friendList = it[0]
                otherAcceptList = it[1]
                selfAcceptList = it[2]
                reBuildListToShow()
            }
        }
    } finally {
        LoadingDialog.dismiss()
    }
}
