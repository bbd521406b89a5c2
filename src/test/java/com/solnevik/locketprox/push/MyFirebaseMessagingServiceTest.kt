/*
 * Starts MyFirebaseMessagingService with Robolectric and checks that a token given to onNewToken
 * ends up in SPConfig.googlePushToken.
 */
package com.solnevik.locketprox.push

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solnevik.locketprox.config.SPConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class MyFirebaseMessagingServiceTest {
    @Test
    fun keepsANewToken() {
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("new-token")
        assertEquals("new-token", SPConfig.googlePushToken)
    }
}
