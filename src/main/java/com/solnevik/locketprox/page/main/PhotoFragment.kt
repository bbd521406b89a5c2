/*
 * Shows the user's received photos two ways over one list: a pager of full items and a
 * three-column grid, with one hidden while the other shows. onResume reloads from the server and
 * sets the same list in both adapters. The delete and share buttons act on the pager's current
 * item.
 */
package com.solnevik.locketprox.page.main

import android.graphics.Bitmap
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.share.LoadingDialog
import app.share.ShareHelper
import app.share.WidgetUpdater
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseVBFragment
import com.solnevik.baselib.utils.ViewUtils
import com.solnevik.bdlockscreen.ext.setThrottledClick
import com.solnevik.locketprox.R
import com.solnevik.locketprox.bean.PhotoBean
import com.solnevik.locketprox.databinding.FragmentPhotoBinding
import com.solnevik.locketprox.databinding.ItemPhotoBinding
import com.solnevik.locketprox.databinding.ItemPhotoGrideBinding
import com.solnevik.locketprox.net.apiCall
import com.solnevik.locketprox.store.UserHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import share.ViewModelHelper
import java.io.File

/** Page 1: the photos friends sent, one page each or as a grid, newest first. */
class PhotoFragment : BaseVBFragment<FragmentPhotoBinding>() {

    private val pageAdapter = object : BaseQuickAdapter<PhotoBean, BaseViewHolder>(R.layout.item_photo) {
        override fun convert(holder: BaseViewHolder, item: PhotoBean) {
            // bind looks the children up in the recycled itemView on each convert, so the holder
            // needs no stored binding.
            val binding = ItemPhotoBinding.bind(holder.itemView)
            binding.tvName.text = item.nickName
            binding.tvTime.text = TimeUtils.millis2String(item.createTime, "yyyy-MM-dd HH:mm")
            Glide.with(binding.ivPhoto).load(item.picUrl).into(binding.ivPhoto)
        }
    }

    private val gridAdapter = object : BaseQuickAdapter<PhotoBean, BaseViewHolder>(R.layout.item_photo_gride) {
        override fun convert(holder: BaseViewHolder, item: PhotoBean) {
            val binding = ItemPhotoGrideBinding.bind(holder.itemView)
            Glide.with(binding.ivPhoto).load(item.picUrl).into(binding.ivPhoto)
        }
    }

    override fun onViewBindingCreated(binding: FragmentPhotoBinding) {
        binding.vp.adapter = pageAdapter
        // The empty view belongs to the pager adapter only, so an empty result shows it in the
        // pager and not in the grid.
        pageAdapter.setEmptyView(R.layout.item_empty_photo)
        binding.rl.layoutManager = GridLayoutManager(context, 3)
        binding.rl.adapter = gridAdapter
        // A grid position equals the pager position because both adapters hold the same list;
        // false jumps without a scroll animation.
        gridAdapter.setOnItemClickListener { _, _, position ->
            showGrid(false)
            binding.vp.setCurrentItem(position, false)
        }
        binding.ivLib.setThrottledClick { showGrid(!binding.rl.isVisible) }
        binding.scTopContainer.setThrottledClick {
            ViewModelHelper.getViewModel(requireActivity(), MainViewModel::class.java).switchPage.value = MainActivity.PAGE_1
        }
        binding.ivDelete.setThrottledClick {
            // Nothing happens when the list is empty, because getOrNull gives null for the current
            // index.
            val photo = shownPhoto() ?: return@setThrottledClick
            // The photo is captured before the popup opens, so the callback refers to that item
            // even if the page changes.
            LoadingDialog.show(DeletePhotoPopup(requireContext()) { deletePhoto(photo) })
        }
        binding.ivShare.setThrottledClick { shownPhoto()?.let { sharePhoto(it) } }
    }

    /** The page becomes current: load what the user received. */
    override fun onResume() {
        super.onResume()
        loadPhotos()
    }

    /**
     * viewBinding!! needs the view to exist; it is called only from the click handlers above.
     */
    private fun shownPhoto() = pageAdapter.data.getOrNull(viewBinding!!.vp.currentItem)

    private fun showGrid(grid: Boolean) {
        viewBinding?.rl?.isVisible = grid
        viewBinding?.vp?.isVisible = !grid
    }

    private fun loadPhotos() {
        val user = UserHelper.user ?: return
        lifecycleScope.launch {
            val response = apiCall { getPic(user.id) }
            if (response.returnCode != "SUCCESS") {
                ViewUtils.showToast(requireContext(), response.msg)
                return@launch
            }
            // A SUCCESS with null data clears both lists, which shows the empty view.
            val photos = response.data ?: mutableListOf()
            pageAdapter.setList(photos)
            gridAdapter.setList(photos)
            // Only the first item updates the widget; an empty list leaves the widget as it was.
            photos.firstOrNull()?.let { WidgetUpdater.updateNewestPhoto(requireContext(), it.picUrl) }
        }
    }

    private fun deletePhoto(photo: PhotoBean) {
        lifecycleScope.launch {
            val response = apiCall { deletePic(photo.id) }
            // A successful delete refetches the whole list instead of removing the item locally,
            // so both adapters stay identical.
            if (response.returnCode == "SUCCESS") loadPhotos() else ViewUtils.showToast(requireContext(), response.msg)
        }
    }

    /** Saves the picture to a file in the cache, then shares that file. */
    private fun sharePhoto(photo: PhotoBean) {
        val context = requireContext()
        lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                runCatching {
                    // submit().get() blocks until Glide has the bitmap, which is why this runs on
                    // Dispatchers.IO; runCatching turns any load or write failure into null.
                    val bitmap = Glide.with(context).asBitmap().load(photo.picUrl).submit().get()
                    File(context.cacheDir, "share_${photo.id}.jpg").apply {
                        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                    }
                }.getOrNull()
            }
            if (file != null) ShareHelper.shareImage(context, file.absolutePath)
            else ViewUtils.showToast(context, context.getString(R.string.please_check_the_network_connection))
        }
    }
}
