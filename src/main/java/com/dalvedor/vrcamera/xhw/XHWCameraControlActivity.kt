/*
 * Drives one camera job chosen by the integer command in the launching intent: 33 takes a photo,
 * 34 opens camera settings and 35 deletes all photos. onCreate reads the command, shows a progress
 * dialog, registers callbacks on XHWConnectManager and checks the connection. A successful
 * connection leads to switchCamera, whose success callback dispatches on the command. For a photo,
 * the take-photo delegate advances the dialog, downloads the captured file, stitches it into a
 * panorama and then opens a preview screen. If the camera needs setup, an init screen is opened
 * and its result triggers a new connection check.
 */
package com.dalvedor.vrcamera.xhw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvedor.vrcamera.base.BaseCameraControlActivity
import com.dalvedor.vrcamera.connection.CameraPluginFacade
import com.dalvedor.vrcamera.util.CaptureProgressDialog
import com.dalvedor.vrcamera.xhw.manager.PhotoDownloader
import com.dalvedor.vrcamera.xhw.manager.PhotoInfo
import com.dalvedor.vrcamera.xhw.manager.XHWConnectManager
import com.bralelor.camera.library.cameramanager.HZCameraConnector
import com.bralelor.camera.library.cameramanager.HZCameraEvent
import com.bralelor.camera.library.cameramanager.HZCameraManager
import com.bralelor.camera.library.cameramanager.HZCameraSettings
import com.bralelor.camera.library.cameramanager.HZCameraStateModel
import com.bralelor.camera.library.previewer.HZCameraPreviewer
import com.hznovi.camera.photoprocessor.HZPhotoProcessor

class XHWCameraControlActivity : BaseCameraControlActivity() {

    /**
     * Created only in toTakePhoto, so the lifecycle forwards below do nothing for the other
     * commands.
     */
    private var mPreviewer: HZCameraPreviewer? = null
    /**
     * Created per photo job; reset after each download success or failure.
     */
    private var mPhotoDownloader: PhotoDownloader? = null

    /**
     * Shown only for command 33; its four items match the step indices 0 to 3 passed to notify.
     */
    private val captureDialog = CaptureProgressDialog()
    /**
     * Tags the init-screen launch so onActivityResult can recognise its result.
     */
    private val requestInitCode = 100

