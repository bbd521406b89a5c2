package com.solnevik.locketprox.store

import androidx.annotation.Keep
import com.solnevik.locketprox.bean.FriendBean

/**
 * Null userName and headPic become empty strings; other fields are copied unchanged.
 */
@Keep
fun User.toFriend(addStatus: Int) = FriendBean(
    uid = this.id,
    openId = this.openId,
    name = this.userName ?: "",
    appIcon = this.headPic ?: "",
    uniqueCode = this.uniqueCode,
    systemType = this.systemType,
    loginType = this.loginType,
    addStatus = addStatus
)
