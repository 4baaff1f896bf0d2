/*
 * Collects a contact name, phone number and remark, and sends them as one of six kinds of
 * application chosen by the integer extra APPLY_TYPE. initView reads that extra, sets the title
 * and, for APP_USE and TRY_TO_APPLY_FOR_WZ, preloads name, phone and remark from Session and the
 * intent; initData then copies those values into the fields. On submit, verify trims and checks
 * the input, and only then the matching apply method sends it as a ClueModel through ApiManager,
 * as a string map through RxHttp, or as separate parameters for the estate request. A successful
 * reply closes the screen, while a rejected reply or an error shows a toast and keeps the form
 * open.
 */
package com.dalvedor.soft.android.presentation

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.dalvedor.module.sdk.domain.model.ClueModel
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.VerifyUtils
import com.dalvedor.soft.android.Application.BaseLazyActivity
import com.dalvedor.soft.android.Utility.Rx.ApiService.ServerApiServiceKt
import com.dalvedor.soft.android.Utility.Rx.RxExceptionUtil
import com.dalvedor.soft.android.Utility.Rx.RxHttp
import com.dalvedor.soft.android.userdefinedControls.EditTextWithFrame
import com.google.gson.JsonObject

/**
 * 通用的提交意向的页面 (联系人、手机号码和备注)
 * 根据 APPLY_TYPE 区分:
 * 新房分销、隐号通话、小程序、VR、使用名额提升、试用
 */
class CommonIntentionApplyActivity : BaseLazyActivity() {

    private lateinit var mTitleBar: TitleBar
    private lateinit var mEdtName: EditTextWithFrame
    private lateinit var mEdtPhoneNumber: EditTextWithFrame
    private lateinit var mEdtInformation: EditText
    private lateinit var mBtnSubmit: Button

    private var listener: View.OnFocusChangeListener? = null

    /**
     * Holds one of the companion constants 1 to 6; it stays 0 when the extra is missing, and then
     * no title is set and a click on submit does nothing after verification.
     */
    private var applyType = 0
    /**
     * Prefill values for the form, set in initView only for APP_USE and TRY_TO_APPLY_FOR_WZ and
     * left null for the other types; initData reads them, so it relies on initView having run
     * first.
     */
    private var mName: String? = null
    private var mPhone: String? = null
    private var mMark: String? = null


