package com.solnevik.locketprox.page.pick

import android.util.Log
import com.solnevik.locketprox.net.ApiException
import com.solnevik.locketprox.net.ApiResponse
import com.solnevik.locketprox.store.AppStore
import com.solnevik.locketprox.store.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import okhttp3.MultipartBody

class UploadImagePush(private val user: User, private val ids:String, private val body:MultipartBody.Part) {
    suspend operator fun invoke(scope: CoroutineScope): ApiResponse<String?> {
        val response = try {
            // The second parameter keeps its default value
            AppStore.apiGateway.pushPic(user.id, friendIds = ids, imgs = body)
        } catch (e: Throwable) {
            // Any failure of the upload is turned into an error response rather than thrown.
            return ApiException.build(e).toResponse()
        }
        // Any code other than SUCCESS or ERROR means the auth is no longer valid
        if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
            Log.e("ApiCaller", "request auth invalid")
            // Cancelling stops the caller's other work in this scope, yet the response below is
            // still returned to this caller.
            scope.cancel()
        }
        return response
    }
}
