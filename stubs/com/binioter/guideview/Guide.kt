// Stand-in for the GuideView library (not served): the guide that GuideBuilder builds.
package com.binioter.guideview

import android.view.View

class Guide(
    val targetView: View?,
    val alpha: Int,
    val corner: Int,
    val shape: Int,
    val padding: Int,
    val overlayTarget: Boolean,
    val listener: GuideBuilder.OnVisibilityChangedListener?,
    val components: List<Component>
)
