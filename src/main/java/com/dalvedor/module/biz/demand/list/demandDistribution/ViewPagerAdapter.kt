/*
 * Serves a fixed fragment list by position. BEHAVIOR_SET_USER_VISIBLE_HINT has the pager set each
 * page's user-visible hint as it becomes current.
 */
package com.dalvedor.module.biz.demand.list.demandDistribution

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 客源分配页的 Fragment 分页
 */
class ViewPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
