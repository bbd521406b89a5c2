/*
 * Subclasses supply their view through getBindingRoot(). It is called on each onCreate, after
 * super.onCreate, and the result is added to the popup's bottom container.
 */
package com.solnevik.locketprox.page.friend

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView

/** A popup at the bottom of the screen whose content is getBindingRoot(), placed when it is created. */
abstract class BaseBottomPopup(context: Context) : BottomPopupView(context) {

    abstract fun getBindingRoot(): View

    override fun onCreate() {
        super.onCreate()
        bottomPopupContainer.addView(getBindingRoot())
    }
}
