/*
 * Checks MainActivity for a user signed in before each test. The pager must hold two vertical
 * pages switched by the photos icon and the top container, and start-up must send
 * update_widget_action to both widget providers. An invite in the clipboard must open FriendPop
 * filled in with the inviter.
 */
package com.solnevik.locketprox.page.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.locketprox.Backend
import com.solnevik.locketprox.R
import com.solnevik.locketprox.config.SPConfig
import com.solnevik.locketprox.page.friend.FriendPop
import com.solnevik.locketprox.popup
import com.solnevik.locketprox.provider.MyAppWidget
import com.solnevik.locketprox.provider.MyAppWidgetProviderX2
import com.solnevik.locketprox.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    @Before
    fun setUp() {
        Backend.signIn("me")
    }

    @Test
    fun showsTwoVerticalPagesSwitchedByTheButtonsAndRefreshesTheWidgets() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vp = activity.findViewById<ViewPager2>(R.id.vp)!!
        assertEquals(2, vp.adapter!!.itemCount)
        assertEquals(ViewPager2.ORIENTATION_VERTICAL, vp.orientation)
        activity.findViewById<android.view.View>(R.id.iv_photos)!!.performClick()
        // Both page changes are waited for, as the pager need not be on the new page when
        // performClick returns.
        waitFor { vp.currentItem == MainActivity.PAGE_2 }
        activity.findViewById<android.view.View>(R.id.sc_top_container)!!.performClick()
        waitFor { vp.currentItem == MainActivity.PAGE_1 }
        val broadcasts = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).broadcastIntents
        // The list must match in full and in order, so MyAppWidget is updated before
        // MyAppWidgetProviderX2 and no other component receives update_widget_action.
        assertEquals(listOf(MyAppWidget::class.java.name, MyAppWidgetProviderX2::class.java.name),
            broadcasts.filter { it.action == "update_widget_action" }.map { it.component!!.className })
        // Play services don't answer here: no push token is asked for.
        assertEquals("", SPConfig.googlePushToken)
    }

    @Test
    fun anInviteInTheClipboardOpensTheFriendSearchOnIt() {
        val xia = Backend.newUser("Xia")
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is "LocketPro:" followed by Xia's unique code and an invite sentence; the last
        // check expects the activity to have taken it out of the clipboard once read.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "LocketPro:${xia.uniqueCode} invites you to be friends."))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The test gives the window focus itself before it looks for the popup.
        controller.windowFocusChanged(true)
        val pop = controller.get().popup<FriendPop>()!!
        waitFor { pop.mBinding.clSearch.isShown }
        assertEquals("Xia", pop.mBinding.tvSearchName.text.toString())
        assertEquals(xia.uniqueCode, pop.mBinding.etFind.text.toString())
        assertFalse(clipboard.primaryClip?.getItemAt(0)?.text?.contains("LocketPro") ?: false)
    }
}
