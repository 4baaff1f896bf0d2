/*
 * Builds a ranking pager with one or two pages, shaped by the user's ViewStatistics permission
 * scope and by company settings. initView turns that scope into queryScope and rankType and
 * creates two CompanyRankFragment pages from them. The first page is added only when queryScope is
 * above 2. The two tab views switch pages and record a tracking event. onPageSelected keeps index
 * in step with the shown page, and setUserVisibleHint uses index to ask that page to load its
 * data.
 */
package com.dalvedor.module.biz.mine.monthlystatics.view.fragment

import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionScope
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil

import kotlinx.android.synthetic.main.module_mine_activity_department_rank.*

class DepartmentRankFragment: BaseLoadingFragment() {

    // Both pages share queryScope, but only the first uses rankType, while the second always ranks
    // with type 2.
    private lateinit var departmentFragment: CompanyRankFragment
    private lateinit var staffFragment: CompanyRankFragment

    private val fragments = ArrayList<Fragment>()

    // Stays 0 when no branch in initView sets it. Every assigned value (3, 4 or 5) is above 2, so
    // 0 is the only case that gives a single page.
    var queryScope: Int =0

    // Every branch sets this together with queryScope, so it stays -1 only when queryScope stays
    // 0, and then departmentFragment is never added.
    var rankType: Int =-1
    // Position of the shown page, written by onPageSelected and read in setUserVisibleHint.
    var index: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_department_rank
    }

    override fun initView() {
        val permission = DalvedorPermission.getPermissionEntity(PermissionType.ViewStatistics)
        val companySetting = CompanySettings.getInstance()


        if(permission!=null){
            // The scope is replaced by its downgraded value before the checks below, so they
            // compare the downgraded scope.
            permission.permissionScope= DalvedorPermission.checkPermissionDowngrade(permission.permissionScope)
            if(permission.permissionScope == PermissionScope.Company||permission.permissionScope == PermissionScope.LargeArea){
                queryScope = 5
                rankType =0
            }
            else {
                // Region and Department scopes get a first page only when the matching company
                // setting is on; otherwise queryScope stays 0.
                if(permission.permissionScope == PermissionScope.Region){
                    if(companySetting.EnableRegion){
                        // An empty region id means the user has no region of their own
                        if(Session.getPKCompanyRegion()== "00000000-0000-0000-0000-000000000000"){
                            queryScope = 3
                            rankType =1
                            // Changing this text is what makes the department tab log type 2
                            // instead of 1 when clicked.
                            tv_department.text="小组排行"
                        }else{
                            queryScope = 4
                            rankType =0
                        }
                    }
                }else if(permission.permissionScope == PermissionScope.Department) {
                    if (companySetting.EnableGroup) {
                        queryScope = 3
                        rankType = 1
                        tv_department.text = "小组排行"
                    }
                }
            }
        }

        // For Company scope this gives pages (5, 0) and (5, 2). For Department with groups enabled
        // it gives (3, 1) and (3, 2).
        departmentFragment =  CompanyRankFragment.newInstance(queryScope ,rankType)
        staffFragment =  CompanyRankFragment.newInstance(queryScope ,2)
        // Clearing first keeps a repeated initView from adding the pages twice.
        fragments.clear()
        if(queryScope>2){
            fragments.add(departmentFragment)
        }else{
            viewl1.visibility=View.GONE
            tv_department.visibility=View.GONE
        }
        fragments.add(staffFragment)

        mRankViewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

            // POSITION_NONE tells the adapter that every page has changed, so a data-set change
            // recreates the pages instead of keeping the old ones.
            override fun getItemPosition(`object`: Any): Int {
                return POSITION_NONE
            }
        }

        mRankViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                index = position
            }
        })
        // Keeps every page (one or two) alive, so switching tabs never destroys the other page.
        mRankViewPager.offscreenPageLimit = fragments.size
        // The tab for page 0 starts selected, matching page 0 shown first.
        if(queryScope>2){
            tv_department.isSelected=true
        }else{
            // With one page the department tab is hidden, so the staff tab starts and stays
            // selected. Its click handler then returns early, so item 1 is never requested from a
            // one-page pager.
            tv_staff.isSelected=true
            tv_staff.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_blue))
        }
        // The early return on an already selected tab means tapping the current tab logs nothing.
        tv_department.setOnClickListener(View.OnClickListener {
            if (tv_department.isSelected) {
                return@OnClickListener
            }
            val type = if (tv_department.text == "小组排行") {
                2
            } else {
                1
            }
            TrackUtil.add(378, params = mapOf("type" to type))
            tv_staff.isSelected = false
            tv_department.isSelected = true
            tv_department.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_blue))
            tv_staff.setTextColor(ContextCompat.getColor(requireContext(), R.color.main_text_color_gray))
            mRankViewPager.setCurrentItem(0, false)
        })

        tv_staff.setOnClickListener(View.OnClickListener {
            if (tv_staff.isSelected) {
                return@OnClickListener
            }
            TrackUtil.add(378, params = mapOf("type" to 3))
            tv_staff.isSelected = true
            tv_department.isSelected = false
            tv_staff.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_blue))
            tv_department.setTextColor(ContextCompat.getColor(requireContext(), R.color.main_text_color_gray))
            mRankViewPager.setCurrentItem(1, false)
        })
    }

    override fun initData() {

    }

    override fun initEvent() {

    }

    // Both fragments are lateinit, so this relies on initView having created them. With two pages,
    // index 0 is the department page. With one page only the staff page exists, so index is
    // ignored.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if(isVisibleToUser){
            if(queryScope>2){
                if(index==0){
                    departmentFragment.getData()
                }else{
                    staffFragment.getData()
                }
            }else{
                staffFragment.getData()
            }
        }
        super.setUserVisibleHint(isVisibleToUser)
    }
}
