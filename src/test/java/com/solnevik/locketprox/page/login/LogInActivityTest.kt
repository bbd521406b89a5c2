/*
 * Runs LogInActivity under Robolectric through three sign-in outcomes: a Google account returned,
 * a user already kept, and a cancelled result. signIn builds the activity, clicks tv_login, takes
 * the intent it started for a result and answers it with the given code and data. Each test then
 * only chooses the answer and reads the next started activity, UserHelper.user or the latest
 * toast.
 */
package com.solnevik.locketprox.page.login

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.solnevik.locketprox.Backend
import com.solnevik.locketprox.R
import com.solnevik.locketprox.googleAccount
import com.solnevik.locketprox.latestToast
import com.solnevik.locketprox.page.main.MainActivity
import com.solnevik.locketprox.store.UserHelper
import com.solnevik.locketprox.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class LogInActivityTest {
    @Before
    fun setUp() {
        Backend.start()
    }

    private fun signIn(result: Int, data: Intent?): LogInActivity {
        val login = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        login.findViewById<View>(R.id.tv_login)!!.performClick()
        val signIn = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).receiveResult(signIn.intent, result, data)
        return login
    }

    @Test
    fun signsInWithGoogleThenOpensMainWithTheUserKept() {
        val login = signIn(Activity.RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, googleAccount("ada")))
        waitFor { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        val user = UserHelper.user!!
        assertEquals("ada", user.userName)
        // The openId is expected to be the account name behind a google- prefix, so "ada" gives
        // "google-ada".
        assertEquals("google-ada", user.openId)
    }

    @Test
    fun aKeptUserGoesStraightToMain() {
        Backend.signIn("kept")
        val login = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        // There is no click here: with a user already kept, the activity must finish and start
        // MainActivity during setup.
        assertTrue(login.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun aCancelledSignInIsToastedAndKeepsNoUser() {
        val login = signIn(Activity.RESULT_CANCELED, null)
        waitFor { latestToast() != null }
        // With null data, GoogleSignIn.getSignedInAccountFromIntent fails with status 12501 and
        // "sign-in cancelled", and the toast must show both after "Login failed, ".
        assertEquals("Login failed, 12501: sign-in cancelled", latestToast())
        assertNull(UserHelper.user)
        assertFalse(login.isFinishing)
    }
}
