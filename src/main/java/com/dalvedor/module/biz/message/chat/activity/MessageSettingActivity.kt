package com.dalvedor.module.biz.message.chat.activity

import android.os.Bundle
import android.widget.TextView
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.message.MessageSettingModel
import com.dalvedor.module.sdk.net.apis.MessageApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.SwitchOvalButton
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 消息设置：新增房源、房源调价两类消息是否推送（LauncherNew.enterMessageSettingActivity）
 */
class MessageSettingActivity : BaseLoadingActivity() {

    private val messageApi by lazy {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, MessageApi::class.java)
    }

    override fun getLayoutId(): Int = R.layout.activity_message_setting

    override fun initView() {
        findViewById<TitleBar>(R.id.titleBar).setTitleText("消息设置")
        findViewById<TextView>(R.id.tvTips).text = "关闭后将不再收到对应类型的消息提醒"
    }

    override fun initEvent() {
        findViewById<TitleBar>(R.id.titleBar).setOnBackClickListener { finish() }
        val sbAddHouse = findViewById<SwitchOvalButton>(R.id.sbAddHouse)
        val sbAdjustPrice = findViewById<SwitchOvalButton>(R.id.sbAdjustPrice)
        sbAddHouse.setOnClickListener { sbAddHouse.toOnState(!sbAddHouse.isOn()) }
        sbAdjustPrice.setOnClickListener { sbAdjustPrice.toOnState(!sbAdjustPrice.isOn()) }
        findViewById<TextView>(R.id.tvSubmit).setOnShakeLessClickListener {
            val setting = MessageSettingModel(
                if (sbAddHouse.isOn()) 1 else 0,
                if (sbAdjustPrice.isOn()) 1 else 0
            )
            messageApi.updateMobileUserMessageSetting(
                Gson().toJson(setting).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            ).compose(RxKtSchedulers.transform("updateMobileUserMessageSetting"))
                .doOnSubscribe { showLoading() }
                .doOnNext {
                    if (it.isOk && it.data == true) {
                        "保存成功".toast()
                        finish()
                    } else {
                        (it.msg ?: "保存失败").toast()
                    }
                }
                .doOnError { "保存失败".toast() }
                .doOnTerminate { hideLoading() }
                .subscribe(RxKtSchedulers.getObservable())
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 1 为接收，其余为不接收
        messageApi.getMobileUserMessageSetting()
            .compose(RxKtSchedulers.transform("getMobileUserMessageSetting"))
            .doOnSubscribe { showLoading() }
            .doOnNext {
                if (it.isOk) {
                    it.data?.let { setting ->
                        findViewById<SwitchOvalButton>(R.id.sbAddHouse).toOnState(setting.addHouseMessage == 1)
                        findViewById<SwitchOvalButton>(R.id.sbAdjustPrice).toOnState(setting.changeHousePriceMessage == 1)
                    }
                } else {
                    it.msg?.toast()
                }
            }
            .doOnTerminate { hideLoading() }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
