/*
 * Function object returning a fresh PickFriendAdapter each time it is invoked.
 */
package com.solnevik.locketprox.page.pick

class PickFriendAdapterFactory : () -> PickFriendActivity.PickFriendAdapter {
    override fun invoke(): PickFriendActivity.PickFriendAdapter {
        return PickFriendActivity.PickFriendAdapter()
    }
}
