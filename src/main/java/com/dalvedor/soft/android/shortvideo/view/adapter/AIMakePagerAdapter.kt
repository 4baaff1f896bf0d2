/*
 * Holds page fragments in a list that only grows, and ViewPager2 asks for them by position.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One page per AI make request; pages are only added.
 */
class AIMakePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val fragments = mutableListOf<Fragment>()

    fun addData(fragment: Fragment) {
        fragments.add(fragment)
        // Only the new last position is announced, so existing pages stay as they are.
        notifyItemInserted(fragments.size - 1)
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
