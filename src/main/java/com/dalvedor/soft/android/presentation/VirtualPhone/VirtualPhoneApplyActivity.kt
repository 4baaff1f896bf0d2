/*
 * Lets the user apply for a virtual phone trial, either for themselves or for a staff member they
 * pick. The applicant and trial user are first filled in from the session. A staff pick arrives as
 * a VirtualPhoneApplyStaff event, which replaces the trial user and phone and re-enables
 * verification. Verifying sends a code to the trial phone and opens the validation screen. Submit
 * is refused while the verify button is enabled, and only a validation result of 1 disables it.
 * The request then goes to the sync server, and on success a dialog closes the screen.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone

import android.content.Intent
import android.text.TextUtils
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.dalvedor.module.biz.house.list.VirtualPhoneApplyStaff
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.trello.rxlifecycle3.android.ActivityEvent
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.ValidateCodeUtil
import com.dalvedor.module_common.ui.shapeview.ShapeEditText
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.AccountSoft.ValidatePhoneNumberActivity
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.presentation.VirtualPhone.net.VirtualPhoneApi
import com.dalvedor.soft.android.presentation.VirtualPhone.net.bean.VirtualPhoneApplyReq

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VirtualPhoneApplyActivity : BaseLoadingActivity() {
    /**
     * Key of the user the trial is for; it starts as the logged-in user, is replaced by getStaff
     * and is sent as tryUser in the request.
     */
    private var tryPKUser: String = Session.getPKUser()
    private var tryName = Session.getUserName()
    /**
     * Phone sent in the request; it is overwritten from the input when verify is tapped and by
     * getStaff when a staff member is picked.
     */
    var tryPhone = Session.getCellphone()

    override fun initView() {
        findViewById<TextView>(R.id.tvApplyName).text = tryName
        findViewById<TextView>(R.id.tvTryName).text = tryName
        findViewById<ShapeEditText>(R.id.etTryPhone).setText(tryPhone)

        findViewById<TextView>(R.id.tvTryName).setOnShakeLessClickListener {
            Launcher.enterSelectStaffActivity(tryName, tryPKUser, 11)
        }

        findViewById<ShapeTextView>(R.id.tvVerify).setOnShakeLessClickListener {
            // Reads the input field so a hand-edited number is the one verified; an empty number
            // does nothing.
            tryPhone = findViewById<ShapeEditText>(R.id.etTryPhone).text.toString()
            if (TextUtils.isEmpty(tryPhone)) {
                return@setOnShakeLessClickListener
            }
            // The validation screen opens only after the code is sent; a failure to send is
            // ignored here.
            ValidateCodeUtil.getVerifyCode(this, tryPhone, 10,
                object : ValidateCodeUtil.ValidateCodeCallBack {
                    override fun onSuccess() {
                        val intent = Intent(this@VirtualPhoneApplyActivity, ValidatePhoneNumberActivity::class.java)
                        intent.putExtra("UserType", 10)
                        intent.putExtra("cellPhone", tryPhone)
                        startActivityForResult(intent, REQUEST_VALIDATE)
                    }

                    override fun onFailed() {}
                })
        }

        findViewById<ShapeTextView>(R.id.tvSubmit).setOnShakeLessClickListener {
            // The verify button stays enabled until onActivityResult sees a successful validation,
            // so an unverified phone cannot be submitted.
            if (findViewById<ShapeTextView>(R.id.tvVerify).isEnabled) {
                "请先验证手机号".toast()
                return@setOnShakeLessClickListener
            }
            val pkCompany = Session.getPKCompany()
            val pkUser = Session.getPKUser()
            val tryUser = tryPKUser
            val needSoftPhone = 3
            val remark = ""
            // The applicant is always the session user, while the trial user may be a picked staff
            // member; the phone input is locked after verification, so tryPhone matches the
            // verified number.
            val req = VirtualPhoneApplyReq(pkCompany, pkUser, tryUser, tryPhone, needSoftPhone, remark)
            apply(req)
        }
    }

    private fun apply(apply: VirtualPhoneApplyReq) {
        // The loading indicator is shown on subscribe and hidden on terminate. A response that is
        // not ok shows the server message, and a stream error shows a generic failure toast.
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, VirtualPhoneApi::class.java)
            .submitVirtualPhoneTrialRequest(apply)
            .compose(RxKtSchedulers.transform<NetBean<Any>, ActivityEvent>(this))
            .doOnNext { bean ->
                if (bean.isOk) {
                    DalvedorMaterialDialog.Builder(this)
                        .title("提交成功")
                        .content("试用申请提交成功，我们会尽快安排业务经理联系您！")
                        .positiveText("确认")
                        .onPositive { dialog: MaterialDialog ->
                            dialog.dismiss()
                            // Closing the screen only on confirm keeps the user here until they
                            // acknowledge the success message.
                            finish()
                        }
                        .build()
                        .show()
                } else {
                    bean.msg?.toast()
                }
            }
            .doOnSubscribe { showLoading() }
            .doOnError { "数据获取失败".toast() }
            .doOnTerminate { hideLoading() }
            .subscribe(RxKtSchedulers.getObservable<NetBean<Any>>())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getStaff(event: VirtualPhoneApplyStaff) {
        // A new trial user brings a new phone, so the verified state is reset and the phone input
        // is unlocked again.
        tryName = event.staffBean.userName
        tryPhone = event.staffBean.cellPhone
        tryPKUser = event.staffBean.pkUser
        findViewById<TextView>(R.id.tvTryName).text = tryName
        findViewById<ShapeEditText>(R.id.etTryPhone).setText(tryPhone)
        findViewById<ShapeTextView>(R.id.tvVerify).text = "验证"
        findViewById<ShapeTextView>(R.id.tvVerify).isEnabled = true
        findViewById<ShapeEditText>(R.id.etTryPhone).isEnabled = true
    }

    /**
     * Returning true makes the base activity register for events, which getStaff depends on.
     */
    override fun useEventBus(): Boolean {
        return true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1 counts as verified; any other result leaves the verify button enabled
        // and submit blocked.
        if (requestCode == REQUEST_VALIDATE && resultCode == 1) {
            findViewById<ShapeTextView>(R.id.tvVerify).text = "已验证"
            findViewById<ShapeTextView>(R.id.tvVerify).buildShape().setSolidColorRes(R.color.color_dddddd)
            findViewById<ShapeTextView>(R.id.tvVerify).isEnabled = false
            findViewById<ShapeEditText>(R.id.etTryPhone).isEnabled = false
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_virtual_phone_apply
    }

    companion object {
        private const val REQUEST_VALIDATE = 100
    }
}
