/*
 * Shows a phone-use grant request tied to one chat message and lets the user approve it. initData
 * loads the grant record and picks one of two scenes that share one container. showDefault wires
 * the authorize button: a granted result switches to showSuccess, and a refused one opens a dialog
 * that leads to an application screen. The record's PKUser is kept in applyPKUser for the grant
 * call.
 */
package com.dalvedor.soft.android.chat.view.activity

import android.content.Intent
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.Scene
import android.transition.TransitionManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.dalvedor.module.sdk.domain.model.GrantMobileRecordModel
import com.dalvedor.module.sdk.domain.model.GrantResultModel
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.MobileApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.Application.BaseLazyActivity
import com.dalvedor.soft.android.keymanagement.common.KeyManagementHelper
import com.dalvedor.soft.android.presentation.CommonIntentionApplyActivity
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.Presentation.R as PresentationR
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent
import java.text.SimpleDateFormat
import java.util.Date

class ConfirmAuthorizationActivity : BaseLazyActivity(){

    private lateinit var defaultScene: Scene
    private lateinit var successScene: Scene
    private lateinit var pkChatMessage: String
    private val service: MobileApi = ApiManager.getInstance().getMobileService()
    /**
     * Filled from the loaded record in initData and sent by the authorize button, so it stays
     * empty if the record failed to load.
     */
    private var applyPKUser = ""

    override fun getLayoutId(): Int {
        return PresentationR.layout.activity_confirm_authorization
    }

    override fun initEvent() {
    }

