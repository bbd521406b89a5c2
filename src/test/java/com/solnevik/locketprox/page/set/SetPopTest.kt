/*
 * Opens SetPop from MainActivity's settings icon before each test and checks three rows. Log out
 * clears the user and push token, closes the popup and starts LogInActivity afresh. Add widget
 * swaps the popup for LeadingPop's three-page guide. Privacy opens WebActivity with its title and
 * URL, closed by its close button.
 */
package com.solnevik.locketprox.page.set

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solnevik.locketprox.Backend
import com.solnevik.locketprox.R
import com.solnevik.locketprox.config.SPConfig
import com.solnevik.locketprox.page.login.LogInActivity
import com.solnevik.locketprox.page.main.MainActivity
import com.solnevik.locketprox.page.set.leading.LeadingPop
import com.solnevik.locketprox.popup
import com.solnevik.locketprox.store.UserHelper
import com.solnevik.locketprox.waitFor
import com.solnevik.locketprox.web.WebActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SetPopTest {
    private lateinit var activity: MainActivity
    private lateinit var pop: SetPop

    @Before
    fun setUp() {
        Backend.signIn("me")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.iv_set)!!.performClick()
        pop = activity.popup<SetPop>()!!
        waitFor { true }
    }

    @Test
    fun logOutSignsOutClearsUserAndSettingsAndGoesBackToSignIn() {
        // A token is set first, so finding it empty afterwards shows that log out cleared the
        // stored settings.
        SPConfig.googlePushToken = "token"
        pop.findViewById<View>(R.id.ll_log_out)!!.performClick()
        waitFor { UserHelper.user == null }
        assertEquals("", SPConfig.googlePushToken)
        assertNull(activity.popup<SetPop>())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LogInActivity::class.java.name, next.component!!.className)
        // Only the CLEAR_TASK bit is tested, so other flags on the intent don't affect the check.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun addWidgetOpensTheGuideInPlaceOfSettings() {
        pop.findViewById<View>(R.id.rll_add_widget)!!.performClick()
        assertNull(activity.popup<SetPop>())
        val guide = activity.popup<LeadingPop>()!!
        waitFor { true }
        assertEquals(3, guide.findViewById<Banner<*, *>>(R.id.guideBanner)!!.realCount)
    }

    @Test
    fun privacyPolicyOpensInAWebPageWithItsTitle() {
        pop.findViewById<View>(R.id.rl_privacy)!!.performClick()
        // The intent MainActivity started is given to a new WebActivity controller, so the page is
        // built from just what that row sent.
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("Privacy policy", web.findViewById<TextView>(R.id.title)!!.text.toString())
        // The cast fails the test unless the first child of webContainer is a WebView.
        val webView = web.findViewById<FrameLayout>(R.id.webContainer)!!.getChildAt(0) as WebView
        // lastLoadedUrl is Robolectric's record of the last URL passed to the WebView; nothing is
        // fetched.
        assertEquals("https://app.example/gw/privacy.html", shadowOf(webView).lastLoadedUrl)
        web.findViewById<View>(R.id.close)!!.performClick()
        assertTrue(web.isFinishing)
    }
}
