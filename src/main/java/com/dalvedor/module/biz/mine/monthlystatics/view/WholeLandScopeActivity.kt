/*
 * Shows an overall-trend screen that pages through three WholeTendencyFragment instances, created
 * with arguments 0, 1 and 2, in a pager driven by a tab bar. The page order comes from the saved
 * list setting's house type, so the saved type's page comes first. The tab titles come from the
 * same setting. Tapping a tab records a tracking event and jumps to that page. The report button
 * posts JumpTuReportFragmentEvent on the default EventBus and closes the screen.
 */
package com.dalvedor.module.biz.mine.monthlystatics.view

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.dalvedor.android.ui.widget.tab.TabLayout
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.monthlystatics.JumpTuReportFragmentEvent
import com.dalvedor.module.biz.mine.monthlystatics.view.fragment.WholeTendencyFragment
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.NoScrollViewPager
import com.dalvedor.module.sdk.utils.SharePrefManager
import org.greenrobot.eventbus.EventBus

/**
 *
 * 全盘走势
 */
class WholeLandScopeActivity : BaseLoadingActivity() {

    /**
     * Looked up on first access, which happens in initView, so the layout must already be set by
     * then.
     */
    private val viewPager: NoScrollViewPager by lazy { findViewById<NoScrollViewPager>(R.id.vp_whole_tendency_view_pager) }


    private lateinit var rentFragment: WholeTendencyFragment

    private lateinit var newFragment: WholeTendencyFragment

    private lateinit var sencondFragment: WholeTendencyFragment

    private lateinit var fragments: List<WholeTendencyFragment>


    override fun getLayoutId(): Int {
        return com.dalvedor.module.biz.mine.R.layout.module_mine_activity_whole_land
    }

    override fun initView() {

        val listSetting = SharePrefManager.getListSetting()
        val firstTab = listSetting?.houseType
        sencondFragment = WholeTendencyFragment.newInstance(1)
        newFragment = WholeTendencyFragment.newInstance(2)
        rentFragment = WholeTendencyFragment.newInstance(0)
        // The three fragments must exist before this call because the returned list holds them;
        // with no saved house type, or one matching none of the three, the list is empty and the
        // pager has no pages.
        fragments = getInnerFragmentsFromSetting(firstTab)
        viewPager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager) {
            // POSITION_NONE makes the adapter treat every page as changed on a data-set refresh,
            // so pages are fetched again from the list.
            override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
        // A limit of 3 covers all three pages, so none is torn down when switching.
        viewPager.offscreenPageLimit = 3

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_data_report).setOnClickListener {
            EventBus.getDefault().post(JumpTuReportFragmentEvent())
            finish()
        }

        findViewById<TabLayout>(R.id.tl_tab_whole_tendency).setTabBeans(
            listSetting?.tabsFromSetting
        )
        // The listener receives the tab index, which is sent as the tracking type and also used as
        // the pager position, with no page animation.
        findViewById<TabLayout>(R.id.tl_tab_whole_tendency).setOnTabClickAfterAnimatorListener {
            TrackUtil.add(362, params = mapOf("type" to it))
            viewPager.setCurrentItem(it, false)
        }

    }

    private fun getInnerFragmentsFromSetting(firstTab: Int?): List<WholeTendencyFragment> {
        // For example, a saved Rent type gives rent at position 0, then second, then new; Second
        // and New likewise put their own fragment first.
        return when (firstTab) {
            HouseType.Second.value -> listOf(sencondFragment, rentFragment, newFragment)
            HouseType.Rent.value -> listOf(rentFragment, sencondFragment, newFragment)
            HouseType.New.value -> listOf(newFragment, sencondFragment, rentFragment)
            else -> listOf()
        }
    }

    companion object {
        /**
         * Starts the screen with no extras, since the page order is read from SharePrefManager
         * when the view is built.
         */
        fun enterActivity(context: Context) {
            val intent = Intent(context, WholeLandScopeActivity::class.java)
            context.startActivity(intent)
        }
    }

}
