/*
 * Settings screen for visitor message push notifications, run in one of two modes chosen by an
 * intent extra: client-notification settings, or general message settings that also shows a link
 * to subscription settings. During setup it fetches the user's current push status from the server
 * and shows it on the switch. Turning pushes off needs confirmation in a bottom popup, while
 * turning them on is sent at once. A banner with a tappable link to the app's system details page
 * appears when system notifications are disabled, and it is rechecked each time the screen starts.
 */
package com.dalvedor.module.biz.message.microChat

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.dalvedor.module.biz.message.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.net.apis.wzVisitors.WZVisitors
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper
import kotlinx.android.synthetic.main.module_message_activity_client_setting.*

class MicroClientMessageSetting : BaseLoadingActivity() {
    // True selects client-notification mode; initView sets it to false when the launching intent
    // carries the isClientSetting extra at all, whatever that extra's value.
    var isClientSetting: Boolean = true
    // Last status sent to the server, 1 for on and 0 for off; it stays -1 until the switch is
    // first toggled.
    var pushStatus: Int = -1
    // Created on the first request to turn pushes off and reused afterwards, so its click callback
    // is registered once.
    private var mPopupWindowHelper: PopupWindowHelper? = null

    override fun getLayoutId(): Int {
        return R.layout.module_message_activity_client_setting
    }

    override fun initView() {
        if (intent.hasExtra("isClientSetting")) {
            isClientSetting = false
        }
        if (isClientSetting) {
            titlebar.setTitleText("微站客户通知设置")
            tvHouseSubscribeSetting.visibility = View.GONE
        } else {
            titlebar.setTitleText("消息设置")
            tvHouseSubscribeSetting.visibility = View.VISIBLE
        }
        //获取访客消息推送状态
        ApiManager.getInstance().getApiMenu(Session.SyncServer, WZVisitors::class.java).getVisitMessagePushStatus(Session.getPKUser())
            .compose(RxKtSchedulers.transform(this)).doOnNext {
                // Only a successful response changes the switch; otherwise it keeps its layout
                // default. The data is cast to Boolean, and true means pushes are on.
                if (it.isOk) {
                    if (it.data as Boolean) {
                        switch_button.toOnState(true)
                    } else {
                        switch_button.toOnState(false)
                    }
                }
            }.subscribe(RxKtSchedulers.getObservable())
        showOpen()
        tvHouseSubscribeSetting.setOnClickListener { Launcher.enterSubscribeSettingActivity() }
        //处理开关按钮
        switch_button.setOnClickListener {
            // isOn reflects the state before this tap, so an on switch means the user is asking to
            // turn pushes off.
            if (switch_button.isOn()) {
                if (mPopupWindowHelper == null) {
                    mPopupWindowHelper = PopupWindowHelper(this, PopupWindowHelper.Attached.BottomPop)
                    mPopupWindowHelper!!.onlyTwoItem("关闭后，您将不在再接收访客动态通知", "确认关闭", true) { v ->
                        val text: CharSequence = (v as TextView).text
                        // The popup reports taps on its items; only the item labelled with the
                        // confirm text turns pushes off, and any other item leaves the switch on.
                        if (text == "确认关闭") {
                            // The switch changes locally before the request, and the response is
                            // not read back into it.
                            switch_button.toOnState(false)
                            pushStatus = 0 //1代表开启
                            ApiManager.getInstance().getApiMenu(Session.SyncServer, WZVisitors::class.java).updateVisitMessagePushStatus(Session.getPKUser(), pushStatus)
                                .compose(RxKtSchedulers.transform(this)).subscribe(RxKtSchedulers.getObservable())
                        }
                    }
                }
                mPopupWindowHelper!!.showPopupBottom()
            } else {
                // Turning pushes on needs no confirmation: the switch flips and status 1 is sent
                // straight away.
                switch_button.toOnState(true)
                pushStatus = 1 //0代表关闭
                ApiManager.getInstance().getApiMenu(Session.SyncServer, WZVisitors::class.java).updateVisitMessagePushStatus(Session.getPKUser(), pushStatus)
                    .compose(RxKtSchedulers.transform(this)).subscribe(RxKtSchedulers.getObservable())
            }
        }
    }

    // Shows or hides the notification-permission banner. When notifications are off it builds a
    // two-colour message whose trailing link opens the app's system settings.
    private fun showOpen() {
        //判断通知权限是否开启
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            tv_open_now.visibility = View.GONE
        } else {
            tv_open_now.visibility = View.VISIBLE
            val spannableString = SpannableString("您已在手机系统中关闭了APP通知权限，无法收到下方任何提醒！立即开启")
            // The last four characters are the link text. For a string of length L, this colour
            // covers L-4 to L, and the next span colours the rest, 0 to L-4.
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.time_blue_tag_selected)), spannableString.length - 4, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.time_blue_tag_unselected)), 0, spannableString.length - 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(object : ClickableSpan() {
                // Keeps the span's link colour but removes the default underline.
                override fun updateDrawState(ds: TextPaint) {//设置超链接文字样式
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false //去除下滑线
                }

                override fun onClick(widget: View) {
                    val intent = Intent()
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // On API 9 and above this uses the standard application-details settings
                    // action with a package URI for this app. The lower branch targets the
                    // settings app's installed-app screen by class name.
                    if (Build.VERSION.SDK_INT >= 9) {
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        intent.data = Uri.fromParts("package", packageName, null)
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        intent.action = Intent.ACTION_VIEW
                        intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails")
                        intent.putExtra("com.android.settings.ApplicationPkgName", packageName)
                    }
                    startActivity(intent)
                }
            }, spannableString.length - 4, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod the ClickableSpan would not receive taps. The highlight
            // colour sets what is drawn while the link is pressed.
            tv_open_now.movementMethod = LinkMovementMethod.getInstance()
            tv_open_now.highlightColor = Color.WHITE
            tv_open_now.text = spannableString
        }
    }

    // Rechecks the permission each time the screen becomes visible, so the banner updates after
    // the user returns from system settings.
    override fun onStart() {
        super.onStart()
        showOpen()
    }
}
