/*
 * Tests the two widget providers with Robolectric's ShadowAppWidgetManager: each widget starts
 * from new_app_widget and counts as showing the photo once its view has no top_ll. The photo URL
 * comes from a pushPic by the signed-in user and reaches the widgets through
 * SPConfig.newestPhotoPath and WidgetUpdater.
 */
package com.solnevik.locketprox.provider

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.share.WidgetUpdater
import com.solnevik.locketprox.Backend
import com.solnevik.locketprox.R
import com.solnevik.locketprox.config.SPConfig
import com.solnevik.locketprox.imagePart
import com.solnevik.locketprox.page.login.LogInActivity
import com.solnevik.locketprox.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MyAppWidgetTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val manager = shadowOf(AppWidgetManager.getInstance(app))

    private fun newWidget(provider: Class<out MyAppWidget>) = manager.createWidget(provider, R.layout.new_app_widget)

    /** Updates bring the photo in the app_widget layout, in place of new_app_widget's. */
    private fun showsThePhoto(id: Int) = manager.getViewFor(id).findViewById<android.view.View>(R.id.top_ll) == null

    private fun photoUrl(): String {
        val me = Backend.signIn("me")
        return Backend.call { pushPic(me.id, "me", me.id.toString(), imagePart(Color.GREEN)) }.data!!
    }

    /** createWidget runs onUpdate at once, so a widget made while no path is stored shows none. */
    @Test
    fun bothWidgetsShowTheNewestPhotoOnEachUpdatePath() {
        val url = photoUrl()
        val refreshed = newWidget(MyAppWidget::class.java)
        SPConfig.newestPhotoPath = url
        WidgetUpdater.refreshAllWidgets(app)
        // This widget was made before the path was stored, so only the refreshAllWidgets call can
        // bring the photo to it.
        waitFor { showsThePhoto(refreshed) }
        val updatedBySystem = newWidget(MyAppWidgetProviderX2::class.java)
        waitFor { showsThePhoto(updatedBySystem) }
        // With the path cleared, the next two widgets start without a photo, and updateNewestPhoto
        // must both update them and store the URL again.
        SPConfig.newestPhotoPath = null
        val small = newWidget(MyAppWidget::class.java)
        val large = newWidget(MyAppWidgetProviderX2::class.java)
        WidgetUpdater.updateNewestPhoto(app, url)
        waitFor { showsThePhoto(small) && showsThePhoto(large) }
        assertEquals(url, SPConfig.newestPhotoPath)
    }

    @Test
    fun emptyOrMissingIdArraysUpdateNothing() {
        val widget = newWidget(MyAppWidget::class.java)
        SPConfig.newestPhotoPath = photoUrl()
        // Both calls go straight to a new provider, not through the manager, so only onUpdate's
        // handling of an empty and a null array is tested.
        MyAppWidget().onUpdate(app, AppWidgetManager.getInstance(app), intArrayOf())
        MyAppWidget().onUpdate(app, AppWidgetManager.getInstance(app), null)
        // Five rounds of waitFor and a 50 ms sleep, about 250 ms in all, let any update the calls
        // started land before the widget is checked.
        repeat(5) { waitFor { true }; Thread.sleep(50) }
        assertEquals(false, showsThePhoto(widget))
    }

    @Test
    fun aTapRelaunchesTheApp() {
        app.sendBroadcast(Intent("click_action_open_app").setClass(app, MyAppWidgetProviderX2::class.java))
        waitFor { true }
        assertEquals(LogInActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
