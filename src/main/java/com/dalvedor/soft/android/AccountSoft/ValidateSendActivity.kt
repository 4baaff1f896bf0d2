/*
 * Screen where the user types a cellphone number and asks for a verification code, set up by
 * intent flags for registering, binding a phone, retrieving a password, or confirming a security
 * phone. initView reads the extras, chooses one of three layouts, and wires the agreement checkbox
 * and the phone field so the button is enabled only when the field is non-empty and agreement is
 * given. A button press flows through requestVerifyCode into a company-list lookup, a
 * registration-status check, or straight to jumpToActivity. jumpToActivity sends the code through
 * ValidateCodeUtil and forwards every flag to ValidatePhoneNumberActivity.
 */
package com.dalvedor.soft.android.AccountSoft

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckedTextView

import androidx.core.content.ContextCompat

import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.extensions.addAfterTextChangedListener
import com.dalvedor.module.sdk.net.apis.register.RegisterApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.ValidateCodeUtil
import com.dalvedor.module.sdk.utils.VirtualPhone
import com.dalvedor.module_common.utils.trimEmpty
import com.dalvedor.module_common.utils.VerifyUtils
import com.dalvedor.soft.android.AccountSoft.event.CheckoutIsRegisterEvent
import com.dalvedor.soft.android.presentation.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.util.Locale

