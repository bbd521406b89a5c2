/*
 * A rename dialog whose only output is the onName callback; nothing is reported when it is
 * cancelled.
 */
package com.solnevik.locketprox.page.friend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.solnevik.bdlockscreen.ext.setThrottledClick
import com.solnevik.locketprox.databinding.PopRenameBinding
import com.solnevik.locketprox.view.BaseCenterPopup

/** Asks for a new name, starting from currentName; confirm hands the trimmed text to onName. */
class RenamePopup(
    context: Context,
    private val currentName: String,
    private val onName: (String) -> Unit
) : BaseCenterPopup(context) {
    lateinit var mBinding: PopRenameBinding

    override fun getBindingRoot(): View {
        mBinding = PopRenameBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        // mBinding is lateinit, so getBindingRoot must have run before these lines or the read
        // throws.
        mBinding.tvNote.setText(currentName)
        mBinding.tvCancel.setThrottledClick { dismiss() }
        mBinding.tvConfirm.setThrottledClick {
            // dismiss runs before onName, so the popup is already closing when the caller gets the
            // name, which may be empty after trim.
            dismiss()
            onName(mBinding.tvNote.text.toString().trim())
        }
    }
}
