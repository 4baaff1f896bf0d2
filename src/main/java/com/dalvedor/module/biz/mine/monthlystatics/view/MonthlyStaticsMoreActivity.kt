/*
 * Hosts three statistics pages (summary, report, ranking) in a NoScrollViewPager that is driven by
 * a tab layout. initView builds the fragments, the pager adapter, the page listener, the header
 * buttons and the tabs. A tab click moves the pager without animation and tells the report
 * fragment whether its own tab is selected. Selecting a page records one tracking event per page,
 * and a JumpTuReportFragmentEvent switches both the tabs and the pager to the report page.
 */
package com.dalvedor.module.biz.mine.monthlystatics.view

import android.graphics.Color
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dalvedor.android.ui.widget.tab.TabBean
import com.dalvedor.android.ui.widget.tab.TabLayout
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.monthlystatics.JumpTuReportFragmentEvent
import com.dalvedor.module.biz.mine.monthlystatics.view.fragment.DataReportFragment
import com.dalvedor.module.biz.mine.monthlystatics.view.fragment.DataSummaryFragment
import com.dalvedor.module.biz.mine.monthlystatics.view.fragment.DepartmentRankFragment
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.NoScrollViewPager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MonthlyStaticsMoreActivity : BaseLoadingActivity() {
    /**
     * These are kept as fields so the tab listener and the event handler reach the same instances
     * the pager shows.
     */
    private lateinit var dataSummaryFragment: DataSummaryFragment
    private lateinit var dataReportFragment: DataReportFragment
    private lateinit var departmentRankFragment: DepartmentRankFragment
    override fun useEventBus() = true

    private val viewPager: NoScrollViewPager by lazy {
        findViewById(R.id.vp_month_static_view_pager)
    }
    private val fragments = mutableListOf<Fragment>()

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_monthly_static
    }

    override fun initView() {
        dataSummaryFragment = DataSummaryFragment()
        dataReportFragment = DataReportFragment()
        departmentRankFragment = DepartmentRankFragment()
        // The list is cleared first so a second initView run cannot append duplicate pages; its
        // order must match the tab order 0, 1, 2.
        fragments.clear()
        fragments.add(dataSummaryFragment)
        fragments.add(dataReportFragment)
        fragments.add(departmentRankFragment)
        viewPager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

            // POSITION_NONE makes the pager treat every page as changed whenever the adapter is
            // notified, so the pages are rebuilt.
            override fun getItemPosition(`object`: Any): Int {
                return POSITION_NONE
            }
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Page indices follow the fragments list: 0 is summary, 1 is report and 2 is
                // ranking; any other position records nothing.
                when (position) {
                    0 -> TrackUtil.add(358)
                    1 -> TrackUtil.add(372)
                    2 -> TrackUtil.add(662)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // A limit of 3 covers all three pages, so no page is destroyed while another one is shown.
        viewPager.setOffscreenPageLimit(3)
        val backImageView = findViewById<ImageView>(R.id.iv_collect_search_back)
        backImageView.setOnClickListener {
            finish()
        }
        var setting = findViewById<ImageView>(R.id.iv_statistics_setting)
        // Non-Dalvedor sessions get a different settings icon; tapping the icon records event 385
        // and opens the settings screen.
        if (!Session.isDalvedor) {
            setting.setImageDrawable(resources.getDrawable(R.drawable.module_mine_no_dalvedor_setting))
        }
        setting.setOnClickListener {
            TrackUtil.add(385)
            Launcher.enterMonthlyStatisticsSettingActivity()
        }
        // Only Dalvedor sessions recolor the tabs to the theme color and set a white header
        // background.
        if (Session.isDalvedor) {
            findViewById<TabLayout>(R.id.tl_tab_statistics).setSelectedTextColor(
                ContextCompat.getColor(
                    this, R.color.theme_color
                )
            )
            findViewById<TabLayout>(R.id.tl_tab_statistics).setIndicatorColor(
                ContextCompat.getColor(
                    this, R.color.theme_color
                )
            )
            findViewById<ConstraintLayout>(R.id.llFavoriteContainer).setBackgroundColor(
                Color.WHITE
            )
        }
        val tabLayout = findViewById<TabLayout>(R.id.tl_tab_statistics)
        listOf(
            TabBean("数据概览"),
            TabBean("数据报表"),
            TabBean("排行榜")
        ).let {
            tabLayout.setTabBeans(it)
        }
        tabLayout.setOnTabClickAfterAnimatorListener { position ->
            viewPager.setCurrentItem(position, false)
            // For example, tab 1 sets isSummaryFragment to true, while tabs 0 and 2 set it to
            // false.
            dataReportFragment.isSummaryFragment = position == 1
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: JumpTuReportFragmentEvent) {
        // The tab and the pager are both set to index 1, the report page, and the pager moves
        // without animation.
        findViewById<TabLayout>(R.id.tl_tab_statistics).select(1)
        viewPager.setCurrentItem(1, false)
    }
}
