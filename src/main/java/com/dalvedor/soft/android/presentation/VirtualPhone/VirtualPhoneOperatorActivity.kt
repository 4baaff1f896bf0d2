/*
 * Lets the user add, bind or re-number a seat linked to a phone number, with the mode picked by
 * the launch extras. initView reads the mode, seat code and old phone from the intent, and
 * initEvent wires the phone field, the verify button and the submit button. Typing a phone number
 * looks up its carrier and fills the store field. The verify flow must finish before submit, which
 * then sends a request for the current mode. Each successful request posts an account refresh
 * event and closes the screen.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ValidateCodeUtil
import com.dalvedor.module_common.ui.shapeview.ShapeEditText
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.AccountSoft.ValidatePhoneNumberActivity
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.presentation.VirtualPhone.net.VirtualPhoneApi
import com.dalvedor.soft.android.presentation.VirtualPhone.net.bean.VirtualPhoneAccountRefresh
import org.greenrobot.eventbus.EventBus

/**
 * The fields hold the launch extras and the current phone text, and the handlers read them later.
 * They are only valid after initView has run.
 */
class VirtualPhoneOperatorActivity : BaseLoadingActivity() {

    /**
     * Selects the mode: 0 adds a seat, 1 binds and 2 re-numbers. Any other value gets the mode-2
     * title, but submit then sends nothing.
     */
    private var type = 0
    /**
     * Seat id sent as seatId by bind and replace. A value of 0 also hides the seat code rows.
     */
    private var code = 0
    private var oldPhone = ""
    /**
     * Kept in step with the phone field by its text watcher on every edit, already trimmed, and
     * read by the verify and submit handlers.
     */
    var phone = ""

    companion object {
        private const val REQUEST_BIND_PHONE = 101

        private const val EXTRA_TYPE = "type"
        private const val EXTRA_CODE = "code"
        private const val EXTRA_OLD_PHONE = "oldPhone"
        /**
         * Starts the screen with its extras. The defaults of 0 and an empty string suit adding a
         * seat, where no seat code or old phone exists yet.
         */
        fun enterActivity(
            context: Context, type: Int, code: Int = 0, oldPhone: String = ""
        ) {
            context.startActivity(Intent(context, VirtualPhoneOperatorActivity::class.java).apply {
                putExtra(EXTRA_TYPE, type)
                putExtra(EXTRA_CODE, code)
                putExtra(EXTRA_OLD_PHONE, oldPhone)
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_virtual_phone_operator
    }

    override fun initView() {
        // Missing extras fall back to 0 and an empty string, so a bare launch behaves like adding
        // a seat with the code rows hidden.
        type = intent.getIntExtra(EXTRA_TYPE, 0)
        code = intent.getIntExtra(EXTRA_CODE, 0)
        oldPhone = intent.getStringExtra(EXTRA_OLD_PHONE) ?: ""


        // Any type other than 0 or 1 shows the mode-2 title.
        findViewById<TitleBar>(R.id.title_bar).setTitleText(
            when (type) {
                0 -> "添加坐席"
                1 -> "绑定坐席"
                2 -> "坐席换号"
                else -> "坐席换号"
            }
        )

        // With no seat code, as in the add flow, the code title and value rows are hidden.
        // Otherwise they show the code as plain digits.
        if (code == 0) {
            findViewById<TextView>(R.id.tvCodeTitle).visibility = View.GONE
            findViewById<TextView>(R.id.tvCode).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvCodeTitle).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvCode).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvCode).text = code.toString()
        }
    }

