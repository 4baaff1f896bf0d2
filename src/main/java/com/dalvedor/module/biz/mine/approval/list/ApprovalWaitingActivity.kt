/*
 * Hosts an ApprovalListFragment whose ApprovalSearchEntity is the single filter state for this
 * screen. The search button hands that entity to ApprovalSearchActivity, the filter popup writes
 * approval types and a time range into it and reloads, and changeFilterIcon reads it to pick the
 * filter icon. An ApprovalRefresh event from the event bus reloads the list on the main thread.
 */
package com.dalvedor.module.biz.mine.approval.list

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.approval.list.entity.ApprovalSearchEntity
import com.dalvedor.module.biz.mine.approval.list.fragment.ApprovalListFragment
import com.dalvedor.module.biz.mine.approval.list.popup.ApprovalFilterPopupWindow
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.ui.activity.visit.ApprovalRefresh
import kotlinx.android.synthetic.main.module_mine_activity_approval_waiting.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 待我审批
 */
class ApprovalWaitingActivity : BaseLoadingActivity() {

    /**
     * The list that the fragment manager restored (the activity recreated, e.g. after a rotation),
     * else a new one, taken when initView first reads it, so searchEntity is ready there.
     * changeFilterIcon treats approvalTypes "-1" with empty times as having no filter.
     */
    val fragment by lazy {
        supportFragmentManager.findFragmentById(R.id.mFrameLayout) as? ApprovalListFragment
            ?: ApprovalListFragment.newInstance(ApprovalSearchEntity(enterType = 0, approvalStatus = 0, approvalTypes = "-1"), true)
    }

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_approval_waiting
    }

    override fun initView() {
        // A fragment restored by the fragment manager is already added, and adding it again would
        // throw, so only a new one is added.
        if (!fragment.isAdded) supportFragmentManager.beginTransaction().apply {
            add(R.id.mFrameLayout, fragment)
            commitAllowingStateLoss()
        }
        // Sets the icon from the entity, so a restored fragment with filters shows the filtered
        // icon at once.
        changeFilterIcon()
    }


    override fun initEvent() {
        mTvSearch.setOnClickListener {
            // Search starts from the current filters, including approval types and times.
            ApprovalSearchActivity.enterActivity(this, fragment.searchEntity)
        }

        mIvScreening.setOnClickListener {
            ApprovalFilterPopupWindow(this, mParent, fragment.searchEntity).apply {
                setOnConfirmClickListener { approvalType, startTime, endTime ->
                    fragment.searchEntity.approvalTypes = approvalType
                    fragment.searchEntity.startTime = startTime
                    fragment.searchEntity.endTime = endTime
                    fragment.refreshData(true, true)
                    changeFilterIcon()
                }
                // mBackground is shown just after the popup opens and hidden when it closes by any
                // means.
                setOnDismissListener {
                    mBackground.visibility = View.GONE
                }
                showAsDropDown(mTvSearch)
                mBackground.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 更改筛选图标
     */
    fun changeFilterIcon() {
        with(fragment.searchEntity) {
            // No filter means approvalTypes "-1" and both times empty, as the fragment starts;
            // e.g. types "-1" with only startTime set still gets the filtered icon.
            if (approvalTypes == "-1" && TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                mIvScreening.setImageResource(R.drawable.module_mine_ic_approval_screening_g)
            } else {
                mIvScreening.setImageResource(R.drawable.module_mine_ic_approval_screening)
            }
        }
    }

    /**
     * MAIN delivery keeps the list refresh on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refresh: ApprovalRefresh) {
        fragment.refreshData(true, false)
    }

    /**
     * Returns true; refresh only gets ApprovalRefresh posts while the activity is registered on
     * the event bus.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    companion object {
        fun enterActivity(activity: Activity) {
            activity.startActivity(Intent(activity, ApprovalWaitingActivity::class.java))
        }
    }
}
