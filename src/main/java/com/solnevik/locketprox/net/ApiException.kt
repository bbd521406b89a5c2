/*
 * Turns any throwable into an ERROR envelope whose msg is the cause's message, or its class name
 * when that message is null.
 */
package com.solnevik.locketprox.net

/** A failed call (no connection, a bad answer), turned into an ERROR response for the toast. */
class ApiException(message: String, cause: Throwable?) : Exception(message, cause) {

    fun toResponse(): ApiResponse<Nothing> = ApiResponse("ERROR", message, null)

    companion object {
        fun build(e: Throwable) = ApiException(e.message ?: e.javaClass.simpleName, e)
    }
}
