/*
 * Base screen that builds its content from bindingRoot() in onCreate and then calls initView() and
 * initData() in that order, so both hooks can rely on the views already existing.
 */
package com.solnevik.baselib.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The content view is bindingRoot(); initView() then initData() run once it is set.
 */
abstract class BaseActivity : AppCompatActivity() {
    val TAG: String = javaClass.simpleName
    val context: Context get() = this

    abstract fun bindingRoot(): View

    open fun initView() {}

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindingRoot())
        initView()
        initData()
    }
}
