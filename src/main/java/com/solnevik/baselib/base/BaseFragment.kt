/*
 * Base fragment whose onCreateView returns bindingRoot(inflater, container, false), leaving
 * attachment to the fragment manager. onViewCreated then runs initView with that view and initData
 * with the fragment's context.
 */
package com.solnevik.baselib.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The view is bindingRoot(); initView() then initData() run once it is created.
 */
abstract class BaseFragment : Fragment() {

    abstract fun bindingRoot(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): View?

    abstract fun initView(view: View?)

    abstract fun initData(context: Context?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        bindingRoot(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // The fragment's context is nullable here, which is why initData takes Context?.
        initData(context)
    }
}
