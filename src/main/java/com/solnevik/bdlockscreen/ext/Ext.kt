/*
 * Stateless helpers that extend views, strings, contexts and lifecycle owners for the screens.
 * Each attaches what it builds to its receiver, such as a listener, drawables or a lifecycle
 * observer, rather than keeping state here. The guide builder alone returns a new object, the
 * Guide, for the caller to show.
 */
package com.solnevik.bdlockscreen.ext

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.binioter.guideview.Component
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ResourceUtils
import click.ThrottleClickListener

fun View.setVisible() {
    visibility = View.VISIBLE
}

/**
 * GONE frees the view's layout space, unlike INVISIBLE below, which keeps it.
 */
fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}


fun String.isHttpUrl(): Boolean {
    // Prefix check only, so "https" and any other text starting with "http" also match.
    return startsWith("http")
}

fun LifecycleOwner.bindBusToLifecycle() {
    // If added after ON_CREATE, the lifecycle still replays ON_CREATE, so registration happens;
    // the observer unregisters and removes itself on ON_DESTROY.
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE) {
                // The owner itself is registered, not the observer, so the owner receives the bus
                // events.
                BusUtils.register(this@bindBusToLifecycle)
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                BusUtils.unregister(this@bindBusToLifecycle)
                // The observer removes itself after unregistering, so a destroyed owner keeps
                // nothing attached to its lifecycle.
                lifecycle.removeObserver(this)
            }
        }
    })
}

/**
 * Default gap for setThrottledClick: a second click within 1000 ms of the last run is dropped.
 */
private const val DEFAULT_CLICK_INTERVAL = 1000

/**
 * Replaces any earlier click listener, since a view holds only one OnClickListener; the new
 * listener starts with no last click.
 */
fun View.setThrottledClick(interval: Int = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) {
    setOnClickListener(ThrottleClickListener(interval, block))
}

fun String.decodeBase64Bitmap(flags: Int = Base64.DEFAULT): Bitmap {
    // Base64.decode throws IllegalArgumentException on malformed input.
    val decodedBytes: ByteArray = Base64.decode(this, flags)
    return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
}

fun Context.findActivity(): AppCompatActivity? {
    if (this is AppCompatActivity) {
        return this
    }
    var context = this
    // Walks baseContext links until a non-wrapper is reached; returns null if no AppCompatActivity
    // lies on the chain, as with an application context.
    while (context is ContextWrapper) {
        //逐层查找 baseContext
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * Each side takes a drawable resource id. Because all four sides are set on every call, a later
 * call clears any side it does not pass.
 */
fun TextView.setCompoundDrawableIcons(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null
) {
    val startDrawable = start?.let {
        // setCompoundDrawables draws with each drawable's bounds, so bounds are set to its minimum
        // size; a null argument leaves that side empty.
        ResourceUtils.getDrawable(it)?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }
    val topDrawable = top?.let {
        ResourceUtils.getDrawable(it)?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }
    val endDrawable = end?.let {
        ResourceUtils.getDrawable(it)?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }
    val bottomDrawable = bottom?.let {
        ResourceUtils.getDrawable(it)?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    setCompoundDrawables(startDrawable, topDrawable, endDrawable, bottomDrawable)
}

/**
 * Returns a Guide for the caller to show. The target is highlighted using shape, corner and
 * targetPadd. isOverTarget and listener go straight to the builder. A non-zero layoutRes adds a
 * component placed by mAnchor and the two offsets, which default to 10 and 0.
 */
fun createGuideView(
    targetView: View,
    layoutRes: Int,
    isOverTarget: Boolean,
    shape: Int,
    mAnchor: Int,
    mXOffset: Int = 10,
    mYOffset: Int = 0,
    targetPadd: Int = 0,
    corner: Int = 0,
    listener: GuideBuilder.OnVisibilityChangedListener?
): Guide? {
    val builder = GuideBuilder()
    builder.setTargetView(targetView).setAlpha(180).setHighTargetCorner(corner).setHighTargetGraphStyle(shape)
        .setHighTargetPadding(targetPadd).setOverlayTarget(isOverTarget)
    builder.setOnVisibilityChangedListener(listener)
    // A layoutRes of 0 adds no component.
    if (layoutRes != 0) {
        builder.addComponent(object : Component {
            override fun getView(inflater: LayoutInflater): View {
                // Inflated without a parent; the cast throws unless the layout root is a
                // LinearLayout.
                return inflater.inflate(layoutRes, null) as LinearLayout
            }

            override fun getAnchor(): Int {
                return mAnchor
            }

            override fun getXOffset(): Int {
                return mXOffset
            }

            override fun getYOffset(): Int {
                return mYOffset
            }

            override fun getFitPosition(): Int {
                return 48
            }
        })
    }
    return builder.createGuide()
}