    override fun initView() {
        // Both scenes inflate into the same FrameLayout. Their child views exist only after
        // TransitionManager.go, which is why each show method calls go before findViewById.
        defaultScene = Scene.getSceneForLayout(findViewById<FrameLayout>(R.id.fl), PresentationR.layout.item_confirm_authorization_default, this)
        successScene = Scene.getSceneForLayout(findViewById<FrameLayout>(R.id.fl), PresentationR.layout.item_confirm_authorization_success, this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes empty, which shows a warning and returns before any request,
        // leaving neither scene shown.
        pkChatMessage = intent.getStringExtra("pkChatMessage") ?: ""
        if (pkChatMessage.isEmpty()) {
            ToastUtils.showWarnMsg(this, "pkChatMessage不能为空")
            return
        }
        service.getGrantMobileRecord(pkChatMessage)
                .compose(RxKtSchedulers.transform<NetBean<GrantMobileRecordModel>, ActivityEvent>(this))
                .doOnNext { bean ->
                    if (bean.isOk) {
                        // A successful response with null data shows nothing.
                        bean.data?.let {
                            applyPKUser = it.PKUser
                            // Only ApproveStatus 1 counts as approved. Any other value shows the
                            // authorize screen.
                            if (it.ApproveStatus == 1) { // Success
                                showSuccess(it)
                            } else { // Default
                                showDefault(it)
                            }
                        }
                    }else{
                        // A failed response shows the server message together with its code.
                        bean.msg.showMsg(bean.code)
                    }
                }
                .doOnError { _ -> "网络异常".toast() }
                .subscribe(RxKtSchedulers.getObservable<NetBean<GrantMobileRecordModel>>())
    }

    fun showDefault(model: GrantMobileRecordModel) {
        TransitionManager.go(defaultScene, AutoTransition())
        // The listener is set on every entry to the default scene because the scene's views are
        // newly inflated each time.
        findViewById<Button>(R.id.btAuthorize).setOnClickListener {
            service.grantToUseMobile(applyPKUser, pkChatMessage)
                    .compose(RxKtSchedulers.transform<NetBean<GrantResultModel>, ActivityEvent>(this))
                    .doOnNext {
                        if (it.isOk) {
                            it.data?.let {grantResultModel ->
                                if (grantResultModel.result) {
                                    // Reuses the record loaded earlier rather than a refreshed
                                    // one, so its ApproveTime may still be empty and is then
                                    // filled with the current time.
                                    showSuccess(model)
                                } else {
                                    DalvedorMaterialDialog.Builder(this)
                                            .title("提示")
                                            .content(it.data!!.message)
                                            .positiveText("提升名额")
                                            .negativeText("知道了")
                                            .onPositive { dialog ->
                                                val intent = Intent(this, CommonIntentionApplyActivity::class.java)
                                                // Opens the application screen with ApplyType 5 and
                                                // a fixed Mark text.
                                                intent.putExtra("ApplyType", 5)
                                                intent.putExtra("Mark", "申请手机版套餐使用名额")
                                                startActivity(intent)
                                                dialog.dismiss()
                                            }
                                            .show()
                                }
                            }
                        }else{
                            it.msg.showMsg(it.code)
                        }
                    }
                    .doOnError {
                        "网络异常".toast()
                    }
                    .subscribe(RxKtSchedulers.getObservable<NetBean<GrantResultModel>>())
        }

        findViewById<TextView>(R.id.btCancel).setOnClickListener {
            finish()
        }

        // Assumes ApplyTime starts as yyyy-MM-dd, so characters 5–6 give the month and 8–9 the
        // day.
        val sdf1 = String.format(getString(PresentationR.string.app_use_apply_date), model.ApplyTime.substring(5, 7),
                model.ApplyTime.substring(8, 10))
        findViewById<TextView>(R.id.tvDate).text = sdf1

        val departmentNameByPKUser = KeyManagementHelper.getDepartmentNameByPKUser(model.PKUser)
        // The department is wrapped in full-width parentheses only when the lookup returns a
        // non-empty name.
        val sdf2 = String.format(getString(PresentationR.string.app_use_apply_employess),
                model.UserName, if (departmentNameByPKUser.isEmpty()) "" else "（$departmentNameByPKUser）")
        findViewById<TextView>(R.id.tvApplyEmployees).text = sdf2
        val sdf3 = String.format(getString(PresentationR.string.app_use_apply_cellphone), model.Cellphone)
        findViewById<TextView>(R.id.tvEmployeesCellphone).text = sdf3
    }

    fun showSuccess(model: GrantMobileRecordModel) {
        TransitionManager.go(successScene, AutoTransition())
        // Only the success scene retitles the bar.
        findViewById<TitleBar>(R.id.titleBar).setTitleText("授权成功")
        findViewById<Button>(R.id.btComplete).setOnClickListener {
            finish()
        }

        val regionNameByPKUser = KeyManagementHelper.getRegionNameByPKUser(model.PKUser)
        val departmentNameByPKUser = KeyManagementHelper.getDepartmentNameByPKUser(model.PKUser)
        val sdf1 = String.format(getString(PresentationR.string.app_use_apply_success_content),
                model.UserName, if (regionNameByPKUser.isEmpty() && (departmentNameByPKUser.isEmpty())) "" else "（$regionNameByPKUser$departmentNameByPKUser）")
        findViewById<TextView>(R.id.tvAuthorizationName).text = sdf1
        val sdf2 = String.format(getString(PresentationR.string.app_use_apply_employess),
                model.UserName, if (departmentNameByPKUser.isEmpty()) "" else "（$departmentNameByPKUser）")
        findViewById<TextView>(R.id.tvEmployees).text = sdf2
        val sdf3 = String.format(getString(PresentationR.string.app_use_apply_cellphone), model.Cellphone)
        findViewById<TextView>(R.id.tvCellphone).text = sdf3

        var approveTime = model.ApproveTime
        // An empty ApproveTime, or one equal to that fixed literal, is treated as not set and
        // replaced with the current time, formatted in the default locale.
        if (approveTime.isEmpty() || approveTime == "0001-01-01 00:00:00.000") {
            approveTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
        }else{
            // Drops the last four characters, so a 23-character value with milliseconds becomes
            // the 19-character seconds-precision form.
            approveTime = approveTime.take(approveTime.length - 4)
        }
        val sdf4 = String.format(getString(PresentationR.string.app_use_apply_agree_time), approveTime)
        findViewById<TextView>(R.id.tvApproveTime).text = sdf4
    }


}
