/*
 * Runs the SMS code step of phone certification: when the view is created or the fragment is shown
 * again, it shows the target phone and requests a code, and a 60-second timer locks the resend
 * label after each successful send. The code typed into the verification view enables "next" only
 * at six characters, and "next" sends phone and code to the SMS verify call. For enter type 0 a
 * successful check also updates the phone on the server, saves it to the local certification
 * record and posts a refresh event before calling the next listener; other types call the listener
 * straight away. The host supplies the phone through refreshPhone and gets back and next through
 * the two callbacks.
 */
package com.dalvedor.module.biz.mine.certification.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.dalvedor.base.app.BaseFragment
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.certification.CertificationPhoneActivity
import com.dalvedor.module.biz.mine.certification.manager.CertificationManager
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CertificationDataEntity
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.net.apis.MineApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.VerificationView
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import kotlinx.android.synthetic.main.module_mine_fragment_certification_code_vertification.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

class CodeVerificationFragment : BaseFragment() {
    private var enterType = 0 //进入类型 0：绑定手机号，其他为对应的认证类型
    /**
     * Built once when the fragment is constructed, against the server held by Session.SyncServer
     * at that moment.
     */
    private val mineApi = ApiManager
        .getInstance()
        .getApiMenu(Session.SyncServer, MineApi::class.java)

    /**
     * Stays empty until the host calls refreshPhone, so a code request made before that sends an
     * empty CellPhone.
     */
    private var verificationPhone = ""//要校验的手机号

    /**
     * Rebuilt from the input boxes on every text change and sent unchanged by checkVerifyCode.
     */
    private var verificationCode = ""

    private var countDownTimer: CountDownTimer? = null//计时器

    /**
     * Both callbacks are set by the host and receive the current enterType; when they are null,
     * the tap does nothing beyond the network work.
     */
    var onNextClickListener: ((Int) -> Unit)? = null //下一步 Int 为进入类型
    var onReBackClickListener: ((Int) -> Unit)? = null //返回上一页

