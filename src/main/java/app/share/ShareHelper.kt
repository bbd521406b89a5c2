/*
 * Sends files or text to other apps through ACTION_SEND intents and pulls an invite code out of
 * clipboard text. Each share method catches any failure and shows a short toast instead. The image
 * and video methods turn the path into a Uri with UriUtils first.
 */
package app.share

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import java.io.File

object ShareHelper {

    const val appPrefix = "LocketPro"
    const val invitesKeyword = "invites"

    fun shareImage(ctx: Context, path: String) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"
            // Any exception from the Uri conversion or from startActivity, such as no app handling
            // the intent, is caught below.
            intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(File(path)))
            ctx.startActivity(intent)
        } catch (e: Throwable) {
            ToastUtils.showShort("该方式分享失败！")
        }
    }

    /**
     * Takes the invite code from clipboard text of the form "...LocketPro...:<code>invites...",
     * clearing the clipboard once a code is found.
     */
    fun readInviteFromClipboard(context: Context): String? {
        try {
            val text = ClipboardUtils.getText()

            if (text.contains(appPrefix)) {
                // Example: "LocketPro code:AB12 invites you" splits on ":" into two parts. The
                // second part splits on "invites" into "AB12 " and " you", and trimming gives
                // "AB12". Only the text between the first and second colon is used.
                val split = text.split(":")
                if (split.size > 1) {
                    val split1 = split[1].split(invitesKeyword)
                    if (split1.isNotEmpty()) {
                        ClipboardUtils.clear()
                        return split1[0].trim()
                    }
                }

            }
        } catch (ignore: Throwable) {

        }

        // Reached when the prefix or colon is missing or any exception was swallowed.
        return null
    }

    fun shareVideo(ctx: Context, path: String) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "video/*"
            intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(File(path)))
            ctx.startActivity(intent)
        } catch (e: Throwable) {
            ToastUtils.showShort("该方式分享失败！")
        }
    }

    fun shareText(ctx: Context, text: String) {
        try {

            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, text)
            ctx.startActivity(intent)
        } catch (e: Throwable) {
            ToastUtils.showShort("该方式分享失败！")
        }
    }
}
