/*
 * Sending copies the picked image into the cache and hands its path to FriendPop.jumpTo. Page
 * switches go through the MainViewModel fetched from the activity, so MainActivity and the other
 * fragment share the same switchPage.
 */
package com.solnevik.locketprox.page.main

import androidx.activity.result.contract.ActivityResultContracts
import app.share.LoadingDialog
import com.solnevik.baselib.base.BaseVBFragment
import com.solnevik.bdlockscreen.ext.setThrottledClick
import com.solnevik.locketprox.databinding.FragmentMainBinding
import com.solnevik.locketprox.page.friend.FriendPop
import com.solnevik.locketprox.page.set.SetPop
import share.ViewModelHelper
import java.io.File

/** Page 0: open friends or settings, go to the photos, or pick a photo to send. */
class MainFragment : BaseVBFragment<FragmentMainBinding>() {

    /**
     * Registered as a property initialiser, so the launcher exists before the fragment starts, as
     * registerForActivityResult requires.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val context = context ?: return@registerForActivityResult
        // A cancelled pick gives a null uri and ends here without writing a file.
        val input = uri?.let { context.contentResolver.openInputStream(it) } ?: return@registerForActivityResult
        val file = File(context.cacheDir, "send_${System.currentTimeMillis()}.jpg")
        // Each pick gets a new file named by the current millis; use closes both streams even if
        // copying fails.
        input.use { file.outputStream().use { out -> it.copyTo(out) } }
        FriendPop.jumpTo(context, file.absolutePath)
    }

    override fun onViewBindingCreated(binding: FragmentMainBinding) {
        binding.ivFriend.setThrottledClick { LoadingDialog.show(FriendPop(requireContext())) }
        binding.ivSet.setThrottledClick { LoadingDialog.show(SetPop(requireContext())) }
        binding.ivPhotos.setThrottledClick {
            ViewModelHelper.getViewModel(requireActivity(), MainViewModel::class.java).switchPage.value = MainActivity.PAGE_2
        }
        binding.ivSend.setThrottledClick { pickImage.launch("image/*") }
    }
}
