/*
 * Robolectric tests for ShareHelper. Sharing an image, a text and a video must each start an
 * ACTION_SEND with the right type. An invite text placed on the clipboard must read back to its
 * code. readInvite puts the given text on the real clipboard service first, and clipboardText
 * reads what is left there afterwards.
 */
package app.share

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solnevik.locketprox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(AndroidJUnit4::class)
class ShareHelperTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    private fun readInvite(text: String): String? {
        clipboard.setPrimaryClip(ClipData.newPlainText("", text))
        return ShareHelper.readInviteFromClipboard(app)
    }

    private fun clipboardText() = clipboard.primaryClip?.getItemAt(0)?.text?.toString() ?: ""

    @Test
    fun sharesAnImageATextAndAVideoWithActionSend() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShareHelper.shareImage(activity, File(app.cacheDir, "a.jpg").apply { writeText("x") }.path)
        ShareHelper.shareText(activity, "hello")
        ShareHelper.shareVideo(activity, File(app.cacheDir, "b.mp4").apply { writeText("x") }.path)
        // nextStartedActivity hands back the latest intent first and null when none remain, so
        // reversing the list gives call order.
        val sent = generateSequence { shadowOf(activity).nextStartedActivity }.toList().reversed()
        assertEquals(listOf(Intent.ACTION_SEND), sent.map { it.action }.distinct())
        assertEquals(listOf("image/*", "text/plain", "video/*"), sent.map { it.type })
        val uri = sent[0].getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString()
        // The image goes out as a content URI from the app's file provider, not as a file path.
        assertTrue(uri, uri.startsWith("content://com.solnevik.locketprox.utilcode.fileprovider/") && uri.endsWith("/a.jpg"))
        assertEquals("hello", sent[1].getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theInviteTextReadsBackToItsCodeAndOtherTextsAreRefused() {
        assertEquals("AB12CD34", readInvite(app.getString(R.string.search_auto_find, "AB12CD34")))
        // A recognised invite is cleared from the clipboard.
        assertEquals("", clipboardText())
        assertNull(readInvite("AB12CD34 invites you"))
        // Text that isn't an invite stays on the clipboard.
        assertEquals("AB12CD34 invites you", clipboardText())
        assertNull(readInvite("LocketPro without a code"))
        // The prefix with nothing before the colon's following words reads as an empty code, not
        // as null.
        assertEquals("", readInvite("LocketPro: invites you"))
    }
}
