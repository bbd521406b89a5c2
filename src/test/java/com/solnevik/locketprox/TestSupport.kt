/*
 * Gives the Robolectric tests one HTTP server per JVM and ways to wait on and inspect the app.
 * Backend starts ApiServer lazily and points HttpUtils at it before any gateway call, so tests can
 * create users the way other phones would. waitFor pumps the main looper until the app's
 * asynchronous answers have landed. The remaining helpers read what ended up on screen or build
 * inputs.
 */
package com.solnevik.locketprox

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.solnevik.locketprox.bean.LoginBackBody
import com.solnevik.locketprox.net.ApiGateway
import com.solnevik.locketprox.net.ApiResponse
import com.solnevik.locketprox.net.HttpUtils
import com.solnevik.locketprox.store.AppStore
import com.solnevik.locketprox.store.User
import com.solnevik.locketprox.store.UserHelper
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.UUID

/** The backend stand-in, started once per JVM, with the app pointed at it. */
object Backend {
    private val server by lazy {
        // Sets the base URL property as part of starting the server, so it is in place before the
        // first request.
        ApiServer.start().also { System.setProperty(HttpUtils.BASE_URL_PROPERTY, it.baseUrl) }
    }

    fun start() = server

    fun <T> call(block: suspend ApiGateway.() -> ApiResponse<T>): ApiResponse<T> {
        start()
        // runBlocking holds the test thread until the suspend call returns.
        return runBlocking { AppStore.apiGateway.block() }
    }

    /** A new user on the server, as another phone would sign in. */
    fun newUser(name: String): User = call { login(LoginBackBody(UUID.randomUUID().toString(), name, null)) }.data!!

    /** A new user, signed in on this app. */
    fun signIn(name: String): User = newUser(name).also { UserHelper.user = it }
}

/** Runs the main looper until cond holds (calls answer on other threads), for at most 5 s. */
fun waitFor(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        // Each round runs 50 ms of main-looper time before checking, so even a condition that is
        // already true advances the looper once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (cond()) return
        // The limit is wall-clock time; the sleep gives the server thread room to answer.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** The popup of type T shown over the activity's content. */
inline fun <reified T : View> Activity.popup(): T? {
    val content = findViewById<ViewGroup>(android.R.id.content)!!
    // Children are added in order, so the last match is the popup shown on top.
    return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<T>().lastOrNull()
}

/** The text of the latest toast, whether shown by ViewUtils or by utilcode's ToastUtils. */
fun latestToast(): String? = ShadowToast.getTextOfLatestToast()
    ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

fun screenshot(activity: Activity, name: String) {
    val root = activity.window.decorView
    // Before layout the decor view can be 0×0, which createBitmap refuses; a minimum of 1 keeps
    // the size legal.
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    // The target directory must already exist; PNG ignores the quality value.
    File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** A Google account as the sign-in screen would hand it back. */
fun googleAccount(name: String): GoogleSignInAccount =
    GoogleSignInAccount.zab("google-$name", null, "$name@example.com", name, name, null, null, 0L, "obfuscated-$name", emptySet())

/** A small PNG picture as an upload part. */
fun imagePart(color: Int = Color.RED): MultipartBody.Part {
    // 8×8 pixels of one colour; the part uses the same "imgs" field name as the app's uploads.
    val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
    val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    return MultipartBody.Part.createFormData("imgs", "pic.png", bytes.toRequestBody("image/png".toMediaType()))
}
