/*
 * Asks the user to confirm deleting a photo in a centered popup with fixed text. Cancel only
 * dismisses, and Confirm dismisses before invoking the caller's callback.
 */
package com.solnevik.locketprox.page.main

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.solnevik.bdlockscreen.ext.setThrottledClick
import com.solnevik.locketprox.databinding.PopDeletePhotoBinding
import com.solnevik.locketprox.view.BaseCenterPopup

class DeletePhotoPopup(
        context: Context,
        var func : () -> Unit
) : BaseCenterPopup(context) {
    /**
     * Assigned only in getBindingRoot, so onCreate's reads fail with
     * UninitializedPropertyAccessException unless that has run first.
     */
    lateinit var mBinding: PopDeletePhotoBinding
    override fun getBindingRoot(): View {
        mBinding = PopDeletePhotoBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        mBinding.tvCancel.setThrottledClick { dismiss() }
        mBinding.tvConfirm.setThrottledClick {
            // The popup is closed before the callback, so it stays closed even if func throws.
            dismiss()
            func()
        }
    }
}