    override fun initEvent() {

        findViewById<ShapeEditText>(R.id.etBindPhone).apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Each edit stores the trimmed text and, once it is longer than 6 characters,
                // fires a new carrier lookup. For example, typing an 11-digit number sends one
                // request each at lengths 7 through 11, five in all.
                override fun afterTextChanged(s: Editable?) {
                    phone = s.toString().trim()
                    if (phone.length > 6) {
                        getPhoneOperator(phone)
                    }
                }
            })
        }
        // An empty phone does nothing. Otherwise a code is requested with user type 10; on success
        // the validation screen opens for a result, and a failure leaves the screen as it is.
        findViewById<ShapeTextView>(R.id.tvVerify).setOnShakeLessClickListener {

            if (TextUtils.isEmpty(phone)) return@setOnShakeLessClickListener
            ValidateCodeUtil.getVerifyCode(this@VirtualPhoneOperatorActivity,
                phone,
                10,
                object : ValidateCodeUtil.ValidateCodeCallBack {
                    override fun onSuccess() {
                        // The extras keys and user type 10 must match what the validation screen
                        // reads.
                        val intent = Intent(this@VirtualPhoneOperatorActivity, ValidatePhoneNumberActivity::class.java)
                        intent.putExtra("UserType", 10)
                        intent.putExtra("cellPhone", phone)
                        startActivityForResult(intent, REQUEST_BIND_PHONE);
                    }


                    override fun onFailed() {

                    }

                })
        }

        // The verify button being disabled is the only record that the phone was verified, so an
        // enabled button blocks submit with a toast. The store and point texts are sent as
        // provider and description, unchecked and possibly empty.
        findViewById<ShapeTextView>(R.id.tvSubmit).setOnShakeLessClickListener {
            if (findViewById<ShapeTextView>(R.id.tvVerify).isEnabled) {
                "请先验证手机号".toast()
                return@setOnShakeLessClickListener
            }
            val store = findViewById<ShapeEditText>(R.id.etStore).text.toString()
            val point = findViewById<ShapeEditText>(R.id.etPoint).text.toString()
            when (type) {
                0 -> {
                    addSeat(store, point)
                }
                1 -> {
                    bindSeat(store, point)
                }
                2 -> {
                    replaceSeat(store, point)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1 from the verification request counts as verified. The button is
        // greyed and disabled, which opens the submit gate. The phone field is locked so the
        // number sent always matches the one verified.
        if (requestCode == REQUEST_BIND_PHONE && resultCode == 1) {
            findViewById<ShapeTextView>(R.id.tvVerify).text = "已验证"
            findViewById<ShapeTextView>(R.id.tvVerify).buildShape().setSolidColorRes(R.color.color_dddddd)
            findViewById<ShapeTextView>(R.id.tvVerify).isEnabled = false
            findViewById<ShapeEditText>(R.id.etBindPhone).isEnabled = false
        }
    }

    /**
     * Asks a fixed host for the carrier of the number. Only a response with code 0 and non-null
     * data writes data.sp into the store field, which overwrites anything the user typed there.
     * Other responses are ignored without notice.
     */
    private fun getPhoneOperator(phone: String) {
        ApiManager.instance.getApiMenu(
            "https://xphone.example", VirtualPhoneApi::class.java
        ).getPhoneOperator(phone).compose(RxKtSchedulers.transform(this)).doOnNext {
            if (it.code == 0) {
                val data = it.data

                if (data != null) {
                    findViewById<ShapeEditText>(R.id.etStore).setText(data.sp)
                }
            }

        }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Sends the seat id, new phone, provider and description. If isOk holds and data is true, it
     * refreshes and finishes. False shows a failure toast, null data shows nothing, and a non-ok
     * response shows the server message if one is present.
     */
    private fun bindSeat(
        store: String, point: String
    ) {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["seatId"] = code
        params["cellphone"] = phone
        params["provider"] = store
        params["description"] = point
        ApiManager.instance.getApiMenu(Session.SyncServer, VirtualPhoneApi::class.java).bindSeat(params)
            .compose(RxKtSchedulers.transform(this)).doOnNext {
                if (it.isOk) {
                    val data = it.data

                    if (data != null) {
                        if (data) {
                            "绑定成功".toast()
                            EventBus.getDefault().post(VirtualPhoneAccountRefresh())
                            finish()
                        } else {
                            "绑定失败".toast()
                        }
                    }
                } else {
                    it.msg?.toast()
                }
            }.doOnSubscribe {
                showLoading()
            }.doOnTerminate {
                hideLoading()
            }.subscribe(RxKtSchedulers.getObservable())

    }

    /**
     * Adding uses the user key rather than a seat id, and the parameter key here is spelled
     * cellPhone.
     */
    private fun addSeat(
        store: String, point: String
    ) {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["pkUser"] = Session.getPKUser()
        params["cellPhone"] = phone
        params["provider"] = store
        params["description"] = point
        // Sends 1 when the user may spend the company balance and 0 otherwise.
        params["shareCompanyAmount"] = if (DalvedorPermission.hasPermission(PermissionType.CanUseCompanyBalanceBuy)) 1 else 0
        ApiManager.instance.getApiMenu(Session.SyncServer, VirtualPhoneApi::class.java).addSeat(params)
            .compose(RxKtSchedulers.transform(this)).doOnNext {
                if (it.isOk) {
                    val data = it.data
                    if (data != null) {
                        // The returned integer is a status code. 0 is success and the only case
                        // that refreshes and finishes. 1 means the valid seat limit is reached, 2
                        // means a seat with this number exists, 3 means no such staff account and
                        // 4 means low balance. Any other value shows a generic error toast.
                        when (data) {
                            0 -> {
                                "添加成功".toast()
                                EventBus.getDefault().post(VirtualPhoneAccountRefresh())
                                finish()
                            }
                            1 -> {
                                "有效坐席数量超了".toast()
                            }
                            2 -> {
                                "已有此号码的坐席了".toast()
                            }
                            3 -> {
                                "没有此员工的账户".toast()
                            }
                            4 -> {
                                "余额不足".toast()
                            }
                            else -> {
                                "异常".toast()
                            }
                        }
                    }
                } else {
                    it.msg?.toast()
                }
            }.doOnSubscribe {
                showLoading()
            }.doOnTerminate {
                hideLoading()
            }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Sends the seat id with both the old phone from the launch extras and the newly verified one.
     * The boolean result is handled as in bindSeat.
     */
    private fun replaceSeat(
        store: String, point: String
    ) {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["seatId"] = code
        params["oldPhone"] = oldPhone
        params["newPhone"] = phone
        params["provider"] = store
        params["description"] = point

        ApiManager.instance.getApiMenu(Session.SyncServer, VirtualPhoneApi::class.java)
            .replaceSeat(params).compose(RxKtSchedulers.transform(this)).doOnNext {
                if (it.isOk) {
                    val data = it.data
                    if (data != null) {
                        if (data) {
                            "坐席换号成功".toast()
                            EventBus.getDefault().post(VirtualPhoneAccountRefresh())
                            finish()
                        } else {
                            "坐席换号失败".toast()
                        }
                    }
                } else {
                    it.msg?.toast()
                }
            }.doOnSubscribe {
                showLoading()
            }.doOnTerminate {
                hideLoading()
            }.subscribe(RxKtSchedulers.getObservable())
    }

}
