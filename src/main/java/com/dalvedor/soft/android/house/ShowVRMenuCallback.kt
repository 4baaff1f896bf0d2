/*
 * Handles a choice from the VR image menu. Options "1" to "4" each log a tracking id and check a
 * permission against the house owner before calling into the fragment. Options "5" and "6" skip
 * both steps.
 */
package com.dalvedor.soft.android.house

import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.bottomdialog.DataBean
import com.dalvedor.module.sdk.ui.bottomdialog.ListBottomDialog
import com.dalvedor.module.sdk.utils.ToastUtils

class ShowVRMenuCallback(
    private val bottomDialog: ListBottomDialog,
    private val fragment: HouseImageVRFragment,
) : (DataBean) -> Unit {
    override fun invoke(bean: DataBean) {
        val (id, _, _) = bean
        bottomDialog.dismiss()
        when (id) {
            "1" -> {
                TrackUtil.add(253)
                // Changing the tag needs ManageHouseVR; without it, only the no-permission toast
                // is shown.
                if (!DalvedorPermission.hasPermission(PermissionType.ManageHouseVR, fragment.mHouseModel.PKUserOwner)) {
                    ToastUtils.showNoPermissionMsg(fragment.getContext())
                    return
                }
                fragment.changeImageTag()
            }
            "2" -> {
                TrackUtil.add(266)
                if (!DalvedorPermission.hasPermission(PermissionType.ManageHouseVR, fragment.mHouseModel.PKUserOwner)) {
                    ToastUtils.showNoPermissionMsg(fragment.getContext())
                    return
                }
                // An empty or one-item list is rejected, since there is nothing to reorder.
                if (fragment.mVRListCurrentData.size < 2) {
                    ToastUtils.showWarnMsg(fragment.mActivity, "只有一张图片，无需排序")
                    return
                }
                //保存备用 不变顺序值
                fragment.oldSortValues.clear()
                // Records SortValue in the current order. Example: values [10,20,30] are stored,
                // and after a drag reorders the entities oldSortValues still holds [10,20,30].
                fragment.mVRListCurrentData.forEach { entity ->
                    fragment.oldSortValues.add(entity.SortValue)
                }
                // Sorting mode starts only after the snapshot, so a drag cannot change the list
                // before its values are recorded.
                fragment.sortImages()
            }
            "3" -> {
                TrackUtil.add(260)
                if (!DalvedorPermission.hasPermission(PermissionType.EditVrImage, fragment.mHouseModel.PKUserOwner)) {
                    ToastUtils.showNoPermissionMsg(fragment.getContext())
                    return
                }
                fragment.showBottomSheet()
            }
            "4" -> {
                TrackUtil.add(254)
                // Deletion needs DeleteHouseVR; without it, only the toast is shown.
                if (!DalvedorPermission.hasPermission(PermissionType.DeleteHouseVR, fragment.mHouseModel.PKUserOwner)) {
                    ToastUtils.showNoPermissionMsg(fragment.mActivity)
                } else {
                    fragment.delete()
                }
            }
            "5" -> fragment.changeDisplayModelInWebsite()
            "6" -> fragment.changeVRHouseStageID()
        }
    }
}
