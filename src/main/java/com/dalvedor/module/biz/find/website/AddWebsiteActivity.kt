/*
 * Lets the user submit a website name and URL. The button records a track event, then addWebsite
 * checks the name, the URL and the URL pattern in that order, stopping at the first failure with a
 * toast. Valid input is sent as a JSON body together with the session's city and user keys. A
 * successful reply closes the screen, a failed one shows the server message, and the title bar
 * menu opens ShowWebsiteActivity.
 */
package com.dalvedor.module.biz.find.website

import android.text.TextUtils
import android.widget.Button
import android.widget.EditText

import com.dalvedor.module.biz.find.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson

import java.util.HashMap
import java.util.regex.Pattern

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class AddWebsiteActivity : BaseLoadingActivity() {

    override fun getLayoutId(): Int =
        R.layout.module_find_activity_add_website

    override fun initView() {
        val mBtWebsite: Button = findViewById(R.id.mBtWebsite)
        mBtWebsite.setOnClickListener {
            TrackUtil.add(595, "", null)
            addWebsite()
        }
        val mTitleBar: TitleBar = findViewById(R.id.mTitleBar)
        mTitleBar.setOnMenuClickListener {
            ShowWebsiteActivity.enterActivity(this)
        }
    }

    private fun addWebsite() {
        val mEtWebsiteName: EditText = findViewById(R.id.mEtWebsiteName)
        // Both fields are trimmed, so input made only of spaces counts as empty.
        val name: String = mEtWebsiteName.text.toString().trim()
        val mEtWebsite: EditText = findViewById(R.id.mEtWebsite)
        val web: String = mEtWebsite.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortMsg(this, "网站名称不能为空")
            return
        }
        if (TextUtils.isEmpty(web)) {
            ToastUtils.showShortMsg(this, "网址不能为空")
            return
        }
        if (!Pattern.matches("^https?://([\\w-]+\\.)+[\\w-]+(/[\\w-./?%&=]*)?$", web)) {
            ToastUtils.showShortMsg(this, "请输入有效的网址信息！")
            return
        }
        val params = HashMap<String, String>()
        params["WebName"] = name
        params["WebURL"] = web
        params["PKCity"] = Session.getPKCity()
        params["PKUser"] = Session.getPKUser()

        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        // Gson turns the map into one flat JSON object keyed by the four names above.
        val body = Gson().toJson(params).toRequestBody(mediaType)

        ApiManager.getInstance().findService.addVipHouseFeedbackWeb(body)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (it.isOk) {
                    ToastUtils.showShortMsg(this, "提交成功")
                    finish()
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError {
                "网络异常".toast()
            }.subscribe(RxKtSchedulers.getObservable())
    }
}
