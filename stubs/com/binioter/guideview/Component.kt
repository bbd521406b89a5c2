// Stand-in for the GuideView library (not served): a view shown beside the highlighted target,
// with the members createGuideView calls.
package com.binioter.guideview

import android.view.LayoutInflater
import android.view.View

interface Component {
    fun getView(inflater: LayoutInflater): View

    /** Anchor side. */
    fun getAnchor(): Int

    fun getXOffset(): Int

    fun getYOffset(): Int

    /** Alignment along the anchor side. */
    fun getFitPosition(): Int
}
