/*
 * Clears and unfocuses the search box and hides the search panel; when autoIn is set, it also
 * shows and rebuilds the friend list.
 */
package com.solnevik.locketprox.page.friend

import android.view.View

class SearchClearClick(private val pop: FriendPop):(View)->Unit {
    override fun invoke(view: View) {
        pop.mBinding.etFind.clearFocus()
        pop.mBinding.etFind.setText("")
        pop.mBinding.clSearch.visibility = View.GONE
        if (pop.autoIn) {
            pop.showListView()
            pop.buildData()
        }
    }
}
