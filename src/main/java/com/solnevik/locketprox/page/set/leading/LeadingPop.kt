/*
 * Shows three guide pictures in a banner inside a centred popup, with a separate indicator view
 * that follows the current page.
 */
package com.solnevik.locketprox.page.set.leading

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.solnevik.locketprox.R
import com.solnevik.locketprox.databinding.PopLeadingBinding
import com.solnevik.locketprox.view.BaseCenterPopup
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** The add-widget guide: the banner pages through its pictures, with the indicator below. */
class LeadingPop(context: Context) : BaseCenterPopup(context) {
    lateinit var mBinding: PopLeadingBinding

    override fun getBindingRoot(): View {
        mBinding = PopLeadingBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onCreate() {
        // Must run first: the base onCreate calls getBindingRoot, which sets the mBinding used
        // below.
        super.onCreate()
        val pictures = listOf(R.mipmap.leading_1, R.mipmap.leading_2, R.mipmap.leading_3)
        // The false passed to setIndicator leaves the indicator where the layout places it, rather
        // than attaching it to the banner.
        mBinding.guideBanner.setAdapter(object : BannerImageAdapter<Int>(pictures) {
            override fun onBindView(holder: BannerImageHolder, data: Int, position: Int, size: Int) {
                holder.imageView.setImageResource(data)
            }
        }).setIndicator(mBinding.indicator, false)
    }
}
