/*
 * Asks the user to confirm removing a friend in a centered popup. The friend's name fills the
 * format placeholder of the string resource. Cancel only dismisses, and Confirm dismisses and then
 * runs the supplied callback.
 */
package com.solnevik.locketprox.page.friend

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.solnevik.bdlockscreen.ext.setThrottledClick
import com.solnevik.locketprox.R
import com.solnevik.locketprox.databinding.PopDeleteFriendBinding
import com.solnevik.locketprox.view.BaseCenterPopup

class DeleteFriendPopup(
    context: Context,
    var name: String,
    var func : () -> Unit
) : BaseCenterPopup(context) {
    /**
     * Assigned only in getBindingRoot, so reading it before that runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: PopDeleteFriendBinding
    override fun getBindingRoot(): View {
        mBinding = PopDeleteFriendBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        mBinding.content.text = String.format(context.getString(R.string.remove_from_your_locket), name)
        mBinding.tvCancel.setThrottledClick { dismiss() }
        mBinding.tvConfirm.setThrottledClick {
            // Dismissing first means the popup is already closed if func throws.
            dismiss()
            func()
        }
    }
}
