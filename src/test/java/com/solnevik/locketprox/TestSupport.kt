package com.solnevik.locketprox

import android.os.Looper
import com.solnevik.locketprox.bean.LoginBackBody
import com.solnevik.locketprox.net.ApiGateway
import com.solnevik.locketprox.net.ApiResponse
import com.solnevik.locketprox.net.HttpUtils
import com.solnevik.locketprox.store.AppStore
import com.solnevik.locketprox.store.User
import com.solnevik.locketprox.store.UserHelper
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import java.util.UUID

/** The backend stand-in, started once per JVM, with the app pointed at it. */
object Backend {
    private val server by lazy {
        ApiServer.start().also { System.setProperty(HttpUtils.BASE_URL_PROPERTY, it.baseUrl) }
    }

    fun start() = server

    fun <T> call(block: suspend ApiGateway.() -> ApiResponse<T>): ApiResponse<T> {
        start()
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
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
