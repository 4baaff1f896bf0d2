/*
 * Runs the login screen. It fills the account and password fields from launch arguments, saved
 * login preferences, a legacy preferences file or a JSON file on external storage, validates them,
 * and asks an activity-scoped LoginViewModel to log in. The ViewModel reports back through its
 * loginException LiveData. A null value leads to the main screen, and any other value is turned by
 * dealErrorCode into a dialog, an activity launch or a retry. A failed-attempt counter and a
 * stored lockout time put repeated logins behind a captcha and a wait. Activities started for
 * binding, registration, city choice or device change return to onActivityResult, which usually
 * runs the login again.
 */
package com.dalvedor.soft.android.login

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.dalvedor.android.ui.widget.ClearEdit
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.app.erpSms.ErpDialogManager
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.model.AccountInfo
import com.dalvedor.module.sdk.domain.model.MobileSendErpSmsParameterModel
import com.dalvedor.module.sdk.domain.model.TodayRemindersModel
import com.dalvedor.module.sdk.domain.model.UpdateResponse
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.domain.sp.LoginSpBean
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil
import com.dalvedor.module.sdk.utils.AvatarUtils
import com.dalvedor.module.sdk.utils.CleanUtil
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.ValidateCodeUtil
import com.dalvedor.module_common.utils.VerifyUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.AccountSoft.ValidateSendActivity
import com.dalvedor.soft.android.Application.AppLike
import com.dalvedor.soft.android.Utility.DeviceInfoUtil
import com.dalvedor.soft.android.Utility.PushManager
import com.dalvedor.soft.android.login.service.LoginService
import com.dalvedor.soft.android.login.viewmodel.LoginViewModel
import com.dalvedor.soft.android.login.viewmodel.LoginViewModel.LoginException
import com.dalvedor.soft.android.presentation.ChooseCity.ChooseCityActivity
import com.dalvedor.soft.android.presentation.MoreAccountActivity
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.presentation.main.MainFrameActivity
import com.dalvedor.soft.android.shortvideo.view.activity.ShortVideoMainActivity
import com.dalvedor.soft.android.update.ApkUpgradeUtil
import com.dalvedor.soft.android.update.UpdateManager
import com.google.gson.Gson
import com.xiaomi.mipush.sdk.MiPushClient
import com.zyq.easypermission.EasyPermissionHelper
import java.io.File

/**
 * The layout is passed to the Fragment constructor, so the view is inflated by onViewCreated;
 * every requireView lookup below must only run after that.
 */
