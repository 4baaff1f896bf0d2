/*
 * Runs the XCam camera initialisation by calling downloadMaps, shows its progress, and returns the
 * resulting state to the caller. The status field takes 0, 1 or 2 and is written only by
 * formatTipText, so the tip texts, the button and the state always change together. initView
 * creates the XCam object and registers the callback before the start button can trigger a
 * download. Callback work that touches the UI is wrapped in runOnUiThread. Leaving the screen
 * always returns RESULT_OK with the current status under KEY_INIT_STATUS.
 */
package com.dalvedor.soft.android.vr.view.xcam

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.ui.progressbar.CircleProgressBar
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.belnofen.libimage.XCam
import com.belnofen.libimage.XCamStatusInterface
import com.belnofen.libimage.base.BaseFunction
import com.belnofen.libimage.base.MFile

class XCamInitCameraActivity : BaseLoadingActivity() {

    companion object {
        /**
         * The result extra key; the caller reads the 0/1/2 status from it.
         */
        const val KEY_INIT_STATUS = "init_status"
    }

    private var mXCam: XCam? = null
    private var status = 0  // 0 未初始化, 1 初始化中，2 初始化完成

    override fun getLayoutId(): Int {
        return com.dalvedor.soft.android.Presentation.R.layout.activity_vr_xhw_init_camera
    }

    override fun initView() {
        // The status callback is registered right after construction, before the start button can
        // call downloadMaps.
        mXCam = XCam(this)
        mXCam?.setXCamStatusCallBack(mXCamStatusInterface)

        findViewById<TitleBar>(com.dalvedor.soft.android.presentation.R.id.mTitleBar)
            .setBackImageResource(com.dalvedor.dynamic.R.drawable.ic_left_arrow)
        findViewById<TitleBar>(com.dalvedor.soft.android.presentation.R.id.mTitleBar).setOnBackClickListener {
            onBackPressed()
        }
        // Puts the screen in state 0 with the start button visible.
        formatTipText(0)

        findViewById<Button>(com.dalvedor.soft.android.presentation.R.id.mBtStart).setOnShakeLessClickListener {
            initCamera()
        }
    }

    /**
     * After completion (state 2), pressing the button returns to the caller instead of downloading
     * again. Otherwise it starts downloadMaps and moves to state 1, which hides the button so a
     * second download cannot be started.
     */
    private fun initCamera() {
        if (status == 2) {
            onBackPressed()
            return
        }

        mXCam?.downloadMaps()
        formatTipText(1)
    }

    private val mXCamStatusInterface = object : XCamStatusInterface {

        override fun statusCallback(command: Int, status: Int, errorCode: Int, value: String?) {
            println("===statusCallback=== command:$command status:$status errorCode:$errorCode vale:$value")
            // Only callbacks with command 10000 change the UI; all others are only logged.
            if (command == 10000) {
                // Status -100 goes back to state 0, which makes the start button visible again for
                // a retry, and shows a toast with the errorCode. Status 201 and 202 are only
                // logged.
                when (status) {
                    -100 -> {
                        println("===下载失败===")
                        runOnUiThread {
                            formatTipText(0)
                            ToastUtils.showShortMsg(
                                this@XCamInitCameraActivity,
                                "初始化相机失败（$errorCode）"
                            )
                        }
                    }
                    201 -> {
                        println("===下载进行中===")
                    }
                    // The progress bar and text are forced to 100 before switching to state 2,
                    // whatever the last downloadData update showed.
                    200 -> {
                        println("===下载成功===")
                        runOnUiThread {
                            findViewById<CircleProgressBar>(com.dalvedor.soft.android.presentation.R.id.mProgressBar)
                                .setProgress(100)
                            findViewById<TextView>(com.dalvedor.soft.android.presentation.R.id.mTvProgress).text = "100%"
                            formatTipText(2)
                        }
                    }
                    202 -> {
                        println("===解压中===")
                    }
                }
            }
        }

        // Each command-10000 update hides the camera image and shows the percentage text. For
        // example, a progress of 42 sets the bar to 42 and the text to "42%".
        override fun downloadData(command: Int, status: Int, progress: Int) {
            println("===downloadData=== command:$command status:$status progress:$progress")
            if (command == 10000) {
                runOnUiThread {
                    findViewById<ImageView>(com.dalvedor.soft.android.presentation.R.id.mIvCameraInit).visibility =
                        View.GONE
                    findViewById<CircleProgressBar>(com.dalvedor.soft.android.presentation.R.id.mProgressBar)
                        .setProgress(progress)
                    findViewById<TextView>(com.dalvedor.soft.android.presentation.R.id.mTvProgress).visibility =
                        View.VISIBLE
                    findViewById<TextView>(com.dalvedor.soft.android.presentation.R.id.mTvProgress).text = "$progress%"
                }
            }
        }

        // This callback and the two below only log.
        override fun currentStatusCallback(status: Int, list: MutableList<BaseFunction>?) {
            println("===currentStatusCallback=== status:$status list:$list")
        }

        override fun batteryLevelCallback(status: Int, value: Int) {
            println("===batteryLevelCallback=== status:$status value:$value")
        }

        override fun fileListCallback(status: Int, list: MutableList<MFile>?) {
            println("===fileListCallback=== status:$status list:$list")
        }
    }

    /**
     * Both the title-bar back arrow and the button in state 2 end here. The result is RESULT_OK
     * even in state 0 or 1, so the caller must check the status extra.
     */
    override fun onBackPressed() {
        val intent = Intent().apply {
            putExtra(KEY_INIT_STATUS, status)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 根据初始化状态刷新提示文字和按钮
     */
    private fun formatTipText(status: Int) {
        val cameraSettingString =
            getString(com.dalvedor.soft.android.Presentation.R.string.vr_xhw_camera_setting_init)
        val mCameraSettingDoingString =
            getString(com.dalvedor.soft.android.Presentation.R.string.vr_xhw_camera_setting_doing)
        val mCameraSettingCompleteString =
            getString(com.dalvedor.soft.android.Presentation.R.string.vr_xhw_camera_setting_complete)

        val tipString =
            getString(com.dalvedor.soft.android.Presentation.R.string.vr_xhw_camera_tip_init)
        val mTipDoingString =
            getString(com.dalvedor.soft.android.Presentation.R.string.vr_xhw_camera_tip_doing)
        val mTipCompleteString =
            getString(com.dalvedor.soft.android.Presentation.R.string.vr_xhw_camera_tip_complete)

        // A status of 0 or 1 picks its own string; any other value picks the completion string.
        // The tip text below follows the same rule.
        findViewById<TextView>(com.dalvedor.soft.android.presentation.R.id.mTvCameraSetting).text = when (status) {
            0 -> cameraSettingString
            1 -> mCameraSettingDoingString
            else -> mCameraSettingCompleteString
        }

        findViewById<TextView>(com.dalvedor.soft.android.presentation.R.id.mTvSettingTip).text = when (status) {
            0 -> tipString
            1 -> mTipDoingString
            else -> mTipCompleteString
        }

        // The label reads "完成" only in state 2, and the button is hidden only in state 1.
        findViewById<Button>(com.dalvedor.soft.android.presentation.R.id.mBtStart).text =
            if (status == 2) "完成" else "开始"
        findViewById<Button>(com.dalvedor.soft.android.presentation.R.id.mBtStart).visibility =
            if (status == 1) View.GONE else View.VISIBLE
        // Written last, so the field matches what was just shown. The parameter has the same name
        // as the field, which is why "this" is needed.
        this.status = status
    }
}
