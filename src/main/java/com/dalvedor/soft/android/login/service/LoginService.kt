/*
 * Refreshes company and user settings after login by firing a series of RxJava requests and
 * writing each result into the local greenDAO database, shared preferences, or static fields on
 * AppLike. onHandleIntent starts every chain in a fixed order. The chains do not pass data to one
 * another, except that the company-data chain starts the company-user-type request once it
 * terminates. Several steps replace a whole table or preference group with the server's copy, so
 * values from an earlier refresh are discarded. The companion object provides startService as the
 * entry point and also hosts initAttendanceInfo, which the company-data chain calls.
 */
package com.dalvedor.soft.android.login.service

import android.Manifest
import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log

import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.DemandTagsEntity
import com.dalvedor.module.sdk.domain.entity.HouseImageTags
import com.dalvedor.module.sdk.domain.entity.HouseTagsEntity
import com.dalvedor.module.sdk.domain.entity.MobileAttendanceUsersEntity
import com.dalvedor.module.sdk.domain.entity.SplitSettingModelEntity
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.model.CityVipServiceStatusModel
import com.dalvedor.module.sdk.domain.model.CompanyDataModel
import com.dalvedor.module.sdk.domain.model.OpenApiTokenModel
import com.dalvedor.module.sdk.domain.model.VRAccountEntity
import com.dalvedor.module.sdk.domain.model.house.res.MlsInfoRes
import com.dalvedor.module.sdk.domain.model.video.ShortVidoAppConfigDataModel
import com.dalvedor.module.sdk.domain.sp.LoginSpBean
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.LoginApi
import com.dalvedor.module.sdk.net.apis.house.HouseDetailApi
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.setting.WeizhanInfo
import com.dalvedor.module.sdk.utils.DateUtil
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.OrganizationUtil
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module_common.utils.AESUtils
import com.dalvedor.module_common.utils.toast
import com.dalvedor.optimize.FileLoader
import com.dalvedor.optimize.model.VRSDKModel
import com.dalvedor.soft.android.Application.AppLike
import com.dalvedor.soft.android.DataAccessLayer.DBManager
import com.dalvedor.soft.android.Helper.CompanyWatermarksHelper
import com.dalvedor.soft.android.Utility.AdvertisementUtil
import com.dalvedor.soft.android.Utility.Rx.RxHttp
import com.dalvedor.soft.android.Utility.SharedPrefManager
import com.dalvedor.soft.android.Utility.Utility
import com.dalvedor.soft.android.coins.model.CompanyUserCellphoneResponse
import com.zyq.easypermission.EasyPermissionHelper

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.Date

import org.greenrobot.eventbus.EventBus
import com.google.gson.Gson

/**
 * IntentService runs onHandleIntent on its worker thread, one intent at a time, so each
 * startService call queues one more full refresh.
 */
class LoginService : IntentService("LoginService") {
    /**
     * Built from Session.SyncServer as it stands when the service instance is created; the company
     * data, company user type and VR account requests all go through it.
     */
    val api: LoginApi=ApiManager.getInstance().getApiMenu(Session.SyncServer,LoginApi::class.java)
    /**
     * Each helper only builds and subscribes to its own request chain, so the order below is the
     * order the requests start, not the order they finish.
     */
    override fun onHandleIntent(intent: Intent?) {
        initCompanyData()
        getUnionSaleBusiness()
        //公司广告
        AdvertisementUtil.getAdsImage()
        //VR
        initVRAccount()
        //OpenApi
        initOpenApiInfo()
        //配置信息
        getConfig()
        getDouyinBindQRCodePath()
        initCompanyDalvedorUserCellphone()
        initDBManager()
        // The preference behind setLast10MTimedTaskTime is reset to 0 on every refresh,
        // independently of any request outcome.
        SharePrefManager.setLast10MTimedTaskTime(0)
        OrganizationUtil.clear()
    }

