/*
 * Hosts a pager of floor-plan lists for the HouseModel received through the intent extras. When
 * Session.getEnabledPriCommunity() is true, the community floor-plan fragment takes page 0 and the
 * search floor-plan fragment takes page 1, with two tab headers to switch between them. Otherwise
 * only the search fragment is added, and the tab container is replaced by a single title.
 * switchTab moves the pager and calls setBgColor, which recolours both tabs for either the
 * Dalvedor scheme or the themed scheme. Both back buttons and the system back action finish the
 * activity with result code 1.
 */
package com.dalvedor.soft.android.house.floorplan

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.extensions.getColorCompat
import com.dalvedor.module.sdk.extensions.getDrawableCompat
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.NoScrollViewPager
import com.dalvedor.soft.android.DataModel.Model.HouseModel
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.dynamic.R as DynamicR
import com.dalvedor.module.biz.house.R as HouseR
import com.dalvedor.optimize.R as OptimizeR

/**
 * 户型效果图列表
 */
class ApartmentRenderingsActivity : BaseLoadingActivity() {
    /**
     * Resolved on first use, which is inside initView after the layout from getLayoutId is in
     * place.
     */
    private val viewPager: NoScrollViewPager by lazy { findViewById<NoScrollViewPager>(R.id.vpFloorPlan) }
    //现场/样板数据
    private lateinit var floorPlanFragment: HouseSearchFloorPlanFragment

    //现场.小区户型列表
    private lateinit var communityFloorPlanFragment: CommunityApartmentFragment

    /**
     * Stays -1 when the intent carries no "requestFromCode" extra, and is forwarded unchanged to
     * HouseSearchFloorPlanFragment.
     */
    private var requestFromCode = -1
    private lateinit var mHouseModel: HouseModel
    private val fragments: ArrayList<Fragment> = ArrayList()

    override fun initView() {
        // The "HouseModel" extra is required, because a null value fails the non-null cast.
        mHouseModel = intent.extras?.getSerializable("HouseModel") as HouseModel
        requestFromCode = intent.getIntExtra("requestFromCode", -1)
        floorPlanFragment = HouseSearchFloorPlanFragment.newInstance(mHouseModel, requestFromCode)
        communityFloorPlanFragment = CommunityApartmentFragment.newInstance(mHouseModel)
        // The order in which pages are added fixes their indices: with the community page,
        // community is 0 and search is 1; without it, search is the only page, at index 0.
        if (Session.getEnabledPriCommunity()) {
            fragments.add(communityFloorPlanFragment)
            findViewById<LinearLayout>(R.id.llPublicBuilding).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llApartmentContainer).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvOnlyApartment).visibility = View.GONE
        } else {
            viewPager.setCurrentItem(1, true)
            findViewById<TextView>(R.id.tvOnlyApartment).visibility = View.VISIBLE
            if (!Session.isDalvedor) {
                // For non-Dalvedor sessions the title is drawn in white.
                findViewById<TextView>(R.id.tvOnlyApartment).setTextColor(ContextCompat.getColor(this@ApartmentRenderingsActivity, DynamicR.color.white))
            }
            findViewById<LinearLayout>(R.id.llPublicBuilding).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llApartmentContainer).visibility = View.GONE
        }
        fragments.add(floorPlanFragment)
        // Only the visible fragment reaches RESUMED. Because getItemPosition returns
        // POSITION_NONE, every page is treated as removed whenever the adapter is notified of a
        // change, so its fragment is attached again.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItemPosition(`object`: Any): Int {
                return PagerAdapter.POSITION_NONE
            }
        }

        // Both tabs route through switchTab, which maps the clicked view's id to a page index.
        findViewById<RelativeLayout>(R.id.rlCommunityApartmentList).setOnClickListener {
            switchTab(findViewById(R.id.rlCommunityApartmentList))
        }
        findViewById<RelativeLayout>(R.id.rlFApartmentList).setOnClickListener {
            switchTab(findViewById(R.id.rlFApartmentList))
        }
        findViewById<ImageView>(R.id.ivApartmentBack).setOnClickListener { onBackPressed() }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }
        // The first highlight always matches the community tab.
        setBgColor(true)
    }

    /**
     * 切换小区户型/现场样板户型
     */
    private fun switchTab(view: View) {
        // The community tab selects page 0 and the on-site tab selects page 1; views with any
        // other id are ignored.
        if (R.id.rlCommunityApartmentList == view.id) {
            viewPager.setCurrentItem(0, true)
            setBgColor(true)
        } else if (R.id.rlFApartmentList == view.id) {
            viewPager.setCurrentItem(1, true)
            setBgColor(false)
        }
    }

    /**
     * true highlights the community tab, false the on-site/sample tab. Session.isDalvedor picks
     * between the two colour schemes.
     */
    private fun setBgColor(isDefault: Boolean) {
        // Exactly one underline bar is visible: the community bar when isDefault is true, the
        // apartment bar otherwise.
        findViewById<View>(R.id.vCommunityApartmentBar).visibility = if (isDefault) View.VISIBLE else View.GONE
        findViewById<View>(R.id.vApartmentBar).visibility = if (isDefault) View.GONE else View.VISIBLE
        if (Session.isDalvedor) {
            findViewById<View>(R.id.vCommunityApartmentBar).background = getDrawableCompat(HouseR.drawable.bg_collect_selected_bar)
            findViewById<View>(R.id.vApartmentBar).background = getDrawableCompat(HouseR.drawable.bg_collect_selected_bar)
            findViewById<LinearLayout>(R.id.llAllContainer).background = getDrawableCompat(DynamicR.color.white)
            // In the Dalvedor scheme the selected tab's text uses color_floating_action_bar and
            // the other uses text_punch_label.
            findViewById<TextView>(R.id.tvCommunityFloor).setTextColor(if (isDefault) getColorCompat(DynamicR.color.color_floating_action_bar) else getColorCompat(DynamicR.color.text_punch_label))
            findViewById<TextView>(R.id.tvApartment).setTextColor(if (isDefault) getColorCompat(DynamicR.color.text_punch_label) else getColorCompat(DynamicR.color.color_floating_action_bar))
        } else {
            findViewById<LinearLayout>(R.id.llAllContainer).background = getDrawableCompat(OptimizeR.color.theme_color)
            findViewById<View>(R.id.vCommunityApartmentBar).background = getDrawableCompat(DynamicR.color.white)
            findViewById<View>(R.id.vApartmentBar).background = getDrawableCompat(DynamicR.color.white)
            // In the themed scheme the selected tab's text is white on theme_color and the other
            // uses text_punch_label.
            findViewById<TextView>(R.id.tvCommunityFloor).setTextColor(if (isDefault) getColorCompat(DynamicR.color.white) else getColorCompat(DynamicR.color.text_punch_label))
            findViewById<TextView>(R.id.tvApartment).setTextColor(if (isDefault) getColorCompat(DynamicR.color.text_punch_label) else getColorCompat(DynamicR.color.white))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_house_activity_floor_plan
    }

    /**
     * Delegates to the search fragment, so it may only be called after initView has assigned
     * floorPlanFragment.
     */
    fun searchMore() {
        floorPlanFragment.searchMore()
    }

    /**
     * Every exit path returns result code 1 with an empty Intent, and both back icons call this
     * method too.
     */
    override fun onBackPressed() {
        val intent = Intent()
        setResult(1, intent)
        finish()
    }
}
