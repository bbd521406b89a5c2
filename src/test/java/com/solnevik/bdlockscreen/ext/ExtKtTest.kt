/*
 * Checks the app's small Kotlin extension helpers on real Android objects under Robolectric, plus
 * one server call. The first test drives most of the helpers on one TextView inside a started
 * LogInActivity. The throttle test moves time with ShadowSystemClock. The last test uploads a
 * picture through the gateway and reads it back with a search.
 */
package com.solnevik.bdlockscreen.ext

import android.app.Application
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solnevik.locketprox.Backend
import com.solnevik.locketprox.R
import com.solnevik.locketprox.imagePart
import com.solnevik.locketprox.page.login.LogInActivity
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class ExtKtTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun helpersAnswerWhenCalled() {
        val activity = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        val view = TextView(activity)
        view.setGone()
        assertEquals(View.GONE, view.visibility)
        view.setInvisible()
        assertEquals(View.INVISIBLE, view.visibility)
        view.setVisible()
        assertEquals(View.VISIBLE, view.visibility)
        assertTrue("https://host/a.png".isHttpUrl())
        assertFalse("file:///a.png".isHttpUrl())
        val png = Buffer().also { imagePart().body.writeTo(it) }.readByteArray()
        // Round trip: the 8×8 PNG from imagePart is Base64-encoded and then decodes to a bitmap 8
        // pixels wide.
        val bitmap: Bitmap = Base64.encodeToString(png, Base64.DEFAULT).decodeBase64Bitmap()
        assertEquals(8, bitmap.width)
        // findActivity unwraps nested ContextWrappers down to the activity, and gives null for the
        // Application.
        assertSame(activity, ContextWrapper(ContextWrapper(activity)).findActivity())
        assertNull(app.findActivity())
        view.setCompoundDrawableIcons(top = R.mipmap.add_tx)
        // compoundDrawables come in the order left, top, right, bottom, so only the top slot is
        // set.
        assertEquals(listOf(false, true, false, false), view.compoundDrawables.map { it != null })
        activity.bindBusToLifecycle()
        val guide = createGuideView(view, R.layout.item_photo_gride, true, 1, 2, listener = null)!!
        assertSame(view, guide.targetView)
        assertEquals(listOf(2, 10, 0, 48), guide.components.single().let { listOf(it.getAnchor(), it.getXOffset(), it.getYOffset(), it.getFitPosition()) })
        // Layout id 0 yields a guide with no components.
        assertTrue(createGuideView(view, 0, true, 1, 2, listener = null)!!.components.isEmpty())
    }

    @Test
    fun aThrottledClickDropsClicksWithinTheInterval() {
        var clicks = 0
        val view = View(app)
        view.setThrottledClick { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        // Advancing Robolectric's clock by 1000 ms moves past the throttle interval, so the third
        // click counts.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000))
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun updateImgSetsTheUsersPicture() {
        val me = Backend.signIn("me")
        val url = Backend.call { updateImg(me.id, imgs = imagePart()) }.data!!
        // The URL that updateImg answers with becomes the user's headPic, as a search by the
        // user's code returns it.
        assertEquals(url, Backend.call { friendSearch(me.uniqueCode) }.data!!.headPic)
    }
}
