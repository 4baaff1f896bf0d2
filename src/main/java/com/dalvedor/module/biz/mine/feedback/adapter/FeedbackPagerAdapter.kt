/*
 * Serves a fixed list of fragments as pager pages, one page per element, in list order.
 */
package com.dalvedor.module.biz.mine.feedback.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FeedbackPagerAdapter(fm: FragmentManager, val list: List<Fragment>) :
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = list[position]

    override fun getCount(): Int = list.size
}
