// Stand-in for Google sign-in (a sign-in service: not rebuilt here). The sign-in screen is not
// shown by anyone: whoever answers the sign-in intent puts the chosen GoogleSignInAccount into
// the result under EXTRA_ACCOUNT; a result without one (cancelled) fails with ApiException.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    const val EXTRA_ACCOUNT = "googleSignInAccount"
    private const val SIGN_IN_CANCELLED = 12501

    /**
     * Ignores its arguments; Google's getClient sets the client up from the options.
     */
    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient()

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val account = data?.getParcelableExtra<GoogleSignInAccount>(EXTRA_ACCOUNT)
            ?: return Tasks.forException(ApiException(Status(SIGN_IN_CANCELLED, "sign-in cancelled")))
        return Tasks.forResult(account)
    }
}
