package com.dalvedor.module.biz.mine.prepay.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages are the given scheme fragments, returned as-is, in list order, the copy pages at both
 * ends included.
 */
class PrepayPagerAdapter(fm: FragmentManager, val list: List<Fragment>) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }
}
