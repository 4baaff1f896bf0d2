/*
 * Pages a fixed, caller-supplied list of fragments, one page per entry, with the page count equal
 * to the list size.
 */
package com.dalvedor.module.biz.mine.poster.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PosterCenterPagerAdapter(fm: FragmentManager,val list : List<Fragment>) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }
}