    /**
     * Two requests run in sequence against Constants.OPEN_API_SERVER: first the company's app
     * credentials, then an access token obtained with them, which doOnNext stores.
     */
    private fun initOpenApiInfo() {
        ApiManager.getInstance().getDefaultApiMenu(Constants.OPEN_API_SERVER,LoginApi::class.java)
            .getCompanyAppId(Session.getPKCompany())
            .flatMap {
                val data=it.data
                if(data==null)
                    null
                else{
                    // The decrypted values, not the raw response fields, are both persisted and
                    // passed to getToken, so the token request uses exactly what is saved.
                    val initAppId= AESUtils.decrypt(data.appId)
                    val initAppSecret= AESUtils.decrypt(data.appSecret)
                    SharePrefManager.setOpenApiAppId(initAppId)
                    SharePrefManager.setOpenApiAppSecret(initAppSecret)
                    // The platform list is flattened for storage, for example a list holding A and
                    // B is saved as "A,B".
                    val enablesPlatforms=data.enabledPlatforms.joinToString(separator = ",")
                    SharePrefManager.setEnabledPlatforms(enablesPlatforms)
                    ApiManager.getInstance().getDefaultApiMenu(Constants.OPEN_API_SERVER,LoginApi::class.java)
                        .getToken(initAppId,initAppSecret)
                }
            }.subscribeOn(RxKtSchedulers.io())
            .compose(RxKtSchedulers.transformInSync<OpenApiTokenModel>("LoginService"))
            .doOnNext { SharePrefManager.setOpenApiToken(it.access_token) }
            .subscribe(RxKtSchedulers.getObservable<OpenApiTokenModel>())
    }

    /**
     * DBManager is constructed only when the stored CurrentVersion differs from 7.1.3; the
     * instance is not kept, so constructing it is the whole effect.
     */
    private fun initDBManager(){
        //初始化DBManager
        val currentVersion=SharePrefManager.getLoginSp().CurrentVersion
        if(currentVersion!="7.1.3"){
            Observable
                .fromCallable { DBManager(this) }
                .observeOn(Schedulers.io())
                .subscribe(RxKtSchedulers.getObservable<DBManager>())
        }
    }

    /**
     * The stored dataSyncTime is sent with the user, department, city and VIP status, and the
     * response's dataSyncTime is saved back under the same key, so each request carries the time
     * returned by the previous successful one.
     */
    private fun initCompanyData() {
        val pkUser = Session.getPKUser()
        val pkDepartment = Session.getPKDepartment()
        val pkCity = Session.getPKCity()
        val vipStatus =  VipAccountHelper.getAccountVipStatus()
        // The key is scoped per user, for example user 42 gives "dataSyncTime42"; a user with no
        // stored value sends "0".
        val dataSyncTimeKey = "dataSyncTime" + Session.getPKUser()
        val dataSyncTime = SharedPrefUtils.getString(AppLike.app, dataSyncTimeKey,"0")
        api
            .getCompanyData(pkUser,pkDepartment,pkCity,vipStatus,dataSyncTime)
            .doOnNext {
                // Nothing is written unless the response is ok and carries data; a non-ok response
                // still completes, so the terminate step below runs.
                if (it.isOk){
                    val data = it.data
                    if (data != null){
                        initDistrictsAndBlocks(data.districtsAndBlocks)
                        // The new sync time is written after districts and blocks are stored.
                        SharedPrefUtils.putString(this, dataSyncTimeKey, data.dataSyncTime)
                        WeizhanInfo.initWZInfo(data.weizhanInfo)
                        initHouseTag(data.houseTags)
                        initDemandTag(data.demandTags)
                        initHouseImageTag(data.houseImageTags)
                        initAchievementShareRatioSetting(data.achievementShareRatioSettingsNew)
                        initCityVipServiceEnableStatus(data.cityServiceStatus)
                        initCompanyWatermark(data.companyWatermark)
                        initAttendanceInfo(data.attendanceInfo)
                        initErpSmsInfo(data.erpSmsInfo)
                        initCompanyCertification(data.companyCertifyData)
                        initContractSetting(data.contractDemandSource, data.contractHouseSource)
                    }
                }
            }
            .subscribeOn(RxKtSchedulers.io())
            .compose(RxKtSchedulers.transformInSync<NetBean<CompanyDataModel>>("LoginService"))
            .doOnError{
                // On failure the city VIP house flag is forced to true and the new-estate flag to
                // false, so these two settings have defined values even when the response never
                // arrives.
                SharePrefManager.setIsCityVipHouseEnabled(true)
                Utility.setIsNewEstateAvailable(BaseSdkApplication.getApp(), false)
                it.printStackTrace()
            }
            .doOnTerminate {
                // doOnTerminate runs on both completion and error, so the refresh event, the
                // watermark step and the company-user-type request happen whichever way the
                // company-data request ends.
                EventBus.getDefault().post(RefreshEvent(RefreshEvent.COMPANY_INFO))
                CompanyWatermarksHelper.setCompanyWatermarks()
                initCompanyUserType()
            }
            .subscribe(RxKtSchedulers.getObservable<NetBean<CompanyDataModel>>())
    }

