/*
 * Shows approvals in tabs, with one ApprovalListFragment per tab. Each fragment holds its own
 * ApprovalSearchEntity, built from the intent's enterType and approvalTypes plus a status value
 * for that tab. initView builds the fragments and tabs, and initEvent wires tab clicks, search and
 * the filter popup. Every read or edit of filters goes through getSearchEntity, which looks up the
 * fragment at the tab layout's current index, so it only works after initView has filled
 * fragmentList. An ApprovalRefresh event, handled on the main thread, reloads every tab.
 */
package com.dalvedor.module.biz.mine.approval.list

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment

import com.dalvedor.android.ui.widget.tab.TabBean
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.approval.list.adapter.ApprovalPagerAdapter
import com.dalvedor.module.biz.mine.approval.list.entity.ApprovalSearchEntity
import com.dalvedor.module.biz.mine.approval.list.fragment.ApprovalListFragment
import com.dalvedor.module.biz.mine.approval.list.popup.ApprovalFilterPopupWindow
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.ui.activity.visit.ApprovalRefresh

import kotlinx.android.synthetic.main.module_mine_activity_approval_all.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * -- <Mine> -- 審批 -- 全部審批列表
 */
class ApprovalAllActivity : BaseLoadingActivity() {

    private var mPagerAdapter: ApprovalPagerAdapter? = null
    /**
     * Defaults to 3 when the extra is absent, which falls to the else branch of the title and also
     * gets the fourth tab.
     */
    private val enterType by lazy { intent.getIntExtra("enterType", 3) }
    /**
     * A missing extra becomes an empty string, while enterActivity always passes a value.
     */
    private val approvalTypes by lazy { intent.getStringExtra("approvalTypes") ?: "" }

    /**
     * Positions must match tabBeans, because fetchData, getSearchEntity and refresh all index this
     * list by tab position.
     */
    internal val fragmentList = mutableListOf<Fragment>()
    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_approval_all
    }

    override fun initView() {
        mTitleBar.setTitleText(
            getString(
                when (enterType) {
                    1 -> R.string.module_mine_approved
                    2 -> R.string.module_mine_approval_initiate
                    4 -> R.string.module_mine_approval_me
                    else -> R.string.module_mine_approval_all
                }
            )
        )

        val tabBeans = mutableListOf(
            TabBean("全部"),
            TabBean("审批通过"),
            TabBean("审批驳回")
        )

        // Only the first fragment gets the extra true flag. Status values -2, 1, -1 and, when
        // present, 0 go to tabs 0 to 3 in that order.
        fragmentList.add(ApprovalListFragment.newInstance(initSearchEntity(-2), true))
        fragmentList.add(ApprovalListFragment.newInstance(initSearchEntity(1)))
        fragmentList.add(ApprovalListFragment.newInstance(initSearchEntity(-1)))

        // Enter type 1, and any value outside 2 to 4, keeps three tabs, so the list always has
        // size 3 or 4.
        if (enterType == 2
            || enterType == 3
            || enterType == 4
        ) {
            fragmentList.add(ApprovalListFragment.newInstance(initSearchEntity(0)))
            tabBeans.add(TabBean("待审批"))
        }

        // A limit of 4 covers every page, so switching tabs keeps each fragment and its search
        // state in memory.
        mViewpager.offscreenPageLimit = 4
        mPagerAdapter = ApprovalPagerAdapter(supportFragmentManager, fragmentList)
        mViewpager.adapter = mPagerAdapter
        mViewpager.currentItem = 0


        mTabLayout.setTabBeans(tabBeans)
        mTabLayout.setViewPager(mViewpager)
        mTabLayout.setViewPagerScroller(false)
        // Follows the list size so that 3 or 4 tabs are shown.
        mTabLayout.setVisibleCount(fragmentList.size)
        // Must run after the adapter and tabs are set, since it reads the current tab's entity.
        changeFilterIcon()
    }

    override fun initEvent() {
        mTabLayout.setOnTabClickAfterAnimatorListener {
            // A tab click clears that tab's filters before reloading, so old filters are not kept
            // when the user returns to a tab.
            fetchData(it, true)
        }

        mTvSearch.setOnClickListener {
            ApprovalSearchActivity.enterActivity(
                this,
                getSearchEntity()
            )
        }

        mIvScreening.setOnClickListener {
            val window = ApprovalFilterPopupWindow(this, mParent, getSearchEntity(), false, true)
            window.setTimeTitleText(getString(R.string.module_mine_approval_screening_time))
            // Edits the current fragment's entity in place and then refreshes that same fragment.
            // Other tabs keep their own filters.
            window.setOnConfirmClickListener { select, startTime, endTime ->
                getSearchEntity().also { entity ->
                    entity.approvalTypes = select
                    entity.startTime = startTime
                    entity.endTime = endTime
                }
                (fragmentList[mTabLayout.getCurrentIndex()] as ApprovalListFragment).refreshData(true, true)
                changeFilterIcon()
            }
            window.setOnDismissListener {
                // Hides the background view that is made visible right after the popup is shown.
                mBackground.visibility = View.GONE
            }
            window.showAsDropDown(mTvSearch)
            mBackground.visibility = View.VISIBLE

        }
    }

    /**
     * @param index 全部、审批通过、审批驳回、待审批
     */
    private fun fetchData(index: Int, isShowNumber: Boolean) {
        (fragmentList[index] as ApprovalListFragment).also {
            // Clears the filters first, so the reload uses the tab's base search.
            it.searchEntity.clean()
            it.refreshData(true, isShowNumber)
        }
        changeFilterIcon()
    }

    private fun initSearchEntity(approvalStatus: Int): ApprovalSearchEntity {
        return ApprovalSearchEntity(enterType, approvalStatus, approvalTypes)
    }

    /**
     * 获取当前选中的ApprovalListFragment 的 searchEntity
     */
    internal fun getSearchEntity(): ApprovalSearchEntity {
        // The cast relies on every entry being an ApprovalListFragment, which initView ensures.
        return (fragmentList[mTabLayout.getCurrentIndex()] as ApprovalListFragment).searchEntity
    }

    /**
     * 更改筛选的icon
     */
    internal fun changeFilterIcon() {
        val entity = getSearchEntity()
        // The plain icon shows only when approvalTypes is "-1" and both times are empty. Any other
        // type, or any time, switches to the highlighted icon.
        if (entity.approvalTypes == "-1"
            && TextUtils.isEmpty(entity.startTime)
            && TextUtils.isEmpty(entity.endTime)
        ) {
            mIvScreening.setImageResource(R.drawable.module_mine_ic_approval_screening_g)
        } else {
            mIvScreening.setImageResource(R.drawable.module_mine_ic_approval_screening)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refresh: ApprovalRefresh) {
        // Reloads in tab order with false for isShowNumber, unlike a tab click, which passes true.
        fetchData(0, false)
        fetchData(1, false)
        fetchData(2, false)
        // the "待审批" tab only exists for some enter types
        if (fragmentList.size > 3) {
            fetchData(3, false)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * @param enterType 全部审批页面/已处理审批页面类型/发起的审批/需我审批
         */
        fun enterActivity(activity: Activity, enterType: Int, approvalTypes: String = "-1") {
            // approvalTypes defaults to "-1", the value that changeFilterIcon treats as no type
            // filter.
            val intent = Intent(activity, ApprovalAllActivity::class.java)
            intent.putExtra("enterType", enterType)
            intent.putExtra("approvalTypes", approvalTypes)
            activity.startActivity(intent)
        }
    }
}
