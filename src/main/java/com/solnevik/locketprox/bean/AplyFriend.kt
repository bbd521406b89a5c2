package com.solnevik.locketprox.bean

import androidx.annotation.Keep

/** Body of the friend calls: the signed-in user, the other user, and the status asked for. */
@Keep
data class AplyFriend(val userId: Int, val friendId: Int, val status: Int)
