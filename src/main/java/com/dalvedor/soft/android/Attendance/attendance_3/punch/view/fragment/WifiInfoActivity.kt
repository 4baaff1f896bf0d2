/*
 * Reads the connected WiFi's SSID and MAC, shows them, and on the copy action saves them with the
 * QR code key from the intent. getWifi fills the fields and toggles between the empty view and the
 * WiFi container, and retry re-runs it. saveQRCodeResult posts the three values and closes the
 * screen on success.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.view.fragment

import android.view.View

import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.net.apis.qrcode.QRCodeApi
import com.dalvedor.module.sdk.net.apis.qrcode.req.SaveQRCodeWifiReq
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.Attendance.attendance_3.utils.WiFiUtils
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.vrcamera.util.HotSpot
import kotlinx.android.synthetic.main.activity_wifi_info.*

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WifiInfoActivity : BaseLoadingActivity() {
    /**
     * Set by initView and getWifi, and read when building the save request.
     */
    private var pkQRCode = ""
    private var wifiName = ""
    private var macAddress = ""

    override fun initView() {
        pkQRCode = intent.getStringExtra("pkQRCode") ?: ""
        getWifi()
    }

    override fun initEvent() {
        tvRetry.setOnShakeLessClickListener { getWifi() }
        tvCopy.setOnClickListener {
            // Sends the values from the most recent getWifi call, even if they are empty.
            saveQRCodeResult(SaveQRCodeWifiReq(pkQRCode, wifiName, macAddress))
        }
    }

    private fun getWifi() {
        wifiName = HotSpot.getSsid(this)
        macAddress = WiFiUtils.getWifiModuleMac()
        tvAddress.text = macAddress
        tvName.text = wifiName
        // Emptiness is judged by the MAC alone; the SSID is shown either way.
        if (macAddress.isEmpty()) {
            rlWifiEmpty.visibility = View.VISIBLE
            llWifiContainer.visibility = View.GONE
        } else {
            rlWifiEmpty.visibility = View.GONE
            llWifiContainer.visibility = View.VISIBLE
        }
    }

    private fun saveQRCodeResult(body: SaveQRCodeWifiReq) {
        // Loading is hidden in doOnTerminate, which runs after either completion or error.
        showLoading()
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, QRCodeApi::class.java)
            .saveQRCodeWifiResult(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it.isOk) {
                    "保存成功".toast()
                    finish()
                } else {
                    // On failure the screen stays open and the server message is shown when
                    // present.
                    it.msg?.toast()
                }
            }
            .doOnError { e -> e.printStackTrace() }
            .doOnTerminate { hideLoading() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    override fun getLayoutId(): Int = R.layout.activity_wifi_info
}
