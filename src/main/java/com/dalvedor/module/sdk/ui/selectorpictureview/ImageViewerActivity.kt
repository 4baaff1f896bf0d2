/*
 * Shows a swipeable gallery of the image strings passed in the "images" bundle param, opening at
 * "index", and keeps a "current/total" title in step with the page. The pager adapter receives the
 * list once in initView, and the page listener only rewrites the title.
 */
package com.dalvedor.module.sdk.ui.selectorpictureview

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.dalvedor.module.sdk.databinding.ActivityImageViewerBinding
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.param.BundleParams

class ImageViewerActivity : BaseVmVbActivity<BaseViewModel, ActivityImageViewerBinding>() {

    @BundleParams("images")
    private var images = arrayListOf<String>()

    @BundleParams("index")
    private var index = 0

    private lateinit var adapter: ImagePagerAdapter


    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.run {
            adapter = ImagePagerAdapter(this@ImageViewerActivity, images)
            viewPager.adapter = adapter
            // The jump skips the smooth-scroll animation, and the title is built from currentItem
            // after it.
            viewPager.setCurrentItem(index, false)
            // Positions are zero-based, so one is added: index 2 of 5 images shows "3/5".
            titleBar.setTitleText("${viewPager.currentItem+1}/${images.size}")
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    titleBar.setTitleText("${position+1}/${images.size}")
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })

        }
    }

    override fun initEvent() {

    }

    override fun createObserver() {

    }
}
