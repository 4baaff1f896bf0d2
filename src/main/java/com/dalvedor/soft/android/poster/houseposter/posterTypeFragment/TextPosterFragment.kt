/*
 * Shows the text poster templates in a ViewPager that loops without end, and tells each page when
 * it should load lazily. initViewPager builds six pages: the four templates, plus a copy of the
 * last template in front and a copy of the first at the back. When a scroll settles on one of
 * these copies, the pager jumps without animation to the matching real page. A page transformer
 * shrinks pages as they scroll and records when it last ran. After each page selection, the code
 * waits for that drawing to stop and then posts a sticky TextPosterLazyLoadEvent with the current
 * item.
 */
package com.dalvedor.soft.android.poster.houseposter.posterTypeFragment

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.dalvedor.module.biz.house.houseposter.adapter.PosterPagerAdapter
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.textTemplate.BaseTextTempFragment
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.textTemplate.TextPosterLazyLoadEvent
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.textTemplate.TextTempFragment0
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.textTemplate.TextTempFragment1
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.textTemplate.TextTempFragment2
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.textTemplate.TextTempFragment3

import kotlinx.android.synthetic.main.fragment_poster_text.*

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class TextPosterFragment : HousePosterFragment() {
    private lateinit var mAdapter: PosterPagerAdapter
    /**
     * Pages in pager order; index 0 and the last index are copies of the boundary templates, so
     * only indices 1 to size - 2 count as real posters.
     */
    private val fragmentList = mutableListOf<Fragment>()
    private var _isUIVisible = true
    override fun isUIVisible() = _isUIVisible
    override fun setUIVisible(isUIVisible: Boolean) {
        _isUIVisible = isUIVisible
    }

    //用来标注最后一次绘制的时间
    private var lastDrawTime: Long = 0L

    //当前可见的Fragment
    private lateinit var showFragment: BaseTextTempFragment
    override val layout: Int
        get() = R.layout.fragment_poster_text

    /**
     * showFragment is lateinit and set in initViewPager, so calling this before initData throws
     * UninitializedPropertyAccessException.
     */
    override fun getPicView(): View? {
        return showFragment.view
    }

    /**
     * Falls back to 1, the first real page, when the synthetic view reference is null.
     */
    override fun getCurrentPosterIndex(): Int {
        return mViewPager?.currentItem ?: 1
    }

    override fun initView() {

    }

    override fun initData() {
        initViewPager()
    }

    override fun initEvent() {

    }

    private fun initViewPager() {
        initFragmentList()
        // With six pages, the total shown is 6 - 2 = 4, leaving out the two looping copies.
        tvIndex.text = "1 / ${fragmentList.size - 2}"
        // Index 1 is the first real template, TextTempFragment0, which the pager opens on.
        showFragment = fragmentList[1] as BaseTextTempFragment
        mAdapter = PosterPagerAdapter(childFragmentManager, fragmentList)
        mViewPager.adapter = mAdapter
        // A limit equal to the page count keeps every page attached, so the jump between a copy
        // and its real page does not recreate fragments.
        mViewPager.offscreenPageLimit = fragmentList.size
        // Moves to the first real page and posts its lazy-load event.
        setViewPagerItem(1)
        //切换时缩放页面，并记录绘制时间
        mViewPager.setPageTransformer(true) { page, position ->
            //position 为 -1~1 比例
            if ((position < -1 || position > 1)) {
                // Pages outside the visible range are kept at the smallest scale.
                page.scaleX = 0.90f
                page.scaleY = 0.90f
            } else {
                // Scale shrinks linearly with distance from the centre, for example position 0.5
                // gives 1 - 0.05 = 0.95 and position 1 gives 0.90.
                val scale = 1 - Math.abs(position * 0.10f)
                page.scaleX = scale
                page.scaleY = scale
            }
            // Each transform call updates this timestamp, which onPageSelected polls to tell when
            // scrolling has settled.
            lastDrawTime = System.currentTimeMillis()
        }
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // An offset of 0 means the scroll has come to rest on a page, which is the point
                // at which a copy is swapped out.
                if (positionOffset == 0f) {
                    when (position) {
                        // Resting on the front copy (index 0, a TextTempFragment3) jumps to the
                        // real TextTempFragment3 at index 4, and resting on the back copy (index
                        // 5) jumps to index 1.
                        0 -> setViewPagerItem(fragmentList.size - 2, false)
                        fragmentList.size - 1 -> setViewPagerItem(1, false)
                    }
                }
                // The counter is updated only while a real page is current, so it never shows 0 or
                // 5 during the loop jump.
                if (mViewPager.currentItem <= fragmentList.size - 2 && mViewPager.currentItem > 0) {
                    tvIndex.text = "${mViewPager.currentItem} / ${fragmentList.size - 2}"
                }
            }

            override fun onPageSelected(position: Int) {
                // Keeps the fragment whose view getPicView returns in step with the selected page.
                showFragment = fragmentList[position] as BaseTextTempFragment
                //等到绘制停止 201~999ms 时再通知懒加载当前页
                GlobalScope.launch(Dispatchers.Main) {
                    while (true) {
                        val nanoTime = System.currentTimeMillis()
                        val duration = nanoTime - lastDrawTime
                        // Posts only after more than 200 ms with no transform call; checking every
                        // 100 ms gives the next page time to finish drawing before it loads.
                        if (duration in 201..999) {
                            mViewPager?.let {
                                // Posts the pager's current item, not the selected position,
                                // because a loop jump may have happened in the meantime.
                                EventBus.getDefault().postSticky(TextPosterLazyLoadEvent(it.currentItem))
                            }
                            break
                        }
                        delay(100)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * 初始化数据，设置6个ViewPager Fragment
     */
    private fun initFragmentList() {
        // Each template gets its pager index as its argument; the ends repeat TextTempFragment3
        // and TextTempFragment0 so the loop has copies to swipe onto.
        val list = listOf<BaseTextTempFragment>(
            TextTempFragment3.newInstance(0),
            TextTempFragment0.newInstance(1),
            TextTempFragment1.newInstance(2),
            TextTempFragment2.newInstance(3),
            TextTempFragment3.newInstance(4),
            TextTempFragment0.newInstance(5)
        )
        fragmentList.addAll(list)
    }

    //切换ViewPager到制定位置
    fun setViewPagerItem(position: Int, smoothScroll: Boolean = true) {
        // The sticky event is posted before the move, so the target page can load even if it
        // subscribes later.
        EventBus.getDefault().postSticky(TextPosterLazyLoadEvent(position))
        mViewPager.setCurrentItem(position, smoothScroll)
    }


    companion object {

        fun newInstance() =
            TextPosterFragment()
    }
}
