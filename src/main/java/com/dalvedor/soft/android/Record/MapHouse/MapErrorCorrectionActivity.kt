/*
 * Collects a written correction to a community's map position and posts it to the server. The
 * screen is started through `entryActivity`, which puts the community key, coordinates and
 * district name into the intent. `initView` reads those extras back and guards the submit button.
 * `submit` then sends the suggestion as JSON while a loading dialog is shown. On success the
 * screen returns result code 12 and closes, and `PickUpLocationMapActivity` closes itself when it
 * receives that code.
 */
package com.dalvedor.soft.android.Record.MapHouse

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.soft.android.presentation.R
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class MapErrorCorrectionActivity : BaseLoadingActivity() {

    private var errorType: Int = 0
    private var latitude: Double = 0.toDouble()
    private var longitude: Double = 0.toDouble()
    /**
     * Filled from the launching intent; a missing string extra becomes an empty string rather than
     * null.
     */
    private var pkCommunity: String = ""
    private var districtName = ""

    override fun getLayoutId(): Int {
        return com.dalvedor.soft.android.Presentation.R.layout.module_app_activity_map_error_correction
    }

    override fun initView() {
        pkCommunity = intent.getStringExtra("PKCommunity") ?: ""
        districtName = intent.getStringExtra("districtName") ?: ""
        longitude = intent.getDoubleExtra("longitude", 0.0)
        latitude = intent.getDoubleExtra("latitude", 0.0)

        findViewById<Button>(R.id.mBtSubmit).setOnClickListener {
            // The text, after trimming surrounding whitespace, must be at least 4 characters long;
            // a shorter entry only shows a warning and nothing is sent.
            if (findViewById<EditText>(R.id.mEtModification).text.toString().trim().length < 4) {
                ToastUtils.showWarnMsg(this@MapErrorCorrectionActivity, "\u81f3\u5c11\u8f93\u51654\u4e2a\u4e2d\u6587\u5b57\u7b26\uff01")
                return@setOnClickListener
            }
            submit()
        }
    }

    private fun submit() {
        val dialog = DalvedorLoadingDialog.create(this)
        dialog.show()
        // The map keys become the JSON field names in the request body, so Longitude and Latitude
        // are sent as numbers and PKUser comes from the current session.
        val params = HashMap<String, Any>()
        params["PKCommunity"] = pkCommunity
        params["PKUser"] = Session.getPKUser()
        // The suggestion is sent untrimmed, even though the length check above uses the trimmed
        // text.
        params["Suggestion"] = findViewById<EditText>(R.id.mEtModification).text.toString()
        params["Longitude"] = longitude
        params["Latitude"] = latitude

        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), Gson().toJson(params))
        ApiManager.getInstance().houseDetailService.submitCommunityMapSuggestion(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Result code 12 is the value `PickUpLocationMapActivity.onActivityResult` checks
                // before finishing itself, so after a successful submit both screens close.
                if (it.isok) {
                    ToastUtils.showWarnMsg(this, "\u63d0\u4ea4\u6210\u529f\uff0c\u6211\u4eec\u4f1a\u5c3d\u5feb\u786e\u8ba4\uff0c\u8c22\u8c22")
                    setResult(12, Intent(this, PickUpLocationMapActivity::class.java))
                    finish()
                } else {
                    ToastUtils.showWarnMsg(this, "\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
                }
            }
            .doOnError { ToastUtils.showWarnMsg(this, it.message) }
            .doOnTerminate { dialog.dismiss() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    companion object {
        /**
         * Starts the screen with request code 1; longitude comes before latitude in the
         * parameters, so callers must pass them in that order.
         */
        fun entryActivity(activity: Activity, PKCommunity: String, longitude: Double, latitude: Double, districtName: String) {
            val intent = Intent(activity, MapErrorCorrectionActivity::class.java)
            intent.putExtra("PKCommunity", PKCommunity)
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("districtName", districtName)
            activity.startActivityForResult(intent, 1)
        }
    }
}