    override fun initView() {

        // The title bar id comes from a different R class than the other views, so it lives in
        // that class's resources rather than this layout's.
        mTitleBar = findViewById(com.dalvedor.optimize.R.id.title_bar)
        mEdtName = findViewById(R.id.edt_sale_apply_name)
        mEdtPhoneNumber = findViewById(R.id.edt_sale_apply_phone_number)
        mEdtInformation = findViewById(R.id.edt_sale_apply_information)
        mBtnSubmit = findViewById(R.id.btn_sale_apply_submit)

        applyType = intent.getIntExtra(APPLY_TYPE, 0)
        when (applyType) {
            NEW_ESTATE -> mTitleBar.setTitleText("新房分销申请")
            VIRTUAL_PHONE -> mTitleBar.setTitleText("隐号通话申请")
            MINI_PROGRAM -> mTitleBar.setTitleText("小程序申请")
            VR -> mTitleBar.setTitleText("VR服务申请")
            APP_USE -> {
                mTitleBar.setTitleText("使用名额提升申请")
                // The quota and trial requests prefill name and phone from the logged-in Session
                // and the remark from the "Mark" intent extra.
                mName = Session.getUserName()
                mPhone = Session.getCellphone()
                mMark = intent.getStringExtra("Mark")
            }
            TRY_TO_APPLY_FOR_WZ -> {
                mTitleBar.setTitleText("试用申请")
                mName = Session.getUserName()
                mPhone = Session.getCellphone()
                mMark = intent.getStringExtra("Mark")
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        mEdtName.setNeedFrame(true)
        mEdtPhoneNumber.setNeedFrame(true)

        // The name falls back to the Session user name, so every type starts with a name filled
        // in; phone and remark are filled only when initView set them.
        if (null == mName) {
            mEdtName.setText(Session.getUserName())
        } else {
            mEdtName.setText(mName)
        }

        if (null != mPhone) {
            mEdtPhoneNumber.setText(mPhone)
        }

        if (null != mMark) {
            mEdtInformation.setText(mMark)
        }
    }

    override fun initEvent() {

        mEdtName.onFocusChangeListener = listener
        mEdtPhoneNumber.onFocusChangeListener = listener

        mBtnSubmit.setOnClickListener {

            // Nothing is sent unless verify passes, and an applyType outside 1 to 6 matches no
            // branch, so the click then has no effect.
            if (verify()) {
                when (applyType) {
                    NEW_ESTATE -> applyEstateBusiness()
                    VIRTUAL_PHONE -> applyVirtualPhone()
                    MINI_PROGRAM -> applyMiniProgram()
                    VR -> applyVR()
                    APP_USE -> applyAppUse()
                    TRY_TO_APPLY_FOR_WZ -> applyTryToApplyForWZ()
                }
            }
        }
    }

    /**
     * Sends the trial application as a ClueModel built from the Session user id and the raw field
     * text, which is not trimmed here even though verify checked trimmed copies; its last two
     * arguments are 11 and 17, against 16 and 18 in applyAppUse.
     */
    private fun applyTryToApplyForWZ() {

        val PKUser = Session.getPKUser()
        val name = mEdtName.text.toString()
        val cellphone = mEdtPhoneNumber.text.toString()
        val description = mEdtInformation.text.toString()

        val clueModel = ClueModel(PKUser, name, cellphone, description, 11, 17)
        ApiManager.getInstance().wzApply.addClueSale(clueModel)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext { bean ->
                    if (bean.isOk) {
                        ToastUtils.showShortMsg(this, "感谢您提交申请,我们将会及时与您联系")
                        // On success the screen finishes; a rejected reply only shows the server's
                        // msg, leaving the form open for another try.
                        finish()
                    } else {
                        ToastUtils.showShortMsg(this, bean.msg)
                    }
                }
                .doOnError { e -> ToastUtils.showWarnMsg(this, e.message) }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Follows the same ClueModel flow as applyTryToApplyForWZ, with 16 and 18 as the last two
     * arguments, a shorter success toast and a warning-style toast when the reply is rejected.
     */
    private fun applyAppUse() {

        val pkUser = Session.getPKUser()
        val name = mEdtName.text.toString()
        val cellphone = mEdtPhoneNumber.text.toString()
        val description = mEdtInformation.text.toString()

        val clueModel = ClueModel(pkUser, name, cellphone, description, 16, 18)

        ApiManager.getInstance().wzApply.addClueSale(clueModel)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext { bean ->
                    if (bean.isOk) {
                        ToastUtils.showShortMsg(this, "提交成功")
                        finish()
                    } else {
                        ToastUtils.showWarnMsg(this, bean.msg)
                    }
                }
                .doOnError { e -> ToastUtils.showWarnMsg(this, e.message) }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Posts a string map with type "8" to addApplyRequest; applyVR and applyVirtualPhone build the
     * same keys with "9" and "7". The JSON reply's isOK flag decides between leaving through
     * onBackPressed and showing its msg field.
     */
    private fun applyMiniProgram() {

        val map = HashMap<String, String>()
        map["type"] = "8"
        map["PKUser"] = Session.getPKUser()
        map["name"] = mEdtName.text.toString()
        map["cellPhone"] = mEdtPhoneNumber.text.toString()
        map["description"] = mEdtInformation.text.toString()

        RxHttp.getInstance().staServiceServer.addApplyRequest(map)

                .compose(RxKtSchedulers.transform(this))
                .doOnNext { json ->
                    if (json.get("isOK").asBoolean) {
                        ToastUtils.showShortMsg(this, "感谢您提交小程序开通意向申请,\n我们将会及时与您联系")
                        onBackPressed()
                    } else {
                        // Errors from the request go through RxExceptionUtil.exceptionHandler to
                        // build the toast text, unlike the ClueModel requests, which show the
                        // exception message directly.
                        ToastUtils.showShortMsg(this, json.get("msg").asString)
                    }
                }
                .doOnError { e -> ToastUtils.showWarnMsg(this, RxExceptionUtil.exceptionHandler(e)) }
                .subscribe(RxKtSchedulers.getObservable<JsonObject>())
    }

    /**
     * VR version of applyMiniProgram, differing only in type "9" and the success text; the field
     * text is sent untrimmed.
     */
    private fun applyVR() {
        val map = HashMap<String, String>()
        map["type"] = "9"
        map["PKUser"] = Session.getPKUser()
        map["name"] = mEdtName.text.toString()
        map["cellPhone"] = mEdtPhoneNumber.text.toString()
        map["description"] = mEdtInformation.text.toString()

        RxHttp.getInstance().staServiceServer.addApplyRequest(map)

                .compose(RxKtSchedulers.transform(this))
                .doOnNext { json ->
                    if (json.get("isOK").asBoolean) {
                        ToastUtils.showShortMsg(this, "感谢您提交VR看房开通意向申请,\n我们将会及时与您联系")
                        onBackPressed()
                    } else {
                        ToastUtils.showShortMsg(this, json.get("msg").asString)
                    }
                }
                .doOnError { e -> ToastUtils.showWarnMsg(this, RxExceptionUtil.exceptionHandler(e)) }
                .subscribe(RxKtSchedulers.getObservable<JsonObject>())
    }

    /**
     * Returns true only when the trimmed name is non-empty, the trimmed phone passes
     * VerifyUtils.isValidPhone and the trimmed remark is at most 100 characters. The checks run in
     * that order and stop at the first failure, which shows a warning toast and, for name and
     * phone, paints that field's frame red.
     */
    private fun verify(): Boolean {

        val sequence = mEdtName.text.toString()
        var start = 0
        var end = sequence.length - 1
        var flag = false
        // The loop first moves start right over leading characters whose code is at most that of '
        // ', then, with flag set, moves end left over trailing ones. For "  Li " start stops at 2
        // on 'L', end drops from 4 to 3 and breaks on 'i', so subSequence(2, 4) gives "Li".
        while (start <= end) {
            val char1 = if (flag) end else start
            val char2 = sequence[char1].toInt()
            if (!flag) {
                if (char2 <= ' '.toInt()) {
                    start++
                } else {
                    flag = true
                }
            } else {
                if (char2 <= ' '.toInt()) {
                    end--
                } else {
                    break
                }
            }
        }
        // Empty input leaves end at -1 and skips the loop, and all-blank input such as "  " pushes
        // start to 2 past end 1; both give a zero-length subsequence and fail the emptiness check.
        val text = sequence.subSequence(start, end + 1).toString()
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showWarnMsg(this, "联系人不能为空")
            mEdtName.setBackgroundResource(R.drawable.et_bg_frame_red)
            return false
        }

        // Uses the same trim as for the name, so blanks and control characters around the number
        // are removed before isValidPhone sees it.
        val text1 = mEdtPhoneNumber.text.toString()
        start = 0
        end = text1.length - 1
        flag = false
        while (start <= end) {
            val char1 = if (flag) end else start
            val char2 = text1[char1].toInt()
            if (!flag) {
                if (char2 <= ' '.toInt()) {
                    start++
                } else {
                    flag = true
                }
            } else {
                if (char2 <= ' '.toInt()) {
                    end--
                } else {
                    break
                }
            }
        }
        val phone = text1.subSequence(start, end + 1).toString()
        if (!VerifyUtils.isValidPhone(phone)) {
            ToastUtils.showWarnMsg(this, "请输入有效的联系号码(11位数)")
            mEdtPhoneNumber.setBackgroundResource(R.drawable.et_bg_frame_red)
            return false
        }

        // The remark may be empty; only its trimmed length is limited, and no field is marked red
        // when it is too long.
        val reForInputStr = mEdtInformation.text.toString()
        start = 0
        end = reForInputStr.length - 1
        flag = false
        while (start <= end) {
            val char1 = if (flag) end else start
            val char2 = reForInputStr[char1].toInt()
            if (!flag) {
                if (char2 <= ' '.toInt()) {
                    start++
                } else {
                    flag = true
                }
            } else {
                if (char2 <= ' '.toInt()) {
                    end--
                } else {
                    break
                }
            }
        }
        val afterReForInputStr = reForInputStr.subSequence(start, end + 1).toString()
        if (afterReForInputStr.length > 100) {
            ToastUtils.showWarnMsg(this, "备注信息最多为100个字符")
            return false
        }

        return true
    }

    // apply---------------------------------------------------------------------------------------

    private fun applyEstateBusiness() {

        // Builds a ServerApiServiceKt client for its own base address, separate from the RxHttp
        // and ApiManager services the other apply methods call.
        val api = ApiManager.getInstance().getApiMenu("https://v.apply-service.example", ServerApiServiceKt::class.java)

        val PKCity = Session.getPKCity()
        val PKCompany = Session.getPKCompany()
        val PKUser = Session.getPKUser()
        // TextUtils.isEmpty is true for both null and empty text, so a missing Session value is
        // sent as an empty string and every text parameter is non-null.
        val companyName = if (TextUtils.isEmpty(Session.getCompanyName())) "" else Session.getCompanyName()
        val userName = if (TextUtils.isEmpty(Session.getUserName())) "" else Session.getUserName()
        val phone = if (TextUtils.isEmpty(Session.getCellphone())) "" else Session.getCellphone()

        // Unlike the other apply methods, this one trims the remark, name and phone with the same
        // loop as verify before sending them.
        val reForInputStr = mEdtInformation.text.toString()
        var start = 0
        var end = reForInputStr.length - 1
        var flag = false
        while (start <= end) {
            val char1 = if (flag) end else start
            val char2 = reForInputStr[char1].toInt()
            if (!flag) {
                if (char2 <= ' '.toInt()) {
                    start++
                } else {
                    flag = true
                }
            } else {
                if (char2 <= ' '.toInt()) {
                    end--
                } else {
                    break
                }
            }
        }
        val description = reForInputStr.subSequence(start, end + 1).toString()

        val nameStr = mEdtName.text.toString()
        start = 0
        end = nameStr.length - 1
        flag = false
        while (start <= end) {
            val char1 = if (flag) end else start
            val char2 = nameStr[char1].toInt()
            if (!flag) {
                if (char2 <= ' '.toInt()) {
                    start++
                } else {
                    flag = true
                }
            } else {
                if (char2 <= ' '.toInt()) {
                    end--
                } else {
                    break
                }
            }
        }
        val name = nameStr.subSequence(start, end + 1).toString()

        val phoneStr = mEdtPhoneNumber.text.toString()
        start = 0
        end = phoneStr.length - 1
        flag = false
        while (start <= end) {
            val char1 = if (flag) end else start
            val char2 = phoneStr[char1].toInt()
            if (!flag) {
                if (char2 <= ' '.toInt()) {
                    start++
                } else {
                    flag = true
                }
            } else {
                if (char2 <= ' '.toInt()) {
                    end--
                } else {
                    break
                }
            }
        }
        val cellphone = phoneStr.subSequence(start, end + 1).toString()

        val type = "5"

        // Sends the Session city, company and user ids, company name, user name and phone, type
        // "5", and the trimmed form values in that order. The reply is a plain string and only "1"
        // counts as success, which returns result code 1 with ApplyResult set to true to the
        // caller before finishing; any other reply or an error shows the same failure toast.
        api.applyEstateBusiness(PKCity, PKCompany, PKUser, companyName, userName, phone, type, description, name, cellphone)
                .compose(RxKtSchedulers.transform<String>("applyEstateBusiness"))
                .doOnNext { result ->
                    if ("1" == result) {
                        ToastUtils.showWarnMsg(this, "申请成功")

                        val intent = Intent()
                        intent.putExtra("ApplyResult", true)
                        setResult(1, intent)
                        finish()
                    } else {
                        ToastUtils.showWarnMsg(this, "申请失败")
                    }
                }
                .doOnError { e -> ToastUtils.showWarnMsg(this, "申请失败") }
                .subscribe(RxKtSchedulers.getObservable<String>())
    }

    /**
     * Virtual-phone version of applyMiniProgram with type "7"; it also sends the raw field text
     * rather than the trimmed values verify checked.
     */
    private fun applyVirtualPhone() {

        val map = HashMap<String, String>()
        map["type"] = "7"
        map["PKUser"] = Session.getPKUser()
        map["name"] = mEdtName.text.toString()
        map["cellPhone"] = mEdtPhoneNumber.text.toString()
        map["description"] = mEdtInformation.text.toString()

        RxHttp.getInstance().staServiceServer.addApplyRequest(map)

                .compose(RxKtSchedulers.transform(this))
                .doOnNext { json ->
                    if (json.get("isOK").asBoolean) {
                        ToastUtils.showShortMsg(this, "感谢您提交隐号通话意向申请,\n我们将会及时与您联系")
                        onBackPressed()
                    } else {
                        ToastUtils.showShortMsg(this, json.get("msg").asString)
                    }
                }
                .doOnError { e -> ToastUtils.showWarnMsg(this, RxExceptionUtil.exceptionHandler(e)) }
                .subscribe(RxKtSchedulers.getObservable<JsonObject>())
    }

    /**
     * A single layout serves every apply type; only the title text and the request sent differ
     * between them.
     */
    override fun getLayoutId() = R.layout.activity_new_estate_sale_apply

    companion object {

        /**
         * Intent extra key read in initView; callers put one of the integer constants below under
         * it to choose title, prefill and request.
         */
        const val APPLY_TYPE = "ApplyType"

        const val NEW_ESTATE = 1
        const val VIRTUAL_PHONE = 2
        const val MINI_PROGRAM = 3
        const val VR = 4
        const val APP_USE = 5

        const val TRY_TO_APPLY_FOR_WZ = 6

        /**
         * Holds the same text as the JSON key that the map-based requests read directly from their
         * replies.
         */
        const val RESULT_KEY = "isOK"
    }

}
