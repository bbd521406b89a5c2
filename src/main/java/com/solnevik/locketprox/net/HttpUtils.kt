/*
 * Builds Retrofit builders that share one lazily created OkHttpClient.
 */
package com.solnevik.locketprox.net

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class HttpUtils {
    private val client by lazy { OkHttpClient() }

    /** The system property BASE_URL_PROPERTY, when set, replaces baseUrl. */
    fun getBuilder(baseUrl: String): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: baseUrl)
        .client(client)
        .addConverterFactory(NullOnEmptyConverterFactory())
        .addConverterFactory(GsonConverterFactory.create())

    companion object {
        const val BASE_URL_PROPERTY = "locketprox.baseUrl"
        var instance: HttpUtils? = null
    }
}
