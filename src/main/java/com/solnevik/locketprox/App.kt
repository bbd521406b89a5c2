/*
 * Runs once per process start: initialises MMKV and blankj Utils, then sets the shared
 * HttpUtils.instance.
 */
package com.solnevik.locketprox

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.solnevik.locketprox.net.HttpUtils
import com.tencent.mmkv.MMKV

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        Utils.init(this)
        HttpUtils.instance = HttpUtils()
    }
}
