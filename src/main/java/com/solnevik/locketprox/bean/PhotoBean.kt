package com.solnevik.locketprox.bean

import androidx.annotation.Keep

/** A received photo: its id, the sender's name, the picture's URL and when it was sent (ms). */
@Keep
data class PhotoBean(val id: Int, val nickName: String?, val picUrl: String, val createTime: Long)
