/*
 * Handles a tap on the video menu's bottom list: it closes the list, then branches on the tapped
 * item's value to sort the videos, save the current video, change its tag, confirm deletion,
 * switch website display, or pick a stage. Most branches first check a permission against the
 * house owner and stop with a no-permission toast when it fails. Everything it reads or changes
 * belongs to the HouseVideoFragment it was built with, so that fragment's house model, video list
 * and, where used, current video and presenter must be ready before a tap.
 */
package com.dalvedor.soft.android.house

import android.view.View
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.ui.bottomdialog.DataBean
import com.dalvedor.module.sdk.ui.bottomdialog.ListBottomDialog
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.CommonDialog
import com.dalvedor.module_common.dialog.CommonListDialog
import com.dalvedor.soft.android.video.utils.VideoUtils

/*
     * 房源视频点击菜单按钮的弹窗
     */
internal class ShowImageMenuClickListener(
    private val bottomDialog: ListBottomDialog,
    private val fragment: HouseVideoFragment
) :
    (DataBean) -> Unit {
    /**
     * Only the first component of the DataBean is read; a value outside "1" to "6" matches no
     * branch, so the tap only closes the list.
     */
    override fun invoke(dataBean: DataBean) {
        val (value) = dataBean
        bottomDialog.dismiss()
        when (value) {
            "2" -> {
                if (!DalvedorPermission.hasPermission(
                        PermissionType.ManageHouseVideo,
                        fragment.mHouseModel.PKUserOwner
                    )
                ) {
                    ToastUtils.showNoPermissionMsg(fragment.context)
                    return
                }
                // Sorting needs at least two videos; with zero or one a warning is shown and sort
                // mode is never entered.
                if (fragment.mVideoListCurrentData.size < 2) {
                    ToastUtils.showWarnMsg(fragment.mActivity, "只有一个视频，无需排序")
                    return
                }
                //点击排序的话,则要备份当前SortValue
                fragment.oldSortValues.clear()
                // The backup is filled in list order, so index i of oldSortValues holds the
                // SortValue of index i of mVideoListCurrentData at the moment sorting starts.
                for (item in fragment.mVideoListCurrentData) {
                    fragment.oldSortValues.add(item.SortValue)
                }
                fragment.sortImages()
                // The export button is hidden only after sort mode has been started by sortImages.
                fragment.mBtExportVideo.visibility = View.GONE
            }

            "3" -> {
                TrackUtil.add(686)

                // The track event above is recorded even when there is no current video and the
                // branch returns here.
                val currentVideo = fragment.mCurrentVideo ?:return
                // Saving is allowed either with the import permission for the owner or when the
                // current user is the one who uploaded this video.
                if (DalvedorPermission.hasPermission(
                        PermissionType.ImportHouseVideo,
                        fragment.mHouseModel.PKUserOwner
                    ) || currentVideo.pkUser == Session.getPKUser()
                ) {
                    // The success toast is shown only from the callback passed to saveVideo.
                    VideoUtils().saveVideo(
                        fragment.requireActivity(),
                        currentVideo.VideoPath
                    ) {
                        ToastUtils.showToastWithImg(
                            fragment.requireActivity(),
                            "保存视频成功",
                            com.dalvedor.soft.android.Presentation.R.drawable.icon_imgdownloadsuccess
                        )
                    }
                } else {
                    ToastUtils.showNoPermissionMsg(fragment.context)
                }
            }

            "1" -> {
                TrackUtil.add(246)

                if (!DalvedorPermission.hasPermission(
                        PermissionType.ManageHouseVideo,
                        fragment.mHouseModel.PKUserOwner
                    )
                ) {
                    ToastUtils.showNoPermissionMsg(fragment.context)
                    return
                }
                fragment.changeImageTag()
            }

            "4" -> {
                TrackUtil.add(247)

                if (!DalvedorPermission.hasPermission(
                        PermissionType.DeleteHouseVideo,
                        fragment.mHouseModel.PKUserOwner
                    )
                ) {
                    ToastUtils.showNoPermissionMsg(fragment.context)
                    return
                }
                // Deletion runs only after the user confirms; either button closes the dialog.
                AlertDialogFragment.newInstance(
                    null,
                    "确认删除该房源视频吗？",
                    DeleteDialogListener(fragment)
                ).show(fragment.childFragmentManager, "simple_alert_dialog")
            }
            "5" -> {
                //房源视频上下架
                if (!DalvedorPermission.hasPermission(
                        PermissionType.ManageHouseVideo,
                        fragment.mHouseModel.PKUserOwner
                    )
                ) {
                    ToastUtils.showNoPermissionMsg(fragment.context)
                    return
                }
                // The permission check comes first, so a missing current video ends silently only
                // for users who hold the permission.
                val currentVideo = fragment.mCurrentVideo ?: return
                // A DisplayModelInWebsite of 0 updates the status at once; any other value first
                // shows a confirmation dialog, and only its sure button calls
                // updateVideoOnlineStatus.
                if (currentVideo.DisplayModelInWebsite == 0) {
                    val videoPresenter = fragment.videoPresenter ?:return
                    videoPresenter.updateVideoOnlineStatus(currentVideo)
                } else {
                    CommonDialog.create(
                        fragment.requireActivity(),
                        "提示",
                        "设为保密视频后，该视频不在微站显示，确定要继续操作吗"
                    ).apply {
                        // videoPresenter is read when the sure button is pressed, not when the
                        // dialog is built; if it is null then, the click does nothing.
                        setOnSureClick {
                            (fragment.videoPresenter ?:return@setOnSureClick).updateVideoOnlineStatus(currentVideo)
                        }
                        show()
                    }
                }
            }
            "6" -> {
                // The dialog lists stage names in the same order as videoStages; an empty
                // videoStages gives an empty list.
                val stages = fragment.videoStages
                val stagesName = stages.map { it.stage }
                CommonListDialog.create(fragment.requireActivity(), stagesName.toMutableList())
                    .apply {
                        // The chosen stage name is looked up in videoStages, from which the names
                        // were mapped.
                        onSureClick = UpdateStageAction(fragment)
                        show()
                    }
            }
        }
    }
}
