/*
 * Holds a company's site and mini-program status and turns it into cached sharing settings.
 * initWZInfo first updates the login preferences bean with whether the user works alone. When info
 * is given, it also stores the info under the current user and sets delegate rights. It then uses
 * the readiness checks below to decide which QR code paths are written to SharePrefManager or
 * blanked, saves the delegate links, refreshes the default house photo and posts
 * Event4LoadNewMessage. The readiness checks first take a VIP shortcut. They then branch on
 * weizhanMealStatus: any value other than -100 uses the package status, while -100 falls back to
 * the separate status and end-date fields.
 */
package com.dalvedor.module.sdk.setting

import android.text.TextUtils

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.model.Event4LoadNewMessage
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.FileUtil
import com.dalvedor.module.sdk.utils.SharePrefManager

import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Date

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

/**
 * Every field has a default, so a partial response still yields an object; weizhanMealStatus
 * defaults to the -100 sentinel, so the older status and date fields decide readiness unless a
 * package status is supplied.
 */
data class WeizhanInfo(
        var authorizeStatus: Int = 0,
        var codeAuditStatus: Int = 0,
        var mainEndTime: String = "",
        var endTime: String = "",
        var mainMiniprogramEndTime:String = "",
        var miniprogramEndTime: String = "",
        var miniprogramQRCodePath:String = "",
        var miniprogramQRCodePathUser:String = "",
        var mainMiniprogramStatus: Int = 0,
        var miniprogramStatus: Int = 0,
        var pkUserDelegate:String = "",
        var pkWeizhan:String = "",
        var siteID:String = "",
        var mainStatus: Int = 0,
        var status: Int = 0,
        var wechatQRCodePath:String = "",
        var weizhanQRCodePath:String = "",
        var weizhanQRCodePathUser: String = "",
        var weizhanMealStatus:Int = -100,//新的网站套餐状态，如果-100 就用下面老的的流程
        var weizhanDelegateUrl:String = "",
        var miniprogramDelegatePath:String?= "",
        var totalPriceStatus:Int = 1,
        var rentPriceStatus:Int = 1,
        var settingNoPhotoPath:String? = "" //房客默认图片

):BaseEntity(){


    companion object {
        /**
         * Accepts null so the isAlone flag can be refreshed on its own; everything after the null
         * check needs wzInfo.
         */
        fun initWZInfo(wzInfo: WeizhanInfo?) {
            SharePrefManager.getThenSaveLoginSp { bean ->
                val pkcompany = Session.getPKCompany()
                val queryCompanyUserModel = UserModel.queryCompanyUserModel(pkcompany)
                // With more than one user model, the company counts as alone only when there are
                // exactly two and one has the delegate user name literal: two with that name gives
                // true, two without gives false, three gives false; zero or one user gives true.
                if (queryCompanyUserModel.size > 1){
                    if (queryCompanyUserModel.size == 2) {
                        var isAloneOnly = false
                        for (userModelEntity in queryCompanyUserModel) {
                            if ("网站委托" == userModelEntity.userName) {
                                isAloneOnly = true
                                break
                            }
                        }
                        bean.isAlone = isAloneOnly
                    } else {
                        bean.isAlone = false
                    }

                } else {
                    //独立经纪人
                    bean.isAlone = true
                }
                if (wzInfo != null) {
                    val pkuser = Session.getPKUser()
                    val pKBean = bean.getPKBean(pkuser)
                    pKBean.wzInfo = wzInfo
                    bean.setPKBean(Session.getPKUser(), pKBean)
                    // Delegate rights go to a system admin or to the user whose PK equals
                    // pkUserDelegate.
                    bean.isDelegate = Session.getIsLoggedAsSysAdmin() || Session.getPKUser() == wzInfo.pkUserDelegate
                }


            }
            if (wzInfo == null) {
                return
            }
            // The personal site QR path is kept only while the site is open for this user;
            // otherwise it is blanked so stale codes are not shared.
            if (VipAccountHelper.isWzOpen()) {
                SharePrefManager.selfWeizhanQRCodePath = wzInfo.weizhanQRCodePathUser
            } else {
                SharePrefManager.selfWeizhanQRCodePath = ""
            }

            if (wzInfo.isCompanyWZReady()) {
                SharePrefManager.companyWeizhanQRCodePath = wzInfo.weizhanQRCodePath
            } else {
                SharePrefManager.companyWeizhanQRCodePath = ""
            }

            // Only the value 2 counts as open here; any other result blanks the personal
            // mini-program QR path.
            if (VipAccountHelper.isXcxOpen() == 2) {
                SharePrefManager.selfMiniProgramQRCodePath = wzInfo.miniprogramQRCodePathUser
            } else {
                SharePrefManager.selfMiniProgramQRCodePath = ""
            }

            if (wzInfo.isCompanyProgramReady()) {
                SharePrefManager.companyMiniprogramQRCodePath = wzInfo.miniprogramQRCodePath
            } else {
                SharePrefManager.companyMiniprogramQRCodePath = ""
            }

            // The WeChat QR path and delegate links are copied without any readiness check; a null
            // mini-program delegate path is stored as empty.
            SharePrefManager.companyWechatQRCodePath = wzInfo.wechatQRCodePath
            SharePrefManager.selfWeizhanDelegateUrl = wzInfo.weizhanDelegateUrl
            SharePrefManager.selfMiniprogramDelegatePath = wzInfo.miniprogramDelegatePath?:""
            getWeizhanNoPhoto(wzInfo.settingNoPhotoPath?:"");

            // Posted after all preferences are written, so subscribers read the new values.
            EventBus.getDefault().post(Event4LoadNewMessage())
        }

        private fun getWeizhanNoPhoto(settingNoPhotoPath: String) {
            // Skips the download when no path is given or when it matches the server path already
            // saved, so the same picture is not fetched again.
            if(!TextUtils.isEmpty(settingNoPhotoPath)&&!TextUtils.equals(settingNoPhotoPath,SharePrefManager.getGetDefalutPicServerPath())){
                ApiManager.getInstance().getFileService(Constants.FILE_SERVER).downloadFile(settingNoPhotoPath)
                        .map(object:Function<ResponseBody, Boolean> {
                            override fun apply(body: ResponseBody): Boolean {
                                // Uses the saved local path if there is one, else a fixed file
                                // under the session's base directory.
                                var defautPic = SharePrefManager.getGetDefalutPicPath()
                                if (TextUtils.isEmpty(defautPic)) {
                                    defautPic = "${Session.getBaseFileDir()}/HouseDefault/housedefault.jpg"
                                }

                                val file = File(defautPic)
                                val saveFileToDisk =
                                    FileUtil.saveFileToDisk(file.getAbsolutePath(), body)
                                // Both paths are recorded only after a successful write, so a
                                // failed save leaves the old server path and the next call tries
                                // again.
                                if (saveFileToDisk) {
                                    SharePrefManager.saveGetDefalutPicPath(file.getAbsolutePath())
                                    SharePrefManager.saveGetDefalutPicServerPath(settingNoPhotoPath)
                                }
                                return saveFileToDisk
                            }

                        })
                        .subscribeOn(Schedulers.io())
                        .subscribe(RxKtSchedulers.getObservable())
            }
        }

        /**
         * Builds the agent card page URL from the sync server, with the current user PK and city
         * code as query parameters.
         */
        public fun agentCardUrl(): String {
            return Session.SyncServer + "/page/AgentCard.html" + "?pkUser=" + Session.getPKUser() + "&cityCode=" + Session.getCityCode()
        }
    }

    /**
     * 公司小程序 的是否总开关 可用
     */
    fun isCompanyProgramReady(): Boolean {
        // VIP status 1 makes the mini-program ready regardless of every other field.
        if (VipAccountHelper.getAccountVipStatus() == 1) {
            return true
        }
        var isValidEndTime=false;
        // When the end time equals this literal date it is not parsed and the end date counts as
        // invalid; only the -100 branch uses this result.
        if(mainMiniprogramEndTime!="1900-01-01"){
            val now = Date()
            val endTime = DateUtils.formatTimeToDate(DateUtils.dateFormat, mainMiniprogramEndTime)
            //日期没过期就算有效
            isValidEndTime = now.before(endTime)
        }

        // New flow example: meal 1, authorize 1, audit 5 gives true; meal 0 gives false whatever
        // the audit state.
        if(weizhanMealStatus!=-100){
            return weizhanMealStatus==1&&authorizeStatus==1 && codeAuditStatus == 5
        }else{
            return mainMiniprogramStatus == 1 && authorizeStatus==1 && codeAuditStatus == 5 && isValidEndTime
        }
    }

    /**
     * True when the mini-program is open but authorization 1 and code audit 5 are not both
     * reached; meal 1, authorize 1, audit 3 gives true.
     */
    fun notApplyMiniProgram(): Boolean {
        //开通了 但是没申请 或者 审核没过点
        if(weizhanMealStatus!=-100){
            return weizhanMealStatus==1&& !(authorizeStatus==1 && codeAuditStatus == 5)
        }else{
            return miniprogramStatus == 1&& !(authorizeStatus==1 && codeAuditStatus == 5)
        }

    }

    /**
     * In the new flow any package status other than 1 needs an application; in the old flow a
     * status of zero or below does.
     */
    fun needApplyMiniProgram(): Boolean {
        if(weizhanMealStatus!=-100){
            return weizhanMealStatus!=1
        }else{
            return miniprogramStatus <= 0
        }

    }

    /**
     * 公司网站的是否总开关 可用
     */
    fun isCompanyWZReady(): Boolean {
        // Same VIP shortcut as the mini-program check.
        if (VipAccountHelper.getAccountVipStatus() == 1) {
            return true
        }

        if(weizhanMealStatus!=-100){
            // For the site, package status 0 or 1 counts as ready, while the mini-program check
            // accepts only 1.
            return weizhanMealStatus == 1||weizhanMealStatus == 0
        }else{
            //日期过了就表示已失效
            var isValidEndTime=false;
            if(mainEndTime!="1900-01-01") {
                val now = Date()
                val endTime = DateUtils.formatTimeToDate(DateUtils.dateFormat, mainEndTime)
                isValidEndTime = now.before(endTime)
            }
            // && binds tighter than ||, so mainStatus 0 is ready whatever the date, while
            // mainStatus 1 also needs an unexpired mainEndTime; 1 with a past date gives false.
            return (mainStatus == 0||mainStatus == 1&&isValidEndTime)
        }
    }

    override fun toString(): String {
        return "WeizhanInfo(authorizeStatus=$authorizeStatus, codeAuditStatus=$codeAuditStatus, mainEndTime='$mainEndTime', endTime='$endTime', mainMiniprogramEndTime='$mainMiniprogramEndTime', miniprogramEndTime='$miniprogramEndTime', miniprogramQRCodePath='$miniprogramQRCodePath', miniprogramQRCodePathUser='$miniprogramQRCodePathUser', mainMiniprogramStatus=$mainMiniprogramStatus, miniprogramStatus=$miniprogramStatus, pkUserDelegate='$pkUserDelegate', pkWeizhan='$pkWeizhan', siteID='$siteID', mainStatus=$mainStatus, status=$status, wechatQRCodePath='$wechatQRCodePath', weizhanQRCodePath='$weizhanQRCodePath', weizhanQRCodePathUser='$weizhanQRCodePathUser')"
    }


}