class LoginFragment : Fragment(com.dalvedor.soft.android.Presentation.R.layout.fragment_login) {
    /**
     * When true, checkIfAutoLogin turns auto login off even if the saved flag allows it.
     */
    private var needUpdate = false
    /**
     * Starts at 1 and is raised by loginGetLocalInfo before each real request. login() shows the
     * captcha once it is above 3, and a code-103 failure locks login once it is above 5. Example:
     * attempts 1, 2 and 3 raise it to 4, so the fourth tap on login needs the captcha.
     */
    private var loginCount = 1
    /**
     * Holds the dialog picked by dealErrorCode, or the one built by getBackPassword; it is reset
     * to null at the start of each error so a stale dialog is never shown again.
     */
    private var mErrorDialog: DalvedorMaterialDialog? = null
    /**
     * Assigned in onViewCreated before anything else reads it; using it earlier throws because it
     * is lateinit.
     */
    private lateinit var mViewModel: LoginViewModel
    /**
     * Set by restoreFromSD once storage permissions are granted, whether or not the file exists;
     * checkAccountInfo deletes it when a login starts.
     */
    private var accountFile: File? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtil.setStatusBarLightMode(requireActivity(), true)
        // Scoped to the host activity, so the ViewModel and its loginException value outlive this
        // fragment's view and are shared with anything else in that activity that asks for
        // LoginViewModel.
        mViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        initEvent()
        initObserve()
        // Must run before the auto-login check below, because checkIfAutoLogin inside it sets
        // mIsAutoLogin.
        initLoginUI()
        //没有登录异常且允许自动登录时，直接登录
        if (mViewModel.loginException.value == null) {
            if (mViewModel.mIsAutoLogin) {
                // Test builds go through loginTest, which checks the agreement box and selects the
                // environment with envSwitch false. Release builds call loginStart directly and so
                // skip login()'s agreement, lockout and captcha checks.
                if (Constants.isTestApk) {
                    ToastUtils.showShortMsg(requireContext(), "测试版自动登录测试环境中...")
                    loginTest()
                } else {
                    loginStart()
                }
            }
        }
    }

    private fun initObserve() {
        // Bound to the view lifecycle, so results that arrive while the view is destroyed are not
        // delivered to dead widgets.
        mViewModel.loginException.observe(viewLifecycleOwner) {
            if (it == null) {
                // Started before navigation; it works on its own thread, so the switch to the main
                // screen is not delayed.
                asyncCheckRemindSms()
                //非营销会员时带上 courseId 进入主页
                val bundle =
                    if (!mViewModel.isMarketingVip) Bundle().apply { putString("courseId", mViewModel.courseId) } else null
                // enterMainActivity also finishes the host activity when it is given one.
                enterMainActivity(requireContext(), mViewModel.isMarketingVip, bundle)
            } else {
                // Only LoginException carries a code; any other non-null value is reported as a
                // generic network problem and only turns auto login off.
                if (it is LoginException) {
                    dealErrorCode(it)
                } else {
                    "网络异常，请稍后再试".toast()
                    resetLoginLayout()
                }
            }
        }
    }

    /**
     * Asks for the current password before the change. Input shorter than 6 characters only shows
     * a toast; anything longer goes to mViewModel.doVerify unchanged.
     */
    private fun showVerifyDialog() {
        val editPswDialog = MaterialDialog(requireContext())
            .title(null, "为保障你的数据安全，修改密码前请填写原始密码。")
            .input(
                null,
                null, null, null,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
            ) { _, input ->
                if (input.length < 6) {
                    ToastUtils.showShortMsg(requireContext(), "请输入正确密码！")
                    return@input
                }
                mViewModel.doVerify(input.toString())
            }
            .negativeButton(com.dalvedor.dynamic.R.string.cancel) {}
        editPswDialog.show()
    }

    /**
     * Maps a failure code to what the user sees. Most branches only build mErrorDialog, which is
     * shown once at the end. Branches that show their own dialog, start an activity or hand off to
     * UpdateManager leave it null so nothing is shown twice. Codes 107 and unknown codes only turn
     * auto login off.
     */
    private fun dealErrorCode(loginEx: LoginException) {
        // Turning auto login off first means that whatever the code, reopening the screen will not
        // loop on the same failing credentials.
        resetLoginLayout()
        mErrorDialog = null
        when (loginEx.code) {
            100 -> {
                mErrorDialog = DalvedorMaterialDialog.Builder(requireContext())
                    .title("提示")
                    .content("访客账号暂不支持在手机端登录")
                    .build()
            }
            // Both codes share one message, which is chosen by Session.isDalvedor first and then
            // by the sys-admin flag.
            101,
            116 -> {
                val msg = if (Session.isDalvedor)
                    "您的手机示例已经过期，如果继续使用，请联系充值！"
                else if (Session.getIsLoggedAsSysAdmin())
                    "您的手机版使用已到期，若想继续使用，请联系示例客服。"
                else
                    "您的手机版使用已到期，若想继续使用，请联系系统管理员。"
                // The positive button opens MoreAccountActivity only when Session.isDalvedor is
                // true; otherwise it just dismisses.
                mErrorDialog = DalvedorMaterialDialog.Builder(requireContext()).title("提示").content(msg)
                    .onPositive { dialog ->
                        if (Session.isDalvedor) {
                            startActivity(
                                Intent(
                                    requireContext(),
                                    MoreAccountActivity::class.java
                                )
                            )
                        }
                        dialog.dismiss()
                    }.build()
            }
            102 -> {
                // Any content other than "1" goes straight to the device-change verification flow.
                if (loginEx.content != "1") {
                    changeBindDevice(loginEx)
                } else {
                    val DeviceId = DeviceInfoUtil.getDeviceId(context)
                    val SavedDeviceId =
                        SharePrefManager.getLoginSp().approvalDeviceID
                    // If no device ID was recorded for an approval, or it matches this device, the
                    // user may still re-bind by verification code; a different recorded ID means
                    // an approval request is needed instead.
                    if (TextUtils.isEmpty(SavedDeviceId) || SavedDeviceId == DeviceId) {
                        changeBindDevice(loginEx)
                    } else {
                        DalvedorMaterialDialog.Builder(requireContext())
                            .title("提醒")
                            .content("您已更换登录设备，请提交申请给管理员，审批通过方可登录")
                            .negativeText(com.dalvedor.dynamic.R.string.cancel)
                            .positiveText(com.dalvedor.soft.android.Presentation.R.string.txt_submit_now)
                            .onNegative { it.dismiss() }
                            .onPositive { dalvedorMaterialDialog ->
                                dalvedorMaterialDialog.dismiss()
                                // This dialog is shown immediately and not stored in mErrorDialog,
                                // so the shared show() at the end finds null for this path.
                                mViewModel.beforeCreateApproval()
                            }
                            .build()
                            .show()
                    }
                }
            }

            103 -> {
                val hasRelateCloud = Session.getIsLoggedAsSysAdmin()
                // Captured now, with empty strings when no user entity is loaded, because the
                // forgot-password buttons run later from the dialog.
                val PKUser = mViewModel.userModelEntity?.pkUser ?: ""
                val Cellphone = mViewModel.userModelEntity?.cellphone ?: ""
                if (Session.isDalvedor || hasRelateCloud) {
                    // With the counter above 5 (for example 6 after five counted requests), the
                    // lockout time is stored so the next login() refuses to proceed until it
                    // passes.
                    mErrorDialog = if (loginCount > 5) {
                        SharePrefManager.setCannotLoginTime()
                        DalvedorMaterialDialog.Builder(requireContext())
                            .title("App不可用")
                            .content("账号或密码错误次数过多，登录受限。请5分钟后再试，如果忘记密码也可选择找回密码")
                            .positiveText("忘记密码")
                            .onPositive { getBackPassword(hasRelateCloud, PKUser, Cellphone) }
                            .build()
                    } else {
                        DalvedorMaterialDialog.Builder(requireContext())
                            .content("用户名或者密码不匹配！请检查用户名和密码")
                            .negativeText("重试")
                            .positiveText("忘记密码")
                            .onPositive { getBackPassword(hasRelateCloud, PKUser, Cellphone) }
                            .build()
                    }
                } else {
                    // Other users get only an informational dialog with no forgot-password option.
                    mErrorDialog =
                        DalvedorMaterialDialog.Builder(requireContext())
                            .content("用户名或密码不正确，可让系统管理员登录电脑端重置密码。")
                            .positiveText("确定")
                            .build()
                }
            }
            104 -> {
                // Clears both the auto-login flag and the saved password, so neither auto login
                // nor the remember-password fill can reuse the rejected credentials.
                SharePrefManager.getThenSaveLoginSp { spBean: LoginSpBean ->
                    spBean.IsAutoLogin = false
                    //需要清除保存在loginsp中的密码
                    spBean.UserPassword = ""
                }
                // The contact info in the active preferences is cleared and saved back as well.
                val activeSpBean = SharePrefManager.getActiveSpBean()
                activeSpBean.contactInfo = ""
                SharePrefManager.setActiveSp(activeSpBean)
                mErrorDialog = DalvedorMaterialDialog.Builder(requireContext())
                    .title(loginEx.title)
                    .content(loginEx.content)
                    .positiveText("确认")
                    .build()
            }
            105 -> { //绑定手机号
                mErrorDialog = DalvedorMaterialDialog.Builder(requireContext())
                    .content("您的账号还未绑定手机号码，请先绑定")
                    .onPositive {
                        val intent =
                            Intent(requireContext(), ValidateSendActivity::class.java).apply {
                                putExtra("bindCellphone", true)
                                putExtra("IsNewUser", false)
                                putExtra("bind", true)
                            }
                        // Request code 4 is handled in onActivityResult, which logs in again when
                        // the bind succeeded.
                        startActivityForResult(intent, 4)
                    }
                    .build()
            }
            106 -> {
                mErrorDialog = DalvedorMaterialDialog.Builder(requireContext())
                    .content("Token 错误，请重新打开 app")
                    .onPositive {
                        // Only a restart is offered, so the positive button closes the whole host
                        // activity.
                        requireActivity().finish()
                    }
                    .build()
            }
            108 -> {
                // Request code 1 comes back through onActivityResult, which logs in again once a
                // city is set in Session.
                startActivityForResult(
                    Intent(requireContext(), ChooseCityActivity::class.java).apply {
                        putExtra("IsNewUser", false)
                    }, 1
                )
            }
            // Deliberately shows nothing; dealErrorCode has already turned auto login off.
            107 -> {
            }
            109 -> {
                mErrorDialog = DalvedorMaterialDialog.Builder(requireContext())
                    .title(loginEx.title)
                    .content(loginEx.content)
                    .positiveText(com.dalvedor.soft.android.Presentation.R.string.txt_confirm)
                    .onPositive { it.dismiss() }
                    .build()
            }
            110 -> {
                mErrorDialog =
                    DalvedorMaterialDialog.Builder(requireContext()).title("提示").content(loginEx.content)
                        .onPositive { dialog ->
                            if (Session.isDalvedor) {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        MoreAccountActivity::class.java
                                    )
                                )
                            }
                            dialog.dismiss()
                        }.build()
            }
            111 -> {
                // For Session.isDalvedor users the negative button only dismisses the dialog.
                if (Session.isDalvedor) {
                    mErrorDialog =
                        DalvedorMaterialDialog.Builder(requireContext()).title("提示")
                            .content("您的手机示例未启用,请联系系统管理员在电脑端启用后再登录。")
                            .negativeText("如何启用?")
                            .positiveText("知道了")
                            .onNegative { it.dismiss() }
                            .build()
                } else {
                    mErrorDialog =
                        DalvedorMaterialDialog.Builder(requireContext()).title("提示")
                            .content("请让系统管理员前往电脑端-管理公司模块，启用你的手机版。")
                            .positiveText("知道了")
                            .build()
                }
            }
            112,
            113 -> {
                if (!Session.isDalvedor) {
                    mErrorDialog =
                        DalvedorMaterialDialog.Builder(requireContext()).title("提示")
                            .content("请让系统管理员前往电脑端-管理公司模块，启用你的手机版。")
                            .positiveText("知道了")
                            .build()
                } else {
                    mErrorDialog =
                        DalvedorMaterialDialog.Builder(requireContext()).title("提示")
                            .content("您的账号未启用手机版,请联系系统管理员启用,是否立即申请?")
                            .negativeText("取消")
                            .onPositive {
                                // Sends the account exactly as typed, with spaces removed by
                                // getEditEmail.
                                mViewModel.applyUseMobile(
                                    getEditEmail()
                                )
                            }
                            .build()
                }
            }
            114 -> {
                // A boolean: when it is true the "later" button is hidden and the dialog cannot be
                // cancelled, so the user must change the password.
                val salt = SharePrefManager.getLoginSp().mandatoryPassword
                val dialogFragment = AlertDialogFragment.newInstance(
                    null,
                    "您的密码太简单！为了信息安全,请及时修改",
                    object : AlertDialogFragment.OnButtonClickListener {
                        override fun onPositiveClick(dialog: AlertDialogFragment) {
                            dialog.dismiss()
                            showVerifyDialog()
                        }

                        override fun onNegativeClick(dialog: AlertDialogFragment) {
                            dialog.dismiss()
                            // The negative button can fire after the fragment is detached;
                            // requireContext would throw then.
                            if (!isAdded) return
                            enterMainActivity(requireContext(), mViewModel.isMarketingVip, null)

                        }
                    }
                )
                dialogFragment.negativeText = "下次再说"
                dialogFragment.positiveText = "立即修改"
                dialogFragment.negativeVisibility = !salt
                // Not cancelable, so back or an outside tap cannot skip both choices.
                dialogFragment.isCancelable = false
                // Shown through the activity's fragment manager, so mErrorDialog stays null for
                // this code.
                dialogFragment.show(requireActivity().supportFragmentManager, "simple_alert_dialog")
            }
            115 -> {
                mErrorDialog = DalvedorMaterialDialog.Builder(requireContext())
                    .title("提醒")
                    .content("您已提交更换登录设备申请给管理员，请等待管理员处理")
                    .positiveText(com.dalvedor.soft.android.Presentation.R.string.txt_confirm)
                    .onPositive { it.dismiss() }
                    .build()
            }
            117 -> {
                mErrorDialog = DalvedorMaterialDialog.Builder(requireContext())
                    .title("提示")
                    .content("您的账号未启用会员，请联系系统管理员启用！")
                    .positiveText(com.dalvedor.soft.android.Presentation.R.string.txt_confirm)
                    .onPositive { it.dismiss() }
                    .build()
            }
            118 -> {
                val data = loginEx.data
                // Only an UpdateResponse payload is handled; any other payload leaves this code
                // without visible feedback.
                if (data != null && data is UpdateResponse) {
                    UpdateManager(requireActivity()).dealResponse(data)
                }
            }
            else -> {}
        }
        // Safe-call, because several branches leave mErrorDialog null on purpose.
        mErrorDialog?.show()
    }

    //登录错误，找回密码
    fun getBackPassword(hasRelateCloud: Boolean, PKUser: String?, Cellphone: String?) {
        // Called from dialog callbacks that may fire after the fragment is detached, when
        // requireContext would throw.
        if (!isAdded) {
            return
        }
        // Users without the sys-admin flag cannot use the server-side retrieval:
        // Session.isDalvedor users get a help web page, and the others get a dialog pointing them
        // to the administrator.
        if (!hasRelateCloud) {
            if (Session.isDalvedor) {
                val bundles = Bundle()
                bundles.putString(
                    "msg",
                    "https://www.company.example/mobile/help/ResetPassword.html"
                )
                // The extra layout ID is passed to the web activity together with the page address
                // under "ShareLayoutId".
                bundles.putInt("ShareLayoutId", com.dalvedor.soft.android.Presentation.R.layout.share_retrieve_password)
                Launcher.enterX5WebActivityWithBundle(bundles)
            } else {
                mErrorDialog = DalvedorMaterialDialog.Builder(requireContext())
                    .content("冠名用户请联系系统管理员登录电脑端重置密码").build()
                mErrorDialog?.show()
            }
            return
        }
        // Null arguments become empty strings before they reach the ViewModel.
        mViewModel.retrievalPasswordStatus(PKUser.orEmpty(), Cellphone.orEmpty())
    }

    private fun initLoginUI() {
        requireView().findViewById<TextView>(R.id.tvVersion).text = "V7.1.3"
        requireView().findViewById<Button>(R.id.mBtLoginTest).visibility =
            if (Constants.isTestApk) View.VISIBLE else View.GONE

        requireView().findViewById<ClearEdit>(R.id.mEtEmail)
            .setHintTextColor(Color.parseColor("#9B9B9B"))
        // Returning true for an Enter key event consumes it; IME actions arrive with a null event,
        // which yields false and keeps the default handling.
        requireView().findViewById<ClearEdit>(R.id.mEtEmail)
            .setOnEditorActionListener { _, _, event -> event?.keyCode == KeyEvent.KEYCODE_ENTER }
        requireView().findViewById<ClearEdit>(R.id.mEtPassword)
            .setOnEditorActionListener { _, _, event -> event?.keyCode == KeyEvent.KEYCODE_ENTER }
        requireView().findViewById<ClearEdit>(R.id.mEtPassword).hint = "请输\u2f0a您的密码"
        requireView().findViewById<ClearEdit>(R.id.mEtPassword)
            .setHintTextColor(Color.parseColor("#9B9B9B"))
        requireView().findViewById<ClearEdit>(R.id.mEtPassword)
            .setTransformationMethod(PasswordTransformationMethod.getInstance())
        // Non-Dalvedor builds hide the protocol row and the register button, so only Dalvedor
        // users can start registration from here.
        if (Session.isDalvedor) {
            requireView().findViewById<ClearEdit>(R.id.mEtEmail).hint = "请输入示例账号/邮箱/手机号码"
        } else {
            requireView().findViewById<ClearEdit>(R.id.mEtEmail).hint = "输入账号/邮箱/手机号码"
            requireView().findViewById<LinearLayout>(R.id.dalvedor_protocol).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.btnRegister).visibility = View.GONE
        }
        // Read once here and passed to checkIfAutoLogin, so toggling the box later does not change
        // the decision made for this view.
        val rememberPsw = SharePrefManager.getRememberLoginPwd()
        val ctv: CheckedTextView = requireView().findViewById(R.id.ctvRememberPwd)
        ctv.isChecked = rememberPsw
        // The CheckedTextView does not toggle itself, so the click flips it and saves the new
        // state at once.
        ctv.setOnClickListener {
            ctv.isChecked = !ctv.isChecked
            SharePrefManager.setRememberLoginPwd(ctv.isChecked)
        }
        requireView().findViewById<CheckedTextView>(R.id.ctvAgree)
            .setOnClickListener {
                requireView().findViewById<CheckedTextView>(R.id.ctvAgree).isChecked =
                    !requireView().findViewById<CheckedTextView>(R.id.ctvAgree).isChecked
                // Both keys are written so the agreement is kept for either lookup initEvent may
                // use.
                SharedPrefUtils.putBoolean(
                    requireContext(), "hasCheckedPrivacy",
                    requireView().findViewById<CheckedTextView>(R.id.ctvAgree).isChecked
                )
                SharedPrefUtils.putBoolean(
                    requireContext(), "hasCheckedPrivacyInLogin",
                    requireView().findViewById<CheckedTextView>(R.id.ctvAgree).isChecked
                )
            }
        AvatarUtils.clear()

        if (PushManager.isMiPush) {
            // Stores the MiPush registration ID only when PushManager reports that MiPush is in
            // use.
            SharePrefManager.setPushClientID(MiPushClient.getRegId(requireActivity().applicationContext))
        }
        // Account and password from the launching arguments are filled first; checkIfAutoLogin and
        // restoreFromSD only fill fields that are still empty.
        val bundle = arguments?.getBundle("loginBundle")
        val account = bundle?.getString("account")
        val pwd = bundle?.getString("password")
        val needClose = bundle?.getBoolean("needClose") ?: false
        if (!TextUtils.isEmpty(account)) {
            requireView().findViewById<ClearEdit>(R.id.mEtEmail).setText(account)
        }
        if (!TextUtils.isEmpty(pwd)) {
            requireView().findViewById<ClearEdit>(R.id.mEtPassword).setText(pwd)
        }
        if (needClose) {
            // When needClose is set, auto login is turned off before the saved-credential check
            // runs.
            resetLoginLayout()
        }
        checkIfAutoLogin(rememberPsw)
        // Runs after checkIfAutoLogin because its legacy-file branch can fill the password
        // regardless of the setting; this clears it and the saved password when remember-password
        // is off.
        if (!rememberPsw) {
            requireView().findViewById<ClearEdit>(R.id.mEtPassword).setText("")
            //如果是选择不记住密码，就需要把之前保存的密码去掉
            SharePrefManager.getThenSaveLoginSp { spBean: LoginSpBean ->
                spBean.IsAutoLogin = false
                spBean.UserPassword = ""
            }
        }
        // Last step, so the file on external storage is used only when no other source supplied an
        // account.
        restoreFromSD()
    }

    private fun initEvent() {
        // Dalvedor users read the login-specific key and others read the general one; the click
        // handler writes both.
        requireView().findViewById<CheckedTextView>(R.id.ctvAgree).isChecked =
            if (Session.isDalvedor)
                SharedPrefUtils.getBoolean(requireContext(), "hasCheckedPrivacyInLogin", false)
            else
                SharedPrefUtils.getBoolean(requireContext(), "hasCheckedPrivacy", false)
        requireView().findViewById<Button>(R.id.mBtLoginTest).setOnClickListener {
            loginTest()
        }
        requireView().findViewById<Button>(R.id.btnLogin).setOnClickListener {
            // Logs a tracking event before the login flow starts.
            TrackUtil.add(64)
            login()
        }

        // Clearing the account clears the password too, so a password never stays paired with a
        // different account.
        requireView().findViewById<ClearEdit>(R.id.mEtEmail).setOnDeleteListener {
            requireView().findViewById<ClearEdit>(R.id.mEtEmail).setText("")
            requireView().findViewById<ClearEdit>(R.id.mEtPassword).setText("")

        }
        requireView().findViewById<TextView>(R.id.btnRegister).setOnClickListener {
            val intent = Intent(requireContext(), ValidateSendActivity::class.java)
            intent.putExtra("IsNewUser", true)
            // Request code 2: onActivityResult refills the fields from the returned "Email" and
            // "Password" extras and logs in.
            startActivityForResult(intent, 2)
        }
        requireView().findViewById<TextView>(R.id.tvServiceContract).setOnClickListener {
            // Both agreement links open the server address from Session.SyncServer in an external
            // viewer through ACTION_VIEW.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(Session.SyncServer + "/mobileweb/#/ServiceAgreement")
                )
            )
        }
        requireView().findViewById<TextView>(R.id.tvPrivacyPolicy).setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(Session.SyncServer + "/mobileweb/#/PrivacyPolicy")
                )
            )
        }
        requireView().findViewById<RelativeLayout>(R.id.baseLayout).setOnClickListener {
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Any view in the same window supplies a usable token; the email field is used here.
            imm.hideSoftInputFromWindow(requireView().findViewById<ClearEdit>(R.id.mEtEmail).windowToken, 0)
        }

        // Locals captured by the click lambda, so they persist across taps but start again each
        // time initEvent runs.
        var mLastClickLogoTime = 0L
        var mValidLogoHits = 0
        requireView().findViewById<ImageView>(R.id.ivLogo).setOnClickListener {
            val now = System.currentTimeMillis()
            // Example: the first tap resets the count to 0, then four more taps, each under 1000
            // ms after the previous one, count 1, 2, 3, 4, and the fourth calls cleanAll. A slower
            // gap resets the count.
            if (now - mLastClickLogoTime < 1000L) {
                mValidLogoHits++
                if (mValidLogoHits >= 4) {
                    mValidLogoHits = 0
                    CleanUtil(requireContext()).cleanAll()
                }
            } else {
                mValidLogoHits = 0
            }
            mLastClickLogoTime = now
        }

        requireView().findViewById<TextView>(R.id.tvVersion).setOnShakeLessClickListener {
            ApkUpgradeUtil.checkAndDialogVersion(requireActivity())
        }
    }

    /**
     * Three cases. If a saved cellphone exists and the account field is empty, both are filled and
     * the saved auto-login flag is used unless an update is pending or remember-password is off.
     * If nothing is saved, the legacy "SharedPreference" file is read without touching auto login.
     * Any other case turns auto login off.
     */
    private fun checkIfAutoLogin(isRemberPwd: Boolean) {
        val loginSpBean = SharePrefManager.getLoginSp()
        if (loginSpBean.Cellphone.isNotEmpty()
            && TextUtils.isEmpty(requireView().findViewById<ClearEdit>(R.id.mEtEmail).text)
        ) {
            requireView().findViewById<ClearEdit>(R.id.mEtEmail).setText(loginSpBean.Cellphone)
            if (isRemberPwd) {
                // The saved password is filled only when remember-password is on.
                requireView().findViewById<ClearEdit>(R.id.mEtPassword)
                    .setText(loginSpBean.UserPassword)
            }
            mViewModel.mIsAutoLogin = loginSpBean.IsAutoLogin
            //需要更新或不记住密码时，不能进行自动登录
            if (needUpdate || !isRemberPwd) {
                mViewModel.mIsAutoLogin = false
            }
        } else if (loginSpBean.Cellphone.isEmpty() && loginSpBean.UserPassword.isEmpty()) {
            // Mode 0 is Context.MODE_PRIVATE; missing keys fall back to empty strings, which leave
            // the fields blank.
            val sharedPreferences = requireContext().getSharedPreferences("SharedPreference", 0)
            val account = sharedPreferences.getString("Cellphone", "")
            val password = sharedPreferences.getString("UserPassword", "")
            requireView().findViewById<ClearEdit>(R.id.mEtEmail).setText(account)
            requireView().findViewById<ClearEdit>(R.id.mEtPassword).setText(password)
        } else {
            // Also reached when the account field was already filled from the launch arguments, so
            // those credentials never auto-log in.
            mViewModel.mIsAutoLogin = false
        }
    }

    // read info from sdcard
    private fun restoreFromSD() {//If the account is not empty, do nothing.
        // Any exception, such as unreadable or malformed JSON, is only printed, leaving the fields
        // as they were.
        try {
            if (requireView().findViewById<ClearEdit>(R.id.mEtEmail).text != null && requireView().findViewById<ClearEdit>(R.id.mEtEmail).text!!.length > 0) {
                return
            }

            val isAllPermissionsGranted =
                EasyPermissionHelper.getInstance().hasPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            // Both storage permissions must be held; otherwise the file is never read and
            // accountFile stays null.
            if (!isAllPermissionsGranted) return
            val sdcardDir = requireContext().getExternalFilesDir(null)?.path
            val saveDir = "$sdcardDir/AndroidSoft"
            // Lives under the app's external files directory in an "AndroidSoft" subfolder.
            accountFile = File(saveDir, "accountInfo.txt")
            if (accountFile!!.exists()) {
                val gson: Gson = AppLike.gson
                // Parsed with the shared Gson instance from AppLike into AccountInfo.
                val accountInfo: AccountInfo = gson.fromJson(accountFile!!.readText(), AccountInfo::class.java)
                requireView().findViewById<ClearEdit>(R.id.mEtEmail).setText(accountInfo.cellphone)
                requireView().findViewById<ClearEdit>(R.id.mEtPassword).setText(accountInfo.password)
                // Credentials from this file also tick the agreement box, so
                // checkAgreementsAndPolicies will not block them.
                requireView().findViewById<CheckedTextView>(R.id.ctvAgree).isChecked =
                    true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun login() {
        // true means the agreement is missing and a warning was already shown.
        if (checkAgreementsAndPolicies()) return

        // Deletes the external account file on a background thread before anything else.
        checkAccountInfo()
        // Sets envSwitch true before initEnv; loginTest sets it false.
        Constants.envSwitch = true
        Constants.initEnv()
        // Read before the request, because the forgot-password buttons in the dialogs below need
        // them later.
        val hasRelateCloud = Session.getIsLoggedAsSysAdmin()
        val PKUser = Session.getPKUser()
        val Cellphone = Session.getCellphone()
        val cannotLoginTime = SharePrefManager.getCannotLoginTime()
        // Zero means no lockout was ever stored; a stored time still in the future blocks the
        // attempt and offers password retrieval.
        if (cannotLoginTime != 0L) {
            val currentTime = System.currentTimeMillis()
            if (currentTime < cannotLoginTime) {
                DalvedorMaterialDialog.Builder(requireContext())
                    .title("App不可用")
                    .content("账号或密码错误次数过多，登录受限。请5分钟后再试，如果忘记密码也可选择找回密码")
                    .positiveText("忘记密码")
                    .onPositive { getBackPassword(hasRelateCloud, PKUser, Cellphone) }
                    .build()
                    .show()
                return
            }
        }
        // From the fourth counted attempt on, a captcha has to pass before loginStart; failing it
        // stores a new lockout time.
        if (loginCount > 3) {
            //登录次数过多时先做验证码校验，校验未通过则限制登录
            val dialog = LoginCaptchaDialog.create(requireActivity())
            dialog.onNextListener = { next ->
                if (next) {
                    loginStart()
                } else {
                    SharePrefManager.setCannotLoginTime()
                    DalvedorMaterialDialog.Builder(requireContext())
                        .title("App不可用")
                        .content("账号或密码错误次数过多，登录受限。请5分钟后再试，如果忘记密码也可选择找回密码")
                        .positiveText("忘记密码")
                        .onPositive { getBackPassword(hasRelateCloud, PKUser, Cellphone) }
                        .build()
                        .show()
                }
            }
            dialog.show()
        } else {
            loginStart()
        }
    }

    /**
     * Skips the lockout, captcha, local lookup and attempt counter; it still validates the input
     * through prepareLogin.
     */
    private fun loginTest() {
        if (checkAgreementsAndPolicies()) return

        checkAccountInfo()
        Constants.envSwitch = false
        Constants.initEnv()
        if (prepareLogin()) {
            mViewModel.getLoginInfo(getEditEmail(), getEditPassword())
        }
    }

    private fun loginStart() {
        // A validation failure also turns auto login off, so an invalid saved account cannot
        // trigger auto login again.
        if (!prepareLogin()) {
            resetLoginLayout()
            return
        }
        loginGetLocalInfo()
    }

    private fun loginGetLocalInfo() {
        // Counted here, before the request goes out, so every request sent through this path
        // counts whether it succeeds or not.
        loginCount++
        val email = getEditEmail()
        //转义单引号，避免拼接 SQL 出错
        val sqlEmail = email.replace("'", "''")
        // An "@" selects the Email column, otherwise the CellPhone column; only the first matching
        // row is used.
        val sql: String = if (email.contains("@")) {
            "SELECT c.PKCity, c.CompanyCommunitiesStatus FROM UserModel um JOIN Companies c on um.PKCompany=c.PKCompany WHERE um.Email='$sqlEmail'"
        } else {
            "SELECT c.PKCity, c.CompanyCommunitiesStatus FROM UserModel um JOIN Companies c on um.PKCompany=c.PKCompany WHERE um.CellPhone='$sqlEmail'"
        }
        val cursor = SQLiteManager.rawQuery(sql)
        // The lambda reads the cursor, so it relies on getThenSaveLoginSp running it before
        // cursor.close below. With no match, nothing is saved.
        if (cursor.moveToFirst()) {
            SharePrefManager.getThenSaveLoginSp { spBean: LoginSpBean ->
                spBean.pkCity = cursor.getString(0)
                // Any value other than the string "0", including SQL NULL, which getString returns
                // as null, counts as enabled.
                spBean.enabledPriCommunity = cursor.getString(1) != "0"
            }
        }
        cursor.close()
        AppLike.loginTrack = true
        BaseSdkApplication.startTime = System.currentTimeMillis()
        mViewModel.getLoginInfo(getEditEmail(), getEditPassword())
    }

    private fun prepareLogin(): Boolean {
        // These session resets happen even when validation below fails.
        CompanySettings.ReLoginSetting = true
        LoginViewModel.initSession()
        val userName = this.getEditEmail()
        val pwd = getEditPassword()
        // The account must be a valid phone number or international email; the password must be 6
        // to 32 characters inclusive. Example: "abc12" (5 characters) is rejected with a warning.
        if (VerifyUtils.isValidPhone(userName) || VerifyUtils.isValidInternationalEmail(userName)) {
            if (pwd.length < 6 || pwd.length > 32) {
                ToastUtils.showWarnMsg(requireContext(), "密码的长度为6-32.")
                return false
            }
        } else {
            ToastUtils.showWarnMsg(requireContext(), "请输入正确的账号")
            return false
        }
        return true
    }

    companion object {
        /**
         * Same value as the literal key used in enterMainActivity; readers of the bundle depend on
         * both matching.
         */
        const val MAIN_KEY = "main_bundle"

        /**
         * Marks the session as logged in and stores the marketing-VIP flag. VIP users go to
         * ShortVideoMainActivity with "check" set, and others to MainFrameActivity. It then starts
         * LoginService and finishes the context if it is an Activity, so back does not return to
         * login.
         */
        fun enterMainActivity(context: Context, isMarketingVip: Boolean, bundle: Bundle?) {
            SharePrefManager.setMarketingVip(isMarketingVip)
            SharePrefManager.getThenSaveLoginSp { spBean: LoginSpBean ->
                spBean.IsLogin = true
            }
            var intent = if (isMarketingVip) {
                Intent(context, ShortVideoMainActivity::class.java)
            } else {
                Intent(context, MainFrameActivity::class.java)
            }
            if (isMarketingVip) {
                intent.putExtra("check", true)
            }
            if (bundle != null) {
                intent.putExtra("main_bundle", bundle)
            }
            context.startActivity(intent)
            LoginService.startService(context)
            if (context is Activity) {
                context.finish()
            }
        }

        /**
         * Runs on a new thread and returns early when silent sending is not allowed. For each of
         * today's last reminders it collects the reminder users' phones plus group members. Only
         * the first group is compared with the company ID: a match adds every company user, and
         * otherwise each group is treated as a department.
         */
        fun asyncCheckRemindSms() {
            Thread {
                //处理一下短信
                if (!ErpDialogManager.isCanSendSilent()) return@Thread
                //今天最后通知
                val remindersInstanceEntity =
                    TodayRemindersModel.getTodayLastRemindersInstanceEntity()
                val models =
                    remindersInstanceEntity.map { TodayRemindersModel.getTodayReminderModel(it.pkDalvedorReminder) }
                for (model in models) {
                    val dalvedorMainBean = model.dalvedorRemindersEntity
                    //人员
                    val phoneStrings: MutableList<String?> = ErpDialogManager.getSmsReceiversPhones(
                        model.dalvedorReminderUsers.map { it.pkUser }).toMutableList()
                    val groups = model.dalvedorReminderGroups
                    if (groups.isNotEmpty()) {
                        if (groups[0].pkGroup == Session.getPKCompany()) {
                            //全公司
                            val allUsers = UserModel.queryUserModelByPkCompany(Session.getPKCompany())
                            phoneStrings.addAll(allUsers.map { it.contactCellphone })
                        } else {
                            //部门找到成员
                            val userModelList = groups.map { UserModel.queryUserModelByPkCompanyDepartment(it.pkGroup) }
                            phoneStrings.addAll(userModelList.flatten()
                                .map { it.contactCellphone })
                        }
                    }

                    // The result is a pair: first is passed as the SMS argument and second as the
                    // planned send time.
                    val sendTime =
                        ErpDialogManager.getSendTime(dalvedorMainBean.dalvedorReminderStartDate, dalvedorMainBean.getAdvanceTime())
                    val params = MobileSendErpSmsParameterModel(
                        11,
                        -1,
                        PKObject = dalvedorMainBean.PKDalvedorReminder,
                        cellphones = phoneStrings.filterNotNull().distinct(),
                        smsArguments = listOf(sendTime.first),
                        planSendTime = sendTime.second
                    )
                    ErpDialogManager.sendSmsSilent(params)
                }
            }.start()
        }
    }

    private fun getEditEmail(): String {
        // Removes every space, not only the outer ones: "138 0013" becomes "1380013".
        return requireView().findViewById<ClearEdit>(R.id.mEtEmail).text.toString().replace(" ", "")
    }

    private fun getEditPassword(): String {
        // Only leading and trailing whitespace is removed; inner spaces stay part of the password.
        return requireView().findViewById<ClearEdit>(R.id.mEtPassword).text.toString().trim()
    }

    /**
     * Only turns auto login off, both the persisted flag and the ViewModel's copy; the fields are
     * not touched.
     */
    private fun resetLoginLayout() {
        SharePrefManager.getThenSaveLoginSp { spBean: LoginSpBean -> spBean.IsAutoLogin = false }
        mViewModel.mIsAutoLogin = false
    }

    private fun checkAgreementsAndPolicies(): Boolean {
        // Enforced only when Session.isDalvedor is true; other users may log in with the box
        // unticked.
        if (!requireView().findViewById<CheckedTextView>(R.id.ctvAgree).isChecked && Session.isDalvedor) {
            ToastUtils.showWarnMsg(requireContext(), "请先同意手机示例服务协议及隐私政策")
            return true
        }
        return false
    }

    private fun checkAccountInfo() {
        // accountFile is null unless restoreFromSD got past its permission check; deletion
        // failures are only printed.
        if (accountFile != null) {
            Thread(Runnable {
                // delete local account file.
                try {
                    accountFile?.delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }).start()
        }
    }

    /**
     * The dialog text comes from the exception's title. Cancel turns auto login off; confirm sends
     * a verification code to Session's cellphone and, on success, opens ValidateSendActivity with
     * request code 10.
     */
    private fun changeBindDevice(loginException: LoginException) {
        DalvedorMaterialDialog.Builder(requireContext()).title("提醒").content(loginException.title)
            .negativeText(com.dalvedor.dynamic.R.string.cancel)
            .onNegative { resetLoginLayout() }
            .onPositive {
                val mail = Session.getCellphone()
                ValidateCodeUtil.getVerifyCode(requireContext(), mail, 5,
                    object : ValidateCodeUtil.ValidateCodeCallBack {
                        override fun onResult(result: Any?) {
                            // The callback result is cast to NetBean without a check, so any other
                            // type throws here.
                            val bean = result as NetBean<*>
                            // Success requires both isOk and data equal to 1; otherwise the server
                            // message is shown as a warning.
                            val dataResult = DataResult(bean.isOk && bean.data == 1, bean.msg)
                            if (dataResult.isSuccess) {
                                val intent =
                                    Intent(requireContext(), ValidateSendActivity::class.java)
                                intent.putExtra("IsNewUser", true)
                                intent.putExtra("bind", true)
                                intent.putExtra("Email", mail)
                                startActivityForResult(intent, 10)
                            } else {
                                ToastUtils.showWarnMsg(requireContext(), dataResult.message)
                            }
                        }
                    })
            }.build().show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Activity.RESULT_OK is -1 and RESULT_CANCELED is 0, so only results of RESULT_FIRST_USER
        // (1) or above reach the branches; this return also skips super.
        if (resultCode <= 0) return
        when (requestCode) {
            1, 3 -> {
                //切换城市
                if (!TextUtils.isEmpty(Session.getPKCity())) {
                    // Runs only when a city is now set in Session; the sync time is reset and the
                    // third argument true is passed to getLoginInfo.
                    LoginViewModel.resetLoginSyncTime()
                    mViewModel.getLoginInfo(getEditEmail(), getEditPassword(), true)
                }
            }
            2, LoginViewModel.REQUEST_FOR_RETRIEVE_PASSWORD -> {
                //使用返回的账号密码重新登录
                if (intent != null) {
                    // The returned "Email" and "Password" extras replace whatever was typed before
                    // the new login.
                    requireView().findViewById<ClearEdit>(R.id.mEtEmail).setText(intent.getStringExtra("Email"))
                    requireView().findViewById<ClearEdit>(R.id.mEtPassword).setText(intent.getStringExtra("Password"))
                    LoginViewModel.initSession()
                    mViewModel.getLoginInfo(
                        getEditEmail(),
                        getEditPassword()
                    )
                }
            }
            4 -> {
                // Re-login happens only when "IsBindSuccess" is true.
                val isBindSuccess = intent!!.getBooleanExtra("IsBindSuccess", false)
                if (isBindSuccess) {
                    LoginViewModel.initSession()
                    mViewModel.getLoginInfo(getEditEmail(), getEditPassword())
                }
            }
            // Goes straight to the main screen without a new login request.
            LoginViewModel.REQUEST_FOR_MANDATORY_PASSWORD -> enterMainActivity(requireContext(), mViewModel.isMarketingVip, null)
            10 -> //更换绑定
                mViewModel.mIsAutoLogin = false
            else -> {}
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }
}