    companion object {
        /**
         * The type goes into the arguments so onViewCreated can read it back after the fragment is
         * recreated.
         */
        fun newInstance(enterType: Int): CodeVerificationFragment {
            val fragment = CodeVerificationFragment()
            val bundle = Bundle()
            bundle.putInt("enterType", enterType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.module_mine_fragment_certification_code_vertification, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as CertificationPhoneActivity).cleanTitleBarText()
        // getInt already yields 0 for a missing key; the elvis covers absent arguments.
        enterType = arguments?.getInt("enterType") ?: 0
        // Must run before startVerification, because a successful send starts this timer.
        initCountDownTimer()
        mTvCode.text = "再次获取验证码"
        mTvCode.isEnabled = true
        initEvent()
        startVerification()
    }


    private fun initEvent() {
        mIvReBack.setOnClickListener {
            // cancel does not call onFinish, so the label keeps its last countdown text until the
            // next send or finish.
            countDownTimer?.cancel()
            onReBackClickListener?.invoke(enterType)
        }
        mTvCode.setOnClickListener {//获取验证码
            getVerifyCode()
        }
        mTvNotReceiveCode.setOnClickListener {
            Launcher.enterX5WebActivity("${Session.SyncServer}/mobileweb/#/CanNotReceiveCode")
        }
        mVerificationView.setOnTextChangeListener(object : VerificationView.OnTextChangeListener {
            override fun onChange() {
                // Joins the text of every child in order, and each child must be an EditText for
                // the cast to hold; for example, five filled boxes give length 5 and keep "next"
                // disabled.
                val count = mVerificationView.childCount
                var codeStr = ""
                for (i in 0 until count) {
                    val editText = (mVerificationView.getChildAt(i) as EditText)
                    val text = editText.text
                    codeStr += text
                }
                formatNextButtonBackground(codeStr.length == 6)
                verificationCode = codeStr
            }
        })
        mBtNext.setOnClickListener {
            checkVerifyCode()
        }
    }

    /**
     * 刷新手机号并清空已输入的验证码
     */
    fun refreshPhone(phone: String) {
        verificationPhone = phone
        // The safe call lets the host pass a phone before the view exists.
        mVerificationView?.clean()
    }

    private fun startVerification() {
        mTvSendPhone.text = verificationPhone
        getVerifyCode()
    }

    /**
     * 刷新进入类型
     */
    fun refreshEnterType(enterType: Int) {
        this.enterType = enterType
    }


    /**
     * 获取验证码
     */
    private fun getVerifyCode() {
        val map = HashMap<String, Any>()
        map["CellPhone"] = verificationPhone
        map["MAC"] = Session.getMacAddress()
        map["AppId"] = 5
        map["Action"] = 10
        map["Key"] = "YOUR_SMS_API_KEY"
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), Gson().toJson(map))
        ApiManager
            .getInstance()
            .sms
            .requestSmsCode(body)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (it.isOk) {
                    // The timer starts only when the call is ok and data equals 1; calling start
                    // again restarts the 60 seconds.
                    if (it.data == 1) {//目前只处理验证码发送成功的逻辑
                        countDownTimer?.start()
                    }
                } else it.msg.showMsg(it.code)
            }
            .doOnError {
                "网络异常".toast()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 校验验证码
     */
    private fun checkVerifyCode() {
        val map = HashMap<String, Any>()
        map["CellPhone"] = verificationPhone
        map["SmsCode"] = verificationCode
        map["Key"] = "YOUR_SMS_API_KEY"
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), Gson().toJson(map))
        ApiManager
            .getInstance()
            .sms
            .verifySmsCode(body)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // Success here is judged by data equal to 1 alone, without checking isOk.
                if (it.data == 1) {
                    when (enterType) {
                        // For type 0 the next callback fires only after updatePhone succeeds, not
                        // here.
                        0 -> updatePhone(verificationPhone)
                        else -> onNextClickListener?.invoke(enterType)
                    }
                } else ToastUtils.showShortMsg(requireActivity(),"请输入正确验证码")
            }
            .doOnError {
                it.printStackTrace()
                "网络异常".toast()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun updatePhone(phone: String) {
        mineApi
            .updatePhone(phone)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (it.isOk) {
                    // Reuses the stored company record when there is one, so its other fields
                    // survive, and overwrites only the company key and phone.
                    var certificationData = CertificationManager.getCompanyCertify()
                    if (certificationData == null) certificationData = CertificationDataEntity()
                    certificationData.pkCompany = Session.getPKCompany()
                    certificationData.certifyCellphone = verificationPhone
                    // insertOrReplace replaces any row with the same key instead of adding a
                    // duplicate.
                    SQLiteManager
                        .getDaoSession()
                        .certificationDataEntityDao
                        .insertOrReplace(certificationData)
                    // Lets other screens reload certification info after the phone change.
                    EventBus.getDefault().post(RefreshEvent(RefreshEvent.CERTIFICATION_INFO))
                    onNextClickListener?.invoke(enterType)
                } else it.msg.showMsg(it.code)
            }
            .doOnError { "网络异常".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 动态配置 “下一步”按钮的参数
     */
    private fun formatNextButtonBackground(isEnable: Boolean) {
        val bgId = if (isEnable) R.drawable.shape_solid_08f_blue_corners_3
        else R.drawable.shape_solid_ddd_gray_corners_3
        mBtNext.setBackgroundResource(bgId)
        // The button is disabled whenever the code is not six characters long, so checkVerifyCode
        // is reached only with a full code.
        mBtNext.isEnabled = isEnable
    }

    private fun initCountDownTimer() {
        // Counts down 60000 ms with a tick each second; integer division turns 59999 ms left into
        // "59秒后重新获取".
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mTvCode.text = "${(millisUntilFinished / 1000)}秒后重新获取"
                // Keeps resend locked for the whole countdown.
                mTvCode.isEnabled = false
            }

            override fun onFinish() {
                mTvCode.text = "再次获取验证码"
                mTvCode.isEnabled = true
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Each time the fragment is shown again, a new code is requested for the current
            // phone.
            startVerification()
            (requireActivity() as CertificationPhoneActivity).cleanTitleBarText()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks and the finish callback after the fragment is destroyed.
        countDownTimer?.cancel()
    }
}
