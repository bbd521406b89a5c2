/*
 * Deletes one friend from the popup when invoked: it launches on the popup's lifecycle scope,
 * sends the delete request on the IO dispatcher, and on SUCCESS removes the bean from the popup's
 * friend list and rebuilds what is shown. The loading dialog shown before the request is dismissed
 * in finally.
 */
package com.solnevik.locketprox.page.friend

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import app.share.LoadingDialog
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
 * As a () -> Unit, an instance can be passed wherever a no-argument callback is expected.
 */
internal class DeleteFriendAction(private val pop: FriendPop, private val bean: FriendBean) :
    () -> Unit {
    override fun invoke() {
        pop.lifecycleScope.launchWhenCreated {
            // With no signed-in user nothing happens, not even the loading dialog.
            val user = UserHelper.user ?: return@launchWhenCreated
            LoadingDialog.show(pop.context)
            try {
                val response = withContext(Dispatchers.IO) {
                    val result = try {
                        AppStore.apiGateway.deleteFriend(AplyFriend(user.id, bean.id, 0))
                    } catch (e: Throwable) {
                        // A thrown failure becomes a response here and returns at once, skipping
                        // the session check below.
                        return@withContext ApiException.build(e).toResponse()
                    }
                    // Any code other than SUCCESS or ERROR means the session is no longer valid
                    if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                        Log.e("ApiCaller", "request auth invalid")
                        // Cancelling ends the launched coroutine, so nothing below runs but the
                        // dismiss in finally.
                        cancel()
                    }
                    result
                }
                if (response.returnCode == "SUCCESS") {
                    pop.friendList?.remove(bean)
                    pop.reBuildListToShow()
                    ToastUtils.showShort(pop.context.getString(R.string.success))
                } else {
                    // An ERROR result lands here and shows the response's msg.
                    ToastUtils.showShort(response.msg)
                }
            } finally {
                LoadingDialog.dismiss()
            }
        }
    }
}
