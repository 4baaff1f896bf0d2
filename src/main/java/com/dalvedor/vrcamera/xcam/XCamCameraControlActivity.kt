/*
 * Runs one capture job on an XCam camera. onCreate stores the requested command, creates the XCam
 * object, registers the status callback and asks for the SSID. The 3029 callback then either opens
 * the initialisation screen for a result or starts the progress dialog and requests mode 0. A
 * successful mode change (3001/200) takes a snapshot into a new file. Snapshot statuses (1001)
 * drive the dialog, and on success the preview activity opens. vrPath carries the file path from
 * the snapshot request to the preview.
 */
package com.dalvedor.vrcamera.xcam

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvedor.vrcamera.R
import com.dalvedor.vrcamera.base.BaseCameraControlActivity
import com.dalvedor.vrcamera.connection.CameraPluginFacade
import com.dalvedor.vrcamera.util.CaptureProgressDialog
import com.belnofen.libimage.XCam
import com.belnofen.libimage.XCamStatusInterface
import com.belnofen.libimage.base.BaseFunction
import com.belnofen.libimage.base.MFile
import java.io.File

//xcam ui
class XCamCameraControlActivity :BaseCameraControlActivity()  {


    companion object {
        @JvmStatic
        fun startActivity(context: Context, command: Int) {
            val intent = Intent(context, XCamCameraControlActivity::class.java)
            // The extra key "cmmand" must match the key read in onCreate, or the command falls
            // back to its default.
            intent.putExtra("cmmand", command)
            context.startActivity(intent)
        }

        const val KEY_INIT_STATUS = "init_status"
    }


    private var mXCam: XCam? = null
    /**
     * Links the ARouter navigation in the 3029 branch to the check in onActivityResult.
     */
    private val requestInitCode = 101
    /**
     * Only command 33 gives this dialog items, and the notify indices 0 and 1 used later refer to
     * those two items.
     */
    private var captureDialog = CaptureProgressDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default 1 matches no branch in startCommand, so no dialog is shown for it.
        command = intent.getIntExtra("cmmand", 1)
        // 初始化 XCam SDK对象。
        mXCam = XCam(this)
        // 设置 XCam SDK的事件通知接口。
        mXCam?.setXCamStatusCallBack(mXCamStatusInterface)
        //连接以后即可获取SSID (相机名称)
        mXCam?.getSSID()

    }

    /**
     * Codes 34 and 35 defer to the base class's showDialog; 33 builds a two-step dialog whose
     * first step is already marked active. Any other code shows nothing.
     */
    private fun startCommand() {
        when (command) {
            34 -> {
                showDialog(false)
            }
            35 -> {
                showDialog(false)
            }
            33 -> {
                captureDialog.setItems(
                    listOf(
                        CaptureProgressDialog.Item(
                            R.drawable.process_2_0,
                            R.drawable.process_2_1,
                            0,
                            "VR拼接中...",
                            true
                        ),
                        CaptureProgressDialog.Item(R.drawable.process_3_0, R.drawable.process_3_1, 0, "拍摄完成", false)
                    )
                )
                captureDialog.initText = "VR拍摄中..."
                captureDialog.show(supportFragmentManager, "")
            }
            else -> {
            }
        }
    }

/**
 * Set when the mode change succeeds and read when the snapshot succeeds; it is empty until then.
 */
