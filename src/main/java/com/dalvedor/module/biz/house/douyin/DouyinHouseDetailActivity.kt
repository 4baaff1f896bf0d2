/*
 * Shows one house, read from the launching intent, with a looping video and a pager of data pages.
 * initView adds one page per platform whose status is zero or more, and the status image follows
 * the selected page. initData reads douyinHouse, which initView sets, so it needs initView to have
 * run first. It sends one detail request, then hands each fragment the matching section of the
 * response, chosen by its enterType.
 */
package com.dalvedor.module.biz.house.douyin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.promotion.ks.PromotionHouseDetailFragment
import com.dalvedor.module.biz.house.promotion.ks.manager.KwaiTokenManager
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.tablayout.SimpleTabLayout
import com.dalvedor.module.sdk.ui.tablayout.adapter.BasePagerAdapter
import com.dalvedor.module.sdk.ui.tablayout.bean.TabBean
import kotlinx.android.synthetic.main.module_house_activity_douyin_house_detail.*

class DouyinHouseDetailActivity : BaseLoadingActivity() {
    private val mFragmentList = mutableListOf<Fragment>()
    private lateinit var mPagerAdapter: BasePagerAdapter
    private lateinit var douyinHouse: PopularizeHousesResponse.House
    private lateinit var videoView:VideoView
    private lateinit var ivVideoPlay:ImageView

    override fun getLayoutId(): Int {
        return R.layout.module_house_activity_douyin_house_detail
    }

    override fun initView() {
        // If the extra is missing, this returns before any tab, page or video is set up.
        douyinHouse = intent.getParcelableExtra("douyinHouse") ?: return
        val tableTitles: MutableList<TabBean> = ArrayList()
        // Each tab title and its fragment are added together, so a pager position, a tab index and
        // an mFragmentList index all refer to the same platform.
        if (douyinHouse.douyinStatus >= 0) {
            tableTitles.add(TabBean("抖音数据"))
            mFragmentList.add(PromotionHouseDetailFragment.newInstance(0))
        }
        if (douyinHouse.kwaiStatus >= 0) {
            tableTitles.add(TabBean("快手数据"))
            mFragmentList.add(PromotionHouseDetailFragment.newInstance(1))
        }
        mSimpleTabLayout.setTabList(tableTitles)
        mSimpleTabLayout.setLayoutBackground(R.color.transparent)
        mSimpleTabLayout.setLineVisibility(false)
        mPagerAdapter = BasePagerAdapter(supportFragmentManager, mFragmentList)
        mViewPager.adapter = mPagerAdapter
        // Setting the limit to the page count keeps every page attached, not only the visible one
        // and its neighbours.
        mViewPager.offscreenPageLimit = mFragmentList.size

        videoView = findViewById<VideoView>(R.id.vv_house_video)
        ivVideoPlay = findViewById<ImageView>(R.id.iv_video_play)
        videoView.setVideoPath(douyinHouse.videoPath)
        // Seeking to 1 ms before playback starts puts the video at its opening frame.
        videoView.seekTo(1)

        // The holder view covers the video until the player reports it is prepared, and is then
        // removed from the layout.
        videoView.setOnPreparedListener {
            findViewById<View>(R.id.v_video_holder).visibility = View.GONE
        }

        // Toggles playback. The play icon is visible only while the video is paused, so a tap on
        // the icon or anywhere on the parent view has the same effect.
        val playListener = {
            if (videoView.isPlaying) {
                videoView.pause()
                ivVideoPlay.visibility = View.VISIBLE
            } else {
                videoView.start()
                ivVideoPlay.visibility = View.GONE
            }
        }
        ivVideoPlay.setOnClickListener {
            playListener()
        }
        mFlParent.setOnClickListener { playListener() }
        // After the first completion, looping is turned on and playback restarts, so the video
        // keeps repeating from then on.
        videoView.setOnCompletionListener { mp ->
            mp.isLooping = true
            videoView.start()
        }

        // 设置tab点击监听事件
        mSimpleTabLayout.onTabClick = { position: Int ->
            mViewPager.currentItem = position
        }
        // 设置viewpager滑动监听事件
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Keeps the tab highlight and the status image in step with the page, whether the page
            // changed by swipe or by tab click.
            override fun onPageSelected(position: Int) {
                mSimpleTabLayout.setTabSelect(position)
                val fragment = mFragmentList[position]
                val enterType = (fragment as PromotionHouseDetailFragment).enterType
                changeStatusImg(enterType)
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        // No page-selected event fires for the first page, so its status image is set here. If
        // neither status is zero or more there are no pages, and the image is left as the layout
        // sets it.
        if (mFragmentList.size > 0) {
            val fragment = mFragmentList[0]
            val enterType = (fragment as PromotionHouseDetailFragment).enterType
            changeStatusImg(enterType)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A null photoId is sent as an empty string. The stored token values are read at the
        // moment the request is built.
        ApiManager.getInstance()
                .getApiMenu(Session.SyncServer, DalvedorDouyinApi::class.java)
                .popularizeDetail(
                    PopularizeDetailRequest(
                        itemId = douyinHouse.itemId,
                        openId = DouyinTokenManager.openId,
                        douyinAccessToken = DouyinTokenManager.accessToken,
                        photoId = douyinHouse.photoId ?: "",
                        kwaiAccessToken = KwaiTokenManager.accessToken, appId = Constants.KWAI_APP_ID
                    ) )
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    // A response whose data is null changes nothing. A fragment with enterType 0
                    // gets only the douyin section and one with enterType 1 gets only the kwai
                    // section.
                    it.data?.let { response ->
                        for (fragment in mFragmentList) {
                            when ((fragment as PromotionHouseDetailFragment).enterType) {
                                0 -> {
                                    fragment.setDouYinData(response.douyin)
                                }
                                1 -> {
                                    fragment.setKwaiData(response.kwai)
                                }
                            }
                        }
                    }
                }
                .subscribe(RxKtSchedulers.observable)
    }

    // enterType 0 uses douyinStatus and any other value uses kwaiStatus. Status 0 shows the finish
    // image, 1 shows the delete image, and any other value shows uploading. For example, enterType
    // 1 with kwaiStatus 1 shows the delete image.
    private fun changeStatusImg(enterType: Int) {
        val itemStatus: Int = if (enterType == 0) {
            douyinHouse.douyinStatus
        } else {
            douyinHouse.kwaiStatus
        }
        when(itemStatus) {
            0 -> {
                findViewById<ImageView>(R.id.iv_video_status)
                    .setImageResource(R.drawable.module_house_douyin_house_status_finish)
            }
            1 -> {
                findViewById<ImageView>(R.id.iv_video_status)
                    .setImageResource(R.drawable.module_house_douyin_house_status_delete)
            }
            else -> {
                findViewById<ImageView>(R.id.iv_video_status)
                    .setImageResource(R.drawable.module_house_douyin_house_status_uploading)
            }
        }
    }

    companion object {

        /**
         * Stores the house under the same "douyinHouse" key that initView reads.
         */
        fun startActivity(context: Context, douyinHouse: PopularizeHousesResponse.House) {
            val intent = Intent(context, DouyinHouseDetailActivity::class.java)
            intent.putExtra("douyinHouse", douyinHouse)
            context.startActivity(intent)
        }
    }
}
