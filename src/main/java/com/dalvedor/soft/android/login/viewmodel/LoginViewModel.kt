/*
 * Signs a user in and keeps the local copy of their account in step with the server. getLoginInfo
 * clears the stored login bean and reads the cached city and sync time for the account from
 * SQLite. It then starts a separate upload of pending phone logs. Next it runs an upgrade check
 * and the login request as one Rx chain, whose doOnNext steps store user, company, permission and
 * setting data and turn server codes into LoginException values. Results reach the screen through
 * loginException. activity must be assigned before any method that uses it, and settingEntity is
 * written by updateUserAndCompanyInfo before a later step of the same chain reads it.
 */
package com.dalvedor.soft.android.login.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dalvedor.dynamic.R as DynamicR
import com.dalvedor.module.biz.house.douyin.DouyinTokenManager
import com.dalvedor.module.biz.house.promotion.ks.manager.KwaiTokenManager
import com.dalvedor.module.biz.message.chat.ChatClientLifecycle
import com.dalvedor.module.biz.message.chat.ChatUserPool
import com.dalvedor.module.biz.mine.R as MineR
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.ApprovalSettingEntity
import com.dalvedor.module.sdk.domain.entity.ApprovalUserEntity
import com.dalvedor.module.sdk.domain.entity.CitiesEntity
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.domain.entity.CompanySettingOverdueEntity
import com.dalvedor.module.sdk.domain.entity.DalvedorMobilePermissionsEntity
import com.dalvedor.module.sdk.domain.entity.SNSUserFriends
import com.dalvedor.module.sdk.domain.entity.SNSUsers
import com.dalvedor.module.sdk.domain.entity.SoftLogsEntity
import com.dalvedor.module.sdk.domain.entity.UserCityCodeEntity
import com.dalvedor.module.sdk.domain.entity.UserCityCodeEntityDao
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.messages.MsgApproval
import com.dalvedor.module.sdk.domain.model.ApprovalModel
import com.dalvedor.module.sdk.domain.model.LoginInfoEntity
import com.dalvedor.module.sdk.domain.model.MobileLoginParameter
import com.dalvedor.module.sdk.domain.model.MobileSettingEntity
import com.dalvedor.module.sdk.domain.model.UpdateResponse
import com.dalvedor.module.sdk.domain.model.message.ContractSettingEntity
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.TokenManager
import com.dalvedor.module.sdk.net.apis.CrashLogApi
import com.dalvedor.module.sdk.net.apis.LoginApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.CustomDatesSetting
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.HouseListSettingBean
import com.dalvedor.module.sdk.setting.PermissionScope
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.utils.AvatarUtils
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.ValidateCodeUtil
import com.dalvedor.module.sdk.utils.ViewPool
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.EncodeUtils
import com.dalvedor.module_common.utils.VerifyUtils
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.AccountSoft.AddUserInformationActivity
import com.dalvedor.soft.android.AccountSoft.UpdateUserInfoActivity
import com.dalvedor.soft.android.AccountSoft.ValidateSendActivity
import com.dalvedor.soft.android.Application.AppLike
import com.dalvedor.soft.android.DataModel.Model.ConditionQueryIH
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.Tasks.SyncBatchChangeTask
import com.dalvedor.soft.android.Utility.DeviceInfoUtil
import com.dalvedor.soft.android.Utility.Rx.ApiService.ServerApiService
import com.dalvedor.soft.android.Utility.Rx.RxHttp
import com.dalvedor.soft.android.Utility.SharedPrefManager
import com.dalvedor.soft.android.Utility.Utility
import com.dalvedor.soft.android.dalvedorCollege.content.RecentMediaStorage
import com.dalvedor.soft.android.login.LogoutActivity
import com.dalvedor.soft.android.login.ReLoginActivity
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

class LoginViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Screen that hosts dialogs, toasts and started activities; lateinit, so reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var activity: FragmentActivity
    /**
     * Set by validateErrorCode from the login response and read there to build the delete
     * statement for rejected logins.
     */
    var userModelEntity: UserModelEntity? = null
    /**
     * Written by updateUserAndCompanyInfo and read in the next part of the same doOnNext. It is
     * never reset, so a response without company info leaves the value from an earlier login on
     * this view model.
     */
    private var settingEntity: MobileSettingEntity? = null
    /**
     * Copied from the login response; false when the response has no loginInfo or no flag.
     */
    var shouldCheckVersion = false
    /**
     * Last non-null upgrade check result; it also travels as the data of a FORCE_UPDATE exception.
     */
    var updateResponse: UpdateResponse? = null
    /**
     * When true, getLoginInfo shows no loading dialog and reports tracking type 3 instead of 1.
     */
    var mIsAutoLogin = false
    /**
     * 0 in the test environment and 1 otherwise; dataCheck stores it with the cached account row,
     * so rows for the two environments are kept apart.
     */
    private var loginType = 1

    /**
     * Carries login outcomes to the screen: LoginException values for known cases, other
     * Throwables from the chain, and null after a successful non-weak login.
     */
    val loginException = MutableLiveData<Throwable>()

    /**
     * Runs the whole login. With isFromSelectCity true the cached city code is not copied into the
     * login prefs, so a city the user just picked is kept.
     */
    fun getLoginInfo(email: String, password: String, isFromSelectCity: Boolean = false) {
        // Clears the stored login bean first, so values from a previous account cannot leak into
        // this login.
        SharePrefManager.dumpLoginBean()//清空数据
        // An empty password stops here with a toast and an error value, before any dialog,
        // database read or network call.
        if (password.isEmpty()) {
            ToastUtils.showShortMsg(activity, "密码为空")
            loginException.postValue(RuntimeException("密码为空"))
            return
        }

        // The dialog exists only for manual logins and is dismissed in doFinally on both success
        // and failure.
        var dialog: DalvedorLoadingDialog? = null
        if (!mIsAutoLogin) {
            dialog = DalvedorLoadingDialog.create(activity).apply { show() }
        }
        loginType = if (Constants.isTestEnv()) 0 else 1
        var syncTime: Long = 0
        var list: List<UserCityCodeEntity> = emptyList()

        // Looks up the cached row for this cellphone and environment. Single quotes in the input
        // are doubled, so an apostrophe stays inside the SQL literal.
        try {
            list = SQLiteManager.queryRaw(
                    UserCityCodeEntity::class.java,
                    "where Cellphone='" + email.replace("'", "''") + "' " +
                            "and LoginType=" + if (Constants.isTestEnv()) 0 else 1)
        } catch (e: SQLiteException) {
            // If the query fails, the table is dropped and rebuilt and list stays empty, so login
            // goes on with no cached city and a sync time of 0.
            UserCityCodeEntityDao.dropTable(SQLiteManager.daoSession.database, true)
            UserCityCodeEntityDao.createTable(SQLiteManager.daoSession.database, true)
        }

        // The first cached row supplies the city code saved to the login prefs and the last sync
        // time that is later put into MobileLoginParameter.
        if (!isFromSelectCity) {
            SharePrefManager.getThenSaveLoginSp { loginSp ->
                if (list.isNotEmpty()) {
                    loginSp.cityCode = list[0].cityCode
                    syncTime = list[0].lastSyncTime
                }
            }
        }
        //同步一下手机日志
        Observable.fromCallable {
            try {
                val logs = SQLiteManager.queryRaw(SoftLogsEntity::class.java, "")
                if (logs.isNotEmpty()) {
                    val r = ApiManager.getInstance().getApiMenu(Session.SyncServer, CrashLogApi::class.java).log(logs).execute()
                    if (r.isSuccessful) {
                        // The local log table is emptied only after a successful upload response,
                        // so logs from a failed upload are sent again next time.
                        SQLiteManager.execSQL("delete from SoftLogs;")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
                .subscribeOn(Schedulers.io())
                .subscribe(RxKtSchedulers.getObservable())

        //密码以":pUblic"结尾时为测试登录
        Session.loginForTest = password.endsWith(":pUblic")
        // Test logins send an empty device id and push id.
        val iphone_IMEI = if (Session.loginForTest) "" else DeviceInfoUtil.getDeviceId(activity)
        val dalvedorPushID = if (Session.loginForTest) "" else SharePrefManager.getPushClientID()
        // Only the encoded password is sent. The raw value is still used below for the
        // weak-password check and for saving with the user's base info.
        val pw = EncodeUtils.encodeLoginPassword(password)
        val mobileLoginParameter = MobileLoginParameter(email, pw, "5", iphone_IMEI, dalvedorPushID, syncTime)

        Log.i("json", dalvedorPushID)
        // The upgrade check runs first. A FORCE_UPDATE thrown in its doOnNext ends the chain
        // before flatMap sends the login request.
        ApiManager.getInstance()
                .getApiMenu(Session.SyncServer, LoginApi::class.java)
                .getMobileUpgradeInfo("5", "7.1.3", "")
                .doOnNext { bean: NetBean<UpdateResponse> ->
                    val data = bean.data ?: return@doOnNext
                    this.updateResponse = data
                    //指定账号不做强制更新
                    if ("13000000000" != email && this.updateResponse!!.isFrontUpdate() && this.updateResponse!!.isForceUpdate()) {
                        throw LoginException(FORCE_UPDATE, "", "", this.updateResponse)
                    }
                }
                .flatMap { ApiManager.getInstance().getApiMenu(Session.SyncServer, LoginApi::class.java).getLoginInfoNew(Session.getCityCode(), mobileLoginParameter) }
                .doOnNext { it: NetBean<LoginInfoEntity> ->
                    if (!it.isOk) {
                        // On a failed response the cached city row is deleted, so the next attempt
                        // does not reuse its city or sync time.
                        if (list.isNotEmpty()) {
                            SQLiteManager.daoSession.userCityCodeEntityDao.delete(list[0])
                        }
                        // The server message is shown only for codes 10000..19999. For example,
                        // code 10023 shows its msg, while code 500 or a null msg shows the
                        // fallback network text.
                        throw LoginException(SERVER_MSG_ERROR, "登录失败", (if (it.code in 10000..19999) it.msg else null) ?: "网络异常")
                    }
                    shouldCheckVersion = it.data?.loginInfo?.shouldCheckVersion ?: false
                    // loginInfo code 10 is handled here with its own title and fallback text,
                    // ahead of validateErrorCode in a later step.
                    if (it.data?.loginInfo?.code == 10) {
                        throw LoginException(NOT_LOGIN_TIME, "提示", it.data?.loginInfo?.message
                                ?: "已超出管理员设置的手机软件使用时间，如需继续使用请联系管理员")
                    }
                    // The city list is saved even for a missing account, because the loginStatus
                    // check below comes after the insert. toSet drops duplicates before the
                    // transaction.
                    val companyCities = it.data?.cities?.toSet()
                    if (companyCities != null) {
                        SQLiteManager.daoSession.citiesEntityDao.insertOrReplaceInTx(companyCities)
                    }
                    if (it.data?.loginStatus == 0) {
                        throw LoginException(ACCOUNT_NOT_EXIST)
                    }
                    // With no city list, the city name comes from the local cities table by the
                    // company's PKCity. It is empty when there is no company info or no match.
                    if (companyCities == null) {
                        val companyCities: List<CitiesEntity>? = it.data?.companyInfo?.let { companyInfo ->
                            val pkCity = companyInfo.company.pkCity
                            SQLiteManager.daoSession.queryRaw<CitiesEntity, Any>(CitiesEntity::class.java, "Where PKCity='$pkCity'")
                        }
                        SharePrefManager.getThenSaveLoginSp { loginSp -> loginSp.cityName = companyCities?.firstOrNull()?.city ?: "" }
                    }
                    // Only a company with exactly one city has that city written into the login
                    // prefs. With several cities nothing is chosen here.
                    if (companyCities?.size == 1) {
                        SharePrefManager.getThenSaveLoginSp { loginSp ->
                            it.data!!.cities!!.let {
                                it[0].let { it1 ->
                                    loginSp.pkCity = it1.pkCity
                                    loginSp.cityCode = it1.domain
                                    loginSp.cityName = it1.city
                                    loginSp.cityPinyin = it1.cityPinyin
                                }
                            }
                        }
                    }
                }.doOnNext {
                    if (it.data != null) {
                        if (it.data!!.loginInfo != null) {
                            SharePrefManager.setIp(it.data!!.loginInfo?.ip ?: "")
                            if (it.data!!.loginInfo!!.userModel != null) {
                                // Also clears the custom dates and reinstalls the shared prefs for
                                // the new PKUser; see saveUserBaseInfo.
                                saveUserBaseInfo(it.data!!.loginInfo!!.userModel!!, password, it.data!!.loginInfo!!.code)
                                TokenManager.setEmailAndPassword(it.data!!.loginInfo!!.userModel!!.email, password)
                                TokenManager.setToken(it.data!!.loginInfo!!.token)
                                Session.DebugStatus = it.data!!.loginInfo!!.debugStatus == 1
                            }
                            validateErrorCode(it.data, email)
                        }
                    }
                }.doOnNext {
                    // Records the login for tracking: 3 for auto login, 1 for manual.
                    TrackUtil.addLogin65(if (mIsAutoLogin) 3 else 1)
                    if (it.data != null && it.data!!.loginInfo != null && it.data!!.loginInfo!!.userModel != null) {
                        // An account without a cellphone is rejected before any company data is
                        // written.
                        if (TextUtils.isEmpty(it.data!!.loginInfo!!.userModel!!.cellphone)) {
                            throw LoginException(NOT_BIND_PHONE)
                        }
                        // Company, permission and user rows are rewritten first, and
                        // DalvedorPermission.initPermissions is called after that.
                        it.data!!.companyInfo?.let { companyInfoModel ->
                            updateUserAndCompanyInfo(it.data!!.loginInfo!!.userModel!!, companyInfoModel)
                            DalvedorPermission.initPermissions()
                        }
                    }
                    it.data?.loginInfo?.accountModel?.let { accountModel ->
                        SharePrefManager.saveVipAccount(accountModel)
                    }
                    it.data?.companyInfo?.mobileSettingUser?.let { settingBean ->
                        SharePrefManager.saveHouseListMode(settingBean.houseListMode)
                        SharePrefManager.saveListSetting(HouseListSettingBean(settingBean.houseListDisplay))
                    }
                    // settingEntity is set by updateUserAndCompanyInfo just above when company
                    // info was present.
                    if (settingEntity != null) {
                        CompanySettings.getInstance().iIHNoticefrequency = settingEntity!!.userVIPHouseReminderType
                        SharePrefManager.saveCode()
                    }
                    //保存账号到期时间 取用户与账号中较晚的到期时间
                    val endTime = it.data?.loginInfo?.userModel?.endTime ?: ""
                    // Both expiry strings must be non-empty. Otherwise accountEndTime keeps its
                    // old value.
                    val endTime2 = it.data?.loginInfo?.accountModel?.vipEndTime ?: ""
                    if (!TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(endTime2)) {
                        SharePrefManager.getThenSaveLoginSp { login ->
                            if (endTime.compareTo(endTime2) < 0) {
                                login.accountEndTime = DateUtils.getDateFormat().parse(endTime2).time
                            } else {
                                login.accountEndTime = DateUtils.getDateFormat().parse(endTime).time
                            }
                        }
                    }
                    // Trims the saved rent and second-hand filters to district and block only.
                    prepareSettingsAfterLogin()
                }
                .compose(RxKtSchedulers.transformWithoutToken("getLoginInfoNew"))

                .doOnNext {
                    // A non-weak password publishes null here. A weak one leaves the value alone
                    // until WEAK_PASSWORD is thrown below.
                    if (!isWeakPassword(password)) {
                        loginException.value = null
                    }
                }
                .observeOn(RxKtSchedulers.io())
                .doOnNext {
                    // Runs on the io scheduler and assumes data is non-null by this point; it
                    // writes the cached account row and the system conversations.
                    dataCheck(it.data!!)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // The weak-password error is raised only after every save above has finished,
                    // so the session is already set up when the screen reacts to it.
                    if (isWeakPassword(password)) {
                        throw LoginException(WEAK_PASSWORD)
                    }
                }
                .doOnError {
                    // Every error from the chain, whether a LoginException or a network or parse
                    // failure, ends up in loginException.
                    loginException.value = it
                }
                .doFinally {
                    dialog?.dismiss()
                }.subscribe(RxKtSchedulers.getObservable())
        // Starts prefilling the view pool at once, without waiting for the login result.
        createCacheView()
    }

    //弱密码：123456/三个0加三个数字/相同数字
    private fun isWeakPassword(passWord: String): Boolean {
        if (passWord == "123456" || Pattern.matches("^(0){3}[0-9]{3}$", passWord) ||
                Pattern.matches("^(\\d)\\1+$", passWord)) {
            return true
        }
        return false
    }

    /**
     * Runs after updateUserAndCompanyInfo in the chain, so the false written to hadUploadHeadImg
     * here replaces the value computed there.
     */
    private fun dataCheck(loginInfo: LoginInfoEntity) {
        SharePrefManager.getThenSaveLoginSp(DataCheckLoginSetter::invoke)

        val activeSpBean = SharePrefManager.getActiveSpBean()
        activeSpBean.hadUploadHeadImg = false
        SharePrefManager.setActiveSp(activeSpBean)


        //保存用户登录信息
        SQLiteManager.daoSession.userCityCodeEntityDao.insertOrReplace(
                UserCityCodeEntity(Session.getPKUser(), Session.getCellphone(), Session.getCityCode(), loginType, loginInfo.companyInfo?.syncTime
                        ?: 0L))
        ChatUserPool.updateFriendsSync()
        // Adds the fixed system-message contact only when no row with that key exists. use closes
        // the cursor.
        val dalvedorOperationMsgCursor = SQLiteManager.rawQuery("select * from SNSUsers where PKUser='00000000-0000-0000-0000-000000000000'")
        dalvedorOperationMsgCursor.use {
            if (it.count == 0) {
                val sns = SNSUsers("00000000-0000-0000-0000-000000000000", "", "系统消息", 0, 0, 0, "")
                SQLiteManager.insert(sns)
            }
        }

        // Adds the fixed attendance contact in the same way.
        val dalvedorTrainingMsgCursor = SQLiteManager.rawQuery("select * from SNSUsers where PKUser='00000000-0000-0000-0000-000000000010'")
        dalvedorTrainingMsgCursor.use {
            if (it.count == 0) {
                val sns = SNSUsers("00000000-0000-0000-0000-000000000010", "", "考勤", 0, 0, 0, "")
                SQLiteManager.insert(sns)
            }
        }

        // The conversation rows are checked per PKUser, so each account on the device gets its own
        // pair. Each new row gets a random UUID key.
        val dalvedorOperationMsgCursor1 = SQLiteManager.rawQuery("select * from SNSUserFriends where PKUserFriend='00000000-0000-0000-0000-000000000000' " +
                "and PKUser='" + Session.getPKUser() + "'")
        dalvedorOperationMsgCursor1.use {
            if (it.count == 0) {
                val pkDalvedorOperation = UUID.randomUUID().toString()
                val sns = SNSUserFriends(pkDalvedorOperation, Session.getPKUser(), "00000000-0000-0000-0000-000000000000", "系统消息",
                        DateUtils.getTimeNow(), "", "", 0)
                SQLiteManager.insert(sns)
            }
        }

        //考勤插入会话表
        val dalvedorOperationMsgCursor2 = SQLiteManager.rawQuery("select * from SNSUserFriends where PKUserFriend='00000000-0000-0000-0000-000000000010' " +
                "and PKUser='" + Session.getPKUser() + "'")
        dalvedorOperationMsgCursor2.use {
            if (it.count == 0) {
                val pkDalvedorOperation = UUID.randomUUID().toString()
                val sns = SNSUserFriends(pkDalvedorOperation, Session.getPKUser(), "00000000-0000-0000-0000-000000000010", "考勤",
                        DateUtils.getTimeNow(), "", "", 0)
                SQLiteManager.insert(sns)
            }
        }
    }

    /**
     * Turns loginInfo.code into a LoginException. Only codes 0 and 14 return normally, and the
     * role check runs before any code is looked at.
     */
    private fun validateErrorCode(loginInfoEntity: LoginInfoEntity?, email: String) {
        if (loginInfoEntity == null) return

        val loginInfoModel = loginInfoEntity.loginInfo ?: return
        this.userModelEntity = loginInfoModel.userModel
        // A user whose role key equals this fixed value is rejected with VISIT_ERROR, whatever the
        // code.
        if (userModelEntity != null && "de835976-e226-434e-91d8-1c19481c5abc" == userModelEntity!!.pkDalvedorRole) {
            throw LoginException(VISIT_ERROR)
        }
        when (loginInfoModel.code) {
            0 -> {
                //登录成功 什么也不做
            }
            // Code 4 means the account details were rejected.
            4 -> throw LoginException(WRONG_ACCOUNT_ERROR)
            // Two values reach loginException: the specific NOT_OPEN_3 or NOT_OPEN_2 through
            // postValue, and NOT_OPEN through the chain's error handler.
            5 ->
                if (loginInfoModel.isSystemAdmin) {
                    loginException.postValue(LoginException(NOT_OPEN_3))
                    throw LoginException(NOT_OPEN)
                } else {
                    loginException.postValue(LoginException(NOT_OPEN_2))
                    throw LoginException(NOT_OPEN)
                }
            6, 9 -> throw LoginException(DUE_ERROR)
            //其他设备正在使用
            8 -> {
                // Company data is stored before asking queryApproval(18). content is "1" only when
                // that returns an enabled model, and empty otherwise.
                val userModel = loginInfoModel.userModel
                val companyInfo = loginInfoEntity.companyInfo
                if (userModel != null && companyInfo != null) {
                    updateUserAndCompanyInfo(userModel, companyInfo)
                    DalvedorPermission.initPermissions()
                }
                val model = SendSystemMessageToUser.queryApproval(18)
                throw LoginException(OTHER_DEVICE_ERROR, loginInfoModel.message, if (model?.enabled == true) "1" else "")
            }
            //套餐到期
            10, 11 -> throw LoginException(PACKAGE_EXPIRED, "提示", loginInfoModel.message)
            //账号到期
            12 -> throw LoginException(VIP_EXPIRED, "提示", loginInfoModel.message)
            //公司未开通
            13 -> throw LoginException(VIP_NOT_ENABLE, "提示", loginInfoModel.message)
            //营销会员
            14 -> isMarketingVip = true
            else -> {
                // Unknown codes remove the cached UserModel row, matched by cellphone when the
                // account is a valid phone or by email when it is a valid email, and then fail
                // with the server message.
                var deleteSql = ""
                if (VerifyUtils.isValidPhone(email)) {
                    deleteSql = "delete from UserModel where  Cellphone='" + userModelEntity?.cellphone + "'"
                } else if (VerifyUtils.isValidInternationalEmail(email)) {
                    deleteSql = "delete from UserModel where Email='" + userModelEntity?.email + "'"
                }
                SQLiteManager.execSQL(deleteSql)
                throw LoginException(SERVER_MSG_ERROR, "登录失败", loginInfoModel.message)
            }
        }
    }

    /**
     * Checks the password with the server using EncodeUtils.encodeString, not the login encoder. A
     * true result opens UpdateUserInfoActivity for REQUEST_FOR_MANDATORY_PASSWORD; false or null
     * only shows a toast.
     */
    fun doVerify(password: String) {
        val params = HashMap<String, String>()
        params["PKUser"] = Session.getPKUser()
        params["Password"] = EncodeUtils.encodeString(password)

        ApiManager.getInstance().getApiMenu(Session.SyncServer, ServerApiService::class.java).verifyUserPassword(params)
                .compose(RxKtSchedulers.transform<NetBean<Boolean>>("retrievalPasswordStatus"))
                .doOnNext {
                    if (it.data != null && it.data!!) {
                        val comm = Intent(activity, UpdateUserInfoActivity::class.java)
                        comm.putExtra("UpdateType", 3)
                        comm.putExtra("Password", password)
                        comm.putExtra("enterType", 1)
                        activity.startActivityForResult(comm, REQUEST_FOR_MANDATORY_PASSWORD)
                    } else {
                        "密码错误".toast()
                    }
                }
                .doOnError { "网络异常，请稍后再试".toast() }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Gets the name of the previous device, saves it to prefs and passes it to createApproval.
     * Without a name, a toast appears only when the response or error has no message.
     */
    fun beforeCreateApproval() {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, LoginApi::class.java)
                .getLastEquipmentName(Session.getPKUser())
                .compose(RxKtSchedulers.transform("retrievalPasswordStatus"))
                .doOnNext {
                    if (it.isOk && !it.data.isNullOrEmpty()) {
                        val deviceName = it.data!!
                        SharePrefManager.setOldDeviceName(deviceName)
                        createApproval(deviceName)
                    } else {
                        if (it.msg == null) {
                            "获取原设备名失败".toast()
                        }
                    }
                }
                .doOnError {
                    if (it.message == null) {
                        "获取原设备名失败".toast()
                    }
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Files a type-18 device-change approval describing the old and new device, with a JSON
     * payload holding the device id and both model names.
     */
    private fun createApproval(oldDeviceName: String) {
        val deviceId = DeviceInfoUtil.getDeviceId(activity)
        val approvalModel = ApprovalModel(Session.getPKCompany(),
                18, -1,
                "【原设备】$oldDeviceName ," + "【新设备】" + DeviceInfoUtil.mobileModel + "/" + DeviceInfoUtil.mobileBrand,
                "",
                "{\"DeviceID\":\"$deviceId\",\"NewEquipment\":\"" + Build.MODEL + "\",\"OriginalEquipment\":\"$oldDeviceName\"}",
                Session.getPKUser())
        ApiManager.getInstance().getHouseDetailService().createApproval(approvalModel)
                .compose(RxKtSchedulers.transform<NetBean<Int>>("retrievalPasswordStatus"))
                .doOnNext {
                    if (it.isOk) {
                        if (it.data != null) {
                            val pkObject = it.data!!
                            // A positive result is the new approval's key, and the approvers
                            // returned by getApprovalUsers get a system message about it. Inside
                            // that lambda, it is the callback's own argument and its third
                            // component is the recipient list.
                            if (pkObject > 0) {
                                SendSystemMessageToUser.getApprovalUsers(18, 1, "", -1) {
                                    val title = Session.getUserName() + "的移动设备变更申请"
                                    val content = arrayListOf(
                                            "${Session.getUserName()}发起了移动设备变更申请，请尽快处理。",
                                            "原设备：$oldDeviceName",
                                            "新设备：${DeviceInfoUtil.mobileModel}/${DeviceInfoUtil.mobileBrand}"
                                    )

                                    val approvalTemp = MsgApproval(18, pkObject, title, content)
                                    SendSystemMessageToUser.sendSystemMessage(110, approvalTemp, it.third) {}
                                }
                            } else if (pkObject == -3) {
                                loginException.value = LoginException(DEVICE_CHANGE_APPLY_SUCCESS)
                            }
                        }
                    } else {
                        // A failed response shows the server message along with its code.
                        it.msg.showMsg(it.code)
                    }
                }
                .doOnError {
                    "网络异常，请稍后再试".toast()
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Chooses the password-retrieval path from the server status. The agent status is checked
     * before the certify status.
     */
    fun retrievalPasswordStatus(pkUser: String, cellphone: String) {
        RxHttp.getInstance().syncServer.retrievalPasswordStatus(pkUser)
                .compose(RxKtSchedulers.transform<NetBean<JsonObject>>("retrievalPasswordStatus"))
                .doOnNext {
                    if (!it.isOk) {
                        ToastUtils.showWarnMsg(activity, it.msg)
                        return@doOnNext
                    }
                    val data = it.data ?: return@doOnNext

                    // For agent accounts, a missing cellphone opens AddUserInformationActivity,
                    // and otherwise an SMS code of type 4 is requested, handled by
                    // RetrievalPasswordValidateCallback.
                    if (data["AgentStatus"].asInt == 1) {//隶属于代理商
                        if (TextUtils.isEmpty(cellphone)) {
                            //没有手机号的情况跳到添加资料页面 有的话就 短信验证
                            val intent = Intent(activity, AddUserInformationActivity::class.java)
                            activity.startActivity(intent)
                        } else {//有手机号发验证码
                            ValidateCodeUtil.getVerifyCode(activity, cellphone, 4, RetrievalPasswordValidateCallback(this, cellphone))
                        }
                    } else if (data["CertifyStatus"].asInt == 1) {//隶属公司
                        val ds = Bundle()
                        val intent = Intent(activity, ValidateSendActivity::class.java)
                        ds.putString("CertifyCellphone", data["CertifyCellphone"].asString)
                        ds.putString("CercellPhone", cellphone)
                        ds.putString("Problem1", data["Problem1"].asString)
                        ds.putString("Problem2", data["Problem2"].asString)
                        ds.putString("Problem3", data["Problem3"].asString)
                        intent.putExtras(ds)
                        activity.startActivity(intent)
                    } else {
                        // Every other account goes to AddUserInformationActivity with the entered
                        // cellphone.
                        val intent = Intent(activity, AddUserInformationActivity::class.java)
                        intent.putExtra("Cellphone", cellphone)
                        activity.startActivity(intent)
                    }
                }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Makes the user the session's myself, writes their identity and credentials into the login
     * prefs, then resets custom dates and reinstalls the shared prefs.
     */
    private fun saveUserBaseInfo(mineUserModel: UserModelEntity, password: String, code: Int) {
        val user = mineUserModel

        Session.myself = mineUserModel
        SharePrefManager.getThenSaveLoginSp { loginSp ->
            loginSp.UserEmail = mineUserModel.email
            loginSp.UserPassword = password
            // the signed-in user's identity, which Session reads back from here
            loginSp.PKUser = user.pkUser
            loginSp.PKCompany = user.pkCompany
            loginSp.PKDepartment = user.pkCompanyDepartment
            loginSp.DepartmentName = user.departmentName ?: ""
            loginSp.PKCompanyRegion = user.pkCompanyRegion ?: ""
            loginSp.PKCompanyLargeArea = user.pkCompanyLargeArea ?: ""
            loginSp.PKCompanyGroup = user.pkCompanyGroup ?: ""
            loginSp.Cellphone = user.cellphone ?: ""
            loginSp.UserName = user.userName
            // Marks the session as system admin only when the role key equals this fixed value.
            loginSp.IsLoggedAsSysAdmin = "dd62a9e1-7126-4697-8932-97cb4c68981b" == user.pkDalvedorRole
        }

        CustomDatesSetting.clean()

        SharedPrefManager.installAllSharedPrefs()

        // Stores NeedPay false for this user when the end time is more than 30 days away. At 45
        // days it is stored; at 10 days the flag is left as it was. A parse failure is printed and
        // ignored.
        if (!TextUtils.isEmpty(user.endTime)) {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            try {
                val dt2 = sdf.parse(user.endTime)
                val c = Calendar.getInstance()
                c.add(Calendar.DAY_OF_MONTH, 30)
                if (dt2.after(c.time)) {
                    SharedPrefUtils.putBoolean(getApplication<Application>(), "NeedPay" + Session.getPKUser(), false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Reports the result of asking to use the mobile app: 1 means sent, 2 means already pending,
     * and any other value means failure. A response that is not ok shows nothing.
     */
    fun applyUseMobile(email: String) {
        ApiManager.getInstance().getSms().applyUseMobile(email)
                .compose(RxKtSchedulers.transform<NetBean<Int>>("applyUseMobile"))
                .doOnNext {
                    if (it.isOk) {
                        if (it.data != null && it.data == 1) {
                            "申请发送成功,等待管理员审核".toast()
                        } else if (it.data != null && it.data == 2) {
                            "已发送申请,等待管理员审核".toast()
                        } else {
                            "申请失败".toast()
                        }
                    }
                }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Carries a code from the companion constants, plus an optional title, content and payload,
     * through the Rx error path to the screen.
     */
    class LoginException(internal var code: Int, internal var title: String, internal var content: String, var data: Any?) : RuntimeException() {

        /**
         * The shorter constructors fill in empty strings and null data.
         */
        constructor(errorCode: Int) : this(errorCode, "", "")

        constructor(errorCode: Int, title: String, content: String) : this(errorCode, title, content, null)

        constructor(errorCode: Int, data: Any?) : this(errorCode, "", "", data)

        /**
         * Puts the code first, so it shows in logs.
         */
        override fun toString(): String {
            return "error code:$code\n${super.toString()}"
        }

        companion object {
            /**
             * Fixed serial id, since RuntimeException is Serializable.
             */
            private const val serialVersionUID: Long = 2575667108208339734L
        }
    }

    companion object {
        /**
         * Error codes run from 100 to 118, and LoginException.code holds one of them.
         */
        const val VISIT_ERROR = 100
        const val DUE_ERROR = 101
        const val OTHER_DEVICE_ERROR = 102
        const val WRONG_ACCOUNT_ERROR = 103
        const val SERVER_MSG_ERROR = 104
        const val NOT_BIND_PHONE = 105
        const val WRONG_TOKEN_ERROR = 106
        const val NOT_OPEN = 107
        const val ACCOUNT_NOT_EXIST = 108
        const val NOT_LOGIN_TIME = 109
        const val PACKAGE_EXPIRED = 110
        const val NOT_OPEN_1 = 111
        const val NOT_OPEN_2 = 112
        const val NOT_OPEN_3 = 113
        const val WEAK_PASSWORD = 114
        const val FORCE_UPDATE = 118
        const val DEVICE_CHANGE_APPLY_SUCCESS = 115
        const val VIP_EXPIRED = 116
        const val VIP_NOT_ENABLE = 117

        // 需要找回密码验证
        const val REQUEST_FOR_RETRIEVE_PASSWORD = 5
        /**
         * Request code passed to startActivityForResult by doVerify.
         */
        const val REQUEST_FOR_MANDATORY_PASSWORD = 6

        /**
         * Clears the Session, zeroes its unread and reminder counters, then resets the weizhan
         * path.
         */
        fun initSession() {
            Session.clean()
            Session.feedbackCount = 0
            Session.noticeBoardCount = 0
            Session.newCountVIPHouseRent = 0
            Session.NewCountVIPHouseSecond = 0
            Session.TodayMineRent = 0
            Session.TodayMineSecond = 0
            Session.IsSubscribeVIPHouse = 0

            //看房提醒
            Session.AppointmentVisitCount = 0
            SharePrefManager.initWeizhanPath()
        }

        @JvmStatic
        fun logOut() {
            Utility.setIsNewEstateAvailable(AppLike.app, false)
            //清除小程序授权信息
            SharedPrefManager.clearMiniProgram()
            Session.loginForTest = false
            RecentMediaStorage().clear()
            AvatarUtils.clear()
            val intent = Intent(AppLike.app, LogoutActivity::class.java)
            SyncBatchChangeTask.resetValues()
            SharePrefManager.getThenSaveLoginSp(LogOutSpBeanUpdater::invoke)
            ChatClientLifecycle.getInstance().stop()
            DouyinTokenManager.clearToken()
            KwaiTokenManager.clearToken()
            ChatUserPool.instance().reset()
            intent.putExtra("startDestination", 1)
            // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
            // removes the existing back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            AppLike.app.startActivity(intent)
        }

        @JvmStatic
        fun reLogin(activity: Activity, account: String? = "", password: String = "", needClose: Boolean = false) {
            val bundle = Bundle()
            bundle.putString("account", account)
            bundle.putString("password", password)
            bundle.putBoolean("needClose", needClose)
            val intent = Intent(activity, ReLoginActivity::class.java)
            intent.putExtra("startDestination", 1)
            intent.putExtra("login", bundle)
            activity.startActivity(intent)
        }

        /**
         * 清除同步记录
         */
        fun resetLoginSyncTime() {
            // Finds the cached row by PKUser and environment and zeroes its sync time, so the next
            // login sends 0. Nothing changes when there is no row.
            val cz = SQLiteManager.queryRaw(UserCityCodeEntity::class.java,
                    "where PKUser='${Session.getPKUser()}' " +
                            "and LoginType=" + if (Constants.isTestEnv()) 0 else 1)
            if (cz.isNotEmpty()) {
                cz[0].lastSyncTime = 0
                SQLiteManager.insertOrReplace(cz[0])
            }
        }


    }

    /**
     * Set to true by validateErrorCode for code 14, which otherwise counts as a success.
     */
    var isMarketingVip = false
    var courseId = ""

    /**
     * Rebuilds the saved rent and second-hand filters from new ConditionQueryIH objects, keeping
     * only district and block. Every other field gets the new object's default.
     */
    private fun prepareSettingsAfterLogin() {
        val zufang = SharedPrefManager.getOldConditionRent()
        val ih = ConditionQueryIH()
        ih.PKDistrict = zufang.PKDistrict
        ih.PKBlock = zufang.PKBlock
        SharedPrefManager.setOldConditionRent(ih)
        val ershou = SharedPrefManager.getOldConditionSecond()
        val ih2 = ConditionQueryIH()
        ih2.PKDistrict = ershou.PKDistrict
        ih2.PKBlock = ershou.PKBlock
        SharedPrefManager.setOldConditionSecond(ih2)
    }

    private fun createCacheView() {
        //预先创建常用布局放入ViewPool
        Observable.fromCallable {
            // The theme is set before inflating, so theme attributes in these layouts resolve.
            AppLike.app.setTheme(DynamicR.style.AppTheme_NoActionBar)
            val layoutInflater = LayoutInflater.from(AppLike.app)
            // Each layout is inflated on the io scheduler with no parent and stored in ViewPool
            // under its layout id.
            var view = layoutInflater.inflate(R.layout.activity_main_frame, null, false)
            ViewPool.putView(R.layout.activity_main_frame, view)
            view = layoutInflater.inflate(MineR.layout.module_house_item_pull_down_header, null, false)
            ViewPool.putView(MineR.layout.module_house_item_pull_down_header, view)
            view = layoutInflater.inflate(MineR.layout.module_house_fragment_house_list_outer, null, false)
            ViewPool.putView(MineR.layout.module_house_fragment_house_list_outer, view)
            view = layoutInflater.inflate(MineR.layout.module_house_fragment_house_list_inner, null, false)
            ViewPool.putView(MineR.layout.module_house_fragment_house_list_inner, view)
            view = layoutInflater.inflate(MineR.layout.module_demand_fragment_demand_out_list, null, false)
            ViewPool.putView(MineR.layout.module_demand_fragment_demand_out_list, view)
            view = layoutInflater.inflate(MineR.layout.module_demand_fragment_house_list_inner, null, false)
            ViewPool.putView(MineR.layout.module_demand_fragment_house_list_inner, view)
            view = layoutInflater.inflate(R.layout.fragment_new_find, null, false)
            ViewPool.putView(R.layout.fragment_new_find, view)
            view = layoutInflater.inflate(R.layout.fragment_mine, null, false)
            ViewPool.putView(R.layout.fragment_mine, view)
        }.subscribeOn(RxKtSchedulers.io()).subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Replaces the cached company data with the server's copy. Approval settings, approval users
     * and permissions are deleted before the insert; company, departments and users are upserted.
     */
    private fun updateUserAndCompanyInfo(userModel: UserModelEntity, companyInfoModel: LoginInfoEntity.CompanyInfoModel) {
        val approvalSettings = companyInfoModel.approvalSettings
        SQLiteManager.daoSession.approvalSettingEntityDao.deleteAll()
        SQLiteManager.insertOrReplaceInTx(ApprovalSettingEntity::class.java, approvalSettings)

        val approvalUsers = companyInfoModel.approvalUsers
        SQLiteManager.daoSession.approvalUserEntityDao.deleteAll()
        SQLiteManager.insertOrReplaceInTx(ApprovalUserEntity::class.java, approvalUsers)
        //公司信息
        val companies = companyInfoModel.company
        if ("5" == "502226" && "d89c287f-b9bf-4b01-9e6c-78ac7be3cd96" == companies.pkCompany) {
            companies.pkCity = "66e50f5d-ad88-48d2-8062-e8683592738c"
        }
        SQLiteManager.daoSession.companiesEntityDao.insertOrReplace(companies)
        SharePrefManager.getThenSaveLoginSp { loginSp -> loginSp.PKCompany = companies.pkCompany; loginSp.CompanyName = companies.company ?: "" }

        val companyDepartments = companyInfoModel.companyDepartments
        SQLiteManager.insertOrReplaceInTx(CompanyDepartmentsEntity::class.java, companyDepartments)
        //公司权限
        val mobilePermissions = companyInfoModel.mobilePermissions
        val list = ArrayList<DalvedorMobilePermissionsEntity>()
        for (i in mobilePermissions.indices) {
            val mobilePermissionsModel = mobilePermissions[i]
            val dalvedorMobilePermissionsEntity = DalvedorMobilePermissionsEntity()
            // UUID.fromString and valueOf throw on bad input. Because the list is built before
            // deleteAll, such a failure leaves the old permission rows in place and fails the
            // login chain.
            dalvedorMobilePermissionsEntity.pkDalvedorMobilePermission = UUID.fromString(mobilePermissionsModel.pkDalvedorMobilePermission)
            dalvedorMobilePermissionsEntity.argument = mobilePermissionsModel.argument
            dalvedorMobilePermissionsEntity.houseTypes = mobilePermissionsModel.houseTypes
            dalvedorMobilePermissionsEntity.permissionID = PermissionType.valueOf(mobilePermissionsModel.permissionID)
            dalvedorMobilePermissionsEntity.permissionScope = PermissionScope.valueOf(mobilePermissionsModel.permissionScope)
            dalvedorMobilePermissionsEntity.pkUser = UUID.fromString(mobilePermissionsModel.pkUser)
            dalvedorMobilePermissionsEntity.jsonArgument = mobilePermissionsModel.jsonArgument
            list.add(dalvedorMobilePermissionsEntity)
        }
        SQLiteManager.deleteAll(DalvedorMobilePermissionsEntity::class.java)
        SQLiteManager.insertInTx(DalvedorMobilePermissionsEntity::class.java, list)
        //SNSUsers为空时使用空对象
        val userSns = companyInfoModel.snsUser ?: SNSUsers("", "", "", 0, 0, 0, "")
        AppLike.SNSUserMyself = userSns
        SQLiteManager.insertOrReplace(userSns)

        val users = companyInfoModel.users
        // Pinyin is filled in before insert, so the stored users carry it.
        turnName2Pinyin(users)
        SQLiteManager.daoSession.userModelEntityDao.insertOrReplaceInTx(users)
        settingEntity = companyInfoModel.mobileSettingUser
        CompanySettings.ReLoginSetting = true
        val overdueSettingNew = companyInfoModel.companyOverdueSettingNew
        var companyOverdueSetting: CompanySettingOverdueEntity? = overdueSettingNew?.overdueSetting
        // With no overdue setting from the server, a default entity is created and saved for this
        // company.
        if (companyOverdueSetting == null) {
            //如果不存在，说明没有设置超期机制，那就新建一个默认设置并入库
            companyOverdueSetting = CompanySettingOverdueEntity()
        }

        SharePrefManager.setOpenDealMode(companyOverdueSetting.openDealMode)
        SharePrefManager.setIsOpenDemandMode(companyOverdueSetting.isOpenDemandMode)

        companyOverdueSetting.pkCompany = companies.pkCompany
        SQLiteManager.daoSession.insertOrReplace(companyOverdueSetting)

        val syncTime = companyInfoModel.syncTime
        // Saves the company sync time under the GetUserAndCompanyInfo key.
        SQLiteManager.saveTableLastSyncTime("GetUserAndCompanyInfo", syncTime.toString())



        // Empty contract settings become "{}", so Gson returns an object with default values
        // rather than null.
        val jsonStr = if (TextUtils.isEmpty(companies.contractSettings)) "{}" else companies.contractSettings
        val contractSettingEntity = AppLike.gson.fromJson(jsonStr, ContractSettingEntity::class.java)

        // Copies the contract and overdue values into the active prefs in one write.
        val activeSpBean = SharePrefManager.getActiveSpBean()
        activeSpBean.sendScope = contractSettingEntity.SendScope
        activeSpBean.autoSendMessageEnable = contractSettingEntity.AutoSendMessageEnable
        activeSpBean.isDisplayDealReport = contractSettingEntity.IsDisplayDealReport
        activeSpBean.isShowTransactionAmount = contractSettingEntity.IsShowTransactionAmount
        // True when either the SNS head folder or the user photo path is non-empty.
        activeSpBean.hadUploadHeadImg = !TextUtils.isEmpty(userSns.headFolder) || !TextUtils.isEmpty(userModel.photoPath)
        activeSpBean.isLastTrackRefOwner = companyOverdueSetting.isLastTrackRefOwner
        activeSpBean.dealSellOverdueDays = companyOverdueSetting.dealSellOverdueDays
        activeSpBean.dealSellWarningDays = companyOverdueSetting.dealSellWarningDays
        activeSpBean.dealRentOverdueDays = companyOverdueSetting.dealRentOverdueDays
        activeSpBean.dealRentWarningDays = companyOverdueSetting.dealRentWarningDays
        activeSpBean.demandRentOverdueDays = companyOverdueSetting.demandRentOverdueDays
        activeSpBean.demandRentWarningDays = companyOverdueSetting.demandRentWarningDays
        activeSpBean.demandSellOverdueDays = companyOverdueSetting.demandSellOverdueDays
        activeSpBean.demandSellWarningDays = companyOverdueSetting.demandSellWarningDays
        activeSpBean.dealAutoApprovedModifier = companyOverdueSetting.dealAutoApprovedModifier
        SharePrefManager.setActiveSp(activeSpBean)
    }

    /**
     * Fills in each user's pinyin and abbreviation. For pinyin "abc" the abbreviation is "a"; an
     * empty pinyin leaves the abbreviation untouched.
     */
    private fun turnName2Pinyin(userModelEntities: List<UserModelEntity>) {
        for (ume in userModelEntities) {
            try {
                val pinyin = Utility.getPingYin(ume.userName).toLowerCase(Locale.getDefault())
                ume.userPinyin = pinyin
                if (!TextUtils.isEmpty(pinyin)) {
                    ume.userPinyinAbbr = pinyin[0].toString()
                }
            } catch (e: Exception) {
                // If conversion throws, both fields are set to "aa" and the loop continues with
                // the next user.
                ume.userPinyin = "aa"
                ume.userPinyinAbbr = "aa"
            }

        }
    }
}
