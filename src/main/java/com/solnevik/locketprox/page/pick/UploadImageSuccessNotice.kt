/*
 * Broadcasts the send-success event on the bus, then closes the picking activity.
 */
package com.solnevik.locketprox.page.pick

import com.blankj.utilcode.util.BusUtils

class UploadImageSuccessNotice(private val activity: PickFriendActivity) {
    operator fun invoke(){
        BusUtils.post("send_to_friend_success")
        activity.finish()
    }
}
