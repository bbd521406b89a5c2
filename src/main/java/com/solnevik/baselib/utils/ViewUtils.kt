/*
 * Shows msg as a short-length Toast over the given context.
 */
package com.solnevik.baselib.utils

import android.content.Context
import android.widget.Toast

object ViewUtils {
    fun showToast(context: Context, msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