private var vrPath =""

    private val mXCamStatusInterface: XCamStatusInterface = object : XCamStatusInterface {
        // Dispatches on the SDK command code. Within each code, -100, 200 and 201 are the failure,
        // success and in-progress statuses, and any other status is ignored.
        override fun statusCallback(command: Int, status: Int, errorCode: Int, value: String?) {
            println("===statusCallback=== command:$command status:$status errorCode:$errorCode vale:$value")
            when (command) {
                3001 -> {
                    when (status) {
                        -100 -> {
                            println("===模式改变失败===")
                        }
                        200 -> {
                            println("===模式改变成功===")
                            //切换到VR模式，地址给我
                            val file = File(filesDir.path, "XCam_VR/House/tempVr/")
                            if (!file.exists()) {
                                file.mkdirs()
                            }
                            // A millisecond timestamp names the file, so each successful mode
                            // change writes a new jpg instead of overwriting the last one.
                            val localFile = File(file, "${System.currentTimeMillis()}.jpg")
                            vrPath = localFile.absolutePath
                            println("===本地预地址===$vrPath")
                            mXCam?.snapshot(vrPath,100)
                        }
                        201 -> {
                            println("===模式改变进行中===")
                        }
                        else -> {
                        }
                    }
                }
                3029 -> {
                    // 标点数据包按相机名称存放在应用外部文件目录下
                    val mapsPath = getExternalFilesDir(null)?.path + "/" + value + "/XCam/Maps"
                    if (!File(mapsPath).exists()) {
                        println("===标点数据包不存在===")
                        //引导初始化码
                        ARouter.getInstance().build("/app/vr/xcam/init").navigation(
                            this@XCamCameraControlActivity, requestInitCode
                        )
                    } else {
                        println("===标点数据包存在===")
                        // The dialog is shown before the mode change is requested, so it exists by
                        // the time snapshot statuses start calling notify.
                        startCommand()
                        //改变模式为VR
                        mXCam?.changeMode(0)
                    }
                }
                1001 -> {
                    when (status) {
                        -100 -> {
                            println("===截图失败===")
                        }
                        200 -> {
                            println("===截图成功===")
                            // Advances the dialog to its second item before the preview opens.
                            captureDialog.notify(1)
                            onShowPhoto(vrPath)
                        }
                        201 -> {
                            println("===正在截图===")
                            //全景拼接中
                            captureDialog.notify(0)
                        }
                        else -> {
                        }
                    }
                }
                else -> {
                }
            }
        }

        override fun downloadData(command: Int, status: Int, progress: Int) {
            println("===downloadData=== command:$command status:$status progress:$progress")
        }

        override fun currentStatusCallback(status: Int, list: List<BaseFunction>) {
            println("===currentStatusCallback=== status:$status list:$list")
        }

        override fun batteryLevelCallback(status: Int, value: Int) {
            println("===batteryLevelCallback=== status:$status value:$value")
        }

        override fun fileListCallback(status: Int, list: List<MFile>) {
            println("===fileListCallback=== status:$status list:$list")
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no data is ignored, and the activity stays open.
        if (requestCode== requestInitCode && data != null) {
            val initStatus = data.getIntExtra(KEY_INIT_STATUS,0)
            // Only status 2 counts as success and repeats the SSID request, which leads back into
            // the 3029 check. Any other value, including a missing extra read as 0, closes the
            // activity.
            if (2 == initStatus) {
                //初始化成功
                mXCam?.getSSID()
            } else {
                //初始化失败
                finish()
            }
        }
    }


    private fun onShowPhoto(photoPath: String) {
        // The block runs on the main thread after 2000 ms, whichever thread calls this method.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Produces a path such as "<BASE_PIC_DOWN_PATH>/thumb_<millis>.jpg" for the
                // preview's thumbnail.
                val savePath = String.format("%s/%s_%s.jpg", BASE_PIC_DOWN_PATH, "thumb", System.currentTimeMillis());
                //启动sdk预览
                val intent = Intent()
                intent.putExtra("srcFilePath", photoPath)
                intent.putExtra("thumbPath", savePath)
                intent.putExtra("hideSetting",true)
                intent.action = "com.dalvedor.vrcamera.simplepreview"
                // The intent is implicit, so it resolves by this action together with a category
                // equal to the plugin's application id.
                intent.addCategory(CameraPluginFacade.APPLICATION_ID)
                startActivity(intent)
            }, 2000
        )
    }

}
