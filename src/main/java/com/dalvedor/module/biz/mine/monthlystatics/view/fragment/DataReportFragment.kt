/*
 * Hosts four DataItemFragment pages in a child pager and drives it from four TextViews that act as
 * tabs. initView builds the pages, whose type arguments are -1, 2, 1 and 0 for positions 0 to 3.
 * It wires each tab to record a tracking event and switch to its page, and keeps index in step
 * with the shown page through a page-change listener. setUnSelected leaves one tab selected and
 * blue and the rest gray. When the fragment becomes visible, setUserVisibleHint asks the page at
 * index to load its data.
 */
package com.dalvedor.module.biz.mine.monthlystatics.view.fragment

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.NoScrollViewPager

class DataReportFragment : BaseLoadingFragment() {
    override fun getLayoutId() = com.dalvedor.module.biz.mine.R.layout.module_mine_activity_data_report

    private lateinit var summaryFragment: DataItemFragment//：全部
    private lateinit var houseFragment: DataItemFragment //：房源
    private lateinit var demandFragment: DataItemFragment//：需求
    private lateinit var salaryFragment: DataItemFragment//：薪酬
    private val fragments = ArrayList<Fragment>()
    var isSummaryFragment = false//是否是总结页面
    var index = 0
    override fun initData() {

    }

    override fun initEvent() {

    }

    override fun initView() {
        // Marks the summary tab before any click, matching position 0, which the pager shows
        // first.
        setUnSelected(view!!.findViewById<TextView>(R.id.rb_summary))
        summaryFragment = pageFragment(0, -1)
        houseFragment = pageFragment(1, 2)
        demandFragment = pageFragment(2, 1)
        salaryFragment = pageFragment(3, 0)
        // Clearing first keeps the list at four pages if initView runs again on a recreated view.
        fragments.clear()
        fragments.add(summaryFragment)
        fragments.add(houseFragment)
        fragments.add(demandFragment)
        fragments.add(salaryFragment)
        view!!.findViewById<NoScrollViewPager>(R.id.mViewPager).adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            // POSITION_NONE makes the adapter treat every page as changed on a data-set refresh.
            override fun getItemPosition(`object`: Any): Int {
                return POSITION_NONE
            }
        }
        // A limit of 4 keeps all four pages alive, so no page's view is torn down when the tabs
        // switch away from it.
        view!!.findViewById<NoScrollViewPager>(R.id.mViewPager).offscreenPageLimit = 4
        view!!.findViewById<TextView>(R.id.rb_summary).setOnClickListener {
            // The tracking type is the page position plus one, and it is recorded even when the
            // tab is already selected.
            TrackUtil.add(373, params = mapOf("type" to 1))
            // Only an unselected tab switches pages. The summary handler shows its page's
            // ivReverseImage, while the other three handlers hide theirs.
            if (!view!!.findViewById<TextView>(R.id.rb_summary).isSelected) {
                summaryFragment.ivReverseImage.visibility = View.VISIBLE
                setUnSelected(view!!.findViewById<TextView>(R.id.rb_summary))
                view!!.findViewById<NoScrollViewPager>(R.id.mViewPager).setCurrentItem(0, false)
            }
        }
        view!!.findViewById<TextView>(R.id.rb_house).setOnClickListener {
            TrackUtil.add(373, params = mapOf("type" to 2))
            if (!view!!.findViewById<TextView>(R.id.rb_house).isSelected) {
                houseFragment.ivReverseImage.visibility = View.GONE
                setUnSelected(view!!.findViewById<TextView>(R.id.rb_house))
                view!!.findViewById<NoScrollViewPager>(R.id.mViewPager).setCurrentItem(1, false)
            }
        }
        view!!.findViewById<TextView>(R.id.rb_demand).setOnClickListener {
            TrackUtil.add(373, params = mapOf("type" to 3))
            // Here the image is hidden before the selection check, so this runs even when the tab
            // is already selected.
            demandFragment.ivReverseImage.visibility = View.GONE
            if (!view!!.findViewById<TextView>(R.id.rb_demand).isSelected) {
                setUnSelected(view!!.findViewById<TextView>(R.id.rb_demand))
                view!!.findViewById<NoScrollViewPager>(R.id.mViewPager).setCurrentItem(2, false)
            }
        }
        view!!.findViewById<TextView>(R.id.rb_salary).setOnClickListener {
            TrackUtil.add(373, params = mapOf("type" to 4))
            salaryFragment.ivReverseImage.visibility = View.GONE
            if (!view!!.findViewById<TextView>(R.id.rb_salary).isSelected) {
                setUnSelected(view!!.findViewById<TextView>(R.id.rb_salary))
                view!!.findViewById<NoScrollViewPager>(R.id.mViewPager).setCurrentItem(3, false)
            }
        }
        // setCurrentItem also fires onPageSelected, so index follows tab clicks as well as any
        // other page change.
        view!!.findViewById<NoScrollViewPager>(R.id.mViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                index = position
            }
        })

    }

    /**
     * Clears the selection and sets gray text on all four tabs first, then selects tvTitle and
     * colors it blue, so exactly one tab stays marked whatever was marked before.
     */
    private fun setUnSelected(tvTitle: TextView) {
        view!!.findViewById<TextView>(R.id.rb_summary).isSelected = false
        view!!.findViewById<TextView>(R.id.rb_house).isSelected = false
        view!!.findViewById<TextView>(R.id.rb_demand).isSelected = false
        view!!.findViewById<TextView>(R.id.rb_salary).isSelected = false
        tvTitle.isSelected = true
        view!!.findViewById<TextView>(R.id.rb_summary).setTextColor(ContextCompat.getColor(requireContext(), R.color.main_text_color_gray))
        view!!.findViewById<TextView>(R.id.rb_house).setTextColor(ContextCompat.getColor(requireContext(), R.color.main_text_color_gray))
        view!!.findViewById<TextView>(R.id.rb_demand).setTextColor(ContextCompat.getColor(requireContext(), R.color.main_text_color_gray))
        view!!.findViewById<TextView>(R.id.rb_salary).setTextColor(ContextCompat.getColor(requireContext(), R.color.main_text_color_gray))
        tvTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_blue))
    }

    /**
     * Returns the page the pager adapter already restored at this position, or a new one.
     */
    private fun pageFragment(position: Int, type: Int): DataItemFragment =
        childFragmentManager.findFragmentByTag("android:switcher:${R.id.mViewPager}:$position") as? DataItemFragment
            ?: DataItemFragment.newInstance(type)

    /**
     * On becoming visible, the page at index loads its data, with 0 to 3 mapping to summary,
     * house, demand and salary; any other index loads nothing. The hint is passed to super in
     * every case after that.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            when (index) {
                0 -> summaryFragment.getData()
                1 -> houseFragment.getData()
                2 -> demandFragment.getData()
                3 -> salaryFragment.getData()
            }
        }
        super.setUserVisibleHint(isVisibleToUser)
    }


}
