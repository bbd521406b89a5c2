/*
 * Entry screen for sign-in. initView goes straight to MainActivity when UserHelper holds a user.
 * Otherwise the button calls GoogleLoginHelper.initGoogle with SIGN_IN_CODE, and the result
 * returns through onActivityResult with the same code. On success login() sends the account to the
 * server, stores the returned user and moves on; any failure shows msg as a toast.
 */
package com.solnevik.locketprox.page.login

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.share.LoadingDialog
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.baselib.utils.ViewUtils
import com.solnevik.bdlockscreen.ext.setThrottledClick
import com.solnevik.locketprox.R
import com.solnevik.locketprox.bean.LoginBackBody
import com.solnevik.locketprox.databinding.ActivityLoginBinding
import com.solnevik.locketprox.net.apiCall
import com.solnevik.locketprox.page.main.MainActivity
import com.solnevik.locketprox.store.GoogleLoginHelper
import com.solnevik.locketprox.store.UserHelper
import kotlinx.coroutines.launch

/** The launcher: a kept user goes straight on; others sign in with Google, then log in. */
class LogInActivity : BaseActivity() {
    companion object {
        /**
         * Request code passed to GoogleLoginHelper both when starting sign-in and when handling
         * its result, so the two must match.
         */
        private const val SIGN_IN_CODE = 9001

        /** Opens sign-in as the only screen left, as after logging out. */
        fun jumpTo(context: Context) {
            context.startActivity(
                Intent(context, LogInActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    private lateinit var mBinding: ActivityLoginBinding

    override fun bindingRoot(): View {
        mBinding = ActivityLoginBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView() {
        // finish() plus return ends this screen before the login button is wired, so a kept user
        // never sees it.
        if (UserHelper.user != null) {
            MainActivity.jumpTo(this)
            finish()
            return
        }
        mBinding.tvLogin.setThrottledClick {
            GoogleLoginHelper.initGoogle(this, getString(R.string.default_web_client_id), SIGN_IN_CODE)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        GoogleLoginHelper.onActivityResult(requestCode, data, SIGN_IN_CODE, object : GoogleLoginHelper.OnLoginSuccessListener {
            override fun onSuccessResult(account: GoogleSignInAccount) = login(account)

            override fun onFailedResult(result: String) = ViewUtils.showToast(context, result)
        })
    }

    private fun login(account: GoogleSignInAccount) {
        lifecycleScope.launch {
            LoadingDialog.show(context)
            // finally dismisses the spinner whether apiCall returns or throws, including the
            // cancellation on an invalid-auth answer, after which nothing below runs.
            val response = try {
                apiCall { login(LoginBackBody(account.id, account.displayName, account.photoUrl?.toString())) }
            } finally {
                LoadingDialog.dismiss()
            }
            val user = response.data
            // Both checks are needed: SUCCESS with null data still counts as a failure and shows
            // msg.
            if (response.returnCode == "SUCCESS" && user != null) {
                UserHelper.user = user
                MainActivity.jumpTo(context)
                finish()
            } else {
                ViewUtils.showToast(context, response.msg)
            }
        }
    }
}
