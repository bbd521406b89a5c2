/*
 * Stores the signed-in User and converts users into FriendBean records.
 */
package com.solnevik.locketprox.store

import androidx.annotation.Keep
import com.google.gson.Gson
import com.solnevik.locketprox.config.SPConfig
import com.solnevik.locketprox.bean.FriendBean

/**
 * A null name or head picture becomes an empty string, and the caller supplies the add status.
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

/** The signed-in user, kept as JSON in SPConfig's store so that it outlives the process. */
object UserHelper {
    private const val KEY_USER = "user"
    private val gson = Gson()

    // Each read parses the stored JSON again, so changes to a returned User are saved only when it
    // is assigned back.
    var user: User?
        get() = SPConfig.getkv().getString(KEY_USER, null)?.let { gson.fromJson(it, User::class.java) }
        set(value) = SPConfig.getkv().putString(KEY_USER, value?.let { gson.toJson(it) }).apply()

    val nickName: String? get() = user?.userName

    val uniqueCode: String? get() = user?.uniqueCode

    fun clearUser() {
        user = null
    }

    fun reName(name: String) {
        // With no stored user, the copy is skipped and the value stays null.
        user = user?.copy(userName = name)
    }
}
