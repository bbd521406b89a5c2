/*
 * Each call builds a new FriendAdapter bound to the given pop.
 */
package com.solnevik.locketprox.page.friend

class FriendAdapterProvider(private val pop: FriendPop) :
    () -> FriendPop.FriendAdapter {

    override fun invoke(): FriendPop.FriendAdapter = pop.FriendAdapter()
}
