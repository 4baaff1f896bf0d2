/*
 * Runs camera initialization through HZCameraEnv and mirrors its callbacks on screen. The status
 * field holds 0 for ready or failed, 1 for initializing and 2 for done. Only formatTipText sets
 * it, and it decides both what the start button does and whether back is allowed. The callbacks
 * post their UI work with runOnUiThread because views may only be touched on the main thread. The
 * usual sequence is onInitStart, then progress updates, then onInitSucceed or onInitFailed.
 */
package com.dalvedor.soft.android.vr.view.xhw

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.ui.progressbar.CircleProgressBar
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.R
import com.bralelor.camera.library.cameramanager.HZCameraEnv

class XHWInitCameraActivity: BaseLoadingActivity() {
    /**
     * 0 means idle or failed, 1 means running and 2 means finished. Only formatTipText writes it.
     */
    private var status = 0

    override fun getLayoutId() = com.dalvedor.soft.android.Presentation.R.layout.activity_vr_xhw_init_camera

    override fun initView() {
        // Starts in the idle state, so the button reads 开始 and status is 0.
        formatTipText(0)
        findViewById<Button>(R.id.mBtStart).setOnShakeLessClickListener {
            initCamera()
        }
    }

    private fun initCamera() {
        // Once init has succeeded the same button reads 完成. Pressing it returns RESULT_OK to the
        // caller instead of starting another init.
        if (status == 2) {
            setResult(RESULT_OK)
            finish()
            return
        }
        HZCameraEnv.sharedEnv().initCamera(object : HZCameraEnv.IInitProgressDelegate {
            override fun onInitProgress(progress: Int) {
                runOnUiThread {
                    // Hides the static camera image on the first progress report so that the ring
                    // and percentage text replace it.
                    findViewById<ImageView>(R.id.mIvCameraInit).visibility = View.GONE
                    findViewById<CircleProgressBar>(R.id.mProgressBar).progress = progress
                    findViewById<TextView>(R.id.mTvProgress).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.mTvProgress).text = "$progress%"
                }
            }

            override fun onInitFailed(errorCode: Int) {
                runOnUiThread {
                    formatBackButton(true)
                    // Resets status to 0, which re-enables back and lets the button start a new
                    // attempt.
                    formatTipText(0)
                    ToastUtils.showShortMsg(this@XHWInitCameraActivity, "初始化相机失败（$errorCode）")
                }
            }

            override fun onInitStart() {
                runOnUiThread {
                    // Hides the start button and disables back, so init cannot be triggered twice
                    // or left midway.
                    formatBackButton(false)
                    formatTipText(1)
                }
            }

            override fun onInitSucceed() {
                runOnUiThread {
                    // Forces the ring to 100 whatever the last progress value was, so the display
                    // ends full.
                    findViewById<CircleProgressBar>(R.id.mProgressBar).progress = 100
                    findViewById<TextView>(R.id.mTvProgress).text = "100%"
                    formatBackButton(true)
                    formatTipText(2)
                }
            }
        })
    }

    /**
     * true shows the back arrow, enables back and shows the start button. false removes the arrow
     * and hides the button.
     */
    private fun formatBackButton(b: Boolean) {
        val leftDrawable = ContextCompat.getDrawable(this, com.dalvedor.dynamic.R.drawable.ic_left_arrow)
        findViewById<TitleBar>(R.id.mTitleBar).setBackImageDrawable(if (b) leftDrawable else null)
        findViewById<TitleBar>(R.id.mTitleBar).setBackEnabled(b)
        findViewById<Button>(R.id.mBtStart).visibility = if (b) View.VISIBLE else View.GONE
    }

    /**
     * 0 selects the idle texts, 1 selects the in-progress texts and any other value selects the
     * completed texts. The value is also stored as status.
     */
    private fun formatTipText(i: Int) {
        val init = getString(com.dalvedor.soft.android.Presentation.R.string.vr_xhw_camera_setting_init)
        val doing = getString(com.dalvedor.soft.android.Presentation.R.string.vr_xhw_camera_setting_doing)
        val complete = getString(com.dalvedor.soft.android.Presentation.R.string.vr_xhw_camera_setting_complete)
        val tipInit = getString(com.dalvedor.soft.android.Presentation.R.string.vr_xhw_camera_tip_init)
        val tipDoing = getString(com.dalvedor.soft.android.Presentation.R.string.vr_xhw_camera_tip_doing)
        val tipComplete = getString(com.dalvedor.soft.android.Presentation.R.string.vr_xhw_camera_tip_complete)
        findViewById<TextView>(R.id.mTvCameraSetting).text = when (i) {
            0 -> init
            1 -> doing
            else -> complete
        }
        findViewById<TextView>(R.id.mTvSettingTip).text = when (i) {
            0 -> tipInit
            1 -> tipDoing
            else -> tipComplete
        }
        findViewById<Button>(R.id.mBtStart).text = if (i == 2) "完成" else "开始"
        status = i
    }

    /**
     * Back is swallowed only while status is 1, meaning initialization is running.
     */
    override fun onBackPressed() {
        if (status == 1) return
        super.onBackPressed()
    }
}