    companion object {
        @JvmStatic
        fun startActivity(context: Context, command: Int) {
            val starter = Intent(context, XHWCameraControlActivity::class.java)
            // The key "cmmand" must match the key read in onCreate, spelled the same way.
            starter.putExtra("cmmand", command)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Defaults to 1 when the extra is missing; 1 matches none of 33, 34 or 35, so switch
        // success then does nothing.
        command = intent.getIntExtra("cmmand", 1)

        if (command == 33) {
            captureDialog.setItems(
                    listOf(
                            CaptureProgressDialog.Item(
                                    com.dalvedor.vrcamera.R.drawable.process_0_0,
                                    com.dalvedor.vrcamera.R.drawable.process_0_1,
                                    0, "相机测光中...", true
                            ),
                            CaptureProgressDialog.Item(
                                    com.dalvedor.vrcamera.R.drawable.process_1_0,
                                    com.dalvedor.vrcamera.R.drawable.process_1_1,
                                    0, "VR拍摄中...", true
                            ),
                            CaptureProgressDialog.Item(
                                    com.dalvedor.vrcamera.R.drawable.process_2_0,
                                    com.dalvedor.vrcamera.R.drawable.process_2_1,
                                    0, "VR拼接中...", true
                            ),
                            CaptureProgressDialog.Item(
                                    com.dalvedor.vrcamera.R.drawable.process_3_0,
                                    com.dalvedor.vrcamera.R.drawable.process_3_1,
                                    0, "拍摄完成", false
                            )
                    )
            )
            // Text shown before the first notify call moves the dialog to step 0.
            captureDialog.initText = "相机复位中..."
            captureDialog.show(supportFragmentManager, "")
        } else {
            // Commands other than 33 use the inherited showDialog with false instead of the step
            // dialog.
            showDialog(false)
        }

        // The listeners are registered before checkConnectCamera so they are in place when it
        // reports back.
        initEvent()
        XHWConnectManager.checkConnectCamera(this)
    }

    private fun initEvent() {
        XHWConnectManager.onCameraConnectStateListener = {
            runOnUiThread {
                // State 0 proceeds to switchCamera; any other value shows a client-connection
                // failure message and closes the activity, on the UI thread because both touch the
                // UI.
                if (it == 0) {
                    XHWConnectManager.switchCamera(this)
                } else {
                    toast("客户端连接失败")
                    finish()
                }
            }
        }

        // The init screen's result returns to onActivityResult, which checks the connection again.
        XHWConnectManager.onNeedInitCameraListener = {
            ARouter.getInstance().build("/app/vr/xhw/init").navigation(this, requestInitCode)
        }

        // 33: take photo, 34: camera settings, 35: delete all photos
        XHWConnectManager.onSwitchCameraSuccessListener = {
            if (command == 33) {
                toTakePhoto()
            } else if (command == 34) {
                toCameraSetting()
            } else if (command == 35) {
                XHWConnectManager.deleteAllPhoto()
                // Closes right after issuing the delete, without waiting for any result.
                finish()
            }
        }
    }

    private fun toTakePhoto() {
        mPhotoDownloader = PhotoDownloader(this)

        mPhotoDownloader?.onPhotoDownloadedListener = {
            onPhotoDownloaded(it)
        }

        // On failure the activity stays open and the dialog is left at its current step.
        mPhotoDownloader?.onPhotoDownloadFailedListener = {
            toast(it)
            mPhotoDownloader?.reset()
        }

        // Both frame callbacks only log sizes; nothing is drawn from the frames here.
        mPreviewer = HZCameraPreviewer(this) { frame, ret, width, height ->
            println("Origin frame len: $ret, width: $width, height: $height")
        }

        mPreviewer?.setCalibratedFrameCallback { frame, width, height ->
            println("Calibrated frame width: $width, height: $height")
        }


        onTakePhotoClicked()
    }

    private fun toCameraSetting() {
        ARouter.getInstance().build("/app/vr/xhw/setting").navigation()
        finish()
    }

    private fun onTakePhotoClicked() {
        // When not connected, this returns silently and leaves the dialog showing.
        if (!HZCameraConnector.sharedConnector().isConnected) {
            return
        }

        // Asks the camera for a three-second delay before the shot.
        val timeInterval = HZCameraStateModel.HZTakePhotoDelayInterval.kDelaySec3

        HZCameraManager.sharedManager().takePhoto(timeInterval, object : HZCameraManager.HZITakePhotoProgressDelegate {

            // Filled by onCapture and read by onTakePhotoEnd; if onCapture passes null, the end
            // step stops without downloading.
            private var mPhotoName: String? = ""

            override fun onFailed(event: HZCameraEvent?, errorCode: Int) {
                println("===拍照失败===")
                // Codes 1043 and 1039 get specific charging and low-battery messages, and any
                // other code is shown in the message; every failure closes the activity.
                when (errorCode) {
                    1043 -> {
                        toast("相机充电中，暂时无法拍照")
                    }
                    1039 -> {
                        toast("相机电池电量低")
                    }
                    else -> {
                        toast("拍照失败($errorCode)")
                    }
                }
                finish()
            }

            override fun onTakePhotoStart() {
                println("===开始拍照 相机正在测光===")
                // Steps 0 and 1 follow the metering and shooting phases, and step 2 comes after
                // the download.
                captureDialog.notify(0)
            }

            override fun onValidateLight(position: HZCameraSettings.HZSteeringEnginePosition?) {
                println("===相机正在拍摄===${position?.value}")
                captureDialog.notify(1)
            }

            override fun onCapture(photoResName: String?, photoFileIndex: Int, isSaved: Boolean) {
                println("===拍摄完成 $photoResName $photoFileIndex===")
                mPhotoName = photoResName
            }

            override fun onTakePhotoEnd() {
                println("===拍照结束===")
                val photoResName = mPhotoName ?: return
                mPhotoDownloader?.download(PhotoInfo(photoResName, 0))
            }
        })
    }

    private fun onPhotoDownloaded(path: String) {
        // The downloader is reset before stitching, so it is cleared whatever the stitch outcome.
        mPhotoDownloader?.reset()

        println("===开始拼接照片===")
        captureDialog.notify(2)

        HZPhotoProcessor.sharedProcessor().genPanoramaPhoto(path, object : HZPhotoProcessor.IProcessorStitchPhotoResult {
            override fun onStitchSucceed(path: String?) {
                println("===图片拼接完成===")
                captureDialog.notify(3)

                // The stitch callback may arrive off the main thread, so the next screen is
                // started through runOnUiThread; a null path opens nothing.
                runOnUiThread {
                    path?.also { sartPath ->
                        onShowPhoto(sartPath)
                    }
                }
            }

            override fun onStitchProgress(percent: Int) {
                println("===正在拼接图片：$percent% ===")
            }

            override fun onStitchFailed(errorCode: Int) {
                // A stitch failure only shows a message, leaving the dialog at step 2 and the
                // activity open.
                toast("拼接图片失败 ($errorCode)")
            }
        })
    }

    private fun onShowPhoto(srcFilePath: String) {
        // Waits 1000 ms on the main looper before opening the preview.
        Handler(Looper.getMainLooper()).postDelayed({
            // Yields a unique name like BASE_PIC_DOWN_PATH/thumb_<current millis>.jpg, so each run
            // gets a new thumbnail path.
            val thumbPath = String.format("%s/%s_%s.jpg", BASE_PIC_DOWN_PATH, "thumb", System.currentTimeMillis())

            val intent = Intent()
            intent.putExtra("srcFilePath", srcFilePath) //原图地址
            intent.putExtra("thumbPath", thumbPath) //缩略图地址
            // The preview is an implicit intent matched by this action plus the category
            // APPLICATION_ID.
            intent.action = "com.dalvedor.vrcamera.simplepreview"
            intent.addCategory(CameraPluginFacade.APPLICATION_ID)
            startActivity(intent)
        }, 1000)
    }

    override fun onResume() {
        super.onResume()
        mPreviewer?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mPreviewer?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every exit path, including the finish calls after failures and after commands 34
        // and 35.
        XHWConnectManager.releaseConnector()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code from the init screen, including cancel, leads to a new connection check.
        if (requestCode == requestInitCode) {
            XHWConnectManager.checkConnectCamera(this)
        }
    }
}
