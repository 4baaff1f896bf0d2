/*
 * Shows a camera's manufacturer, serial number and firmware version, which arrive as intent
 * extras, along with the current Wi-Fi name. The companion's enterActivity packs the three strings
 * under the same keys that the lazy properties read back, and a missing extra shows as an empty
 * string.
 */
package com.dalvedor.soft.android.vr.view.xhw

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.vrcamera.util.HotSpot

class XHWCameraInfoActivity: BaseLoadingActivity() {
    /**
     * Lazy, so the intent is read on first use in initView. The key must match the one written in
     * enterActivity.
     */
    private val mSNNumber by lazy { intent.getStringExtra("SNNumber") ?: "" }
    private val mManufacturer by lazy { intent.getStringExtra("Manufacturer") ?: "" }
    private val mFirmwareVersion by lazy { intent.getStringExtra("FirmwareVersion") ?: "" }

    override fun getLayoutId() = com.dalvedor.soft.android.Presentation.R.layout.activity_vr_xhw_camera_info

    override fun initView() {
        findViewById<TextView>(R.id.mTvCameraManufacturer).text = mManufacturer
        findViewById<TextView>(R.id.mTvCameraSNNumber).text = mSNNumber
        findViewById<TextView>(R.id.mTvCameraFirmwareVersion).text = mFirmwareVersion
        // The network name is not passed in. It is read from HotSpot each time the view is set up.
        findViewById<TextView>(R.id.mTvCameraWifi).text = HotSpot.getSsid(this)
    }

    companion object {

        /**
         * The parameter order (serial, manufacturer, firmware) differs from the display order, so
         * callers must pass the arguments by position carefully.
         */
        fun enterActivity(
            activity: Activity,
            mSNNumber: String,
            mManufacturer: String,
            mFirmwareVersion: String,
        ) {
            activity.startActivity(Intent(activity, XHWCameraInfoActivity::class.java).apply {
                putExtra("SNNumber", mSNNumber)
                putExtra("Manufacturer", mManufacturer)
                putExtra("FirmwareVersion", mFirmwareVersion)
            })
        }
    }
}
