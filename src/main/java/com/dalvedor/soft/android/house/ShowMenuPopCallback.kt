/*
 * Handles a choice from the VR tab's main menu. It closes the dialog, then branches on the bean's
 * first component. "1" checks the VR account status and whether the VR module is loaded before
 * asking the host activity for permission, "2" checks edit rights before opening the bottom sheet,
 * "3" needs a connected camera before opening the album, and "4" reloads the VR account through
 * the view model.
 */
package com.dalvedor.soft.android.house

import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.bottomdialog.DataBean
import com.dalvedor.module.sdk.ui.bottomdialog.ListBottomDialog
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.soft.android.house.helper.VRManager
import com.dalvedor.soft.android.vr.util.WifiCameraUtil
import com.dalvedor.soft.android.vr.view.xhw.XHWAlbumActivity

class ShowMenuPopCallback(
    private val listBottomDialog: ListBottomDialog,
    private val fragment: HouseImageVRFragment,
) : (DataBean) -> Unit {
    override fun invoke(bean: DataBean) {
        // The first destructured component of DataBean is the menu flag that is matched below.
        val (flag, _, _) = bean
        listBottomDialog.dismiss()
        when (flag) {
            "1" -> {
                TrackUtil.add(265)
                // With no VR account loaded, only the tracking call runs.
                fragment.vrAccount?.let {
                    when (it.status) {
                        -1, 0 -> DalvedorMaterialDialog.Builder(fragment.mActivity).apply {
                            content("您还未开通VR软件服务， 请联系相关客服开通VR软件服务")
                            positiveText("知道了")
                        }.build().show()

                        1 -> {
                            if (VRManager.isVRModuleLoaded(fragment.mActivity)) {
                                (fragment.getActivity() as HouseImageActivity)
                                    .requestPermission(3)
                            } else {
                                // With no activity attached, a toast replaces the dialog, since
                                // requireActivity would throw in that case.
                                if (fragment.getActivity() == null) {
                                    ToastUtils.showShortMsg(fragment.mActivity, "VR模块未加载, 请在我的-设置-通用设置-清理本地内容中清空并重新加载VR模块")
                                } else {
                                    // The dialog gets ShowMenuPopReDownloadCallback, which makes
                                    // the same requestPermission(3) call as the loaded-module
                                    // branch.
                                    VRManager.showReDownloadDialog(
                                        fragment.requireActivity(),
                                        ShowMenuPopReDownloadCallback(fragment)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            "2" -> {
                TrackUtil.add(260)
                // Rights are checked against the house owner's PKUserOwner; without them a toast
                // is shown and nothing else happens.
                if (!DalvedorPermission.hasPermission(PermissionType.EditVrImage, fragment.mHouseModel.PKUserOwner)) {
                    ToastUtils.showShortMsg(fragment.mActivity, "没有编辑VR全景权限！")
                    return
                }
                fragment.showBottomSheet()
            }
            "3" -> {
                //选择相册 跳转到XHWAlbumActivity
                if (!WifiCameraUtil.isConnectXHWCamera(fragment.requireActivity())) {
                    // Without the camera connection, the album screen is not opened.
                    ToastUtils.showShortMsg(fragment.requireActivity(), "请先连接相机")
                    return
                }
                XHWAlbumActivity.enterActivity(fragment.requireActivity())
            }
            "4" -> {
                fragment.houseVRViewModel.getVRAccount()
            }
        }
    }
}