import kotlinx.android.synthetic.main.activity_validate_send.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ValidateSendActivity : BaseLoadingActivity() {
    var isNewUser: Boolean = false
    private var cellPhone: String? = null
    /**
     * Not otherwise read; only passed on to AddUserInformationActivity and
     * ValidatePhoneNumberActivity.
     */
    private var CercellPhone: String? = null
    var isBind: Boolean = false
    /**
     * When non-empty, the screen is in security-phone mode and the typed number must equal this
     * value exactly before a code is sent.
     */
    private var CertifyCellphone: String? = null
    var bindCellphone: Boolean = false
    /*用户点击勾选按钮，的到的用户同意&未同意协议情况*/
    private var agreeLicence: Boolean = false
    /**是否可以获取验证码*/
    private var canGetVerifyCode: Boolean = false
    lateinit var checkedTextView: CheckedTextView
    var isRetrievePassword: Boolean = false
    private val REQUEST_FOR_RETRIEVE_PASSWORD = 5
    /**
     * The %s is filled with VirtualPhone.encrypt of CertifyCellphone in initView.
     */
    private val EDIT_PHONE_DESCRIPTION = "您的密保手机号是%s，\n请输入完整手机号码;"
    private var bundle: Bundle? = null
    /**
     * 1 by default, 2 for binding, 4 for password retrieval; passed to
     * ValidateCodeUtil.getVerifyCode and decides in requestVerifyCode whether associated companies
     * are fetched first.
     */
    private var actionType: Int = 1
    /**
     * Becomes true only after the user confirms the rebind dialog in isCellphoneRegistered, and is
     * forwarded as "autoBind".
     */
    internal var mAutoBind = false

    override fun getLayoutId(): Int {
        return R.layout.activity_validate_send
    }

    override fun initView() {
        isNewUser = intent.getBooleanExtra("IsNewUser", false)
        isRetrievePassword = intent.getBooleanExtra("RetrievePassword", false)
        isBind = intent.getBooleanExtra("bind", false)
        bindCellphone = intent.getBooleanExtra("bindCellphone", false)
        cellPhone = intent.getStringExtra("cellPhone")
        CercellPhone = intent.getStringExtra("CercellPhone")
        bundle = intent.extras
        // The non-null assertion throws if the intent carries no extras; the same bundle is later
        // copied whole into the next screen's intent.
        CertifyCellphone = bundle!!.getString("CertifyCellphone")
        checkedTextView = findViewById(R.id.ctvAgree)
        // Must run before any request, because requestVerifyCode reads actionType; isBind wins
        // over isRetrievePassword, so with both true the value is 2.
        initLayoutViewByIntent()
        // The three layouts are exclusive and checked in order, so a CertifyCellphone value wins
        // even when bindCellphone is also true.
        if (!TextUtils.isEmpty(CertifyCellphone)) {
            tv_cerify_phone!!.visibility = View.VISIBLE
            act_description!!.visibility = View.VISIBLE
            llFindPassword!!.visibility = View.VISIBLE
            tv_register_user!!.visibility = View.GONE
            tv_bind_cellphone!!.visibility = View.GONE
            dalvedor_protocol.visibility = View.GONE
            act_description!!.text = String.format(
                    Locale.CHINA,
                    EDIT_PHONE_DESCRIPTION,
                    VirtualPhone.encrypt(CertifyCellphone)
            )
        } else if (bindCellphone) {
            tv_bind_cellphone!!.visibility = View.VISIBLE
            act_description!!.visibility = View.GONE
            tv_cerify_phone!!.visibility = View.GONE
            tv_register_user!!.visibility = View.GONE
            dalvedor_protocol.visibility = View.VISIBLE
            llFindPassword!!.visibility = View.GONE
        } else {
            tv_bind_cellphone!!.visibility = View.GONE
            act_description!!.visibility = View.GONE
            tv_cerify_phone!!.visibility = View.GONE
            tv_register_user!!.visibility = View.VISIBLE
            llFindPassword!!.visibility = View.GONE
            dalvedor_protocol.visibility = View.VISIBLE
        }
        //自动填充手机号
        if (cellPhone != null) {
            etValidateTelephone!!.setText(cellPhone)
            // canClickable does not look at agreeLicence, so a prefilled number enables the button
            // at once.
            canClickable()
        }

        //隐藏服务协议选择并默认同意
        if (!Session.isDalvedor) {
            dalvedor_protocol.visibility = View.GONE
            checkedTextView.isChecked = true
            agreeLicence = true
        }
        //查看用户是否同意过服务协议，隐私政策
        if (if (Session.isDalvedor)
            SharedPrefUtils.getBoolean(this, "hasCheckedPrivacyInRegister", false)
        else SharedPrefUtils.getBoolean(this, "hasCheckedPrivacy", false)
        ) {
            checkedTextView.isChecked = true
            this.agreeLicence = true
        }

        // The toggle listener is attached only if the agreement row is still visible at this
        // point, so in security-phone mode or outside the Dalvedor session the checkbox cannot be
        // changed.
        if (dalvedor_protocol.visibility == View.VISIBLE) {
            checkedTextView.setOnClickListener {
                checkedTextView.isChecked = !checkedTextView.isChecked
                agreeLicence = checkedTextView.isChecked
                SharedPrefUtils.putBoolean(
                        this@ValidateSendActivity,
                        "hasCheckedPrivacyInRegister",
                        ctvAgree.isChecked
                )
                // Re-applies the same enable rule as the text listener, so toggling the box while
                // the field holds text flips the button between enabled and disabled.
                val str = etValidateTelephone.text!!
                if (str.isNotEmpty() && agreeLicence) {
                    btn_get_verifycode.background = ContextCompat.getDrawable(this@ValidateSendActivity, R.drawable.module_sdk_btn_bg)
                    canGetVerifyCode = true
                } else {
                    canGetVerifyCode = false
                    btn_get_verifycode.background = ContextCompat.getDrawable(this@ValidateSendActivity, R.color.color_timeline_point_unselected)
                }
            }
        }

        // Order of checks: the tracking event is always recorded, then security-phone mode, then
        // canGetVerifyCode, and a warning only when agreement is missing in a Dalvedor session; an
        // empty field with agreement given does nothing.
        btn_get_verifycode.setOnClickListener {
            val eventProperties = HashMap<String, Any>()
            eventProperties["type"] = 1
            TrackUtil.add(
                    619,
                    "",
                    eventProperties
            )
            //私密手机号验证
            if (!TextUtils.isEmpty(CertifyCellphone)) {
                // Compares the raw text without trimming, so a trailing space counts as a
                // mismatch.
                if (etValidateTelephone.text.toString() != CertifyCellphone)
                    ToastUtils.showShortMsg(this, "您输入的手机号与认证密保手机号不一致！")
                else
                    jumpToActivity(this@ValidateSendActivity!!.CertifyCellphone!!)
            } else if (canGetVerifyCode)
                requestVerifyCode()
            else if (!agreeLicence && Session.isDalvedor)
                ToastUtils.showWarnMsg(this, "请先同意手机帮橱服务协议及隐私政策")
        }

        // Re-evaluates on every edit; clearing the field disables the button even if agreement was
        // given.
        etValidateTelephone.addAfterTextChangedListener {
            val str = etValidateTelephone.text!!
            if (str.isNotEmpty() && agreeLicence) {
                canClickable()
            } else {
                canGetVerifyCode = false
                btn_get_verifycode.background = ContextCompat
                        .getDrawable(this, R.color.color_timeline_point_unselected)
            }
        }

        tv_find_password.setOnClickListener {
            val intent = Intent(this, AddUserInformationActivity::class.java)
            intent.putExtra("Cellphone", CercellPhone)
            startActivity(intent)
        }

        send_title_bar.setOnBackClickListener { onBackPressed() }

        //跳转服务协议条款
        tvServiceContract.setOnClickListener {
            // Both policy pages are routes appended to Session.SyncServer and opened with an
            // ACTION_VIEW intent.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Session.SyncServer + "/mobileweb/#/ServiceAgreement")))
        }
        //跳转隐私政策
        tvPrivacyPolicy.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Session.SyncServer + "/mobileweb/#/PrivacyPolicy")))
        }
    }

    private fun canClickable() {
        btn_get_verifycode.background = ContextCompat.getDrawable(this, R.drawable.module_sdk_btn_bg)
        canGetVerifyCode = true
    }

    /*****************************************************************************************
     * 自定义方法
     ***************************************************************************************/
    private fun initLayoutViewByIntent() {
        // Only derives actionType from the binding and retrieval flags; no views are touched here.
        if (isBind) {
            actionType = 2
        } else if (isRetrievePassword) {
            actionType = 4
        } else {
            actionType = 1
        }
    }

    private fun requestVerifyCode() {
        // The trimmed number is validated and used for the company lookup and code request.
        val cellphone = etValidateTelephone.text.toString().trimEmpty()
        if (!VerifyUtils.isValidPhone(cellphone)) {
            ToastUtils.showWarnMsg(this, "号码无效！")
            return
        }
        // bind = true 则代表是绑定手机号逻辑,bindCellphone = true 是绑定的时候检测绑定
        if (bindCellphone && isBind) {
            isCellphoneRegistered(etValidateTelephone.text.toString())
            return
        }
        // Registration (1) looks up associated companies first; every other action type sends the
        // code directly.
        if (actionType == 1) {
            //获取绑定账号列表
            getCompanyList(cellphone)
        } else {
            jumpToActivity(cellphone)
        }
    }

    internal fun jumpToActivity(cellphone: String) {
        // The loading indicator stays until one of the callbacks below runs.
        showLoading()
        ValidateCodeUtil.getVerifyCode(this, cellphone, actionType, object : ValidateCodeUtil.ValidateCodeCallBack {
            override fun onSuccess() {
                hideLoading()
                val intent = Intent(this@ValidateSendActivity, ValidatePhoneNumberActivity::class.java)
                intent.putExtra("cellPhone", cellphone)
                intent.putExtra("IsNewUser", isNewUser)
                intent.putExtra("bind", isBind)
                intent.putExtra("RetrievePassword", isRetrievePassword)
                intent.putExtra("bindCellphone", bindCellphone)
                intent.putExtra("UserType", 6)
                intent.putExtra("autoBind", mAutoBind)
                intent.putExtra("CercellPhone", CercellPhone)
                // putExtras copies every original extra last, so an original value under a key set
                // above, such as cellPhone, replaces it.
                intent.putExtras(bundle!!)
                startActivity(intent)
            }

            // Failure only hides the loading indicator; no message is shown here.
            override fun onFailed() {
                hideLoading()
            }
        })
    }

    /**
     * 获取绑定账号列表
     */
    private fun getCompanyList(cellphone: String) {
        showLoading()
        // Runs on the io scheduler and delivers on the main thread; doOnTerminate hides loading on
        // completion or error.
        ApiManager.instance.getApiMenu(Session.SyncServer, RegisterApi::class.java)
                .getAssociatedCompanies(cellphone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Throws if data is null or not an ArrayList.
                    val data = it.data!! as ArrayList<*>
                    if (data.size > 0) {
                        val intent = Intent(this@ValidateSendActivity, AssociatedCompanyListActivity::class.java)
                        intent.putExtra("cellPhone", cellphone)
                        // A non-empty list opens the company chooser with the list passed as a
                        // Serializable extra.
                        intent.putExtra("associatedCompanyModel", data as Serializable)
                        intent.putExtra("bind", isBind)
                        startActivity(intent)
                    } else {
                        // An empty list falls through to the registration check, which shows its
                        // own loading indicator.
                        isCellphoneRegistered(cellphone)
                    }
                }.doOnTerminate {
                    hideLoading()
                }.subscribe(RxKtSchedulers.getObservable())
    }

    private fun isCellphoneRegistered(cellPhone: String) {
        showLoading()
        ApiManager.instance.getApiMenu(Session.SyncServer, RegisterApi::class.java)
            .getCellphoneRegisteredStatus(cellPhone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // A response that is not ok is silently ignored apart from hiding loading.
                if (!it.isOk) return@doOnNext
                if (isBind && bindCellphone) {
                    //重新绑定
                    val status: Int? = it.data
                    // Status 0 sends the code at once without auto-binding; any other value, null
                    // included, asks the user to confirm rebinding first.
                    if (status != null && status == 0) {
                        mAutoBind = false
                        jumpToActivity(cellPhone)
                    } else {
                        //该号被绑定到其它账号
                        DalvedorMaterialDialog.Builder(this)
                            .title("重新绑定")
                            .content("该号码已经被绑定到别的账号,确定将该号码绑定到当前账号")
                            .negativeText("取消")
                            .positiveText("确定").onPositive { _ ->
                                mAutoBind = true
                                jumpToActivity(cellPhone)
                            }.show()
                    }
                    return@doOnNext
                }
                if (isNewUser) {
                    val status: Int? = it.data
                    // For a new user, status 1 blocks with a warning and the user stays on this
                    // screen; any other value, null included, sends the code.
                    if (status != null && status == 1) {
                        ToastUtils.showWarnMsg(this, "此号码此前已经被注册了，请重新输入")
                    } else {
                        jumpToActivity(cellPhone)
                    }
                    return@doOnNext
                }

                // Password retrieval sends the code whatever the status is; when none of the three
                // flags holds, the response leads nowhere.
                if (isRetrievePassword) {
                    //找回密码
                    jumpToActivity(cellPhone)
                    return@doOnNext
                }

            }.doOnTerminate {
                hideLoading()
            }.subscribe(RxKtSchedulers.getObservable())
    }

    override fun useEventBus(): Boolean = true
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes 5 and 1 both hand the returned data back with result code 1 and close this
        // screen.
        if (requestCode == REQUEST_FOR_RETRIEVE_PASSWORD || requestCode == 1) {
            setResult(1, data)
            finish()
        }
    }

    /**
     * Delivered on the main thread; sends a code to the event's number with the current actionType
     * and flags, skipping phone validation and the registration checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: CheckoutIsRegisterEvent) {
        jumpToActivity(event.cellphone)
    }
}
