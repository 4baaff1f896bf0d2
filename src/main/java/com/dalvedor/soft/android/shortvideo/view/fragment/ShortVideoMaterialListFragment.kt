/*
 * Hosts three child pages in a NoScrollViewPager: the material list, the VR list and
 * ShortVideoMineFragment. It opens at the index given by the constructor's page argument. The
 * children are created once with this fragment and kept in a fixed order, so indices 0, 1 and 2
 * passed to page or selectTab always reach the same child.
 */
package com.dalvedor.soft.android.shortvideo.view.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.NoScrollViewPager
import com.dalvedor.soft.android.presentation.R

class ShortVideoMaterialListFragment(val page:Int=0): BaseLoadingFragment() {

    private val fragments: ArrayList<Fragment> = ArrayList()
    private val shortVideoMaterialFragment: ShortVideoMaterialFragment = ShortVideoMaterialFragment()
    private val vrListFragment: VRListFragment = VRListFragment()
    private val shortVideoMineFragment: ShortVideoMineFragment = ShortVideoMineFragment()

    override fun getLayoutId(): Int {
        return R.layout.fragment_shortvideo_publish
    }

    override fun initView() {
        // Cleared first so a repeated initView does not append the same three fragments again.
        fragments.clear()
        fragments.add(shortVideoMaterialFragment)
        fragments.add(vrListFragment)
        fragments.add(shortVideoMineFragment)
        requireView().findViewById<NoScrollViewPager>(R.id.viewpager).adapter =
            object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(arg0: Int): Fragment {
                    return fragments[arg0]
                }
                override fun getCount(): Int {
                    return fragments.size
                }
            }
        // A limit of 3 keeps every other page attached, so switching pages does not rebuild the
        // children.
        requireView().findViewById<NoScrollViewPager>(R.id.viewpager).offscreenPageLimit = 3
        requireView().findViewById<NoScrollViewPager>(R.id.viewpager).setCurrentItem(page)
    }

    override fun initData() {}

    override fun initEvent() {}

    fun selectTab(pageIndex:Int){
        // Tracking fires only when switching to index 1, the VR list page.
        if(pageIndex==1){
            TrackUtil.add(957)
        }
        requireView().findViewById<NoScrollViewPager>(R.id.viewpager).setCurrentItem(pageIndex)
    }


}
