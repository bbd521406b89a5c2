/*
 * Runs Google sign-in and sign-out through the Play services client and reports outcomes to
 * listeners supplied by the caller. initGoogle launches the sign-in screen under a request code
 * chosen by the caller. The caller's Activity must then pass its result to onActivityResult with
 * that same code, which reads the account and hands it to handleSignInResult. Each call builds a
 * new client with the same options, so no state is kept between calls.
 */
package com.solnevik.locketprox.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

object GoogleLoginHelper {
    private fun handleSignInResult(
        completedTask: Task<GoogleSignInAccount>,
        listener: OnLoginSuccessListener
    ) {
        try {
            // getResult throws a sign-in failure as ApiException, which the catch below turns into
            // a failure message for the listener.
            val account: GoogleSignInAccount = completedTask.getResult(ApiException::class.java)!!
            listener.onSuccessResult(account)
        } catch (e: ApiException) {
            e.printStackTrace()
            listener.onFailedResult("Login failed, " + e.message)
        }
    }

    /**
     * context must be an Activity, because the completion listener is bound to it.
     * onSignOutSuccess is called when the sign-out task completes, whether or not it succeeded.
     */
    fun googleSignOut(context: Context, clientID: String, mListener: OnGoogleSignOutListener) {
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(clientID)
            .requestEmail()
            .build()
        // Build a GoogleSignInClient with the options specified by gso.
        val mGoogleSignInClient: GoogleSignInClient = GoogleSignIn.getClient(context, gso)
        // 退出
        mGoogleSignInClient.signOut().addOnCompleteListener(context as Activity) {
            mListener.onSignOutSuccess()
        }
    }

    fun initGoogle(context: Activity, clientID: String, selfRequestCode: Int) {
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(clientID)
            .requestEmail()
            .build()
        // Build a GoogleSignInClient with the options specified by gso.
        val mGoogleSignInClient: GoogleSignInClient = GoogleSignIn.getClient(context, gso)
        val signInIntent: Intent = mGoogleSignInClient.signInIntent
        context.startActivityForResult(signInIntent, selfRequestCode)
    }

    fun onActivityResult(
        requestCode: Int,
        data: Intent?,
        selfRequestCode: Int,
        mListener: OnLoginSuccessListener
    ) {
        // Results for other request codes are ignored, so the caller can pass every activity
        // result here.
        if (requestCode == selfRequestCode) {
            // The Task returned from this call is always completed, no need to attach a listener.
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task, mListener)
        }
    }


    interface OnLoginSuccessListener {
        fun onSuccessResult(account: GoogleSignInAccount)
        fun onFailedResult(result: String)
    }

    interface OnGoogleSignOutListener {
        fun onSignOutSuccess()
    }
}
