/*
 * Builds a ViewBinding through WeUtils from the subclass type and BaseVBFragment with index 0,
 * keeps it in viewBinding, and passes it to onViewBindingCreated when initView runs.
 */
package com.solnevik.baselib.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.solnevik.baselib.utils.WeUtils

abstract class BaseVBFragment<VB : ViewBinding> : BaseFragment() {

    var viewBinding: VB? = null

    abstract fun onViewBindingCreated(binding: VB)

    override fun bindingRoot(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): View? {
        // A null result returns no root view and leaves viewBinding unchanged.
        val binding = WeUtils.createViewBinding(this::class.java,
            BaseVBFragment::class.java, 0, inflater, container, attach) ?: return null
        viewBinding = binding as VB
        return binding.root
    }

    override fun initView(view: View?) {
        // Skipped when bindingRoot stored no binding.
        viewBinding?.let {
            onViewBindingCreated(it)
        }
    }

    override fun initData(context: Context?) {
    }
}
