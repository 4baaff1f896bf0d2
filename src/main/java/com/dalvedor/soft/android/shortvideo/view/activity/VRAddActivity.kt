/*
 * Shows the items passed in under KEY_VR_DETAIL_RES as three tabbed pages (VR, video, image), each
 * given only the not-yet-shown items of its media type. The tab rows and the pager are kept in
 * step through initActionBar, which both highlights a tab and switches the page. When tvAdd is
 * tapped, the selections from all three fragments are gathered into one list and returned under
 * the same key, and the activity finishes. initView must run before initEvent, because the click
 * handler reads the lateinit fragments.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.dalvedor.dynamic.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.video.res.VRDetailRes
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.shortvideo.util.toColorInt
import com.dalvedor.soft.android.shortvideo.view.fragment.ImageAddFragment
import com.dalvedor.soft.android.shortvideo.view.fragment.VRAddFragment
import com.dalvedor.soft.android.shortvideo.view.fragment.VideoAddFragment
import kotlinx.android.synthetic.main.activity_vr_add.*

class VRAddActivity : BaseLoadingActivity() {
    private lateinit var vrFragment: VRAddFragment
    private lateinit var videoFragment: VideoAddFragment
    private lateinit var imageFragment: ImageAddFragment
    private val fragments = ArrayList<Fragment>()
    private var items: ArrayList<VRDetailRes.ItemBean> = arrayListOf()

    override fun getLayoutId(): Int = com.dalvedor.soft.android.Presentation.R.layout.activity_vr_add

    override fun initView() {
        // The !! throws if the caller did not put a parcelable list under KEY_VR_DETAIL_RES.
        items = intent.getParcelableArrayListExtra(KEY_VR_DETAIL_RES)!!
        // Media types: 1 = VR, 2 = video, 3 = image; only items not shown yet are offered
        vrFragment = VRAddFragment(items.filter { it.mediaType == 1 && !it.isShow }.toMutableList())
        videoFragment = VideoAddFragment(items.filter { it.mediaType == 2 && !it.isShow }.toMutableList())
        imageFragment = ImageAddFragment(items.filter { it.mediaType == 3 && !it.isShow })
        fragments.add(vrFragment)
        fragments.add(videoFragment)
        fragments.add(imageFragment)

        // The page order here (0 VR, 1 video, 2 image) must match the indexes initActionBar passes
        // to viewPager.currentItem.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount() = fragments.size

            override fun getItem(position: Int) = fragments[position]
        }
        // A limit of 3 covers every page, so no fragment is destroyed while switching tabs and
        // each keeps its selection until tvAdd is tapped.
        viewPager.offscreenPageLimit = 3
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Opens on the VR tab.
        initActionBar(0)
    }

    override fun initEvent() {
        tvAdd.setOnShakeLessClickListener {
            // The result list holds VR selections first, then video, then image.
            val list = ArrayList<VRDetailRes.ItemBean>()
            list.addAll(vrFragment.getVRSelected())
            list.addAll(videoFragment.getVideoSelected())
            list.addAll(imageFragment.getImageSelected())
            Intent().apply {
                putParcelableArrayListExtra(KEY_VR_DETAIL_RES, list)
                // The result code is 1, not RESULT_OK (-1), so the caller must check for 1 to read
                // the list.
                setResult(1, this)
            }
            finish()
        }

        rlVR.setOnShakeLessClickListener {
            initActionBar(0)
        }
        rlVideo.setOnShakeLessClickListener {
            initActionBar(1)
        }
        rlImage.setOnShakeLessClickListener {
            initActionBar(2)
        }
    }

    // Resets all three indicators and labels to the grey state, then highlights only the chosen
    // one; any index other than 0 or 1, for example 2, falls to the image tab.
    private fun initActionBar(index: Int) {
        viewVR.visibility = View.GONE
        viewVideo.visibility = View.GONE
        viewImage.visibility = View.GONE
        tvVR.setTextColor(R.color.color_7d8082.toColorInt())
        tvVideo.setTextColor(R.color.color_7d8082.toColorInt())
        tvImage.setTextColor(R.color.color_7d8082.toColorInt())
        when (index) {
            0 -> {
                viewVR.visibility = View.VISIBLE
                tvVR.setTextColor(R.color.color_0f8cff.toColorInt())
            }
            1 -> {
                viewVideo.visibility = View.VISIBLE
                tvVideo.setTextColor(R.color.color_0f8cff.toColorInt())
            }
            else -> {
                viewImage.visibility = View.VISIBLE
                tvImage.setTextColor(R.color.color_0f8cff.toColorInt())
            }
        }
        viewPager.currentItem = index
    }

    companion object {
        const val KEY_VR_DETAIL_RES = "vrDetailRes"
    }
}
