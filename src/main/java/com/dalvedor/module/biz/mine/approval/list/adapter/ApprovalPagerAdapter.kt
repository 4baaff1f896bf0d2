/*
 * Backs a view pager with a caller-supplied fragment list: each page position indexes the list
 * directly, and the page count is the list size.
 */
package com.dalvedor.module.biz.mine.approval.list.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ApprovalPagerAdapter(fm: FragmentManager, val list: List<Fragment>) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }
}
