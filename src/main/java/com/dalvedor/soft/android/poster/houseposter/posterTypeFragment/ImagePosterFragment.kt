/*
 * Shows ten image poster templates in a ViewPager that loops, with a copy of a real page at each
 * end so that swiping past either end wraps around. initData builds the fragment list and sets up
 * the adapter, a scaling page transformer and a page-change listener. The transformer records
 * lastDrawTime on every call. After each page selection, a coroutine under pollJob waits for those
 * calls to go quiet and then posts a sticky ImagePosterLazyLoadEvent for the current item.
 * setViewPagerItem also posts one before every move. showFragment tracks the selected page so that
 * getPicView can return that template's clLayout.
 */
package com.dalvedor.soft.android.poster.houseposter.posterTypeFragment

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.dalvedor.module.biz.house.houseposter.adapter.PosterPagerAdapter
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate.BaseImageTempFragment
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate.ImagePosterLazyLoadEvent
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate.ImageTempFragment0
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate.ImageTempFragment1
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate.ImageTempFragment2
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate.ImageTempFragment3
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate.ImageTempFragment4
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate.ImageTempFragment5
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate.ImageTempFragment6
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate.ImageTempFragment7
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate.ImageTempFragment8
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate.ImageTempFragment9

import kotlinx.android.synthetic.main.fragment_poster_image.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class ImagePosterFragment : HousePosterFragment() {
    private val fragmentList = mutableListOf<Fragment>()
    /**
     * Set in initViewPager and on every page selection. Because it is lateinit, calling getPicView
     * before initData throws.
     */
    private lateinit var showFragment: BaseImageTempFragment
    /**
     * The page transformer writes this on each call, and the polling coroutine reads it to tell
     * when scrolling has settled.
     */
    var lastDrawTime = 0L
    /**
     * Parent of every polling coroutine launched in onPageSelected, so onDestroyView can cancel
     * them together.
     */
    private val pollJob = SupervisorJob()
    private var uiVisible = true
    override fun isUIVisible(): Boolean {
        return uiVisible
    }

    override fun setUIVisible(isUIVisible: Boolean) {
        this.uiVisible = isUIVisible
    }

    override val layout: Int get() = R.layout.fragment_poster_image

    override fun getPicView(): View? {
        return showFragment.requireView().findViewById<View>(R.id.clLayout)
    }

    override fun getCurrentPosterIndex(): Int {
        // Falls back to 1, the first real page, when the view pager is null.
        return mViewPager?.currentItem ?: 1
    }

    companion object {
        fun newInstance() = ImagePosterFragment()
    }

    override fun initData() {
        initViewPager()
    }

    override fun initEvent() {
    }

    override fun initView() {
    }

    /**
     * 初始化ViewPager部分
     */
    private lateinit var mAdapter: PosterPagerAdapter
    private fun initViewPager() {
        initFragmentList()
        // The two end fragments are wrap-around copies, so 12 entries give the counter "1 / 10".
        tvIndex.text = "1 / ${fragmentList.size - 2}"
        showFragment = fragmentList[1] as BaseImageTempFragment

        mAdapter = PosterPagerAdapter(childFragmentManager, fragmentList)
        mViewPager.adapter = mAdapter
        mViewPager.offscreenPageLimit = 3
        // Starts on index 1 because index 0 is the copy of the last real page.
        setViewPagerItem(1)
        mViewPager.setPageTransformer(true) { page, position ->
            if (position < -1 || position > 1) {
                // A page at exactly position -8 keeps full size only if it is the view at index
                // size - 2, the last real page. Every other off-screen page stays at 0.9.
                if (position == -8f) {
                    if (mAdapter.getItem(fragmentList.size - 2).view == page) {
                        page.scaleX = 1f
                        page.scaleY = 1f
                    } else {
                        page.scaleX = 0.9f
                        page.scaleY = 0.9f
                    }
                } else {
                    page.scaleX = 0.9f
                    page.scaleY = 0.9f
                }
            } else {
                // Inside [-1, 1] the scale shrinks linearly. Position 0 gives 1, 0.5 gives 0.95,
                // and ±1 gives 0.9, which matches the off-screen value.
                val scale = 1 - Math.abs(position) * 0.1f
                page.scaleX = scale
                page.scaleY = scale
            }
            lastDrawTime = System.currentTimeMillis()
        }
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // 首尾为循环用的占位页，停下时跳回对应的真实页
                if (positionOffset == 0.0f) {
                    // For example, settling on index 0 jumps without animation to index 10, which
                    // holds the same template. Settling on index 11 jumps to index 1.
                    if (position == 0) {
                        setViewPagerItem(fragmentList.size - 2, false)
                    } else if (position == fragmentList.size - 1) {
                        setViewPagerItem(1, false)
                    }
                }
                // Only the real pages 1 to size - 2 update the counter, so the copy pages never
                // show 0 or 11.
                if (mViewPager.currentItem <= fragmentList.size - 2 && mViewPager.currentItem > 0)
                    tvIndex.text =
                        "${mViewPager.currentItem} / ${fragmentList.size - 2}"
            }

            override fun onPageSelected(position: Int) {
                // The cast holds because initFragmentList adds only BaseImageTempFragment
                // instances.
                showFragment = fragmentList[position] as BaseImageTempFragment
                //下面这东西，是为了轮询是否运行结束
                GlobalScope.launch(Dispatchers.Main + pollJob) {
                    while (true) {
                        // Checked every 100 ms, this passes once 201 to 999 ms have gone by since
                        // the last transformer call. For example, with the last frame at t, a
                        // check at t+100 keeps waiting and a check at t+300 breaks.
                        if (System.currentTimeMillis() - lastDrawTime in 201..999 && mViewPager != null)
                            break
                        delay(100)
                    }
                    // Uses the current item at that moment rather than the selected position,
                    // because a wrap-around jump may have moved the pager since then.
                    EventBus.getDefault().postSticky(
                        ImagePosterLazyLoadEvent(mViewPager.currentItem)
                    )
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun initFragmentList() {
        val list = mutableListOf<BaseImageTempFragment>()
        // Positions 1 to 10 are the real templates. Positions 0 and 11 are copies of 10 and 1, and
        // each instance gets its own index argument.
        fragmentList.apply {
            list.add(ImageTempFragment8.newInstance(0))
            list.add(ImageTempFragment9.newInstance(1))
            list.add(ImageTempFragment0.newInstance(2))
            list.add(ImageTempFragment1.newInstance(3))
            list.add(ImageTempFragment2.newInstance(4))
            list.add(ImageTempFragment3.newInstance(5))
            list.add(ImageTempFragment4.newInstance(6))
            list.add(ImageTempFragment5.newInstance(7))
            list.add(ImageTempFragment6.newInstance(8))
            list.add(ImageTempFragment7.newInstance(9))
            list.add(ImageTempFragment8.newInstance(10))
            list.add(ImageTempFragment9.newInstance(11))
            addAll(list)
        }
    }


    fun setViewPagerItem(item: Int, smoothScroll: Boolean = true) {
        // Posts the sticky event for the target index before the page changes. Wrap-around jumps
        // pass smoothScroll false so the move is not animated.
        EventBus.getDefault()
            .postSticky(ImagePosterLazyLoadEvent(item))
        mViewPager.setCurrentItem(item, smoothScroll)
    }

    override fun onDestroyView() {
        // Cancels any polling still running before the view is torn down, since those coroutines
        // read mViewPager.
        pollJob.cancelChildren()
        super.onDestroyView()
    }
}
