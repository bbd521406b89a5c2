package com.solnevik.locketprox.bean

import androidx.annotation.Keep

/** What the Google sign-in hands the login call: the account's id, name and photo. */
@Keep
data class LoginBackBody(val openId: String?, val userName: String?, val headPic: String?)