    /**
     * The four lists are upserted, each in its own transaction, and nothing is deleted first, so
     * rows the server no longer sends remain in the tables.
     */
    private fun initDistrictsAndBlocks(districtsAndBlocks: CompanyDataModel.DistrictsAndBlocks) {
        val districtsEntityList = districtsAndBlocks.districts
        val blocksEntityList = districtsAndBlocks.blocks
        val companyDistrictsEntityList = districtsAndBlocks.companyDistricts
        val companyBlocksEntityList = districtsAndBlocks.companyBlocks
        Log.w("initDistrictsAndBlocks", districtsAndBlocks.toString())
        SQLiteManager.daoSession.getDistrictsEntityDao().insertOrReplaceInTx(districtsEntityList)
        SQLiteManager.daoSession.getBlocksEntityDao().insertOrReplaceInTx(blocksEntityList)
        SQLiteManager.daoSession.getCompanyDistrictsEntityDao().insertOrReplaceInTx(companyDistrictsEntityList)
        SQLiteManager.daoSession.getCompanyBlocksEntityDao().insertOrReplaceInTx(companyBlocksEntityList)
        // DataCache is refreshed only after all four tables are written.
        DataCache.refresh()
    }

    /**
     * 初始化公司认证的记录
     */
    private fun initCompanyCertification(companyCertifyData: CompanyDataModel.CertificationModel) {
        // Each of the three parts is saved only when present; a null part leaves the row already
        // stored for it untouched.
        val record = companyCertifyData.record
        if (record != null) {
            SQLiteManager.daoSession.getCertificationRecordEntityDao().insertOrReplace(record)
        }
        val companyCertify = companyCertifyData.companyCertify
        if (companyCertify != null) {
            SQLiteManager.daoSession.getCertificationDataEntityDao().insertOrReplace(companyCertify)
        }
        val companyCertifyProblem = companyCertifyData.companyCertifyProblem
        if (companyCertifyProblem != null) {
            SQLiteManager.daoSession.getCertificationProblemEntityDao().insertOrReplace(companyCertifyProblem)
        }
    }

    /**
     * 合同配置
     */
    private fun initContractSetting(demandSource: Int, houseSource: Int) {
        // Both values are stored as given, with no range check.
        SharePrefManager.setContractDemandSource(demandSource)
        SharePrefManager.setContractHouseSource(houseSource)
    }

