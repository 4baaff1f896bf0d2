/*
 * Shows a tabbed screen of notice boards. The view model's board-type list arrives through
 * boardLiveData, and each entry becomes one tab and one page: entries of type -1 get the
 * deal-report page, and the rest get an announcement list page. Tab clicks move the pager, and
 * page changes come back through refreshBoardTabPoint, which selects the tab and asks the view
 * model to mark the board read when it has new items. boardList and mFragmentList are filled in
 * the same loop, so entry i matches page i. On destroy, a RefreshEvent is posted for the unread
 * red count.
 */
package com.dalvedor.module.biz.message.announcement

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.announcement.fragment.AnnouncementFragment
import com.dalvedor.module.biz.message.announcement.fragment.DealReportFragment
import com.dalvedor.module.biz.message.announcement.viewmodel.AnnouncementViewModel
import com.dalvedor.base.app.BaseVMActivity
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.model.message.NoticeBoardTypeEntity
import com.dalvedor.module.sdk.ui.tablayout.adapter.BasePagerAdapter
import com.dalvedor.module.sdk.ui.tablayout.bean.TabBean
import kotlinx.android.synthetic.main.module_message_activity_announcement.*
import org.greenrobot.eventbus.EventBus

class AnnouncementActivity : BaseVMActivity<AnnouncementViewModel>() {

    // 是否打开成交战报Tab
    @Autowired(name = "isDealReport")
    @JvmField
    var isDealReport = false

    /**
     * Board entries in tab order. refreshBoardTabPoint indexes this list by pager position, so it
     * must stay parallel to mFragmentList.
     */
    private val boardList: MutableList<NoticeBoardTypeEntity> = mutableListOf()

    private lateinit var mPagerAdapter: BasePagerAdapter

    private val mFragmentList = mutableListOf<Fragment>()

    override fun getViewModel(): Class<AnnouncementViewModel> = AnnouncementViewModel::class.java

    override fun getLayoutId(): Int = R.layout.module_message_activity_announcement

    override fun initView() {
        // Fills isDealReport from the route arguments before anything reads it.
        ARouter.getInstance().inject(this)
        // The result arrives through boardLiveData, which is handled in initObserve.
        mViewModel.getBoardTypeList()
        // Starts the download only while the manager reports that it has not finished.
        if (!DealReportManager.checkIsDownFinish(this)) {
            // 下载成交战报背景图
            DealReportManager.downDealReportBg(this, null)
        }
    }

    override fun initEvent() {
        // A tab index maps straight to the pager page with the same index.
        mTabLayout.onTabClick = {
            mViewPager.currentItem = it
        }
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                refreshBoardTabPoint(position)
            }
        })
    }

    override fun initObserve() {
        mViewModel.boardLiveData.observe(this) {
            boardList.addAll(it)
            initTabLayout()
            initViewPager()
            if (isDealReport) {
                // Selects the last page, at index size - 1 (2 for three pages). The page change
                // fires onPageSelected, which refreshes that tab.
                mViewPager.currentItem = mFragmentList.size -1
            } else {
                // Page 0 is shown without a page-change callback, so its tab is selected and
                // marked read here directly.
                refreshBoardTabPoint(0)
            }
        }
    }

    private fun initTabLayout() {
        val tabList = arrayListOf<TabBean>()
        boardList.forEach {
            tabList.add(TabBean(it.noticeBoardName, it.hasNew))
            // Type -1 marks the deal-report board. It gets a DealReportFragment instead of a list
            // page, but its tab is built like the others.
            if (it.noticeBoardType == -1) {
                addDealReport()
            } else {
                addAnnouncementFragment(it)
            }
        }
        mTabLayout.setTabList(tabList)
        val marginSpace = mViewModel.calculateTabMargin()
        mTabLayout.setTabItemMargin(marginSpace)
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        mPagerAdapter = BasePagerAdapter(supportFragmentManager, mFragmentList)
        mViewPager.adapter = mPagerAdapter
        // A limit equal to the page count keeps every created page loaded instead of dropping
        // distant ones.
        mViewPager.offscreenPageLimit = mFragmentList.size
    }

    /**
     * 添加公告fragment
     */
    private fun addAnnouncementFragment(entity: NoticeBoardTypeEntity) {
        mFragmentList.add(
            AnnouncementFragment.newInstance(
                entity.noticeBoardType,
                entity.pkCompanyStartPageNoticeBoard,
                entity.noticeBoardName
            )
        )
    }

    /**
     * 添加成交战报fragment
     */
    private fun addDealReport() {
        mFragmentList.add(DealReportFragment.newInstance())
    }

    /**
     * 刷新公告列表小红点
     * @param position 第几个
     */
    private fun refreshBoardTabPoint(position: Int) {
        mTabLayout.setTabSelect(position)
        // The position comes from the pager, so it relies on boardList and the pages being in the
        // same order.
        val entity = boardList[position]
        if (entity.hasNew) {
            // Only boards flagged hasNew trigger the update. The flag on the entity is not changed
            // here, so selecting the same tab again sends the update again.
            mViewModel.updateBoardTypeStatus(entity.pkCompanyStartPageNoticeBoard)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 退出时需要刷新红点未读数量
        EventBus.getDefault().post(RefreshEvent(RefreshEvent.CLIENT_RED_COUNT))
    }

}
