/*
 * Camera settings screen backed by XHWConnectManager. initView sends three queries (system info,
 * firmware info, state). initEvent assigns the listener properties that receive the replies, and
 * each listener writes to views on the UI thread. The stored storage figures and identity strings
 * are handed to the storage screen and to XHWCameraInfoActivity. onDestroy clears every listener
 * it set.
 */
package com.dalvedor.soft.android.vr.view.xhw

import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.vrcamera.xhw.manager.XHWConnectManager

class XHWSettingActivity: BaseLoadingActivity() {
    private var mSNNumber = ""
    private var mFirmwareVersion = ""

    /**
     * Default of 8 × 1024 × 1024, matching the 8 fallback used when the system info reply is
     * missing.
     */
    private var totalStorage = 1024 * 1024 * 8L
    private var usedStorage = 0L

    private var mManufacturer = ""
    override fun getLayoutId() = com.dalvedor.soft.android.Presentation.R.layout.activity_vr_xhw_camera_setting

    override fun initView() {
        XHWConnectManager.getCameraSystemInfo()
        XHWConnectManager.getCameraFirmwareInfo()
        XHWConnectManager.getCameraState()
    }

    override fun initEvent() {

        XHWConnectManager.onCameraSystemInfoListener = {
            runOnUiThread {
                // A null reply shows 0.00. For example, 10.456 is displayed as "10.46" using the
                // default locale's number format.
                val aFloat = it?.freeMemorySpaceWithUnitG ?: 0.0f
                val tvStorage = String.format("%.2f", aFloat)
                findViewById<TextView>(R.id.mTvCameraStorage).text = "剩余空间：$tvStorage" + "GB"

                totalStorage = (it?.totalMemorySpaceWithUnitG ?: 8) * 1024 * 1024L
                // The figure is the difference in GB scaled by 1024 × 1024 and truncated. For
                // example, a 32 total with 10.5 free gives 21.5 × 1048576 = 22544384.
                usedStorage = // 已经使用的内存，换算成M
                    (((it?.totalMemorySpaceWithUnitG ?: 8) - (it?.freeMemorySpaceWithUnitG ?: 0.0f))*1024*1024L).toLong()
            }
        }

        XHWConnectManager.onCameraFirmwareInfoListener = {
            runOnUiThread {
                val tvCameraInfo = findViewById<TextView>(R.id.mTvCameraInfo)
                tvCameraInfo.text = it?.mSNNumber

                mSNNumber = it?.mSNNumber ?: ""
                // The manufacturer and device model are joined with no separator.
                mManufacturer = "${it?.mManufacturer}${it?.mDeviceModel}"
                mFirmwareVersion = it?.mFirmwareVersion ?: ""
            }
        }

        XHWConnectManager.onCameraStateListener = {
            runOnUiThread {
                // A null state reply leaves the sound switch checked.
                val isSwitchOn = it?.mPromptToneVolumeOn ?: true
                findViewById<CheckBox>(R.id.mCbSound).isChecked = isSwitchOn
            }
        }

        findViewById<CheckBox>(R.id.mCbSound).setOnCheckedChangeListener { v, isChecked ->
            if (v.isPressed) {
                XHWConnectManager.setCameraAudioOpen(isChecked)
            }
        }
        XHWConnectManager.onTurnOnAudioListener = {
            ToastUtils.showShortMsg(this, "设置" + if (it) "成功" else "失败")
        }
        findViewById<ConstraintLayout>(R.id.mClCameraInfo).setOnClickListener {
            // Passes whatever firmware info has arrived so far, which is empty strings if no reply
            // has come yet.
            XHWCameraInfoActivity.enterActivity(this, mSNNumber, mManufacturer, mFirmwareVersion)
        }
        findViewById<ConstraintLayout>(R.id.mClCameraStorage).setOnClickListener {
            // An implicit intent resolved by its action. Before the system info reply arrives, the
            // storage values are the initial defaults.
            var intent = Intent()
            intent.action = "com.dalvedor.vrcamera.storagecontrol"
            intent.putExtra("allStorage", totalStorage)
            intent.putExtra("usedStorage", usedStorage)
            intent.putExtra("isXHW", true)
            startActivity(intent)
        }
    }

    /**
     * The lambdas capture this activity, so they are cleared to stop the manager holding on to it
     * and calling into a destroyed screen.
     */
    override fun onDestroy() {
        // 释放
        XHWConnectManager.onCameraSystemInfoListener = null
        XHWConnectManager.onCameraFirmwareInfoListener = null
        XHWConnectManager.onCameraStateListener = null
        XHWConnectManager.onTurnOnAudioListener = null
        super.onDestroy()
    }
}
