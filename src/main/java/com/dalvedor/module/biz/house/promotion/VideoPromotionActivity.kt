/*
 * Shows a two-tab promotion screen whose tab bar and ViewPager switch between a Douyin data page
 * and a Kwai data page. initView builds the tab labels and the fragment list in the same order, so
 * tab index i and page i name the same source; initEvent then wires each control to update the
 * other. The title bar menu opens the Douyin house list for the second-hand house type, and the
 * select button launches the house picker, each after recording a tracking event.
 */
package com.dalvedor.module.biz.house.promotion

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.douyin.DouyinHouseListActivity
import com.dalvedor.module.biz.house.douyin.DouyinPopularizeFragment
import com.dalvedor.module.biz.house.promotion.ks.KwaiPromotionFragment
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.track.TrackManager
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.tablayout.adapter.BasePagerAdapter
import com.dalvedor.module.sdk.ui.tablayout.bean.TabBean
import kotlinx.android.synthetic.main.module_house_activity_video_promootion.*

class VideoPromotionActivity : BaseLoadingActivity() {
    private val mFragmentList = mutableListOf<Fragment>()
    private lateinit var mPagerAdapter: BasePagerAdapter
    private val requestCode = 1

    override fun getLayoutId(): Int {
        return R.layout.module_house_activity_video_promootion
    }

    override fun initView() {
        var tabList = mutableListOf<TabBean>()
        tabList.add(TabBean("抖音数据"))
        tabList.add(TabBean("快手数据"))
        mSimpleTabLayout.setTabList(tabList)
        mSimpleTabLayout.setLayoutBackground(R.color.transparent)
        mSimpleTabLayout.setLineVisibility(false)

        mFragmentList.add(DouyinPopularizeFragment())
        mFragmentList.add(KwaiPromotionFragment())
        mPagerAdapter = BasePagerAdapter(this.supportFragmentManager, mFragmentList)
        mViewPager.adapter = mPagerAdapter
        // Set to the page count, 2, so both fragments stay retained and are not rebuilt on swipes.
        mViewPager.offscreenPageLimit = mFragmentList.size
    }

    override fun initEvent() {
        mSimpleTabLayout.onTabClick = { index -> mViewPager.currentItem = index }
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Swipes move the tab highlight; together with the tab click handler above, this keeps
            // both controls on one index.
            override fun onPageSelected(position: Int) {
                mSimpleTabLayout.setTabSelect(position)
            }

        })
        mTitleBar.setOnMenuClickListener {
                TrackUtil.add(21)
                TrackManager.createEvent(21)
            DouyinHouseListActivity.startActivity(HouseType.Second.value, this)
        }

        mBtSelectHouse.setOnClickListener { v ->
            TrackUtil.add(22)
            TrackManager.createEvent(22)
            // requestCode is the value passed here to identify the picker result.
            Launcher.enterHousePickActivity(this, 8, requestCode)
        }

    }
}
