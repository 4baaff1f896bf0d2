/*
 * Handles a tap on an entry of the house-image bottom menu by closing the list dialog and then
 * dispatching on the entry's key, "1" to "10", to act on the fragment's current image or image
 * list. Most branches first check a permission against the house owner and stop with a toast when
 * it is missing. Work is then passed to the fragment, its helpers, or a dialog whose listener
 * receives the fragment and finishes the action later. The handler keeps no state of its own and
 * only reads and writes fields of the fragment.
 */
package com.dalvedor.soft.android.house

import android.text.TextUtils
import androidx.activity.ComponentActivity
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.bottomdialog.DataBean
import com.dalvedor.module.sdk.ui.bottomdialog.ListBottomDialog
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.CommonDialog
import com.dalvedor.module_common.dialog.CommonListDialog
import com.dalvedor.soft.android.Helper.CompanyWatermarksHelper
import com.dalvedor.soft.android.house.floorplan.ApartmentInfoDialog

/**
 * 图片菜单点击
 */
internal class HouseImageMenuClickHandler(
    private val bottomDialog: ListBottomDialog,
    private val fragment: HouseStaticImageFragment
) : Function1<DataBean, Unit> {

    override fun invoke(key: DataBean) {
        // Only the first component of the DataBean is used, as the menu key matched below.
        var (s, _) = key
        // Dismissing before the branch means the menu closes even when the permission is denied or
        // the key matches nothing.
        bottomDialog.dismiss()
        // Any key outside "1" to "10" falls through with no action.
        when (s) {
            "1" -> fragment.setTitleImage(fragment.mCurrentImage?.ImgPath ?: "")
            "2" -> {
                TrackUtil.add(488)
                if (!DalvedorPermission.hasPermission(PermissionType.ManageHouseImage, fragment.mHouseModel.PKUserOwner)) {
                    ToastUtils.showShortMsg(fragment.mActivity, "暂无管理图片权限，请联系管理员")
                    return
                }
                // Sorting needs at least two images, so with zero or one the handler warns and
                // returns.
                if (fragment.mImageListCurrentData.size < 2) {
                    ToastUtils.showWarnMsg(fragment.mActivity, "只有一张图片，无需排序")
                    return
                }
                // The list is cleared first so values from an earlier sort don't pile up, then
                // each SortValue is recorded in list order before sortImages runs.
                fragment.oldSortValues.clear()
                for (entity in fragment.mImageListCurrentData) {
                    fragment.oldSortValues.add(entity.SortValue)
                }
                fragment.sortImages()
            }

            "3" -> {
                TrackUtil.add(481)
                if (!DalvedorPermission.hasPermission(PermissionType.ManageHouseImage, fragment.mHouseModel.PKUserOwner)) {
                    ToastUtils.showShortMsg(fragment.mActivity, "暂无管理图片权限，请联系管理员")
                    return
                }
                fragment.changeImageTag()
            }
            "4" -> {
                if (!DalvedorPermission.hasPermission(PermissionType.ManageHouseImage, fragment.mHouseModel.PKUserOwner)) {
                    ToastUtils.showShortMsg(fragment.mActivity, "暂无管理图片权限，请联系管理员")
                    return
                }
                fragment.showGroupingMenu()
            }
            "5" -> {
                TrackUtil.add(485)
                // Deletion isn't permission-checked here; it waits for confirmation, and
                // ImageDeleteClickListener gets the fragment to carry it out.
                AlertDialogFragment.newInstance(
                    null, "确认删除该房源图片吗？",
                    ImageDeleteClickListener(fragment)
                ).show(fragment.childFragmentManager, "simple_alert_dialog")
            }

            "6" -> {
                TrackUtil.add(480)
                // Without the import permission, export is still allowed when the current image's
                // pkUser matches the session user.
                if (!DalvedorPermission.hasPermission(PermissionType.ImportHouseImage, fragment.mHouseModel.PKUserOwner)) {
                    if (fragment.mCurrentImage?.pkUser != Session.getPKUser()) {
                        ToastUtils.showShortMsg(fragment.mActivity, "无权限导出图片")
                        return
                    }
                }
                // listOfNotNull gives an empty list when there is no current image. With a company
                // watermark the user picks from a watermark menu first; otherwise the image is
                // saved directly.
                if (CompanyWatermarksHelper.hasWaterMark()) {
                    fragment.houseImagesHelper.showWaterMarkMenu(listOfNotNull(fragment.mCurrentImage))
                } else {
                    fragment.houseImagesHelper.saveImage(fragment.mCurrentImage, false)
                }
            }

            "7" -> {
                TrackUtil.add(479)
                // The whole branch does nothing when houseImageStageHelper is null.
                fragment.houseImageStageHelper?.let { helper ->
                    // 阶段图导出权限校验
                    var allImages = helper.getHouseImagesByGroupType(-1)
                    if (!DalvedorPermission.hasPermission(PermissionType.ImportHouseImage, fragment.mHouseModel.PKUserOwner)) {
                        // Without the import permission the export is narrowed to the user's own
                        // images. For example, 5 images with 2 of them the user's exports those 2,
                        // and 0 shows the toast. The return here exits invoke, because let is
                        // inline.
                        allImages = allImages.filter { it.pkUser == Session.getPKUser() }
                        if (allImages.isEmpty()) {
                            ToastUtils.showShortMsg(fragment.mActivity, "无权限导出图片")
                            return
                        }
                    }

                    if (CompanyWatermarksHelper.hasWaterMark()) {
                        fragment.houseImagesHelper.showWaterMarkMenu(allImages)
                    } else {
                        fragment.houseImagesHelper.saveImages(allImages, false)
                    }
                }
            }

            "8" -> {
                if (!DalvedorPermission.hasPermission(PermissionType.ManageHouseImage, fragment.mHouseModel.PKUserOwner)) {
                    ToastUtils.showShortMsg(fragment.mActivity, "暂无管理图片权限，请联系管理员")
                    return
                }
                var message = if (fragment.mHouseModel.pKCompanyCommunity == null) "无法添加，该房源未录入小区名称" else ""
                // The lock check runs second, so it overrides the text. If the community is
                // missing and the builder is checked, the lock message is shown.
                message = if (fragment.builder.isChecked) "无法添加，该小区已被锁定" else message
                if (!TextUtils.isEmpty(message)) {
                    DalvedorMaterialDialog.Builder(fragment.mActivity).title("提示")
                        .content(message).positiveText("知道了")
                        .onPositive { dialog -> dialog.dismiss() }
                        .build().show()
                    return
                }
                fragment.mCurrentImage?.let {
                    // Room, hall and toilet counts and Area2 are passed as strings.
                    // CompanyCommunityImageAdder receives the image and the fragment to finish the
                    // add.
                    val newInstance = ApartmentInfoDialog.newInstance(
                        it.ImgPath, fragment.mHouseModel.RoomCount.toString(),
                        fragment.mHouseModel.HallCount.toString(), fragment.mHouseModel.ToiletCount.toString(),
                        fragment.mHouseModel.Area2.toString()
                    )
                    newInstance.setOnClickListener(CompanyCommunityImageAdder(it, fragment))
                    newInstance.show(fragment.parentFragmentManager, "ApartmentInfoDialog")
                }
            }

            "9" -> {
                if (!DalvedorPermission.hasPermission(PermissionType.ManageHouseImage, fragment.mHouseModel.PKUserOwner)) {
                    ToastUtils.showShortMsg(fragment.mActivity, "暂无管理图片权限，请联系管理员")
                    return
                }
                fragment.mCurrentImage?.let {
                    // A value of 0 updates at once. Any other value first asks for confirmation,
                    // because the dialog warns the image will then stop showing on the micro site.
                    if (it.DisplayModelInWebsite == 0) {
                        fragment.houseImageViewModel.updateImageOnlineStatus(entity = it)
                    } else {
                        // The host activity must be a ComponentActivity, or this cast throws.
                        val dialog = CommonDialog.create(
                            fragment.requireActivity() as ComponentActivity,
                            "提示", "设为保密图片后，该图片不在微站显示，确定要继续操作吗"
                        )
                        dialog.setOnSureClick(ImageOnlineStatusUpdater(fragment, it))
                        dialog.show()
                    }
                }
            }

            "10" -> {
                // Stage names keep imageStages order, and ImageStageSelector receives the fragment
                // to apply the chosen stage. This branch has no permission check.
                val stageNames = fragment.imageStages.map { it.stage }
                val dialog = CommonListDialog.create(
                    fragment.requireActivity() as ComponentActivity,
                    stageNames.toMutableList(),
                )
                dialog.onSureClick = ImageStageSelector(fragment)
                dialog.show()
            }
        }
    }
}
