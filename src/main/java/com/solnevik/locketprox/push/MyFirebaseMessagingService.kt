/*
 * Saves each push token that Firebase issues or refreshes into SPConfig.googlePushToken, replacing
 * the previous one.
 */
package com.solnevik.locketprox.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.solnevik.locketprox.config.SPConfig

/** Keeps the push token that Firebase hands out. */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        SPConfig.googlePushToken = token
    }
}
