/*
 * Shows a deal report in a floating, dialog-style activity. newInstance passes the entry type and
 * a serializable DealReportEntity through the intent, and initView adds a PreviewReportFragment
 * for it into mFrameLayout. The window type is set to an application overlay, or to a system alert
 * before Android O. Share asks the fragment to save the report locally and hands the result to
 * ShareTemplate. The "more" button shows only for automatic entries; it opens the announcement
 * screen when the session flag is 1, shows a toast otherwise, and closes the dialog in both cases.
 */
package com.dalvedor.module.biz.message.announcement

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.announcement.fragment.PreviewReportFragment
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.message.DealReportEntity
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.shareUtil.template.ShareTemplate
import kotlinx.android.synthetic.main.module_message_fragment_deal_report_dialog.*

/**
 * 描述：成交战报Dialog
 */

class DealReportDialogActivity : BaseLoadingActivity() {

    companion object {
        const val TAG = "deal_report_dialog"

        // 弹窗进入方式
        const val ENTER_TYPE_CLICK = 0
        const val ENTER_TYPE_AUTO = 1

        fun newInstance(activity: Activity, enterType: Int, entity: DealReportEntity) {
            val dialogIntent = Intent(activity, DealReportDialogActivity::class.java).apply {
                putExtra("enterType", enterType)
                putExtra("entity", entity)
                // With CLEAR_TOP, an instance already in the task is brought back with the
                // activities above it cleared, rather than a second dialog being stacked.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            activity.startActivity(dialogIntent)
        }
    }

    private val enterType by lazy {
        // A missing extra defaults to a click entry, which hides the "more" button.
        intent?.getIntExtra("enterType", ENTER_TYPE_CLICK)
    }

    private val entity: DealReportEntity by lazy {
        // Requires the entity extra that newInstance puts; without it, the cast fails when entity
        // is first read.
        intent?.getSerializableExtra("entity") as DealReportEntity
    }

    private lateinit var nowFragment: PreviewReportFragment

    override fun getLayoutId(): Int = R.layout.module_message_fragment_deal_report_dialog

    override fun initView() {
        // Kept in a field so the share handler can ask this same fragment to save the report.
        nowFragment = PreviewReportFragment.newInstance(entity)
        supportFragmentManager.beginTransaction()
            .add(R.id.mFrameLayout, nowFragment)
            .commit()
        // 根据进入方式判断是否显示更多
        mClMore.visibility =
            if (enterType == ENTER_TYPE_CLICK) View.GONE else View.VISIBLE
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, TYPE_APPLICATION_OVERLAY replaces TYPE_SYSTEM_ALERT for app
            // windows drawn over other apps.
            window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        } else {
            window?.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
        }
    }

    override fun initEvent() {
        mIvClose.setOnClickListener {
            finish()
        }
        // 分享
        mClShare.setOnClickListener {
            // Whatever the fragment returns from saving is passed unchanged as the share argument.
            val type = nowFragment.saveReportToLocal()
            ShareTemplate.sharePicture(this, type)
        }
        // 跳转更多
        mClMore.setOnClickListener {
            // 如果存在更多战报切换到更多战报Tab
            if (Session.getIsDisplayDealReport() == 1) {
                Launcher.enterAnnouncementActivity(true)
            } else {
                ToastUtils.showShortMsg(this, "暂无更多战报")
            }
            // Finishes in both branches, so the dialog does not stay open behind the announcement
            // screen or the toast.
            finish()
        }
    }

}
