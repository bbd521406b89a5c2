// Stand-in for the GuideView library (not served): a view shown beside the highlighted target,
// with the members createGuideView calls, under the names it calls them by.
package com.binioter.guideview

import android.view.LayoutInflater
import android.view.View

interface Component {
    fun getView(inflater: LayoutInflater): View

    /** Anchor side. */
    fun a(): Int

    /** X offset. */
    fun b(): Int

    /** Y offset. */
    fun c(): Int

    /** Fit position. */
    fun e(): Int
}
