/*
 * A menu screen that opens the approval list screens and the leave and card applications, with a
 * badge showing how many approvals wait for the current user. The count is fetched when the view
 * is set up and again each time an ApprovalRefresh event arrives through EventBus. The four list
 * entries other than waiting share ApprovalAllActivity and differ only in their ENTER_TYPE value.
 */
package com.dalvedor.module.biz.mine.approval

import android.view.View
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.approval.list.ApprovalAllActivity
import com.dalvedor.module.biz.mine.approval.list.ApprovalWaitingActivity
import com.dalvedor.module.biz.mine.approval.list.fragment.ApprovalListFragment
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.activity.visit.ApprovalRefresh
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.module_mine_activity_approval.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * -- <Mine> -- 审批管理: the approval lists (waiting, approved, initiated, copied to me, all) and
 * the common applications (leave, reissue card).
 */
class ApprovalManageActivity : BaseLoadingActivity() {

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_approval
    }

    override fun initView() {
        // Fetching here gives the badge a value as soon as the screen opens.
        getWaitingCount()
    }

    override fun initEvent() {
        mRlApprovalWaiting.setOnShakeLessClickListener { ApprovalWaitingActivity.enterActivity(this) }
        mRlApproved.setOnShakeLessClickListener {
            ApprovalAllActivity.enterActivity(this, ApprovalListFragment.ENTER_TYPE_APPROVED)
        }
        mRlApprovalInitiate.setOnShakeLessClickListener {
            ApprovalAllActivity.enterActivity(this, ApprovalListFragment.ENTER_TYPE_INITIATE)
        }
        mRlApprovalMe.setOnShakeLessClickListener {
            ApprovalAllActivity.enterActivity(this, ApprovalListFragment.ENTER_TYPE_ME)
        }
        mRlApprovalAll.setOnShakeLessClickListener {
            ApprovalAllActivity.enterActivity(this, ApprovalListFragment.ENTER_TYPE_ALL)
        }
        mRlApprovalLeave.setOnShakeLessClickListener { Launcher.enterApplyLeaveActivity() }
        mRlApprovalCard.setOnShakeLessClickListener { Launcher.enterApplyCardActivity() }
    }

    /**
     * Shows the number of approvals waiting for the current user on the waiting entry; none hides
     * the badge.
     */
    private fun getWaitingCount() {
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the badge view may be changed.
        ApiManager.getInstance().getApprovalService().getMineUnreadCount(Session.getPKUser())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // A failed response or null data counts as 0. Example: data 3 shows the badge with
                // 3, and data 0 or a failure hides it.
                val count = if (it.isOk) it.data ?: 0 else 0
                mTvRedWaiting.visibility = if (count > 0) View.VISIBLE else View.GONE
                mTvRedWaiting.text = count.toString()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Refetches whenever an ApprovalRefresh is posted, so the badge follows approvals made on
     * other screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refresh: ApprovalRefresh) {
        getWaitingCount()
    }

    /**
     * EventBus delivery to refresh is turned on for this activity.
     */
    override fun useEventBus(): Boolean {
        return true
    }
}
