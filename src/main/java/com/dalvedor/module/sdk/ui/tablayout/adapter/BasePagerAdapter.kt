/*
 * Pages map one-to-one onto the given list by index, and the list's size sets the page count. Only
 * the visible page receives a true user-visible hint.
 */
package com.dalvedor.module.sdk.ui.tablayout.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 按给定的 Fragment 列表分页；可见页收到 setUserVisibleHint（懒加载的 Fragment 据此加载）
 */
class BasePagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    /**
     * Called only when no fragment exists yet for a position, so each page's instance comes from
     * this list.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
