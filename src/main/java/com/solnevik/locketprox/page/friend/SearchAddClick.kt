/*
 * Handles a tap on the add button for the user currently shown in the friend search. It sends a
 * friend application for that user on the IO dispatcher and turns any thrown error into a response
 * object. On SUCCESS it swaps the add view for the sent view, adds the user to otherAcceptList as
 * TO_OTHER_CONFIRM and rebuilds the list; otherwise it toasts the response message.
 */
package com.solnevik.locketprox.page.friend

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import util.Tracker
import com.blankj.utilcode.util.ToastUtils
import com.solnevik.locketprox.R
import com.solnevik.locketprox.bean.AplyFriend
import com.solnevik.locketprox.net.ApiException
import com.solnevik.locketprox.store.AppStore
import com.solnevik.locketprox.store.UserHelper
import com.solnevik.locketprox.store.toFriend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class SearchAddClick(private val pop: FriendPop):(View)->Unit {
    override fun invoke(view: View) {
        // With no search result held, the tap does nothing and no event is tracked.
        val searchedUser = pop.currentSearchUser ?: return
        Tracker.track("addfriends.CK")
        if (pop.autoIn) {
            Tracker.track("share.addfriends.CK")
        }
        runCatching {
            pop.lifecycleScope.launchWhenCreated {
                val resp = withContext(Dispatchers.IO) {
                    val response = try {
                        AppStore.apiGateway.applyFriend(
                            AplyFriend(
                                UserHelper.user!!.id,
                                searchedUser.id, 0
                            )
                        )
                    } catch (throwable: Throwable) {
                        // Converting the throwable into a response lets the code below handle
                        // network failures the same way as a server reply, so they end in a toast
                        // of its msg.
                        return@withContext ApiException.build(throwable).toResponse()
                    }
                    // any other return code: log it and cancel the request scope
                    if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                        Log.e("ApiCaller", "request auth invalid")
                        cancel()
                    }
                    response
                }
                if (resp.returnCode == "SUCCESS") {
                    pop.mBinding.llAddContainer.visibility = View.GONE
                    pop.mBinding.llSentedContainer.visibility = View.VISIBLE
                    // The list is created on first use, so the add below always has a target.
                    if (pop.otherAcceptList == null) {
                        pop.otherAcceptList = mutableListOf()
                    }
                    // This reads currentSearchUser again when the reply arrives; if it is null by
                    // then, nothing is added but the list is still rebuilt.
                    pop.currentSearchUser?.let {
                        // The searched user joins the requests already sent, shown as sent.
                        pop.otherAcceptList?.add(it.toFriend(FriendPop.TO_OTHER_CONFIRM))
                    }
                    pop.reBuildListToShow()
                } else {
                    ToastUtils.showShort(resp.msg)
                }
            }
        }.also {
            // runCatching only sees exceptions thrown while launching the coroutine; failures
            // inside the coroutine body do not reach this toast.
            if (it.exceptionOrNull() != null) {
                ToastUtils.showShort(pop.context.getString(R.string.please_check_the_network_connection))
            }
        }
    }
}
