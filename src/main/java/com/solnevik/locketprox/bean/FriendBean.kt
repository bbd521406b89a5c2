/*
 * A server user record. The getters id, userName and headPic are aliases computed on each read, so
 * they stay out of equals, hashCode and copy.
 */
package com.solnevik.locketprox.bean

import androidx.annotation.Keep

/**
 * One row of the friends popup. addStatus is FriendPop's FRIEND, TO_OTHER_CONFIRM,
 * TO_SELF_CONFIRM or ADD_FRIEND; id, userName and headPic read uid, name and appIcon.
 */
@Keep
data class FriendBean(
    val uid: Int,
    val openId: String?,
    val name: String,
    val appIcon: String?,
    val uniqueCode: String?,
    val systemType: Int?,
    val loginType: Int?,
    var addStatus: Int
) {
    val id get() = uid
    val userName get() = name
    val headPic get() = appIcon
}
