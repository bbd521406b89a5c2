/*
 * Exposes one shared ApiGateway, built on first access from HttpUtils' builder against a fixed
 * base URL.
 */
package com.solnevik.locketprox.store

import com.solnevik.locketprox.net.ApiGateway
import com.solnevik.locketprox.net.HttpUtils

object AppStore {
    val apiGateway by lazy {
        HttpUtils.instance!!.getBuilder("https://api.server.example/")
            .build()
            .create(ApiGateway::class.java)
    }
}
