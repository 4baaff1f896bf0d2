/*
 * Hosts a three-tab short-video screen and a plus button that offers three ways to start a video.
 * The index field is the shared state: each tab's click handler sets it, and showFragment reads it
 * both to color the tab labels and to choose which of three long-lived fragments fills flContent.
 * Shooting runs through the permission request that initPermission builds, and only the grant
 * callback opens the camera through jumpCamera. Uploading opens a video picker whose result comes
 * back in onActivityResult under REQUEST_VIDEO_CODE, where a two-button dialog sends the picked
 * path either to editing or through processing to publishing.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.Manifest
import android.content.Intent

import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.video.res.DetailModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.shortvideo.util.toColorInt
import com.dalvedor.soft.android.shortvideo.view.dialog.AddShortVideoEntranceDialog
import com.dalvedor.soft.android.shortvideo.view.fragment.ShortVideoMaterialFragment
import com.dalvedor.soft.android.shortvideo.view.fragment.ShortVideoMineFragment
import com.dalvedor.soft.android.shortvideo.view.fragment.VRListFragment
import com.dalvedor.soft.android.video.utils.ProcessUtils
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import kotlinx.android.synthetic.main.activity_shortvideo_main2.*

class ShortVideoMain2Activity : BaseLoadingActivity() {

    companion object {
        private const val REQUEST_CAMERA_PERMISSION = 11
        private const val REQUEST_VIDEO_CODE = 101
    }

    // Selected tab: 0 is the script tab, 1 the VR tab and 2 the mine tab; showFragment treats any
    // other value as the mine tab.
    private var index = 0
    // The three fragments are created once with the activity and reused on every tab switch, so
    // replace re-attaches these same objects rather than new ones.
    private val shortVideoMaterialFragment = ShortVideoMaterialFragment()
    private val vrListFragment = VRListFragment()
    private val shortVideoMineFragment = ShortVideoMineFragment()


    var easyPermission: EasyPermission? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_shortvideo_main2
    }

    override fun initView() {
        // Shows tab 0 at start. initPermission must run before any ivAdd tap, because the
        // free-shot option calls easyPermission through a safe call and does nothing while it is
        // still null.
        showFragment()
        initPermission()
        ivBack.setOnShakeLessClickListener {
            onBackPressed()
        }
        tvScript.setOnShakeLessClickListener {
            // Tapping the tab that is already shown returns early, so no redundant replace
            // transaction is committed.
            if (index == 0) return@setOnShakeLessClickListener
            index = 0
            showFragment()
        }
        tvVR.setOnShakeLessClickListener {
            if (index == 1) return@setOnShakeLessClickListener
            index = 1
            showFragment()
        }
        tvMine.setOnShakeLessClickListener {
            if (index == 2) return@setOnShakeLessClickListener
            index = 2
            showFragment()
        }
        ivAdd.setOnShakeLessClickListener {
            showPop()
        }
    }

    // Only builds and stores the request; nothing is asked here. The request is issued only from
    // the free-shot option in showPop, and with auto-open enabled the library may send the user to
    // the app details screen.
    private fun initPermission() {
        val perms = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        easyPermission = EasyPermission.build()
            .mRequestCode(REQUEST_CAMERA_PERMISSION)
            .mAlertInfo(
                PermissionAlertInfo(
                    "手机星禾需要拍照、存储权限",
                    "手机星禾需要拍照权限，以便您能够正常拍照；通过选择拍照以及相册图片上传。拒绝或取消授权将影响以上功能，不影响使用其他服务"
                )
            )
            .setAutoOpenAppDetails(true)
            .mPerms(*perms)
            .mResult(object : EasyPermissionResult() {
                // The only route to the camera screen: it runs only once the library reports
                // access for this request.
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    jumpCamera()
                }

                override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
                    super.onPermissionsDismiss(requestCode, permissions)
                }

                override fun onDismissAsk(
                    requestCode: Int,
                    permissions: MutableList<String>
                ): Boolean {
                    return super.onDismissAsk(requestCode, permissions)
                }

                override fun openAppDetails() {
                    super.openAppDetails()
                }
            })
    }

    private fun showFragment() {
        // The selected tab label is white and the others are grey; for example, index 1 colors
        // only tvVR white.
        tvScript.setTextColor(if (index == 0) com.dalvedor.dynamic.R.color.white.toColorInt() else com.dalvedor.dynamic.R.color.color_979da1.toColorInt())
        tvVR.setTextColor(if (index == 1) com.dalvedor.dynamic.R.color.white.toColorInt() else com.dalvedor.dynamic.R.color.color_979da1.toColorInt())
        tvMine.setTextColor(if (index == 2) com.dalvedor.dynamic.R.color.white.toColorInt() else com.dalvedor.dynamic.R.color.color_979da1.toColorInt())
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = when (index) {
            0 -> {
                shortVideoMaterialFragment
            }
            1 -> {
                vrListFragment
            }
            else -> {
                shortVideoMineFragment
            }
        }
        // replace removes whatever fragment flContent holds before adding the chosen one, and
        // commitAllowingStateLoss commits even after the activity has saved its state instead of
        // throwing.
        transaction.replace(com.dalvedor.dynamic.R.id.flContent, fragment)
        transaction.commitAllowingStateLoss()
    }

    private fun showPop() {
        // One map is shared by all three listeners. Each sets "type" to 2, 3 or 4 before logging
        // event 912, so the logged value tells which option was chosen.
        val eventMap = HashMap<String, Any?>()
        val dialog = AddShortVideoEntranceDialog.create(this)
        dialog.onFreeShotClickListener = {
            eventMap["type"] = 2
            TrackUtil.add(912, "", eventMap)
            easyPermission?.requestPermission()
        }
        dialog.onUploadClickListener = {
            eventMap["type"] = 3
            TrackUtil.add(912, "", eventMap)
            PictureSelectorHelper.openVideo(
                this,
                1,
                300,
                REQUEST_VIDEO_CODE
            )
        }
        dialog.onAIClipClickListener = {
            eventMap["type"] = 4
            TrackUtil.add(912, "", eventMap)
            Launcher.enterAiClipActivity()
        }
        dialog.show()
    }

    // Start and body text are read from shared preferences and default to empty strings when no
    // value is stored. They go to the camera screen together with the fixed arguments 0 and 1.
    private fun jumpCamera() {
        val detailModel = DetailModel()
        detailModel.start_one = SharedPrefUtils.getString(this, "ShortVideo_MaterialDetail_Start", "")
        detailModel.body = SharedPrefUtils.getString(this, "ShortVideo_MaterialDetail_Body", "")
        Launcher.enterShortVideoCameraActivity(0, detailModel, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only picker results are handled. resultCode is not checked, so any non-null data is
        // parsed for a path.
        if (requestCode == REQUEST_VIDEO_CODE) {
            if (data == null) return
            val path = ImageUtil.getRealPathFromAlbum(data)
            if (path.isNotEmpty()) {
                // Only the first returned path is used; a null first entry shows no dialog.
                path[0]?.let { path ->
                    val dataModel = DetailModel(type = 3)
                    val dialog = CommonDoubleDialog.create(
                        this,
                        "",
                        "请选择您的操作",
                        "剪辑",
                        "去发布"
                    )
                    // The left button passes the single path to the editor. The right button runs
                    // ProcessUtils on it first and publishes the path its callback supplies. Both
                    // use the same DetailModel of type 3.
                    dialog.onLeftClick = {
                        val paths = arrayListOf(path)
                        Launcher.enterShortVideoEditActivity(paths, 1, dataModel)
                    }
                    dialog.onRightClick = {
                        ProcessUtils.process(
                            this,
                            path
                        ) {
                            Launcher.enterShortVideoPublishActivity(
                                detailModel = dataModel,
                                videoPath = it
                            )
                        }
                    }
                    dialog.show()
                }
            }
        }
    }


}
