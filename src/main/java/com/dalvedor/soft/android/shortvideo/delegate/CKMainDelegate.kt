/*
 * Puts the launch of the short-video camera screen behind a runtime permission request for camera,
 * microphone and external storage. startRecord wraps the launcher call in a callback.
 * checkPermissions runs that callback only when the permission library reports access. The other
 * result overrides only delegate to the superclass, so nothing is launched in those cases.
 */
package com.dalvedor.soft.android.shortvideo.delegate

import android.Manifest
import android.app.Activity
import com.dalvedor.module.sdk.domain.model.video.res.DetailModel
import com.dalvedor.module.sdk.router.Launcher
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

class CKMainDelegate(private val activity: Activity) {

    companion object {
        const val TAG = "CKHomeDelegate"
    }

    private val permissions: Array<String> = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)


    /**
     * The arguments go to the launcher unchanged. The launch may never happen if permission is not
     * granted.
     */
    fun startRecord(selectPosition: Int, detailModel: DetailModel, shotMode: Int) {
        checkPermissions {
            Launcher.enterShortVideoCameraActivity(selectPosition, detailModel, shotMode)
        }
    }

    /**
     * Builds a fresh request on each call, using the alert text and the four permissions from the
     * field.
     */
    private fun checkPermissions(action: () -> Unit) {
        val info = PermissionAlertInfo("示例应用需要存储、相机、录音权限", "示例应用在剪辑页面需要选择相册、拍摄、录音等功能；拒绝或取消授权将影响以上功能，不影响使用其他服务")
        // Request code 100 is the value passed back as requestCode in each result override.
        EasyPermission.build()
                .mRequestCode(100)
                .mAlertInfo(info)
                .setAutoOpenAppDetails(true)
                .mPerms(*permissions)
                .mResult(object : EasyPermissionResult() {
                    // This is the only override that runs the deferred action.
                    override fun onPermissionsAccess(requestCode: Int) {
                        super.onPermissionsAccess(requestCode)
                        action()
                    }

                    override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
                        super.onPermissionsDismiss(requestCode, permissions)
                    }

                    override fun onDismissAsk(requestCode: Int, permissions: MutableList<String>): Boolean {
                        return super.onDismissAsk(requestCode, permissions)
                    }

                    override fun openAppDetails() {
                        super.openAppDetails()
                    }
                })
                .requestPermission()
    }
}
