/*
 * Handles a click by opening a RenamePopup prefilled with the current user name, then sends any
 * confirmed name to the server and applies it locally. The callback runs in pop's lifecycleScope,
 * and changeName runs on the IO dispatcher behind a loading dialog. Only a SUCCESS code updates
 * UserHelper and the name shown in pop's binding; any other result is toasted.
 */
package com.solnevik.locketprox.page.friend

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.share.LoadingDialog
import com.blankj.utilcode.util.ToastUtils
import com.solnevik.locketprox.net.ApiException
import com.solnevik.locketprox.store.AppStore
import com.solnevik.locketprox.store.UserHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class RenameClickListener(private val pop: FriendPop) : (View) -> Unit {
    override fun invoke(view: View) {
        val onName: (String) -> Unit = { name ->
            pop.lifecycleScope.launchWhenCreated {
                // The user is read when the name is confirmed, not when the popup opens.
                val user = UserHelper.user ?: return@launchWhenCreated
                LoadingDialog.show(pop.context)
                val resp = try {
                    withContext(Dispatchers.IO) {
                        val response = try {
                            AppStore.apiGateway.changeName(user.id, name)
                        } catch (e: Throwable) {
                            // Thrown failures become a response, so they reach the toast branch
                            // instead of escaping the coroutine.
                            return@withContext ApiException.build(e).toResponse()
                        }
                        // Any code other than SUCCESS or ERROR means the session is no longer valid
                        if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                            Log.e("ApiCaller", "request auth invalid")
                            // Cancelling here ends this coroutine, so after withContext only the
                            // dismiss in finally runs.
                            cancel()
                        }
                        response
                    }
                } finally {
                    LoadingDialog.dismiss()
                }
                if (resp.returnCode == "SUCCESS") {
                    UserHelper.reName(name)
                    pop.mBinding.tvName.text = name
                } else {
                    ToastUtils.showShort(resp.msg)
                }
            }
        }
        LoadingDialog.showPopup(RenamePopup(pop.context, UserHelper.user?.userName ?: "", onName))
    }
}
