/*
 * Fetches one user's friends, grouped under integer keys, through the API gateway; a thrown error
 * becomes an error response, and an unexpected return code cancels the caller's scope.
 */
package com.solnevik.locketprox.page.pick

import android.util.Log
import com.solnevik.locketprox.bean.FriendBean
import com.solnevik.locketprox.net.ApiException
import com.solnevik.locketprox.net.ApiResponse
import com.solnevik.locketprox.store.AppStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class BuildDataFriendFetch(private val userId:Int) {

    suspend operator fun invoke(scope: CoroutineScope): ApiResponse<Map<Int, List<FriendBean>>?> {
        val response = try {
            AppStore.apiGateway.getFriend(userId)
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }
        // Any code other than SUCCESS or ERROR means the auth is no longer valid
        if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
            Log.e("ApiCaller", "request auth invalid")
            // Cancelling marks the caller's scope as cancelled, yet this call still returns the
            // response unchanged.
            scope.cancel()
        }
        return response
    }
}
