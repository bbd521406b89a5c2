/*
 * Keeps app settings in the default MMKV store. Each property's getter reads a fixed key and falls
 * back to a default when the key is absent. Each setter writes the value straight back. All
 * properties share one instance, created on first use of the object.
 */
package com.solnevik.locketprox.config

import com.tencent.mmkv.MMKV

/**
 * 缓存，标记key对应的缓存数据类型
 */
object SPConfig {
    /**
     * MMKV must be initialized before this object is first touched, or obtaining the default
     * instance fails.
     */
    private val mKv = MMKV.defaultMMKV()

    fun getkv(): MMKV = mKv

    @JvmStatic
    var googlePushToken: String?
        get() = mKv.getString("googlePushToken", "")
        set(value) = mKv.putString("googlePushToken", value).apply()
    @JvmStatic
    var isFirstStart: Boolean
        get() = mKv.getBoolean("isFirstStart", true)
        set(value) = mKv.putBoolean("isFirstStart", value).apply()
    @JvmStatic
    var torchMode: Int
        get() = mKv.getInt("torchMode", 2)
        set(value) = mKv.putInt("torchMode", value).apply()
    @JvmStatic
    var showRedSpot: Boolean
        get() = mKv.getBoolean("showRedSpot", false)
        set(value) = mKv.putBoolean("showRedSpot", value).apply()
    @JvmStatic
    var resolutionRatio: Int
        get() = mKv.getInt("resolutionRatio", -1)
        set(value) = mKv.putInt("resolutionRatio", value).apply()
    @JvmStatic
    var newestPhotoPath: String?
        get() = mKv.getString("newestPhotoPath", "")
        set(value) = mKv.putString("newestPhotoPath", value).apply()
    /**
     * Wipes every key in the store, so each getter returns its fallback again.
     */
    fun clearAll() = mKv.clearAll()

}
