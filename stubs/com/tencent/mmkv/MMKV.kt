// Stand-in for MMKV: its native library can't load on a desktop JVM, so this keeps the same
// key-value store over the Android SharedPreferences, with the members that SPConfig calls.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor() {
    private val prefs: SharedPreferences
        get() = context!!.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE)

    fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int) = prefs.getInt(key, defaultValue)

    /**
     * This and the two puts after it save nothing until the caller applies or commits the returned
     * editor; MMKV itself writes at once.
     */
    fun putString(key: String, value: String?): SharedPreferences.Editor = prefs.edit().putString(key, value)

    fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor = prefs.edit().putBoolean(key, value)

    fun putInt(key: String, value: Int): SharedPreferences.Editor = prefs.edit().putInt(key, value)

    fun clearAll() = prefs.edit().clear().apply()

    companion object {
        private var context: Context? = null
        private val default = MMKV()

        /** Stores are read from this application's preferences from now on. */
        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = default
    }
}
