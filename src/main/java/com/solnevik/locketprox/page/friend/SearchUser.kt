/*
 * Looks up a user by id on the IO dispatcher and fills the search card in FriendPop with the
 * result. A thrown error becomes an error response. If data comes back, the card and add button
 * appear and currentSearchUser is set; otherwise a toast explains why.
 */
package com.solnevik.locketprox.page.friend

import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solnevik.baselib.utils.ViewUtils
import com.solnevik.locketprox.R
import com.solnevik.locketprox.net.ApiException
import com.solnevik.locketprox.store.AppStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

suspend fun FriendPop.searchUser(id: String) {
    val res =  withContext(Dispatchers.IO) {
        try {
            val res = AppStore.apiGateway.friendSearch(id)
            // any other code than success or error means the auth is no longer valid
            if (res.returnCode != "SUCCESS" &&
                res.returnCode != "ERROR"
            ) {
                Log.e("ApiCaller", "request auth invalid")
                // The block still returns res after this, but withContext then throws
                // CancellationException, so none of the UI updates below run.
                this@withContext.cancel()
            }
            res
        } catch (e: Throwable) {
            // Any thrown error becomes a response object, so the returnCode check below handles
            // failures and successes the same way.
            ApiException.build(e).toResponse()
        }
    }
    if(res.returnCode == "SUCCESS" ){
        res.data?.let {
            mBinding.clSearch.visibility = View.VISIBLE
            currentSearchUser = it
            mBinding.tvSearchName.text = it.userName
            mBinding.tvSearchId.text = it.uniqueCode
            // With no avatar URL, the placeholder header shows and both image layers are hidden.
            if(it.headPic == null){
                mBinding.ivSearchHeader.visibility = View.VISIBLE
                mBinding.ivBgSearch.visibility = View.GONE
                mBinding.ivBgGSearch.visibility = View.GONE
            }else {
                mBinding.ivSearchHeader.visibility = View.GONE
                mBinding.ivBgSearch.visibility = View.VISIBLE
                mBinding.ivBgGSearch.visibility = View.VISIBLE

                mBinding.ivBgGSearch.setImageResource(R.mipmap.hy_tx_sel_rim)
                // The avatar goes into the lower image, cropped to a circle, while the rim
                // drawable sits in the separate ivBgGSearch view above it.
                Glide.with(mBinding.ivBgSearch).load(it.headPic)
                    .apply(RequestOptions().transform(CircleCrop(),RoundedCorners(ConvertUtils.dp2px(54f)))).into(mBinding.ivBgSearch)
            }
            mBinding.llAddContainer.visibility = View.VISIBLE
        }?: ViewUtils.showToast(context, context.getString(R.string.not_found))
    }else{
        ViewUtils.showToast(context, res.msg)
    }
}
