/*
 * Shows a two-tab favourites screen, with saved houses and saved demands, in a ViewPager whose
 * pages are two outer fragments created along with the activity. initView fills the fragment list,
 * installs the pager adapter, wires the tab headers and the back button, and applies the starting
 * look for the house tab. Tapping a header goes through switchTab, which moves the pager, swaps
 * which underline bar is visible and which title is highlighted, and then posts a refresh event on
 * EventBus for that tab. In both places the colours depend on Session.isDalvedor.
 */
package com.dalvedor.module.biz.mine.favorite

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.dalvedor.module.biz.demand.demandcollect.event.RefreshDemandKeyWord
import com.dalvedor.module.biz.demand.demandcollect.list.DemandFavoriteListOuterFragment
import com.dalvedor.module.biz.house.list.RefreshHouseKeyWord
import com.dalvedor.module.biz.house.list.favorite.HouseFavoriteListOuterFragment
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackManager
import com.dalvedor.module.sdk.ui.NoScrollViewPager
import org.greenrobot.eventbus.EventBus

/**
 * 房源收藏列表
 */
class HouseFavoriteListActivity : BaseLoadingActivity() {

    /**
     * The lazy lookup runs on first access, which is in initView, so the layout must already be in
     * place by then.
     */
    private val viewPager: NoScrollViewPager by lazy {
        findViewById(R.id.vp_house_list_common_view_pager)
    }

    /**
     * The order of adds fixes the pager indices: 0 is the house list and 1 is the demand list, and
     * switchTab relies on that.
     */
    private val fragments = ArrayList<Fragment>()


    /**
     * Both fragments are created once with the activity, and getItem hands out these same
     * instances.
     */
    private val houseFavoriteListOuterFragment = HouseFavoriteListOuterFragment.getInstance()
    private val demandFavoriteListOuterFragment = DemandFavoriteListOuterFragment()

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_house_list_common_view_pager
    }

    override fun initView() {

        fragments.add(houseFavoriteListOuterFragment)
        fragments.add(demandFavoriteListOuterFragment)

        // Pages come straight from the fragments list, so the list's size is the page count.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

            // POSITION_NONE tells the ViewPager that no page keeps its position, so any
            // notifyDataSetChanged call makes it rebuild every page.
            override fun getItemPosition(`object`: Any): Int {
                return POSITION_NONE
            }
        }

        // The header is looked up again by id for switchTab, which branches on the view's id
        // alone.
        findViewById<RelativeLayout>(R.id.rlCollectHouse).setOnClickListener { v ->
            switchTab(findViewById(R.id.rlCollectHouse))
           EventBus.getDefault().post(RefreshHouseKeyWord())
        }

        findViewById<RelativeLayout>(R.id.rlCollectDemand).setOnClickListener { v ->
            switchTab(findViewById(R.id.rlCollectDemand))
           // The demand refresh event carries an empty string, while the house event takes no
           // argument.
           EventBus.getDefault().post(RefreshDemandKeyWord(""))
        }
        findViewById<ImageView>(R.id.iv_collect_search_back).setOnClickListener { view -> finish() }

        // Initial styling highlights the house tab. With Session.isDalvedor, the house bar starts as
        // a plain colour, while switchTab later gives it the bg_collect_selected_bar drawable.
        if (Session.isDalvedor) {
            findViewById<View>(R.id.collect_house_list_bar)
                .background = ContextCompat.getDrawable(this, R.color.color_floating_action_bar)
            findViewById<LinearLayout>(R.id.llFavoriteContainer)
                .background = ContextCompat.getDrawable(this, R.color.white)
            findViewById<TextView>(R.id.tv_collect_house_list)
                .setTextColor(ContextCompat.getColor(this, R.color.color_floating_action_bar))
            findViewById<TextView>(R.id.tv_collect_demand_list)
                .setTextColor(ContextCompat.getColor(this, R.color.text_punch_label))
        } else {
            findViewById<View>(R.id.collect_house_list_bar)
                .background = ContextCompat.getDrawable(this, R.color.white)
            findViewById<TextView>(R.id.tv_collect_house_list)
                .setTextColor(ContextCompat.getColor(this, R.color.white))
           findViewById<TextView>(R.id.tv_collect_demand_list)
                .setTextColor(ContextCompat.getColor(this, R.color.text_punch_label))
            findViewById<LinearLayout>(R.id.llFavoriteContainer)
                .background = ContextCompat.getDrawable(this, R.color.theme_color)
        }
    }


    /**
     * Branches only on the view's id: the house header selects page 0 and the demand header page
     * 1, and each shows its own bar and hides the other, while any other view changes nothing. The
     * selected title gets color_floating_action_bar when Session.isDalvedor is set and white
     * otherwise, and the other title gets text_punch_label.
     */
    private fun switchTab(view: View) {
        if (R.id.rlCollectHouse == view.id) {
            // Passing true for smoothScroll animates the page change instead of jumping.
            viewPager.setCurrentItem(0, true)
            findViewById<View>(R.id.collect_house_list_bar)
                .visibility = View.VISIBLE
            findViewById<View>(R.id.collect_demand_list_bar)
                .visibility = View.GONE
            if (Session.isDalvedor) {
                findViewById<View>(R.id.collect_house_list_bar)
                    .background = ContextCompat.getDrawable(this, R.drawable.bg_collect_selected_bar)
                findViewById<TextView>(R.id.tv_collect_house_list)
                    .setTextColor(ContextCompat.getColor(this, R.color.color_floating_action_bar))
                findViewById<TextView>(R.id.tv_collect_demand_list)
                    .setTextColor(ContextCompat.getColor(this, R.color.text_punch_label))
            } else {
                findViewById<View>(R.id.collect_house_list_bar)
                    .background = ContextCompat.getDrawable(this, R.color.white)
                findViewById<TextView>(R.id.tv_collect_house_list)
                    .setTextColor(ContextCompat.getColor(this, R.color.white))
                findViewById<TextView>(R.id.tv_collect_demand_list)
                    .setTextColor(ContextCompat.getColor(this, R.color.text_punch_label))
            }
        } else if (R.id.rlCollectDemand == view.id) {
            viewPager.setCurrentItem(1, true)
            findViewById<View>(R.id.collect_house_list_bar).visibility = View.GONE
            findViewById<View>(R.id.collect_demand_list_bar).visibility = View.VISIBLE

            // The demand bar's background is set only here, so until the demand tab is first
            // chosen it keeps the look given by the layout.
            if (Session.isDalvedor) {
                findViewById<View>(R.id.collect_demand_list_bar)
                    .background = ContextCompat.getDrawable(this, R.drawable.bg_collect_selected_bar)
                findViewById<TextView>(R.id.tv_collect_demand_list)
                    .setTextColor(ContextCompat.getColor(this, R.color.color_floating_action_bar))
                findViewById<TextView>(R.id.tv_collect_house_list)
                    .setTextColor(ContextCompat.getColor(this, R.color.text_punch_label))
            } else {
                findViewById<View>(R.id.collect_demand_list_bar)
                    .background = ContextCompat.getDrawable(this, R.color.white)
                findViewById<TextView>(R.id.tv_collect_demand_list)
                    .setTextColor(ContextCompat.getColor(this, R.color.white))
                findViewById<TextView>(R.id.tv_collect_house_list)
                    .setTextColor(ContextCompat.getColor(this, R.color.text_punch_label))
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, so the label "收藏" is passed
        // to TrackManager.resetTo each time this page comes back to the front.
        TrackManager.resetTo("收藏")
    }
}
