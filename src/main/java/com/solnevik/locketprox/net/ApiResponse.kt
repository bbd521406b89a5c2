package com.solnevik.locketprox.net

import androidx.annotation.Keep

/** The server's envelope: returnCode is SUCCESS, ERROR, or another code when auth is invalid. */
@Keep
data class ApiResponse<out T>(val returnCode: String, val msg: String?, val data: T?)
