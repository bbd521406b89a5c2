/*
 * Opens a page in a WebView that is built at runtime, with the caller's title above it. start()
 * packs the url and title into the intent extras that initView reads back.
 */
package com.solnevik.locketprox.web

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.bdlockscreen.ext.setThrottledClick
import com.solnevik.locketprox.databinding.WebActivityBinding

/** Shows a page: its title in the bar, the URL in a WebView, and a close button. */
class WebActivity : BaseActivity() {
    companion object {
        private const val URL = "url"
        private const val TITLE = "title"

        fun start(context: Context, url: String, title: String) {
            context.startActivity(Intent(context, WebActivity::class.java).putExtra(URL, url).putExtra(TITLE, title))
        }
    }

    private lateinit var mBinding: WebActivityBinding

    override fun bindingRoot(): View {
        mBinding = WebActivityBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView() {
        // A missing title extra leaves the title empty.
        mBinding.title.text = intent.getStringExtra(TITLE)
        mBinding.close.setThrottledClick { finish() }
        val webView = WebView(this)
        mBinding.webContainer.addView(webView)
        // With no url extra the method returns before loading anything, which leaves the WebView
        // blank.
        webView.loadUrl(intent.getStringExtra(URL) ?: return)
    }
}
