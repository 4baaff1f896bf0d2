/*
 * Shows a team attendance summary for a date range passed in the launch intent. initView checks
 * the ManageCompanyArchitect permission. It then asks the attendance API for team report figures
 * for the current user, range and permission scope, and fills the counters on success. Each
 * counter is written as text and coloured by whether it is zero, using one of two helpers that
 * differ only in the non-zero colour.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.view.fragment

import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionScope
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.soft.android.Attendance.attendance_3.apiservice.AttendanceServiceApi
import com.dalvedor.soft.android.Presentation.R
import kotlinx.android.synthetic.main.activity_attendance_team.*

class AttendanceTeamActivity : BaseLoadingActivity() {
    // Read lazily from the intent on first use; missing extras become empty strings.
    private val beginDate by lazy { intent.getStringExtra("beginDate") ?: "" }
    private val endDate by lazy { intent.getStringExtra("endDate") ?: "" }

    companion object {
        /**
         * Puts the range under the same keys that beginDate and endDate read back.
         */
        fun enterActivity(context: Context, beginDate: String, endDate: String) {
            val intent = Intent(context, AttendanceTeamActivity::class.java)
            intent.putExtra("beginDate", beginDate)
            intent.putExtra("endDate", endDate)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        val permissionEntity = DalvedorPermission.getPermissionEntity(PermissionType.ManageCompanyArchitect)
        // A user-scoped or absent permission triggers the toast and finish. The request below is
        // still issued, and a null entity sends scope 0.
        if (permissionEntity == null || permissionEntity.permissionScope == PermissionScope.User)
            ToastUtils.showShortMsg(this, "没有查看团队考勤的权限").also { finish() }
        ApiManager
            .getInstance()
            .getApiMenu(Session.SyncServer, AttendanceServiceApi::class.java)
            .getTeamReportsData(Session.getPKUser(),
                beginDate,
                endDate,
                permissionEntity?.permissionScope?.scopeValue ?: 0)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (it.isOk) {
                    val data = it.data
                    tvCounts.text = "${data?.TotalCount}人"
                    // Dashes become dots and the two ends are joined by a dash, so begin A-B and
                    // end C-D show as A.B-C.D.
                    tvDate.text = "${beginDate.replace("-", ".")}-${endDate.replace("-", ".")}"

                    // Late, early-off and absence-day counts turn red when non-zero, while leave
                    // and absence counts use the other colour. Missing values show 0.
                    setRedText(data?.LateCount ?: 0, tvLateCount)
                    setRedText(data?.EarlyOffCount ?: 0, tvEarlyCount)
                    setRedText(data?.AbsenceDaysCount ?: 0, tvNoCount)
                    setTextByCount(data?.LeaveCount ?: 0, tvLeaveCount)
                    setTextByCount(data?.AbsenceCount ?: 0, tvAbsenceCount)
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun setTextByCount(count: Int, tvCount: TextView) {
        tvCount.text = count.toString()
        tvCount.setTextColor(ContextCompat.getColor(
            this,
            if (count == 0) com.dalvedor.dynamic.R.color.color_timeline_point_unselected else com.dalvedor.dynamic.R.color.demand_avatar_color_1
        ))
    }

    private fun setRedText(count: Int, tvCount: TextView) {
        tvCount.text = count.toString()
        tvCount.setTextColor(ContextCompat.getColor(
            this,
            if (count == 0) com.dalvedor.dynamic.R.color.color_timeline_point_unselected else com.dalvedor.dynamic.R.color.textcolor_red
        ))
    }

    override fun getLayoutId(): Int = R.layout.activity_attendance_team
}
