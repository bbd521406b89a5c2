// Stand-in for the XPopup library's popup base (the library is not served): a view shown over the
// activity's content with a dimmed backdrop, a LifecycleOwner from show() to dismiss().
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class BasePopupView(context: Context, gravity: Int) : FrameLayout(context), LifecycleOwner {
    private val registry = LifecycleRegistry(this)
    private var created = false

    /** Holds the popup's content; its height stops at getMaxHeight() when that is above 0. */
    protected val popupContainer: FrameLayout = object : FrameLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val max = getMaxHeight()
            super.onMeasure(widthMeasureSpec,
                if (max > 0) MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST) else heightMeasureSpec)
        }
    }

    init {
        setBackgroundColor(Color.parseColor("#99000000"))
        isClickable = true
        setOnClickListener { dismiss() }
        popupContainer.isClickable = true
        addView(popupContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity))
    }

    override fun getLifecycle(): Lifecycle = registry

    open fun onCreate() {}

    open fun getMaxHeight(): Int = 0

    /**
     * Adds the view to the activity's content at once and runs onCreate on the first show, with no
     * animation; XPopup animates its popups in and out.
     */
    fun show(): BasePopupView {
        if (parent != null || registry.currentState == Lifecycle.State.DESTROYED) return this
        val activity = findActivity(context) ?: return this
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return this
        content.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        if (!created) {
            created = true
            registry.currentState = Lifecycle.State.CREATED
            onCreate()
        }
        registry.currentState = Lifecycle.State.RESUMED
        return this
    }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
        if (created) registry.currentState = Lifecycle.State.DESTROYED
    }

    private fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}

/** A popup centred on the screen. */
abstract class CenterPopupView(context: Context) : BasePopupView(context, Gravity.CENTER) {
    val centerPopupContainer get() = popupContainer
}

/** A popup that stands at the bottom of the screen. */
abstract class BottomPopupView(context: Context) : BasePopupView(context, Gravity.BOTTOM) {
    val bottomPopupContainer get() = popupContainer
}
