/*
 * Helpers for two actions on a demand detail: assigning it to another user after a permission
 * check, and applying to snatch it. The snatch path runs OverdueHelper.canSnatch, whose listener
 * reports eligibility. When eligible and no approval of type 9 is pending, showTipDialog opens a
 * confirmation whose positive button launches the snatch application screen. Every outcome is
 * shown to the user as a toast or that dialog.
 */
package com.dalvedor.module.sdk.ui.activity.related.util

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.dalvedor.module.sdk.domain.model.HouseDemandDetailModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.utils.OverdueHelper
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.EncodeUtils
import com.dalvedor.module_common.utils.toast

object DemandUtil {

  fun distributeDemand(
    houseType: Int,
    detailData: HouseDemandDetailModel?,
  ) {
    // A null detail does nothing, not even a toast.
    detailData?.let {
      val pkUserOwner = it.companyDemand.pkUserOwner
      // The permission is checked against the demand's owner user, so the result can differ for
      // each demand. Without it a toast is shown and no screen opens.
      if (!DalvedorPermission.hasPermission(PermissionType.DistributeDemand, pkUserOwner)) {
        "暂无分配客源的权限".toast()
        return
      }

      Launcher.enterDistributionDemandActivity(
        it.companyDemand.pkCompanyDemand,
        it.companyDemand.modifier,
        pkUserOwner,
        houseType,
        it.companyDemand.isOverdue
      )
    }
  }

  fun snatch(
    activity: FragmentActivity,
    houseType: Int,
    detailData: HouseDemandDetailModel,
  ) {
    // Eligibility arrives through the listener rather than as a return value, so the toasts and
    // the dialog all happen inside the callback.
    OverdueHelper.canSnatch(
      1,
      HouseType.valueOf(houseType),
      detailData.companyDemand.pkUserOwner,
      object : OverdueHelper.OnCanApplyResultListener {
        override fun onCanApplyResult(canApply: Boolean) {
          if (canApply) {
            val approvalTypes = detailData.relatedInfo.approvalTypes
            // approval type 9: a snatch application is already pending
            if (!approvalTypes.isNullOrEmpty() && approvalTypes.contains(9)) {
              // 正在申请抢客
              ToastUtils.showShortMsg(activity, "申请已提交,正在审批中")
            } else {
              // The activity's fragment manager hosts the dialog.
              showTipDialog(activity.supportFragmentManager, houseType, detailData)
            }
          } else {
            // 不能申请
            ToastUtils.showShortMsg(activity, "无法申请超出抢客范围的客源，若想申请请联系系统管理员")
          }
        }
      },
    )
  }

  fun showTipDialog(
    supportFragmentManager: FragmentManager,
    houseType: Int,
    detailData: HouseDemandDetailModel,
  ) {
    val fragment = AlertDialogFragment.newInstance("抢客", "该客源已经进入抢客池，可点击申请进行抢客。", object : AlertDialogFragment.OnButtonClickListener {
      override fun onPositiveClick(dialog: AlertDialogFragment) {
        // The cellphone is decoded with EncodeUtils before it is handed to the apply screen.
        Launcher.enterDemandSnatchApply(
          detailData.houseDemand.pkHouseDemand,
          houseType,
          EncodeUtils.decodeString(detailData.demandCustomer?.cellphone),
          detailData.companyDemand.pkCompanyDemand
        )
        // Dismissing after the launch closes the dialog behind the newly opened screen.
        dialog.dismiss()
      }

      override fun onNegativeClick(dialog: AlertDialogFragment) {
        dialog.dismiss()
      }
    })
    fragment.setNegativeVisibility(true)
    fragment.setPositiveText("申请抢客")
    // Not cancelable, so the back key and outside taps do not close it. Only the two buttons do.
    fragment.isCancelable = false
    fragment.show(supportFragmentManager, "simple_alert_dialog")
  }

}
