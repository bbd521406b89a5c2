// Stand-in for the XPopup library's helper (the library is not served): the one member called.
package com.lxj.xpopup.util

import android.content.Context

object XPopupUtils {
    /** The screen's height in pixels. */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
