/*
 * Shows the confirmation dialogs used when punching the clock. Each method builds and shows a new
 * DalvedorMaterialDialog on the given activity and runs the caller's lambda for whichever button
 * is pressed. Nothing is kept between calls, and the caller decides what each choice does.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch

import android.app.Activity
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.IPunchBean

class PunchDelegate(private val activity: Activity) {
    /**
     * 显示早退弹窗
     */
    fun showEarlyQuit(bean: IPunchBean, negative: () -> Unit, positive: () -> Unit) {
        DalvedorMaterialDialog.Builder(activity)
                .title("早退打卡")
                .content("还未到标准下班时间(${bean.regulationsTime}),\n现在打卡将被标记为早退，确定要提前打卡吗")
                .negativeText("取消")
                .onNegative {
                    negative()
                }
                .positiveText("确定打卡")
                .onPositive {
                    positive()
                }
                .build()
                .show()
    }

    /**
     * 显示无法打卡弹窗
     */
    fun showUnSigned(time: String?, positive: () -> Unit) {
        DalvedorMaterialDialog.Builder(activity)
                .title("无法打卡")
                .content("还未到允许考勤打卡时间($time)暂时无法打卡")
                .positiveText("我知道了")
                .onPositive {
                    positive()
                }
                .build()
                .show()
    }

    /**
     * 外勤打卡判断
     */
    fun showOutSignCheck(negative: () -> Unit, positive: () -> Unit) {
        // Per the dialog text, negative leaves the in-office punch times alone and positive
        // updates them, but only the caller's lambdas do that work.
        DalvedorMaterialDialog.Builder(activity)
                .title("外勤已提交")
                .content("是否更新上下班卡（内勤卡）的打卡时间")
                .negativeText("不更新")
                .onNegative {
                    negative()
                }
                .positiveText("确定更新")
                .onPositive {
                    positive()
                }
                .build()
                .show()
    }

}
