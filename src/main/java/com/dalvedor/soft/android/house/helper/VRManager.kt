/*
 * Reloads the VR SDK files and reports the outcome to the user. showReDownloadDialog keeps its
 * two-button dialog in the shared mDialog field, and the positive button either turns that dialog
 * into a network-needed message or passes it to cleanVrWithDialog. cleanVr and cleanVrWithDialog
 * both delegate to cleanVrSilent and differ only in showing outcomes as toasts or as new content
 * on the same dialog. cleanVrSilent checks storage permission, then deletes and reloads the SDK
 * files behind a loading dialog. isVRModuleLoaded checks for one library file under the app's
 * files directory.
 */
package com.dalvedor.soft.android.house.helper

import android.Manifest
import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.ui.animDialog.AnimDialogFragment
import com.dalvedor.module.sdk.ui.animDialog.AnimDialogModel
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.isConnectDalvedorCamera
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.optimize.FileLoader
import com.dalvedor.optimize.model.VRSDKModel
import com.dalvedor.soft.android.Utility.FileUtil
import com.zyq.easypermission.EasyPermissionHelper
import io.reactivex.Single
import java.io.File

object VRManager {
    /**
     * Holds the dialog from the latest showReDownloadDialog call; the button callbacks read this
     * field when clicked rather than capturing a local.
     */
    private var mDialog: AnimDialogFragment? = null

    fun showReDownloadDialog(activity: FragmentActivity, afterDownload: () -> Unit) {
        mDialog = AnimDialogFragment.newInstance(AnimDialogFragment.DialogType.JUST_TITLE_MULTI_BUTTON,
                AnimDialogModel(title = "VR 模块未加载，请在联网状态下重新加载 VR 模块",
                        positiveText = "立即下载", positiveCallback = { _ ->
                    if (activity.isConnectDalvedorCamera()) {
                        // Reload is not attempted while isConnectDalvedorCamera() holds; the same
                        // dialog is switched to a single-button message asking for a network
                        // instead.
                        showWifiErrorDialog(mDialog!!)
                        return@AnimDialogModel
                    }
                    cleanVrWithDialog(activity, mDialog!!, afterDownload)
                },
                        negativeText = "知道了",
                        negativeCallback = { mDialog?.dismiss() }))
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, at the cost that the dialog may not be restored afterwards.
        activity.supportFragmentManager.beginTransaction().apply {
            add(mDialog!!, "simple_anim_dialog")
            commitAllowingStateLoss()
        }
        // Captured so the observer clears the field only while it still refers to this dialog,
        // leaving one shown by a later call in place.
        val shown = mDialog
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && activity.isFinishing && mDialog === shown) {
                mDialog = null
            }
        })
    }

    /**
     * Updates the dialog already on screen in place, by swapping its model and then its type,
     * instead of showing a second dialog.
     */
    private fun showWifiErrorDialog(dialog: AnimDialogFragment) {
        dialog.setModel(AnimDialogModel(title = "重新加载VR模块需要联网，请先开启网络",
                descDrawableStart = -1,
                positiveText = "确定", positiveCallback = { dialog.dismiss() }))
        dialog.setType(AnimDialogFragment.DialogType.JUST_TITLE_SINGLE_BUTTON)
    }

    /**
     * Returns true only if this single .so file exists; no other SDK file is checked.
     */
    fun isVRModuleLoaded(activity: Activity): Boolean =
            File(activity.filesDir.path + "/dalvedor/file/libicatch_wificam_sdk.so").exists()

    /**
     * Toast variant: each of the three outcomes from cleanVrSilent becomes a short toast on the
     * activity.
     */
    fun cleanVr(activity: Activity) {
        cleanVrSilent(activity,
                successCallback = { ToastUtils.showShortMsg(activity, "加载成功！请重新使用 VR 相机") },
                errorCallback = { ToastUtils.showShortMsg(activity, it) },
                permissionCallback = { ToastUtils.showShortMsg(activity, "请打开读写权限！") })
    }

    /**
     * Dialog variant: each outcome replaces the given dialog's model and type in place;
     * afterDownload runs only when the user confirms after a successful reload, just before the
     * dialog is dismissed, and cancelling skips it.
     */
    fun cleanVrWithDialog(activity: Activity, dialog: AnimDialogFragment, afterDownload: () -> Unit) {
        cleanVrSilent(activity,
                successCallback = {
                    dialog.setModel(AnimDialogModel(title = "加载成功！重新使用 VR 相机吗？",
                            descDrawableStart = -1,
                            positiveText = "确定",
                            positiveCallback = {
                                afterDownload()
                                dialog.dismiss()
                            },
                            negativeText = "取消",
                            negativeCallback = {
                                dialog.dismiss()
                            }))
                    dialog.setType(AnimDialogFragment.DialogType.JUST_TITLE_MULTI_BUTTON)
                },
                errorCallback = {
                    dialog.setModel(AnimDialogModel(title = it,
                            descDrawableStart = -1,
                            positiveText = "确定",
                            positiveCallback = { dialog.dismiss() }))
                    dialog.setType(AnimDialogFragment.DialogType.JUST_TITLE_SINGLE_BUTTON)
                },
                permissionCallback = {
                    dialog.setModel(AnimDialogModel(title = "请打开读写权限！",
                            descDrawableStart = -1,
                            positiveText = "确定",
                            positiveCallback = { dialog.dismiss() }))
                    dialog.setType(AnimDialogFragment.DialogType.JUST_TITLE_SINGLE_BUTTON)
                })
    }

    // Deletes the downloaded VR SDK files and loads them again, showing a loading dialog meanwhile.
    fun cleanVrSilent(activity: Activity, successCallback: () -> Unit, errorCallback: (message: String) -> Unit, permissionCallback: () -> Unit) {
        // If this permission check fails, nothing is deleted, no loading dialog is shown, and only
        // permissionCallback runs.
        if (EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The activity passed in must be a ComponentActivity, or this cast throws before any
            // work starts.
            val dialog = DalvedorLoadingDialog.create(activity as ComponentActivity)
            dialog.show()
            // Both the zip and the extracted path are deleted before loadSync, so loading starts
            // with neither present; the callable returns true only to give the Single a value to
            // emit.
            Single.fromCallable {
                (VRSDKModel()).let { model ->
                    FileUtil.deleteFile(File(model.zip))
                    FileUtil.deleteFile(File(model.path))
                    FileLoader.loadSync(model)
                }
                true
            }
                    .compose(RxKtSchedulers.singleTransform(javaClass.simpleName))
                    .doOnSuccess {
                        // Runs only if deleting and loading completed without throwing; any
                        // exception goes to doOnError instead, prefixed with a failure message.
                        successCallback()
                    }
                    .doOnError { errorCallback("加载失败！${it.message}") }
                    .doOnTerminate { dialog.dismiss() }
                    .subscribe(RxKtSchedulers.singleObservable)
        } else {
            // Called on the calling thread straight away, so callers get this outcome
            // synchronously, unlike the other two callbacks.
            permissionCallback()
        }
    }
}
