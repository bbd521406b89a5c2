/*
 * A single test that walks by hand from the login screen to the main screen. Robolectric's shadows
 * stand in for the Google sign-in screen and the activity launcher. Each step pumps the main
 * looper until the network answers arrive, and printTexts then walks the final view tree depth
 * first.
 */
package com.solnevik.locketprox

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.solnevik.locketprox.page.login.LogInActivity
import com.solnevik.locketprox.page.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): the app in Robolectric against the backend stand-in. It signs in
 * through LogInActivity with a Google account, opens MainActivity, saves the screen to
 * target/start-main.png and prints the texts shown. Not part of the default test run.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        println("backend stand-in at " + Backend.start().baseUrl)
        val login = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        login.findViewById<View>(R.id.tv_login)!!.performClick()
        val signIn = shadowOf(login).nextStartedActivityForResult
        // Answers the sign-in request as the Google screen would, with RESULT_OK and an account
        // extra.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, googleAccount("ada")))
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var next: Intent? = null
        // Polls the looper until the login screen has started its next activity.
        waitFor { next = app.nextStartedActivity; next != null }
        // Robolectric does not launch the recorded intent, so MainActivity is built here from it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // A condition that is already true still runs the looper once, which lets pending work
        // finish before the screenshot.
        waitFor { true }
        screenshot(main, "start-main")
        println("screen saved to target/start-main.png; texts shown on " + main.javaClass.simpleName + ":")
        printTexts(main.window.decorView)
    }

    private fun printTexts(view: View) {
        // Skips hidden views and views with no on-screen area, and with them their whole subtree.
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
        if (view is TextView && view.text.isNotEmpty()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