    /**
     * Runs only from the company-data terminate step, so it always starts after that request ends.
     */
    private fun initCompanyUserType() {
        val pkCompany = Session.getPKCompany()
        api
            .getCompanyUserType(pkCompany)
            .subscribeOn(RxKtSchedulers.io())
            .compose(RxKtSchedulers.transformInSync<NetBean<Int>>("LoginService"))
            .doOnNext {
                SharePrefManager.getThenSaveLoginSp { sp ->
                    run {
                        // Here it is the NetBean from doOnNext, because the preference bean is
                        // named sp.
                        val companyUserType = it.data
                        // A missing type is stored as 2.
                        sp.companyUserType = if (companyUserType == null) 2 else companyUserType
                    }
                }
                // The event is posted after the type is saved, so listeners that read
                // companyUserType see the new value.
                EventBus.getDefault().post(RefreshEvent(RefreshEvent.CERTIFICATION_REMIND_DIALOG))

            }
            .doOnError{
                it.printStackTrace()
            }
            .subscribe(RxKtSchedulers.getObservable<NetBean<Int>>())
    }

    /**
     * The SMS info lives in the per-user bean keyed by the current PKUser; the bean is read,
     * changed and put back under that same key.
     */
    private fun initErpSmsInfo(erpSmsInfo: CompanyDataModel.ERPSmsInfo) {
        SharePrefManager.getThenSaveLoginSp { sp ->
            val bean = sp.getPKBean(Session.getPKUser())
            bean.erpSmsInfo = erpSmsInfo
            sp.setPKBean(Session.getPKUser(), bean)
        }
    }

