/*
 * Callers launch from a lifecycle scope, await this, then branch on returnCode and show msg on
 * failure; the switch to IO keeps the request off the main thread.
 */
package com.solnevik.locketprox.net

import android.util.Log
import com.solnevik.locketprox.store.AppStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * Runs one gateway call off the main thread the way the friend pieces do: a thrown failure
 * becomes an ERROR response, and an answer other than SUCCESS or ERROR (auth no longer valid)
 * cancels the caller.
 */
suspend fun <T> apiCall(call: suspend ApiGateway.() -> ApiResponse<T>): ApiResponse<T> = withContext(Dispatchers.IO) {
    val response = try {
        AppStore.apiGateway.call()
    } catch (e: Throwable) {
        return@withContext ApiException.build(e).toResponse()
    }
    if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
        Log.e("ApiCaller", "request auth invalid")
        // Cancels this withContext scope, so the caller gets a CancellationException in place of
        // the response.
        cancel()
    }
    response
}
