// Stand-in for the GuideView library (not served): collects what createGuideView sets and builds
// the Guide from it.
package com.binioter.guideview

import android.view.View

class GuideBuilder {
    /** Listener for the guide being shown and dismissed. */
    interface OnVisibilityChangedListener

    private var targetView: View? = null
    private var alpha = 255
    private var corner = 0
    private var shape = 0
    private var padding = 0
    private var overlayTarget = false
    private var listener: OnVisibilityChangedListener? = null
    private val components = mutableListOf<Component>()

    fun setTargetView(view: View) = apply { targetView = view }

    fun setAlpha(alpha: Int) = apply { this.alpha = alpha }

    fun setHighTargetCorner(corner: Int) = apply { this.corner = corner }

    fun setHighTargetGraphStyle(shape: Int) = apply { this.shape = shape }

    fun setHighTargetPadding(padding: Int) = apply { this.padding = padding }

    fun setOverlayTarget(overlayTarget: Boolean) = apply { this.overlayTarget = overlayTarget }

    fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener?) = apply { this.listener = listener }

    fun addComponent(component: Component) = apply { components.add(component) }

    /**
     * May run again, and the setters still work afterwards; GuideView's builder throws if used
     * after createGuide.
     */
    fun createGuide() = Guide(targetView, alpha, corner, shape, padding, overlayTarget, listener, components.toList())
}
