/*
 * Shows the general-settings screen and wires its controls. Three text rows share the activity's
 * onClick, which opens the system app-details page, the local-clear screen or a version check. A
 * download switch is kept in step with the only-Wi-Fi preference in SharePrefManager, and another
 * row opens the network test. A touch listener on the root layout starts a delayed
 * CleanUtil.cleanAll when a second finger goes down and cancels it when a finger lifts. mClearJob
 * is the state shared between those two branches.
 */
package com.dalvedor.soft.android.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_POINTER_DOWN
import android.view.MotionEvent.ACTION_POINTER_UP
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.ui.SwitchOvalButton
import com.dalvedor.module.sdk.utils.CleanUtil
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.soft.android.Application.BaseAppcompatActivity
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.update.ApkUpgradeUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GeneralSettingActivity : BaseAppcompatActivity(), View.OnClickListener {
    /**
     * Holds the pending delayed clear started by a two-finger press and is null when none is
     * pending, so the up/cancel branch knows whether there is anything to cancel.
     */
    private var mClearJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_general_setting)

        initView()
    }

    private fun initView() {
        val tvClearSpace = findViewById<TextView>(R.id.tv_clearSpace)
        tvClearSpace.setOnClickListener(this)
        val tvClearLocal = findViewById<TextView>(R.id.tv_clearLocal)
        tvClearLocal.setOnClickListener(this)
        val tvVersion = findViewById<TextView>(R.id.tv_version)
        tvVersion.setOnClickListener(this)
        val layoutGeneralSetting = findViewById<LinearLayout>(R.id.layoutGeneralSetting)
        layoutGeneralSetting.setOnTouchListener(object: View.OnTouchListener {
            // Returning true consumes every event, so the layout keeps getting the pointer down
            // and up events the gesture needs; performClick runs for each event.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                v.performClick()
                when(event.actionMasked) {
                    ACTION_POINTER_DOWN -> {
                        // Only the second finger going down starts a timer; a third finger makes
                        // pointerCount 3 and starts none.
                        if (event.pointerCount == 2) {
                            // 双指按下
                            mClearJob = GlobalScope.launch (Dispatchers.Main){
                                // The clear runs only if no pointer lifts within 2000 ms. It is
                                // launched on the main dispatcher, so this job and the cancel
                                // branch use mClearJob on the same thread.
                                delay(2000)
                                CleanUtil(this@GeneralSettingActivity).cleanAll()
                                // Reset after the clear finishes, so a later finger lift finds
                                // nothing to cancel.
                                mClearJob = null
                            }
                        }
                    }
                    // Lifting any finger, or a cancelled gesture, before the delay ends cancels the pending clear.
                    ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                        mClearJob?.let {
                            it.cancel()
                            mClearJob = null
                        }
                    }
                }
                return true
            }
        })
        tvVersion.text = String.format("版本 %s", "7.1.3")
        val downloadSwitch = findViewById<SwitchOvalButton>(R.id.sbDownload)
        // The switch starts from the stored only-Wi-Fi flag.
        downloadSwitch.toOnState(SharePrefManager.getOnlyWifiDownload())
        downloadSwitch.setOnClickListener {
            // The visible state is flipped first and then read back for storage, so the saved
            // preference matches what the switch shows.
            downloadSwitch.toOnState(!downloadSwitch.isOn())
            SharePrefManager.setOnlyWifiDownload(downloadSwitch.isOn())
        }
        val tvNetworkTest = findViewById<TextView>(R.id.tv_networktest)
        tvNetworkTest.setOnClickListener {
            Launcher.enterNetworkTest()
        }
    }

    /**
     * Handles only the three rows registered in initView; any other id falls through and does
     * nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_clearSpace -> {
                val intent = Intent()
                // Opens the system app-details screen for the package named in the URI below.
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.parse("package:com.dalvedor.soft.android.Presentation")
                startActivity(intent)
            }
            R.id.tv_clearLocal -> {
                startActivity(Intent(this, ClearLocalActivity::class.java))
            }
            R.id.tv_version -> {
                ApkUpgradeUtil.checkAndDialogVersion(this)
            }
        }
    }
}
