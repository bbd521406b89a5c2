/*
 * Robolectric tests for FriendPop against the test server, each with a freshly signed-in user "me"
 * and a started MainActivity. Relations are set up on the server before the popup opens: friend
 * makes a mutual friendship, sentTo makes a request from me, and receivedFrom makes a request to
 * me. open shows the popup and waits until its lists have loaded and every row is bound, so
 * row(position) can reach the holders. serverLists is keyed as the assertions read it: 0 friends,
 * 1 sent requests, 2 received requests.
 */
package com.solnevik.locketprox.page.friend

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.share.LoadingDialog
import com.lxj.xpopup.core.CenterPopupView
import com.solnevik.locketprox.Backend
import com.solnevik.locketprox.R
import com.solnevik.locketprox.bean.AplyFriend
import com.solnevik.locketprox.latestToast
import com.solnevik.locketprox.page.main.MainActivity
import com.solnevik.locketprox.popup
import com.solnevik.locketprox.store.User
import com.solnevik.locketprox.store.UserHelper
import com.solnevik.locketprox.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class FriendPopTest {
    private lateinit var me: User
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        me = Backend.signIn("me")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * The new user applies to me, and me then accepts through handleFriend, so both sides become
     * friends.
     */
    private fun friend(name: String) = Backend.newUser(name).also {
        Backend.call { applyFriend(AplyFriend(it.id, me.id, 0)) }
        Backend.call { handleFriend(AplyFriend(me.id, it.id, 0)) }
    }

    private fun sentTo(name: String) = Backend.newUser(name).also { Backend.call { applyFriend(AplyFriend(me.id, it.id, 0)) } }

    private fun receivedFrom(name: String) = Backend.newUser(name).also { Backend.call { applyFriend(AplyFriend(it.id, me.id, 0)) } }

    private fun serverLists() = Backend.call { getFriend(me.id) }.data!!.mapValues { (_, list) -> list.map { it.name } }

    private fun open(): FriendPop {
        val pop = FriendPop(activity)
        LoadingDialog.show(pop)
        // allList always holds the "Add a new friend" row, so it is non-empty once loaded.
        // childCount must match because findViewHolderForAdapterPosition returns null for rows not
        // yet bound.
        waitFor { pop.allList!!.isNotEmpty() && pop.mBinding.rl.childCount == pop.allList!!.size }
        return pop
    }

    private fun FriendPop.row(position: Int) = mBinding.rl.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Hidden views read as null, so header rows and plain rows can be compared in one list.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.let { if (it.isShown) it.text.toString() else null }

    /**
     * Checks each view's own visibility flag only, not its parents'.
     */
    private fun View.shown(vararg ids: Int) = ids.filter { findViewById<View>(it)!!.visibility == View.VISIBLE }

    private fun FriendPop.search(code: String) {
        mBinding.etFind.setText(code)
        // Fires the keyboard's search action, which is what starts the popup's search.
        mBinding.etFind.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun listsFriendsSentAndReceivedWithHeadersAndRowButtons() {
        friend("Fay")
        sentTo("Sam")
        receivedFrom("Rae")
        val pop = open()
        assertEquals("me", pop.mBinding.tvName.text.toString())
        assertEquals("ID: ${me.uniqueCode}", pop.mBinding.tvId.text.toString())
        val buttons = intArrayOf(R.id.iv_accept, R.id.iv_close, R.id.iv_enter, R.id.iv_refresh)
        val rows = (0 until 4).map { pop.row(it) }
        // Rows run friends, then the add row, then sent, then received; each group's header sits
        // on its first row.
        assertEquals(listOf("Fay", "Add a new friend", "Sam", "Rae"), rows.map { it.text(R.id.tv_name) })
        assertEquals(listOf("Your friends (1/8)", null, "Sent requests", "Received requests"), rows.map { it.text(R.id.tv_note) })
        // 8 places minus 1 friend leaves 7.
        assertEquals("You can add 7 more people", rows[1].text(R.id.tv_id))
        assertEquals(
            listOf(listOf(R.id.iv_close), listOf(R.id.iv_enter), listOf(R.id.iv_close, R.id.iv_refresh), listOf(R.id.iv_accept, R.id.iv_close)),
            rows.map { it.shown(*buttons) })
    }

    @Test
    fun withNoFriendsTheAddRowCarriesTheFriendsHeader() {
        receivedFrom("Rae")
        receivedFrom("Ray")
        val pop = open()
        // With no friend rows, the friends header moves to the add row, and only the first
        // received row carries its header.
        assertEquals(listOf("Your friends (0/8)", "Received requests", null), (0 until 3).map { pop.row(it).text(R.id.tv_note) })
    }

    @Test
    fun searchFindsATypedIdAndRefusesOwnIdFriendsAndUnknownIds() {
        val fay = friend("Fay")
        val xia = Backend.newUser("Xia")
        val pop = open()
        pop.search(me.uniqueCode)
        // Each refusal arrives as a toast after the answer, so the test waits for the text.
        waitFor { latestToast() == "This is your own ID" }
        pop.search(fay.uniqueCode)
        waitFor { latestToast() == "You are already friends" }
        pop.search("NOSUCHID")
        waitFor { latestToast() == "No user has this ID" }
        // None of the refused ids opened the result card.
        assertFalse(pop.mBinding.clSearch.isShown)
        pop.search(xia.uniqueCode)
        waitFor { pop.mBinding.clSearch.isShown }
        assertEquals("Xia", pop.mBinding.tvSearchName.text.toString())
        assertEquals(xia.uniqueCode, pop.mBinding.tvSearchId.text.toString())
    }

    @Test
    fun anInviteFromAFriendIsCheckedAgainstTheLoadedLists() {
        val fay = friend("Fay")
        // Built with an invite code, the popup checks the code against its lists once they load,
        // without a typed search.
        val pop = FriendPop(activity, true, fay.uniqueCode)
        LoadingDialog.show(pop)
        waitFor { latestToast() == "You are already friends" }
        assertFalse(pop.mBinding.clSearch.isShown)
    }

    @Test
    fun sendsAFriendRequestToTheUserFoundKeepingTheOtherSentOnes() {
        sentTo("Sam")
        val xia = Backend.newUser("Xia")
        val pop = open()
        pop.search(xia.uniqueCode)
        waitFor { pop.mBinding.llAddContainer.isShown }
        pop.mBinding.llAddContainer.performClick()
        waitFor { pop.mBinding.llSentedContainer.isShown }
        // The new request is appended after the existing one, both on the server and in
        // otherAcceptList.
        assertEquals(listOf("Sam", "Xia"), serverLists()[1])
        assertEquals(listOf("Sam", "Xia"), pop.otherAcceptList!!.map { it.name })
    }

    @Test
    fun acceptsAReceivedRequest() {
        receivedFrom("Rae")
        val pop = open()
        // Row 0 is the add row carrying the friends header, so Rae's request is row 1.
        pop.row(1).findViewById<View>(R.id.iv_accept)!!.performClick()
        waitFor { pop.friendList!!.map { it.name } == listOf("Rae") }
        assertEquals(mapOf(0 to listOf("Rae"), 1 to listOf(), 2 to listOf()), serverLists())
    }

    @Test
    fun refusesAReceivedRequest() {
        receivedFrom("Rae")
        val pop = open()
        pop.row(1).findViewById<View>(R.id.iv_close)!!.performClick()
        // Only the add row remains.
        waitFor { pop.allList!!.size == 1 }
        assertEquals(mapOf(0 to listOf<String>(), 1 to listOf(), 2 to listOf()), serverLists())
    }

    @Test
    fun cancelsASentRequest() {
        sentTo("Sam")
        val pop = open()
        pop.row(1).findViewById<View>(R.id.iv_close)!!.performClick()
        waitFor { pop.allList!!.size == 1 }
        assertEquals(listOf<String>(), serverLists()[1])
    }

    @Test
    fun deletesAFriendAfterConfirming() {
        friend("Fay")
        val pop = open()
        pop.row(0).findViewById<View>(R.id.iv_close)!!.performClick()
        // Removing a friend first asks for confirmation in a DeleteFriendPopup over the activity.
        val confirm = activity.popup<DeleteFriendPopup>()!!
        assertEquals("Remove Fay from your friends?", confirm.mBinding.content.text.toString())
        confirm.mBinding.tvConfirm.performClick()
        waitFor { pop.allList!!.size == 1 }
        assertEquals(listOf<String>(), serverLists()[0])
    }

    @Test
    fun copiesOwnId() {
        val pop = open()
        pop.mBinding.ivCopySelf.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(me.uniqueCode, clipboard.primaryClip!!.getItemAt(0).text.toString())
        waitFor { latestToast() == "Your ID is copied" }
    }

    @Test
    fun sharesTheInviteText() {
        val pop = open()
        pop.mBinding.ivInput.performClick()
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("LocketPro:${me.uniqueCode} invites you to be friends. Copy this text and open the app to add me.",
            sent.getStringExtra(Intent.EXTRA_TEXT))
        // Tapping the add row and its enter button each share the invite again.
        pop.row(0).performClick()
        pop.row(0).findViewById<View>(R.id.iv_enter)!!.performClick()
        // The intent from ivInput was already taken above, so exactly the two from the row remain.
        assertEquals(2, generateSequence { shadowOf(activity).nextStartedActivity }.count { it.action == Intent.ACTION_SEND })
    }

    @Test
    fun renamesOneself() {
        val pop = open()
        pop.mBinding.tvName.performClick()
        // The rename popup opens with the current name filled in.
        val rename = activity.popup<RenamePopup>()!!
        assertEquals("me", rename.mBinding.tvNote.text.toString())
        rename.mBinding.tvNote.setText("Ada")
        rename.mBinding.tvConfirm.performClick()
        waitFor { pop.mBinding.tvName.text.toString() == "Ada" }
        // The new name reaches the popup, UserHelper and the server.
        assertEquals("Ada", UserHelper.nickName)
        assertEquals("Ada", Backend.call { friendSearch(me.uniqueCode) }.data!!.userName)
    }

    @Test
    fun anAuthInvalidAnswerStopsTheCallerWithoutAToast() {
        val xia = Backend.newUser("Xia")
        val pop = open()
        // With this unknown id, calls made for me get the auth-invalid answer this test is about.
        UserHelper.user = me.copy(id = Int.MAX_VALUE)
        pop.search(xia.uniqueCode)
        // The search by code still shows the card.
        waitFor { pop.mBinding.llAddContainer.isShown }
        pop.mBinding.llAddContainer.performClick()
        // There is nothing to wait for, so about a second of looper rounds and sleeps gives the
        // answer time to arrive.
        repeat(10) { waitFor { true }; Thread.sleep(50) }
        assertEquals(null, latestToast())
        assertFalse(pop.mBinding.llSentedContainer.isShown)
    }

    /**
     * Only the loading popup has a ProgressBar as its first content child; FriendPop's own
     * container holds its binding root.
     */
    private fun loadingShown() = activity.popup<CenterPopupView>()?.centerPopupContainer?.getChildAt(0) is ProgressBar

    @Test
    fun anAuthInvalidAnswerStillTakesTheLoadingPopupDown() {
        friend("Fay")
        sentTo("Sam")
        receivedFrom("Rae")
        val pop = open()
        UserHelper.user = me.copy(id = Int.MAX_VALUE)
        // Rows are 0 Fay, 1 the add row, 2 Sam (sent), 3 Rae (received); each step triggers one
        // server call.
        val steps = listOf<() -> Unit>(
            { pop.row(2).findViewById<View>(R.id.iv_refresh)!!.performClick() },
            { pop.row(2).findViewById<View>(R.id.iv_close)!!.performClick() },
            { pop.row(3).findViewById<View>(R.id.iv_accept)!!.performClick() },
            { pop.row(3).findViewById<View>(R.id.iv_close)!!.performClick() },
            {
                pop.row(0).findViewById<View>(R.id.iv_close)!!.performClick()
                activity.popup<DeleteFriendPopup>()!!.mBinding.tvConfirm.performClick()
            },
            {
                pop.mBinding.tvName.performClick()
                activity.popup<RenamePopup>()!!.mBinding.tvConfirm.performClick()
            })
        steps.forEachIndexed { step, click ->
            click()
            // The loading popup must be up right after the click, and gone once the auth-invalid
            // answer is handled.
            assertTrue("step $step", loadingShown())
            waitFor { !loadingShown() }
        }
        // No call succeeded, so the lists are unchanged.
        assertEquals(listOf("Fay", "Add a new friend", "Sam", "Rae"), pop.allList!!.map { it.name })
    }
}
