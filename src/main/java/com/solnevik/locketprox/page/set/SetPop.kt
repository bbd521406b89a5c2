/*
 * A bottom settings popup that inflates its own layout and wires four rows: sign-out, the widget
 * setup guide, the privacy policy and the terms of service. mBinding is set in getBindingRoot and
 * read in onCreate, so onCreate relies on the base popup having called getBindingRoot first.
 * Sign-out clears local user data and stored settings only after Google reports success, then
 * dismisses the popup and opens the login screen. The privacy and terms rows each open a fixed
 * page in the in-app web screen, titled with a localized string.
 */
package com.solnevik.locketprox.page.set

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.lxj.xpopup.util.XPopupUtils
import com.solnevik.bdlockscreen.ext.setThrottledClick
import com.solnevik.locketprox.R
import com.solnevik.locketprox.config.SPConfig
import com.solnevik.locketprox.databinding.PopSetBinding
import com.solnevik.locketprox.page.friend.BaseBottomPopup
import com.solnevik.locketprox.page.login.LogInActivity
import com.solnevik.locketprox.page.set.leading.LeadingPop
import com.solnevik.locketprox.store.GoogleLoginHelper
import com.solnevik.locketprox.store.UserHelper
import com.solnevik.locketprox.web.WebActivity
import app.share.LoadingDialog

class SetPop(context: Context) : BaseBottomPopup(context) {

    /**
     * Assigned only in getBindingRoot; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: PopSetBinding

    override fun getBindingRoot(): View {
        // The container is passed for layout params but not attached to; the returned root is what
        // the base popup gets.
        mBinding = PopSetBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        return mBinding.root
    }

    override fun getMaxHeight(): Int {
        // Height is capped at 45% of the screen's height; a value of 2000 gives 900.
        return (XPopupUtils.getScreenHeight(context) * 0.45f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        // Clearing happens only inside onSignOutSuccess, so a sign-out that never reports success
        // leaves the user and stored settings in place.
        mBinding.llLogOut.setThrottledClick {
            GoogleLoginHelper.googleSignOut(
                context,
                context.getString(R.string.default_web_client_id),
                object : GoogleLoginHelper.OnGoogleSignOutListener {
                    override fun onSignOutSuccess() {
                        // User and config are cleared before the login screen starts, so it opens
                        // with nothing stored.
                        UserHelper.clearUser()
                        SPConfig.clearAll()
                        dismiss()
                        LogInActivity.jumpTo(context)
                    }
                })
        }
        mBinding.rllAddWidget.setThrottledClick { // 跳转设置引导页
            // Dismissed first so only the guide popup remains on screen.
            dismiss()
            LoadingDialog.show(LeadingPop(context))
        }
        mBinding.rlPrivacy.setThrottledClick { // 跳转隐私政策
            WebActivity.start(
                context,
                "https://app.example/gw/privacy.html",
                context.getString(R.string.privacy_policy)
            )

        }
        mBinding.rlService.setThrottledClick { // 跳转服务条款
            WebActivity.start(
                context,
                "https://app.example/gw/useragreement.html",
                context.getString(R.string.terms_of_service)
            )
        }
    }

}
