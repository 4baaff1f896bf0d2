/*
 * Shows five PosterCenterFragment pages, created with arguments 1 to 5, in a view pager linked to
 * a tab strip. It opens on the page given by the chooseTab extra, and the title bar menu opens
 * PosterDesignActivity.
 */
package com.dalvedor.module.biz.mine.poster.activity

import androidx.fragment.app.Fragment

import com.dalvedor.android.ui.widget.tab.TabBean
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.poster.adapter.PosterCenterPagerAdapter
import com.dalvedor.module.biz.mine.poster.fragment.PosterCenterFragment
import com.dalvedor.module.sdk.app.BaseLoadingActivity

import kotlinx.android.synthetic.main.module_mine_activity_poster_center.*

class PosterCenterActivity : BaseLoadingActivity() {


    // List order is page order: index 0 holds argument 1 and index 4 holds argument 5, matching
    // the tab labels below.
    private val fragmentList: MutableList<Fragment> = ArrayList<Fragment>()
    private lateinit var mPagerAdapter: PosterCenterPagerAdapter
    private var chooseTab = 0

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_poster_center
    }

    override fun initView() {
        chooseTab = intent.getIntExtra("chooseTab", 0)
        fragmentList.add(PosterCenterFragment.newInstance(1))
        fragmentList.add(PosterCenterFragment.newInstance(2))
        fragmentList.add(PosterCenterFragment.newInstance(3))
        fragmentList.add(PosterCenterFragment.newInstance(4))
        fragmentList.add(PosterCenterFragment.newInstance(5))

        // A limit of 5 covers the other four pages, so none of them is destroyed while swiping.
        mViewPager.setOffscreenPageLimit(5)
        mPagerAdapter = PosterCenterPagerAdapter(supportFragmentManager, fragmentList)
        mViewPager.setAdapter(mPagerAdapter)
        // Posted so it runs after the rest of initView, including binding the tab strip. A
        // chooseTab of 0, or a missing extra, leaves the first page shown.
        mViewPager.postDelayed({
            mViewPager.setCurrentItem(chooseTab)
        }, 50)
        val list = listOf(TabBean("励志"), TabBean("喜报"), TabBean("拓客"), TabBean("节日"), TabBean("招聘"))
        mTabLayout.setTabBeans(list)
        mTabLayout.setViewPager(mViewPager)
        mTabLayout.setViewPagerScroller(false)
    }

    override fun initEvent() {
        mTitleBar.setOnMenuClickListener {
            PosterDesignActivity.enterActivity(this)
        }
    }
}
