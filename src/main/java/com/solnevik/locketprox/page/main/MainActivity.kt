/*
 * Hosts the app's main screen as a vertical ViewPager2 with two pages, a MainFragment and a
 * PhotoFragment. On start it launches the Firebase messaging service and, when Play Services is
 * available, saves the push token into SPConfig. It switches pages whenever the shared
 * MainViewModel posts a new index to switchPage. Each time the window regains focus, it looks for
 * an invite code on the clipboard and opens a friend popup if one is found.
 */
package com.solnevik.locketprox.page.main

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.share.LoadingDialog
import app.share.ShareHelper
import share.ViewModelHelper
import app.share.WidgetUpdater
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.locketprox.config.SPConfig
import com.solnevik.locketprox.databinding.ActivityMainBinding
import com.solnevik.locketprox.page.friend.FriendPop
import com.solnevik.locketprox.push.MyFirebaseMessagingService

class MainActivity : BaseActivity() {
    companion object {
        /**
         * Page indexes that match the order of mFragmentList: 0 is MainFragment and 1 is
         * PhotoFragment.
         */
        const val PAGE_1 = 0
        const val PAGE_2 = 1


        fun jumpTo(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    private lateinit var mBinding: ActivityMainBinding
    override fun bindingRoot(): View {
        mBinding = ActivityMainBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Created on first access, which is the switchPage observer in initData.
     */
    val mViewModel : MainViewModel by lazy {
        ViewModelHelper.getViewModel(this, MainViewModel::class.java)
    }

    /**
     * Built once, so the adapter hands out these same fragment instances instead of creating new
     * ones per position.
     */
    private val mFragmentList:List<Fragment> by lazy {
        listOf(
            MainFragment(),
            PhotoFragment()
        )
    }

    override fun initData() {
        startService(Intent(context, MyFirebaseMessagingService::class.java))
        try {
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            val result = googleApiAvailability.isGooglePlayServicesAvailable(this)
            // The token is requested only when Play Services reports SUCCESS; any other result is
            // only logged.
            if (result == ConnectionResult.SUCCESS) {
                LogUtils.w("MyFirebase","MainActivity getInstanceId SUCCESS")
                FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
                    override fun onComplete(task: Task<InstanceIdResult>) {
                        if (task.isSuccessful) {
                            val token = task.result!!.token
                            // The token is persisted so it can be read later from SPConfig.
                            SPConfig.googlePushToken = token
                            LogUtils.w("MyFirebase","MainActivity getInstanceId token", token)
                        } else {
                            LogUtils.w(TAG, "MainActivity getInstanceId failed", task.exception)
                        }
                    }
                })
            } else {
                LogUtils.w(TAG, "MainActivity ConnectionResult failed")
            }
        } catch (t: Throwable) {
            // push registration failures are ignored
        }

        // The observer is bound to this activity's lifecycle, so each posted index, such as PAGE_2
        // = 1, moves the pager only while the activity is active.
        mViewModel.switchPage.observe(this){
            mBinding.vp.setCurrentItem(it)
        }

    }

    override fun initView() {
        WidgetUpdater.refreshAllWidgets(context)
        //刷新所有的widget
        mBinding.vp.run {
            // A limit of 2 covers both pages, so neither fragment is destroyed when the user
            // swipes away from it.
            offscreenPageLimit = 2
            adapter = VpAdapter(this@MainActivity)
            orientation = ViewPager2.ORIENTATION_VERTICAL
        }
    }


    /**
     * Runs on every focus gain, so returning from another app that copied an invite code opens
     * FriendPop with that code.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if(hasFocus) {
            val inviteCode = ShareHelper.readInviteFromClipboard(context)
            if (inviteCode != null) {
                LoadingDialog.show(FriendPop(context, true, inviteCode))
            }
        }
    }

    /**
     * The item count follows the list size, which is 2.
     */
    inner class VpAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return mFragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return mFragmentList[position]
        }
    }
}
