// Stand-in for the GuideView library (not served): collects what createGuideView sets, under the
// names it calls, and builds the Guide from it.
package com.binioter.guideview

import android.view.View

class GuideBuilder {
    /** Listener for the guide being shown and dismissed. */
    interface b

    private var targetView: View? = null
    private var alpha = 255
    private var corner = 0
    private var shape = 0
    private var padding = 0
    private var overlayTarget = false
    private var listener: b? = null
    private val components = mutableListOf<Component>()

    fun setTargetView(view: View) = apply { targetView = view }

    fun c(alpha: Int) = apply { this.alpha = alpha }

    fun h(corner: Int) = apply { this.corner = corner }

    fun i(shape: Int) = apply { this.shape = shape }

    fun j(padding: Int) = apply { this.padding = padding }

    fun r(overlayTarget: Boolean) = apply { this.overlayTarget = overlayTarget }

    fun p(listener: b?) = apply { this.listener = listener }

    fun addComponent(component: Component) = apply { components.add(component) }

    fun createGuide() = Guide(targetView, alpha, corner, shape, padding, overlayTarget, listener, components.toList())
}
