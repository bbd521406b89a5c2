/*
 * Covers sending, showing, deleting and sharing photos between the signed-in user me and a friend
 * Fay, who are made friends in setUp by me applying and Fay handling the request. fromFay pushes a
 * one-colour image from Fay to me, and photosOf reads the photos a user has received from Backend.
 * photosPage opens MainActivity on its PhotoFragment, and pickFriendsFor opens PickFriendActivity
 * on a file path. Each test then checks the views, the broadcasts and Backend's stored photos.
 */
package com.solnevik.locketprox.page.main

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solnevik.locketprox.Backend
import com.solnevik.locketprox.R
import com.solnevik.locketprox.bean.AplyFriend
import com.solnevik.locketprox.config.SPConfig
import com.solnevik.locketprox.imagePart
import com.solnevik.locketprox.latestToast
import com.solnevik.locketprox.page.pick.PickFriendActivity
import com.solnevik.locketprox.popup
import com.solnevik.locketprox.store.User
import com.solnevik.locketprox.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(AndroidJUnit4::class)
class PhotoTest {
    private lateinit var me: User
    private lateinit var fay: User

    @Before
    fun setUp() {
        me = Backend.signIn("me")
        fay = Backend.newUser("Fay")
        Backend.call { applyFriend(AplyFriend(me.id, fay.id, 0)) }
        Backend.call { handleFriend(AplyFriend(fay.id, me.id, 0)) }
    }

    private fun photosOf(user: User) = Backend.call { getPic(user.id) }.data!!

    /**
     * The arguments are sender id, sender nickname, recipient ids as a string and the image; the
     * returned data is the new photo's path, which later checks compare with
     * SPConfig.newestPhotoPath.
     */
    private fun fromFay(color: Int) = Backend.call { pushPic(fay.id, "Fay", me.id.toString(), imagePart(color)) }.data!!

    private fun photosPage(): Pair<MainActivity, PhotoFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.iv_photos)!!.performClick()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PhotoFragment>().single()
        return activity to fragment
    }

    private fun pickFriendsFor(path: String) =
        Robolectric.buildActivity(PickFriendActivity::class.java, Intent().putExtra(PickFriendActivity.PATH, path)).setup().get()
            .also { pick -> waitFor { pick.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rl)!!.childCount == 1 } }

    @Test
    fun sendsAPickedPhotoToTheChosenFriend() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.iv_send)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val picked = File(activity.cacheDir, "picked.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // MainActivity is expected to pass the pick on to PickFriendActivity as a path in the PATH
        // extra; the test opens that activity itself from the path.
        val path = shadowOf(activity).nextStartedActivity.getStringExtra(PickFriendActivity.PATH)!!
        val pick = pickFriendsFor(path)
        val list = pick.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rl)!!
        assertEquals("Fay", list.getChildAt(0).findViewById<TextView>(R.id.tv_name)!!.text.toString())
        list.getChildAt(0).performClick()
        waitFor { list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.si_bt)!!.isShown }
        pick.findViewById<View>(R.id.iv_send)!!.performClick()
        waitFor { pick.isFinishing }
        // Fay's received photos list the sender by nickname, so a single "me" shows that exactly
        // one photo arrived, from me.
        assertEquals(listOf("me"), photosOf(fay).map { it.nickName })
    }

    @Test
    fun aPhotoFileThatIsGoneIsToasted() {
        // The path names a cache file that nothing writes, so the send must fail and Fay must get
        // no photo.
        val pick = pickFriendsFor(File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "gone.png").path)
        pick.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rl)!!.getChildAt(0).performClick()
        pick.findViewById<View>(R.id.iv_send)!!.performClick()
        waitFor { latestToast() != null }
        assertTrue(latestToast()!!, latestToast()!!.contains("gone.png"))
        assertTrue(photosOf(fay).isEmpty())
    }

    @Test
    fun showsReceivedPhotosNewestFirstAsPagesOrAGridAndSendsTheNewestToTheWidgets() {
        fromFay(Color.RED)
        // RED is pushed first and BLUE second, so BLUE's path is the newest that SPConfig and the
        // widget broadcasts must hold.
        val newest = fromFay(Color.BLUE)
        val (activity, fragment) = photosPage()
        val binding = fragment.viewBinding!!
        waitFor { binding.vp.adapter!!.itemCount == 2 }
        waitFor { activity.findViewById<TextView>(R.id.tv_time)?.isShown == true }
        assertEquals("Fay", activity.findViewById<TextView>(R.id.tv_name)!!.text.toString())
        assertEquals(newest, SPConfig.newestPhotoPath)
        val widgetUpdates = shadowOf(activity.application).broadcastIntents.filter { it.action == "update_small_widget_action" }
        assertEquals(listOf(newest, newest), widgetUpdates.map { it.getStringExtra("tag_photo") })
        binding.ivLib.performClick()
        assertTrue(binding.rl.isShown && !binding.vp.isShown)
        waitFor { binding.rl.childCount == 2 }
        // With the newest first, grid row 1 is the older RED photo; tapping it must switch back to
        // pages and land on item 1.
        binding.rl.getChildAt(1).performClick()
        assertTrue(binding.vp.isShown && !binding.rl.isShown)
        assertEquals(1, binding.vp.currentItem)
    }

    @Test
    fun withNoPhotosTheEmptyPageShows() {
        val (activity, fragment) = photosPage()
        waitFor { activity.findViewById<TextView>(R.id.tv_name)?.isShown == true }
        assertEquals("No photos yet", activity.findViewById<TextView>(R.id.tv_name)!!.text.toString())
        assertEquals(0, fragment.viewBinding!!.rl.adapter!!.itemCount)
    }

    @Test
    fun deletesTheShownPhotoAfterConfirming() {
        fromFay(Color.RED)
        val (activity, fragment) = photosPage()
        waitFor { fragment.viewBinding!!.rl.adapter!!.itemCount == 1 }
        fragment.viewBinding!!.ivDelete.performClick()
        // The delete icon must open DeletePhotoPopup, and the delete goes ahead only through its
        // confirm.
        activity.popup<DeletePhotoPopup>()!!.mBinding.tvConfirm.performClick()
        waitFor { fragment.viewBinding!!.rl.adapter!!.itemCount == 0 }
        // The photo must be gone from me's received list on Backend as well as from the adapter.
        assertTrue(photosOf(me).isEmpty())
    }

    @Test
    fun sharesTheShownPhotoAsAFile() {
        fromFay(Color.RED)
        val (activity, fragment) = photosPage()
        waitFor { fragment.viewBinding!!.rl.adapter!!.itemCount == 1 }
        fragment.viewBinding!!.ivShare.performClick()
        var sent: Intent? = null
        // Each read takes the intent off Robolectric's queue, so the first non-null one is kept in
        // sent.
        waitFor { sent = shadowOf(activity).nextStartedActivity; sent != null }
        assertEquals("image/*", sent!!.type)
        val uri = sent!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString()
        // The URI must come from the utilcode file provider and end in share_<id>.jpg, where id is
        // that of the one photo me has received.
        assertTrue(uri, uri.startsWith("content://com.solnevik.locketprox.utilcode.fileprovider/") && uri.endsWith("/share_${photosOf(me).single().id}.jpg"))
    }
}
