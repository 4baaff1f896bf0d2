/*
 * Hosts two child pages, a ProductFragment and a DraftFragment, in a ViewPager that switches
 * between them by position. Both are made once as fields. initView clears the list before adding
 * them, so running it again after the view is rebuilt does not add them twice. Because the
 * offscreen limit is 2 and there are only two pages, both pages stay attached.
 */
package com.dalvedor.soft.android.shortvideo.view.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import kotlinx.android.synthetic.main.fragment_shortvideo_publish.*

class ShortVideoPublishFragment : BaseLoadingFragment() {

    private val fragments = ArrayList<Fragment>()

    private val videoPublishFragment = ProductFragment()
    private val draftFragment = DraftFragment()

    override fun getLayoutId(): Int {
        return com.dalvedor.soft.android.Presentation.R.layout.fragment_shortvideo_publish
    }

    override fun initView() {
        fragments.clear()
        fragments.add(videoPublishFragment)
        fragments.add(draftFragment)
        // With this behavior, only the page on screen is moved to the resumed state.
        viewpager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return fragments.get(position)
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
        viewpager.setOffscreenPageLimit(2)
    }

    // 0 selects the product page and 1 the draft page. viewpager is read from the view, so this
    // works only after the view exists.
    fun selectTab(pageIndex:Int){
        viewpager.currentItem = pageIndex
    }

    override fun initData() {
    }

    override fun initEvent() {
    }


}
