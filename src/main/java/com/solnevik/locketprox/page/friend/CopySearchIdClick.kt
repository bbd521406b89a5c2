/*
 * Copies the logged-in user's uniqueCode to the clipboard and shows a short toast.
 */
package com.solnevik.locketprox.page.friend

import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.solnevik.locketprox.R
import com.solnevik.locketprox.store.UserHelper

class CopySearchIdClick(private val pop: FriendPop) : (View) -> Unit {

    override fun invoke(view: View) {
        // With no stored user, the click does nothing and shows no toast.
        UserHelper.user?.let {
            ClipboardUtils.copyText(it.uniqueCode)
            ToastUtils.showShort(pop.context.getString(R.string.send_search))
        }
    }
}
