/*
 * Reads the approval setting as a triple, stores the open flag, whether approval is needed and the
 * approver list on the activity, then submits the visit sign-in through its sign view model with
 * business type "3", session coordinates, description text, address and the visit object's key.
 */
package com.dalvedor.soft.android.presentation.visit

import android.widget.EditText

import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.soft.android.presentation.R

/**
 * 审批结果处理器
 *
 * 处理审批设置结果，记录是否需要审批并提交拜访签到
 *
 * @property activity 关联的 [AddVisitRecordActivity] 实例
 * @property pkObject 拜访对象的主键 ID
 * @constructor 创建审批结果处理器
 */
class ApprovalResultHandler(
    private val activity: AddVisitRecordActivity,
    private val pkObject: String
) : (Triple<Int, Int, ArrayList<String>?>) -> Unit {
    override fun invoke(approval: Triple<Int, Int, ArrayList<String>?>) {
        activity.approveOpen = approval.first
        val approveMode = approval.second
        // Only mode 0 requires approval; any other mode, such as 1, counts as none.
        activity.needApproval = approveMode == 0
        activity.approveUsers = approval.third ?: ArrayList()
        activity.signViewModel?.sign(
            activity,
            activity.mImgPathList, //图片地址
            activity.pkOutSignRecord, //pk
            "3", //业务类型
            Session.MineLongitude.toString(),
            Session.MineLatitude.toString(),
            activity.findViewById<EditText>(R.id.etDescription).text.toString(),
            activity.address,
            pkObject,
            approval.second //1不需要审批直接通过
        )
    }
}
