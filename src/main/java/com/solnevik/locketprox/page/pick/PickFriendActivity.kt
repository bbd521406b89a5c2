/*
 * Lets the signed-in user pick friends from a three-column grid and send them one image file.
 * initData loads the friends into PickFriendAdapter, and tapping a cell toggles that friend's id
 * in the adapter's selected set. The send button joins that set into a comma list and posts it
 * with the file as a multipart part. Both calls run in lifecycleScope: returnCode "SUCCESS" counts
 * as success, and any other code shows the answer's msg as a toast.
 */
package com.solnevik.locketprox.page.pick

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.share.LoadingDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.baselib.utils.ViewUtils
import com.solnevik.bdlockscreen.ext.isHttpUrl
import com.solnevik.bdlockscreen.ext.setThrottledClick
import com.solnevik.locketprox.R
import com.solnevik.locketprox.bean.FriendBean
import com.solnevik.locketprox.databinding.ActivityPickFriendBinding
import com.solnevik.locketprox.databinding.ItemPickFriendBinding
import com.solnevik.locketprox.store.UserHelper
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/** Sends the photo at the PATH extra to the friends the user picks. */
class PickFriendActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra key for the image file's path; without it send() does nothing.
         */
        const val PATH = "path"
    }

    private lateinit var mBinding: ActivityPickFriendBinding
    private val mAdapter by lazy(PickFriendAdapterFactory())

    override fun bindingRoot(): View {
        mBinding = ActivityPickFriendBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView() {
        mBinding.rl.layoutManager = GridLayoutManager(this, 3)
        mBinding.rl.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position -> mAdapter.toggle(position) }
        // Throttled, so a quick second tap within the interval does not start a second upload.
        mBinding.ivSend.setThrottledClick { send() }
    }

    override fun initData() {
        val user = UserHelper.user ?: return
        lifecycleScope.launch {
            val response = BuildDataFriendFetch(user.id)(this)
            // Entry 0 of the answer's data fills the grid.
            if (response.returnCode == "SUCCESS") mAdapter.setList(response.data?.get(0))
            else ViewUtils.showToast(context, response.msg)
        }
    }

    private fun send() {
        val user = UserHelper.user ?: return
        val file = File(intent.getStringExtra(PATH) ?: return)
        // linkedSetOf keeps tap order, so picking id 7 and then id 3 gives "7,3".
        val ids = mAdapter.selected.joinToString(",")
        val part = MultipartBody.Part.createFormData("imgs", file.name, file.asRequestBody("image/*".toMediaType()))
        lifecycleScope.launch {
            LoadingDialog.show(context)
            val response = UploadImagePush(user, ids, part)(this)
            LoadingDialog.dismiss()
            if (response.returnCode == "SUCCESS") UploadImageSuccessNotice(this@PickFriendActivity)()
            else ViewUtils.showToast(context, response.msg)
        }
    }

    /** The friends, with the ids of the chosen ones in selected. */
    class PickFriendAdapter : BaseQuickAdapter<FriendBean, BaseViewHolder>(R.layout.item_pick_friend) {
        /**
         * Holds friend ids, not positions, in the order they were picked.
         */
        val selected = linkedSetOf<Int>()

        fun toggle(position: Int) {
            val id = getItem(position).id
            // remove returns false when the id was absent, so one tap adds the id and the next tap
            // removes it.
            if (!selected.remove(id)) selected.add(id)
            // Rebinds only this cell, so convert redraws its selection marks.
            notifyItemChanged(position)
        }

        override fun convert(holder: BaseViewHolder, item: FriendBean) {
            val binding = ItemPickFriendBinding.bind(holder.itemView)
            binding.tvName.text = item.userName
            binding.ivBgG.isVisible = item.id in selected
            binding.siBt.isVisible = item.id in selected
            val head = item.headPic
            // The letter badge shows whenever the head picture is null or not an http URL.
            binding.tvFirstWord.isVisible = head?.isHttpUrl() != true
            if (head?.isHttpUrl() == true) {
                Glide.with(binding.ivPhoto).load(head).apply(RequestOptions.circleCropTransform()).into(binding.ivPhoto)
            } else {
                binding.ivPhoto.setImageResource(R.drawable.shape_round_33ffffff_60dp)
                // Uses the first character of the name; an empty name leaves the badge blank.
                binding.tvFirstWord.text = item.userName.take(1)
            }
        }
    }
}
