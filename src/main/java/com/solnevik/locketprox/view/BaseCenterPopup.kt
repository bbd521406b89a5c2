/*
 * A centred XPopup that adds a subclass's content view to its container when the popup is created.
 */
package com.solnevik.locketprox.view

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView

/** A centred popup whose content is getBindingRoot(), placed when the popup is created. */
abstract class BaseCenterPopup(context: Context) : CenterPopupView(context) {

    /**
     * Called once, from onCreate. Subclasses inflate and keep their binding here, so the binding
     * is ready as soon as super.onCreate() returns.
     */
    abstract fun getBindingRoot(): View

    override fun onCreate() {
        super.onCreate()
        centerPopupContainer.addView(getBindingRoot())
    }
}
