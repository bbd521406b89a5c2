package com.solnevik.locketprox.store

import androidx.annotation.Keep

/** The user as the server sends it, and as UserHelper keeps the signed-in one. */
@Keep
data class User(
    val id: Int,
    val openId: String?,
    val userName: String?,
    val headPic: String?,
    val uniqueCode: String,
    val systemType: Int?,
    val loginType: Int?
)