    /**
     * The VR account is cached as JSON under "VrAccount", scoped to the current user, before its
     * status is checked.
     */
    private fun initVRAccount() {
        val pkCompany = Session.getPKCompany()
        api
            .getVRAccount(pkCompany)
            .subscribeOn(RxKtSchedulers.io())
            .compose(RxKtSchedulers.transformInSync<NetBean<VRAccountEntity>>("LoginService"))
            .doOnNext {
                if (it.isOk) {
                    // Runs whenever the response is ok, even if data is null, so an earlier cached
                    // account is overwritten in that case too.
                    val vrAccountGson = AppLike.gson.toJson(it.data)
                    SharedPrefUtils.putString(this, "VrAccount", vrAccountGson, Session.getPKUser())
                    val data = it.data
                    // Status 0 ends the step here; a null account or any other status goes on to
                    // the SDK file check.
                    if(data!=null&& data!!.status==0)return@doOnNext
                    // The SDK files are touched only when both storage read and write permissions
                    // are already granted; without them the step is skipped silently.
                    if (EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        try {
                            //VRSDK初始化
                            val vrsdkModel = VRSDKModel()
                            FileLoader.loadSync(vrsdkModel)
                            // The archive is unzipped only when loadSync reports the existing file
                            // as not correct; any exception from loading or unzipping is printed
                            // and swallowed.
                            if (!vrsdkModel.isCorrectFile) {
                                FileLoader.unzip(vrsdkModel)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
                
            }
            .doOnError{
                it.printStackTrace()
            }
            .subscribe(RxKtSchedulers.getObservable<NetBean<VRAccountEntity>>())
    }

    /**
     * The support phone is fetched at most once per value of DateUtils.timeNowByDevice for each
     * company; otherwise the phone cached under "customerPhone" is used. In both branches the
     * contact text in the active preference bean is rebuilt from the phone and a fixed QQ line.
     */
    private fun initCompanyDalvedorUserCellphone() {
        //customerPhone
        var activeSpBean= SharePrefManager.getActiveSpBean()
        val lastSaveDate=SharedPrefUtils.getString(AppLike.app,"customerPhoneSaveDate","",Session.getPKCompany())
        // The match is an exact string comparison, so the stored date must be written in the same
        // format, which it is because the save step uses getTimeNowByDevice.
        if (lastSaveDate!= DateUtils.timeNowByDevice){
            RxHttp.getInstance().getStaServiceServer().getCompanyDalvedorUserCellphone(Session.getPKCompany())
                .subscribeOn(RxKtSchedulers.io())
                .compose(RxKtSchedulers.transformInSync<CompanyUserCellphoneResponse>("LoginService"))
                .doOnNext{
                    SharedPrefUtils.putString(AppLike.app,"customerPhone",it.phone,Session.getPKCompany())
                    SharedPrefUtils.putString(AppLike.app,"customerPhoneSaveDate",DateUtils.getTimeNowByDevice(),Session.getPKCompany())
                    // The bean is read again inside the callback, so what is written back is the
                    // current bean and not the copy taken before the request started.
                    activeSpBean= SharePrefManager.getActiveSpBean()
                    activeSpBean.contactInfo="电话："+it.phone+" \nQQ：800 555 010"
                    SharePrefManager.setActiveSp(activeSpBean)
                }
                .subscribe(RxKtSchedulers.getObservable<CompanyUserCellphoneResponse>())
        }else{
            // If no phone has ever been cached, the default empty string is used and the contact
            // text carries no number.
            activeSpBean.contactInfo="电话："+SharedPrefUtils.getString(AppLike.app,"customerPhone","",Session.getPKCompany())+" \nQQ：800 555 010"
            SharePrefManager.setActiveSp(activeSpBean)
        }
    }

    private fun initHouseTag(houseTags: List<HouseTagsEntity>) {
        // Only the current company's house tags are deleted before the insert, and the table's
        // last sync time is reset to "0".
        SQLiteManager.execSQL("DELETE FROM HouseTags where PKCompany='" + Session.getPKCompany() + "'")
        SQLiteManager.saveTableLastSyncTime("HouseTags", "0")
        SQLiteManager.daoSession.getHouseTagsEntityDao().insertOrReplaceInTx(houseTags)
    }

    private fun initDemandTag(demandTags: List<DemandTagsEntity>) {
        //好像不止保存一公司的
        SQLiteManager.daoSession.getDemandTagsEntityDao().deleteAll()
        SQLiteManager.execSQL("DELETE FROM DemandTags where PKCompany='" + Session.getPKCompany() + "'")
        SQLiteManager.daoSession.getDemandTagsEntityDao().insertOrReplaceInTx(demandTags)
    }

    private fun initHouseImageTag(houseImageTags: List<HouseImageTags>) {
        // The table is cleared before the insert, so the stored tags always equal the latest list.
        SQLiteManager.daoSession.getHouseImageTagsDao().deleteAll()
        SQLiteManager.daoSession.getHouseImageTagsDao().insertOrReplaceInTx(houseImageTags)
    }

    private fun initAchievementShareRatioSetting(settings: List<SplitSettingModelEntity>) {
        // A full replacement as well; an empty list leaves the table empty.
        SQLiteManager.daoSession.getSplitSettingModelEntityDao().deleteAll()
        SQLiteManager.daoSession.getSplitSettingModelEntityDao().insertOrReplaceInTx(settings)
    }

    private fun initCompanyWatermark(watermark: CompanyDataModel.CompanyWatermark?) {
        SharePrefManager.getThenSaveLoginSp{ loginSpBean: LoginSpBean ->
            val wm=if(watermark==null)"" else Gson().toJson(watermark)
            loginSpBean.CompanyWatermarks=wm
        }
    }

    /**
     * A null status changes nothing, so every flag below keeps its previous value.
     */
    private fun initCityVipServiceEnableStatus(cityServiceStatus: CityVipServiceStatusModel?) {
        if(cityServiceStatus!=null){
            SharePrefManager.getThenSaveLoginSp{ loginSpBean: LoginSpBean ->
                loginSpBean.mandatoryPassword=cityServiceStatus.password
                loginSpBean.kujialeLayout=cityServiceStatus.kujialeLayout
                loginSpBean.netWorkHouse=cityServiceStatus.netWorkHouse
                loginSpBean.dalvedorNewEstate=cityServiceStatus.dalvedorNewEstate
                loginSpBean.mediationCooperation=cityServiceStatus.mediationCooperation
            }
            // The VIP house and new-estate flags go to separate stores, not the login bean, which
            // is why they are set outside the lambda.
            SharePrefManager.setIsCityVipHouseEnabled(cityServiceStatus.vipHouse)
            Utility.setIsNewEstateAvailable(BaseSdkApplication.getApp(),cityServiceStatus.newEstate)
            // The active bean is read, four fields are copied onto it, and it is written back in
            // one setActiveSp call.
            val activeSpBean= SharePrefManager.getActiveSpBean()
            activeSpBean.addFriendByContact=cityServiceStatus.addFriendByContact
            activeSpBean.communityMode=cityServiceStatus.communityMode
            activeSpBean.wubaRentPrivacyPhone=cityServiceStatus.wubaRentPrivacyPhone
            activeSpBean.wubaSecondInnerJump=cityServiceStatus.wubaSecondInnerJump
            SharePrefManager.setActiveSp(activeSpBean)
        }
    }

    private fun getUnionSaleBusiness() {
        ApiManager.getInstance().getApiMenu(Session.ClientServer,HouseDetailApi::class.java)
            .getUnionSaleBusiness()
            .subscribeOn(RxKtSchedulers.io())
            .compose(RxKtSchedulers.transformInSync<NetBean<MlsInfoRes?>>("LoginService"))
            .doOnNext {
                // Missing data leaves the stored MLS flag unchanged; every other path below writes
                // it.
                if (it.data == null) return@doOnNext 
                // The flag is set to true only when status is 1 and the end time has not yet
                // passed; status 1 without an end time, or any other status, gives false.
                if (it.data!!.status == 1){
                    if (!TextUtils.isEmpty(it.data!!.endTime)) {
                        val nowDate = Date()
                        val endDate: Date = DateUtils.getDateFormat().parse(it.data!!.endTime)
                        // true once the end time has passed
                        val mlsOpen: Boolean = nowDate.compareTo(endDate) > 0
                        // Example: an end time of yesterday makes compareTo positive, so mlsOpen
                        // is true and false is stored; an end time of tomorrow stores true.
                        SharePrefManager.setMlsOpen(!mlsOpen)
                    }else{
                        SharePrefManager.setMlsOpen(false)
                    }
                }else{
                    SharePrefManager.setMlsOpen(false)
                }
            }
            .subscribe(RxKtSchedulers.getObservable<NetBean<MlsInfoRes?>>())
    }

    /**
     * Only a response that carries data updates AppLike; otherwise the previous consult phone and
     * video flag stay in place.
     */
    private fun getConfig() {
        ApiManager.getInstance().getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java).getAppConfig() //配置信息

            .subscribeOn(RxKtSchedulers.io())
            .compose(RxKtSchedulers.transformInSync<NetBean<ShortVidoAppConfigDataModel>>("LoginService"))
            .doOnNext {
                val data = it.data
                if (data != null) {
                    AppLike.consultPhone = data.consultation.cellphone
                    // Only a status of exactly 1 turns the video flag on; any other value turns it
                    // off.
                    AppLike.isOpenWechatVideo = if (data.wechatchannels_status == 1) true else false
                }
            }
            .subscribe(RxKtSchedulers.getObservable<NetBean<ShortVidoAppConfigDataModel>>())

    }

    private fun getDouyinBindQRCodePath() {
        ApiManager.getInstance().getUserSetting().getDouyinBindQRCodePath()
            .subscribeOn(RxKtSchedulers.io())
            .compose(RxKtSchedulers.transformInSync<NetBean<String>>("LoginService"))
            .doOnNext {
                if (it.isOk){
                    // A successful response with no path stores an empty string, which clears any
                    // earlier path.
                    SharePrefManager.setDouyinQRCodePath(it.data?:"")
                }else{
                    // A failed response changes nothing stored; its message, if any, is shown as a
                    // toast.
                    it.msg?.toast()
                }
            }
            .subscribe(RxKtSchedulers.getObservable<NetBean<String>>())
    }

    companion object{
        /**
         * Every call sends a new intent, and each intent runs a full refresh.
         */
        fun startService(context: Context) {
            context.startService(Intent(context, LoginService::class.java))
        }

        /**
         * Reached from the company-data chain. Each section below replaces its local data, except
         * that attendance times are replaced only when the list is not empty.
         */
        fun initAttendanceInfo(attendanceInfo: CompanyDataModel.AttendanceInfoModel) {
            //考勤规则
            val attendanceRule = attendanceInfo.attendanceRule
            // Rules are always cleared, so a missing rule leaves the table empty; when a rule is
            // present, the current user is linked to it, with the current time as the update time,
            // before the rule is inserted.
            SQLiteManager.daoSession.attendanceRulesEntityDao.deleteAll()
            if (attendanceRule != null) {
                val mobileAttendanceUsersEntity = MobileAttendanceUsersEntity()
                mobileAttendanceUsersEntity.PKUser = Session.getPKUser()
                mobileAttendanceUsersEntity.PKAttendanceRule = attendanceRule.pkAttendanceRule
                mobileAttendanceUsersEntity.UpdateTime = DateUtils.getTimeNow()
                SQLiteManager.daoSession.mobileAttendanceUsersEntityDao.insertOrReplace(mobileAttendanceUsersEntity)
                SQLiteManager.daoSession.attendanceRulesEntityDao.insertOrReplace(attendanceRule)
            }
            // 特殊假期
            val attendanceSpecialDays = attendanceInfo.attendanceSpecialDays
            SQLiteManager.daoSession.attendanceSpecialDaysEntityDao.deleteAll()
            SQLiteManager.daoSession.attendanceSpecialDaysEntityDao.insertOrReplaceInTx(attendanceSpecialDays)
            // 用户考勤记录的状态
            val attendanceRecordsEntity = attendanceInfo.attendanceRecord
            if (attendanceRecordsEntity != null) {
                // The sign status comes from the record when one is present; without a record it
                // is stored as 0.
                val signStatus = DateUtil.isAbsenceByRecord(attendanceRecordsEntity)
                SharedPrefManager.saveLeaveSignStatus(signStatus)
            } else {
                SharedPrefManager.saveLeaveSignStatus(0)
            }
            //考勤时间
            val attendanceTimes = attendanceInfo.attendanceTimes
            // A null or empty list keeps the existing times rather than clearing them.
            if (attendanceTimes != null && attendanceTimes.size > 0){
                SQLiteManager.daoSession.attendanceTimesEntityDao.deleteAll()
                SQLiteManager.daoSession.attendanceTimesEntityDao.insertOrReplaceInTx(attendanceTimes)
            }
            val attendanceSetting = attendanceInfo.attendanceSetting
            val attendanceReminderSetting = attendanceInfo.attendanceReminderSetting
            // Reminder and feature settings are saved only when both setting objects are present;
            // if either is missing, all five stored values stay as they were.
            if (attendanceSetting != null && attendanceReminderSetting != null) {
                SharePrefManager.getThenSaveLoginSp { loginSpBean: LoginSpBean ->
                    loginSpBean.signInReminder =
                        if (attendanceReminderSetting.signInReminder == 0) 5 else attendanceReminderSetting.signInReminder
                    loginSpBean.signOffReminder =
                        if (attendanceReminderSetting.signOffReminder == 0) 5 else attendanceReminderSetting.signOffReminder
                    loginSpBean.fastSignEnabled = attendanceSetting.fastSignEnabled
                    loginSpBean.acceptPersonalReport = attendanceSetting.acceptPersonalReport
                    loginSpBean.acceptTeamReport = attendanceSetting.acceptTeamReport
                }
            }
        }
    }
}
