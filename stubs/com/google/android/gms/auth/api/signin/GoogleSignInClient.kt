// Stand-in for Google sign-in's client (a sign-in service: not rebuilt here): the sign-in intent
// to start for a result (see GoogleSignIn), and a sign-out that completes at once.
package com.google.android.gms.auth.api.signin

import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInClient internal constructor() {
    val signInIntent: Intent
        get() = Intent(ACTION_SIGN_IN)

    fun signOut(): Task<Void> = Tasks.forResult(null)

    companion object {
        const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    }
}
