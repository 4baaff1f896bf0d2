package com.dalvedor.module.sdk.utils

import android.app.Application
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log

import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.domain.model.FeedbackNotificationBean
import com.dalvedor.module.sdk.domain.model.LoginInfoEntity
import com.dalvedor.module.sdk.domain.model.contract.PushModel
import com.dalvedor.module.sdk.domain.model.video.AIClipInfoModel
import com.dalvedor.module.sdk.domain.sp.ActiveSpBean
import com.dalvedor.module.sdk.domain.sp.LoginSpBean
import com.dalvedor.module.sdk.net.apis.house.FilterRegion
import com.dalvedor.module.sdk.net.apis.key.req.AddRecordReq
import com.dalvedor.module.sdk.setting.HouseListSettingBean
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.entity.AppIcon
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.UUID

class SharePrefManager {
    companion object {
        /**
         * Read from BaseSdkApplication.app on each use, so that reads and writes (which use
         * BaseSdkApplication.app) go to the same application's preferences.
         */
        val context: Application get() = BaseSdkApplication.app

        val loginBeanLog = StringBuilder()

        var pushData: PushModel
            get() {
                // An empty or missing value yields a default PushModel. A non-empty string that is
                // not valid JSON makes Gson throw JsonSyntaxException, and nothing here catches
                // it. The same holds for every Gson-backed getter in this class.
                val json = SharedPrefUtils.getString(context, "pushData")
                return if (TextUtils.isEmpty(json)) {
                    PushModel()
                } else {
                    Gson().fromJson(json, PushModel::class.java)
                }
            }
            set(pushData) {
                SharedPrefUtils.putString(context, "pushData", Gson().toJson(pushData))
            }

        fun saveGetDefalutPicServerPath(path: String) {
            // The key ends with Session.getPKUser(), so each logged-in user has a separate value,
            // and a value saved under one user is not visible after switching users. This holds
            // for every key built from getPKUser().
            SharedPrefUtils.putString(context, "server_path_get_default_pic" + Session.getPKUser(), path)
        }

        fun getGetDefalutPicServerPath(): String {
            return SharedPrefUtils.getString(context, "server_path_get_default_pic" + Session.getPKUser())
        }

        fun saveGetDefalutPicPath(path: String) {
            SharedPrefUtils.putString(context, "path_get_default_pic" + Session.getPKUser(), path)
        }

        fun getGetDefalutPicPath(): String {
            return SharedPrefUtils.getString(context, "path_get_default_pic" + Session.getPKUser())
        }

        fun saveOwnerInfoTip() {
            // Global, not per user. Once set, the flag stays true for every account, and no method
            // here clears it. The same holds for the other Tip flags below.
            SharedPrefUtils.putBoolean(context, "OwnerInfoTip", true)
        }

        fun getOwnerInfoTip(): Boolean {
            return SharedPrefUtils.getBoolean(context, "OwnerInfoTip", false)
        }

        fun saveFindTip() {
            SharedPrefUtils.putBoolean(context, "FindInfoTip", true)
        }

        fun getFindTip(): Boolean {
            return SharedPrefUtils.getBoolean(context, "FindInfoTip", false)
        }

        fun saveCaiJiTip() {
            SharedPrefUtils.putBoolean(context, "CaiJiTip", true)
        }

        fun getCaiJiTip(): Boolean {
            return SharedPrefUtils.getBoolean(context, "CaiJiTip", false)
        }

        fun saveNewUserTip() {
            SharedPrefUtils.putBoolean(context, "NewUserTip", true)
        }

        fun getNewUserTip(): Boolean {
            return SharedPrefUtils.getBoolean(context, "NewUserTip", false)
        }

        fun saveTakePhotoTip() {
            SharedPrefUtils.putBoolean(context, "TakePhotoTip", true)
        }

        fun getTakePhotoTip(): Boolean {
            return SharedPrefUtils.getBoolean(context, "TakePhotoTip", false)
        }

        fun saveOverdueSetting(overdueSetting: LoginInfoEntity.DisableOverdueTimeSetting) {
            SharedPrefUtils.putString(
                context, "overdueSetting" + Session.getPKUser(),
                Gson().toJson(overdueSetting)
            )
        }

        fun getOverdueSetting(): LoginInfoEntity.DisableOverdueTimeSetting {
            val json = SharedPrefUtils.getString(context, "overdueSetting" + Session.getPKUser(), "")
            // With nothing stored for this user, this returns a default DisableOverdueTimeSetting
            // instead of null.
            return if (TextUtils.isEmpty(json)) LoginInfoEntity.DisableOverdueTimeSetting() else Gson().fromJson(
                json,
                LoginInfoEntity.DisableOverdueTimeSetting::class.java
            )
        }

        fun saveOrderTime(time: String) {
            // The key "lastPrewTime" is per user and separate from the global "lastPreviewTime"
            // key used by lastPreviewTime.
            SharedPrefUtils.putString(context, Session.getPKUser() + "lastPrewTime", time)
        }

        fun getOrderTime(): String {
            return SharedPrefUtils.getString(context, Session.getPKUser() + "lastPrewTime", "")
        }

        fun saveFirstStatus(status: Int) {
            SharedPrefUtils.putInt(context, Session.getPKUser() + "status", status)
        }

        fun getFirstStatus(): Int {
            return SharedPrefUtils.getInt(context, Session.getPKUser() + "status")
        }

        fun saveThisTime() {
            SharedPrefUtils.putBoolean(context, Session.getPKUser() + "thisTime", true)
        }

        fun getThisTime(): Boolean {
            return SharedPrefUtils.getBoolean(context, Session.getPKUser() + "thisTime", false)
        }

        fun saveExamTime(examTime: Int) {
            SharedPrefUtils.putInt(context, Session.getPKUser() + "examTime", examTime)
        }

        fun getExamTime(): Int {
            return SharedPrefUtils.getInt(context, Session.getPKUser() + "examTime")
        }

        fun saveFirstClickWeChat(time: Long) {
            SharedPrefUtils.putLong(context, Session.getPKUser() + "firstClickWeChat", time)
        }

        fun getFirstClickWeChat(): Long {
            return SharedPrefUtils.getLong(context, Session.getPKUser() + "firstClickWeChat")
        }

        fun saveCode() {
            // Stores false, and the getter defaults to true, so true means this flag has not been
            // saved yet for the current user.
            SharedPrefUtils.putBoolean(context, "isFirstSaveCode", false, Session.getPKUser())
        }

        fun getCode(): Boolean {
            // The user is passed as an argument to SharedPrefUtils, not concatenated into the key.
            return SharedPrefUtils.getBoolean(context, "isFirstSaveCode", true, Session.getPKUser())
        }

        fun saveCopyHouseInfo(title: String, isSelected: Boolean) {
            // The caller's title is the key itself, scoped per user. saveCopyHouseFloor writes
            // into the same key space, so one title read through the two getters differs only
            // while unset: true here, false there.
            SharedPrefUtils.putBoolean(context, title, isSelected, Session.getPKUser())
        }

        fun getCopyHouseInfo(title: String): Boolean {
            return SharedPrefUtils.getBoolean(context, title, true, Session.getPKUser())
        }

        fun saveCopyHouseFloor(title: String, isSelected: Boolean) {
            SharedPrefUtils.putBoolean(context, title, isSelected, Session.getPKUser())
        }

        fun getCopyHouseFloor(title: String): Boolean {
            return SharedPrefUtils.getBoolean(context, title, false, Session.getPKUser())
        }

        fun saveCourseAlbumID(id: Int) {
            SharedPrefUtils.putInt(context, Session.getPKUser() + "saveCourseAlbumID", id)
        }

        fun getCourseAlbumID(): Int {
            return SharedPrefUtils.getInt(context, Session.getPKUser() + "saveCourseAlbumID")
        }

        fun saveLastCourseId(id: Int) {
            SharedPrefUtils.putInt(context, Session.getPKUser() + "CourseExamRecordID", id)
        }

        fun getLastCourseId(): Int {
            return SharedPrefUtils.getInt(context, Session.getPKUser() + "CourseExamRecordID")
        }


        fun getLastOrderBy(houseType: Int): Int {
            // The key is built as user + houseType + "orderBy" by plain string concatenation. For
            // example, user "7" with houseType 2 gives "72orderBy".
            return SharedPrefUtils.getInt(context, Session.getPKUser() + houseType + "orderBy", 0)
        }

        fun saveLastOrderBy(houseType: Int, orderBy: Int) {
            SharedPrefUtils.putInt(context, Session.getPKUser() + houseType + "orderBy", orderBy)
        }


        fun saveClickCommunity(community: String) {
            SharedPrefUtils.putString(context, "clickCommunity", community)
        }

        fun getClickCommunity(): String {
            return SharedPrefUtils.getString(context, "clickCommunity")
        }

        var lastPreviewTime: String
            get() = if (TextUtils.isEmpty(SharedPrefUtils.getString(context, "lastPreviewTime"))) SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss"
            ).format(Date(System.currentTimeMillis())) else SharedPrefUtils.getString(
                context,
                "lastPreviewTime"
            )
            set(time) {
                SharedPrefUtils.putString(context, "lastPreviewTime", time)
            }


        fun setMicroDynamicCount(count: Int) {
            SharedPrefUtils.putInt(context, Session.getPKUser() + "microDynamic", count)
        }

        fun getMicroDynamicCount(): Int {
            return SharedPrefUtils.getInt(context, Session.getPKUser() + "microDynamic", 0)
        }


        fun getFeedbackLastTime(type: Int): String {
            // Falls back to the string "0" when no time has been recorded for this type. The key
            // is user + "feedback_" + type, so type 2 gives "...feedback_2". This shares the
            // prefix with the search and notification keys below.
            return SharedPrefUtils.getString(context, Session.getPKUser() + "feedback_" + type, "0")
        }

        fun setFeedbackLastTime(type: Int, time: String) {
            SharedPrefUtils.putString(context, Session.getPKUser() + "feedback_" + type, time)
        }


        fun getFeedbackSearchTime(): String {
            // With no stored value, this returns the current time from DateUtils.getTimeNow(), and
            // that default is not written back.
            return SharedPrefUtils.getString(
                context,
                Session.getPKUser() + "feedback_" + "search",
                DateUtils.getTimeNow()
            )
        }

        fun setFeedbackSearchTime(time: String) {
            SharedPrefUtils.putString(context, Session.getPKUser() + "feedback_" + "search", time)
        }

        var feedbackNotification: String
            get() = SharedPrefUtils.getString(context, Session.getPKUser() + "feedback_" + "notification", "")
            set(time) {
                SharedPrefUtils.putString(context, Session.getPKUser() + "feedback_" + "notification", time)
            }

        var feedbackNotificationBean: FeedbackNotificationBean
            get() {
                val json =
                    SharedPrefUtils.getString(context, Session.getPKUser() + "feedback_" + "notification_bean", "")
                // An empty string yields a default bean. This is equivalent to the isEmpty checks
                // used elsewhere, because the stored value is a non-null String here.
                return if (json == "") {
                    FeedbackNotificationBean()
                } else {
                    Gson().fromJson(json, FeedbackNotificationBean::class.java)
                }
            }
            set(data) {
                SharedPrefUtils.putString(
                    context, Session.getPKUser() + "feedback_" + "notification_bean",
                    Gson().toJson(data)
                )
            }

        var feedbackNotificationClose: String
            get() = SharedPrefUtils.getString(context, Session.getPKUser() + "feedback_" + "notification_close", "")
            set(time) {
                SharedPrefUtils.putString(context, Session.getPKUser() + "feedback_" + "notification_close", time)
            }

        fun getAllDistrictList(): FilterRegion {
            val json = SharedPrefUtils.getString(context, "AllDistrictList" + Session.getPKUser(), "")
            return if (TextUtils.isEmpty(json)) {
                // With nothing stored for this user, this returns an empty FilterRegion.
                FilterRegion()
            } else Gson().fromJson(json, FilterRegion::class.java)
        }

        fun setAllDistrictList(districtList: FilterRegion) {
            SharedPrefUtils.putString(
                context, "AllDistrictList" + Session.getPKUser(), Gson()
                    .toJson(districtList)
            )
        }

        var loginSp: LoginSpBean
            get() {
                val json = SharedPrefUtils.getString(context, "Login_Sp", "")
                return if (TextUtils.isEmpty(json)) {
                    LoginSpBean()
                } else {
                    Gson().fromJson(json, LoginSpBean::class.java)
                }
            }
            /**
             * The setter is private, so the stored login bean is written only from inside this
             * companion, in practice through getThenSaveLoginSp under the class lock.
             */
            private set(loginSpBean) {
                // Session.clean() runs before the commit and also runs when the commit below
                // fails.
                Session.clean()
                val json = Gson().toJson(loginSpBean)
                // commitString is used here, and its boolean result is checked, so a failed write
                // leaves a line in loginBeanLog instead of passing silently.
                if (!SharedPrefUtils.commitString(BaseSdkApplication.app, "Login_Sp", json)) {
                    loginBeanLog.append("SharedPrefUtils.commitString 失败\n")
                }
            }

        fun getCityLog(): String {
            // Reads the log under the same monitor that appends to it, because StringBuilder is
            // not thread-safe.
            synchronized(SharePrefManager::class.java) {
                return loginBeanLog.toString()
            }
        }

        // 读取登录信息，交给 block 修改后记录差异并写回
        @JvmStatic
        fun getThenSaveLoginSp(block: (LoginSpBean) -> Unit) {
            // Holds the class monitor for the whole read-modify-write, so two callers cannot
            // interleave and lose each other's changes; getCityLog and dumpLoginBean take the same
            // lock. The lock is reentrant, so a block that calls back into this method nests
            // instead of deadlocking.
            synchronized(SharePrefManager::class.java) {
                // Each read of loginSp deserializes a fresh LoginSpBean, so edits made inside
                // block persist only through the assignment at the end of this method.
                val loginBean = loginSp
                // The snapshot must be taken before block runs; diff compares the mutated bean
                // against it, so moving this line after block always yields an empty diff.
                val oldBean = loginBean.copyOne()
                block(loginBean)
                val diff = loginBean.diff(oldBean)
                // Keeps the log bounded: once it passes 4000 chars the oldest 3000 are dropped.
                // For example, 4100 chars shrink to 1100 before the new diff is appended, so the
                // log only ever holds the latest entries.
                if (loginBeanLog.length > 4000) {
                    loginBeanLog.delete(0, 3000)
                }
                loginBeanLog.append(diff)
                Log.d("getThenSaveLoginSp", diff)
                loginSp = loginBean
            }
        }

        fun dumpLoginBean() {
            synchronized(SharePrefManager::class.java) {
                // Uses the same 4000/3000 trim rule as getThenSaveLoginSp, so both writers keep
                // the log within the same bound.
                if (loginBeanLog.length > 4000) {
                    loginBeanLog.delete(0, 3000)
                }
                loginBeanLog.append(loginSp.dump())
            }
        }

        var enableSearchAllInCollectEntrance: Boolean
            get() = SharedPrefUtils.getBoolean(context, "EnableSearchAll", false)
            set(enable) {
                SharedPrefUtils.putBoolean(context, "EnableSearchAll", enable)
            }

        fun setIsNoShowShare() {
            SharedPrefUtils.putBoolean(context, Session.getPKUser() + "SharePop", true)
        }

        fun getIsNoShowShare(): Boolean {
            return SharedPrefUtils.getBoolean(context, Session.getPKUser() + "SharePop", false)
        }


        // 是否复制楼盘名字
        fun getIsCopyText(): Boolean {
            return SharedPrefUtils.getBoolean(context, Session.getPKUser() + "IsCopyText", false)
        }

        fun setIsCopyText(mIsCopyText: Boolean) {
            SharedPrefUtils.putBoolean(context, Session.getPKUser() + "IsCopyText", mIsCopyText)
        }

        var housePosterShareCount: Int
            get() {
                return SharedPrefUtils.getInt(context, "HousePosterShareCount", 0)
            }
            set(mCount) {
                SharedPrefUtils.putInt(context, "HousePosterShareCount", mCount)
            }

        var socialShareShareText: String
            get() {
                return SharedPrefUtils.getString(context, "HouseSocialShare", "")
            }
            set(houseSocialShareText) {
                SharedPrefUtils.putString(context, "HouseSocialShare", houseSocialShareText)
            }

        var friendShareText: String
            get() {
                return SharedPrefUtils.getString(context, "FriendShareText", "")
            }
            set(mFriendShareText) {
                SharedPrefUtils.putString(context, "FriendShareText", mFriendShareText)
            }

        var userCardSettingTime: String
            get() {
                // Falls back to the string "0" when unset for this user.
                return SharedPrefUtils.getString(context, Session.getPKUser() + "userCardSettingTime", "0")
            }
            set(mUserCardSettingTime) {
                SharedPrefUtils.putString(
                    context, Session.getPKUser() + "userCardSettingTime",
                    mUserCardSettingTime
                )
            }

        var rememberLoginPwd: Boolean
            get() = SharedPrefUtils.getBoolean(context, "remember_login", true)
            set(remember) {
                SharedPrefUtils.putBoolean(context, "remember_login", remember)
            }

        var oldDeviceName: String
            get() {
                return SharedPrefUtils.getString(context, "old_device_name")
            }
            set(name) {
                SharedPrefUtils.putString(context, "old_device_name", name)
            }


        fun getVIPRank(): Int {
            // Returns -2 when no rank has been stored.
            return SharedPrefUtils.getInt(context, "VIPRank", -2)
        }

        fun setVIPRank(rank: Int) {
            SharedPrefUtils.putInt(context, "VIPRank", rank)
        }

        fun getIHImportCount(): Int {
            return SharedPrefUtils.getInt(context, "IHImportCount", 0)
        }

        fun setIHImportCount(count: Int) {
            SharedPrefUtils.putInt(context, "IHImportCount", count)
        }

        fun getLastSyncVIPAccount(accountUnionId: UUID): Long {
            // Keyed by account UUID ("VIPAccount-" + uuid), not by the current user. Keys are
            // case-sensitive, so this never collides with the per-user "VipAccount" key used by
            // saveVipAccount.
            return SharedPrefUtils.getLong(context, "VIPAccount-$accountUnionId", 0L)
        }

        fun setLastSyncVIPAccount(accountUnionId: UUID, version: Long) {
            SharedPrefUtils.putLong(context, "VIPAccount-$accountUnionId", version)
        }

        fun setVipStatus(rank: Int, count: Int, viewCount: Int) {
            // All three values go through one editor and one commit(), so they are written
            // together and synchronously. The boolean result of commit() is ignored here.
            val editor: SharedPreferences.Editor = SharedPrefUtils.editorPutInt(context, "VIPRank", rank)
            editor.putInt("IHImportCount", count)
            editor.putInt("IHViewCount", viewCount)
            editor.commit()
        }


        var companyWechatQRCodePath: String
            get() {
                // The key name says Path, but the value is only a string as far as this class is
                // concerned. An empty value means cleared, as initWeizhanPath sets it.
                return SharedPrefUtils.getString(context, "CompanyWechatQRCodePath")
            }
            set(string) {
                SharedPrefUtils.putString(context, "CompanyWechatQRCodePath", string)
            }

        var companyMiniprogramQRCodePath: String
            get() {
                return SharedPrefUtils.getString(context, "CompanyMiniprogramQRCodePath")
            }
            set(string) {
                SharedPrefUtils.putString(context, "CompanyMiniprogramQRCodePath", string)
            }

        var companyWeizhanQRCodePath: String
            get() {
                return SharedPrefUtils.getString(context, "CompanyWeizhanQRCodePath")
            }
            set(string) {
                SharedPrefUtils.putString(context, "CompanyWeizhanQRCodePath", string)
            }

        var selfMiniProgramQRCodePath: String
            get() {
                return SharedPrefUtils.getString(context, "SelfMiniProgramQRCodePath")
            }
            set(string) {
                SharedPrefUtils.putString(context, "SelfMiniProgramQRCodePath", string)
            }

        var selfWeizhanQRCodePath: String
            get() {
                return SharedPrefUtils.getString(context, "SelfWeizhanQRCodePath")
            }
            set(string) {
                SharedPrefUtils.putString(context, "SelfWeizhanQRCodePath", string)
            }

        var douyinQRCodePath: String
            get() {
                return SharedPrefUtils.getString(context, "DouyinQRCodePath")
            }
            set(string) {
                SharedPrefUtils.putString(context, "DouyinQRCodePath", string)
            }

        var selfWeizhanDelegateUrl: String
            get() {
                return SharedPrefUtils.getString(context, "SelfWeizhanDelegateUrl")
            }
            set(string) {
                SharedPrefUtils.putString(context, "SelfWeizhanDelegateUrl", string)
            }

        var selfMiniprogramDelegatePath: String
            get() {
                return SharedPrefUtils.getString(context, "SelfMiniprogramDelegatePath")
            }
            set(string) {
                SharedPrefUtils.putString(context, "SelfMiniprogramDelegatePath", string)
            }

        /**
         * Clears only the five QR-code paths listed. The Douyin QR path and the two delegate
         * entries keep their values.
         */
        fun initWeizhanPath() {
            companyWechatQRCodePath = ""
            companyMiniprogramQRCodePath = ""
            companyWeizhanQRCodePath = ""
            selfMiniProgramQRCodePath = ""
            selfWeizhanQRCodePath = ""
        }

        fun getPushClientID(): String {
            return SharedPrefUtils.getString(context, "ClientIDPush", "")
        }

        fun setPushClientID(clientID: String?) {
            SharedPrefUtils.putString(context, "ClientIDPush", clientID)
        }

        //保存定时器上次执行的时间
        fun getLast10MTimedTaskTime(): Long {
            return SharedPrefUtils.getLong(context, "Last10MTimeTaskTime", 0L)
        }

        fun setLast10MTimedTaskTime(time: Long) {
            SharedPrefUtils.putLong(context, "Last10MTimeTaskTime", time)
        }

        fun getDalvedorCourseLivingCount(): Int {
            return SharedPrefUtils.getInt(context, "DalvedorCourseLivingCount", 0)
        }

        fun setDalvedorCourseLivingCount(count: Int) {
            SharedPrefUtils.putInt(context, "DalvedorCourseLivingCount", count)
        }

        fun getDalvedorCourseLiveListCount(): Int {
            return SharedPrefUtils.getInt(context, "DalvedorCourseLiveListCount", 0)
        }

        fun setDalvedorCourseLiveListCount(count: Int) {
            SharedPrefUtils.putInt(context, "DalvedorCourseLiveListCount", count)
        }


        fun getIsCityVipHouseEnabled(): Boolean {
            return SharedPrefUtils.getBoolean(context, "isCityVipHouseEnabled")
        }

        fun setIsCityVipHouseEnabled(enabled: Boolean) {
            SharedPrefUtils.putBoolean(context, "isCityVipHouseEnabled", enabled)
        }


        fun getNoticeBoardLastTime(): String {
            // Uses the SharedPrefUtils overload that takes the user as an extra argument, rather
            // than appending it to the key. setNoticeBoardLastTime must use the same form to hit
            // the same entry.
            var mLastTime = SharedPrefUtils.getString(context, "NoticeBoardLastTime", "", Session.getPKUser())
            if (TextUtils.isEmpty(mLastTime)) {
                // With no stored time, the default is 30 days before now, formatted with
                // DateUtils.dateFormat. It is not persisted.
                val mCalendar = Calendar.getInstance()
                mCalendar.add(Calendar.DAY_OF_YEAR, -30)
                mLastTime = DateUtils.dateFormat.format(mCalendar.time)
            }
            return mLastTime
        }

        /**记录公告时间  */
        fun setNoticeBoardLastTime(time: String) {
            SharedPrefUtils.putString(context, "NoticeBoardLastTime", time, Session.getPKUser())
        }


        /**获取认证从不提示状态  */
        fun getCertificationNeverHint(): Boolean {
            return SharedPrefUtils.getBoolean(
                context,
                "CertificationNeverHint",
                false,
                Session.getPKUser()
            )
        }

        /**设置认证从不提示状态  */
        fun setCertificationNeverHint(neverHint: Boolean) {
            SharedPrefUtils.putBoolean(
                context,
                "CertificationNeverHint",
                neverHint,
                Session.getPKUser()
            )
        }

        val activeSpBean: ActiveSpBean
            get() {
                val json = SharedPrefUtils.getString(context, "Active_Sp", "")
                return if (TextUtils.isEmpty(json)) {
                    ActiveSpBean()
                } else {
                    Gson().fromJson(json, ActiveSpBean::class.java)
                }
            }

        fun setActiveSp(activeSpBean: ActiveSpBean) {
            val json = Gson().toJson(activeSpBean)
            // Written with commitString, so the write is synchronous. Its result is not checked
            // here, unlike loginSp.
            SharedPrefUtils.commitString(context, "Active_Sp", json)
        }

        fun getOpenDealMode(): Int {
            return SharedPrefUtils.getInt(context, "OpenDealMode", 0)
        }

        fun setOpenDealMode(mode: Int) {
            SharedPrefUtils.putInt(context, "OpenDealMode", mode)
        }

        fun getIsOpenDemandMode(): Boolean {
            return SharedPrefUtils.getBoolean(context, "isOpenDemandMode", false)
        }

        fun setIsOpenDemandMode(mode: Boolean) {
            SharedPrefUtils.putBoolean(context, "isOpenDemandMode", mode)
        }

        fun getIsShowDouyinSampleTip(): Boolean {
            // Defaults to true, so the tip shows until it is explicitly set to false.
            return SharedPrefUtils.getBoolean(context, "isShowDouyinSampleTip", true)
        }

        fun setIsShowDouyinSampleTip(mode: Boolean) {
            SharedPrefUtils.putBoolean(context, "isShowDouyinSampleTip", mode)
        }

        fun getVideoCoverSelect(): String {
            return SharedPrefUtils.getString(
                context,
                "video_promotion_cover_select", "0,1,2,3"
            )
        }

        fun setVideoCoverSelect(mCoverSelect: String) {
            SharedPrefUtils.putString(context, "video_promotion_cover_select", mCoverSelect)
        }

        fun getApkDownloadId(): Long {
            // -1 is returned when no id has been saved.
            return SharedPrefUtils.getLong(context, "ApkDownloadId", -1L)
        }

        fun setApkDownloadId(id: Long) {
            SharedPrefUtils.putLong(context, "ApkDownloadId", id)
        }

        fun getOnlyWifiDownload(): Boolean {
            return SharedPrefUtils.getBoolean(context, "OnlyWifiDownload", false)
        }

        fun setOnlyWifiDownload(flag: Boolean) {
            SharedPrefUtils.putBoolean(context, "OnlyWifiDownload", flag)
        }

        var ip: String
            get() = SharedPrefUtils.getString(context, "ip", "")
            set(ip) {
                SharedPrefUtils.putString(context, "ip", ip)
            }

        fun saveVipAccount(accountModel: LoginInfoEntity.VipAccountModel) {
            SharedPrefUtils.putString(
                context, "VipAccount" + Session.getPKUser(),
                Gson().toJson(accountModel)
            )
        }

        fun getVipAccount(): LoginInfoEntity.VipAccountModel? {
            val json = SharedPrefUtils.getString(context, "VipAccount" + Session.getPKUser(), "")
            return if (TextUtils.isEmpty(json)) {
                // Returns null, not a default object, when nothing is stored for this user.
                // Callers must handle null.
                null
            } else Gson().fromJson(
                json,
                LoginInfoEntity.VipAccountModel::class.java
            )
        }

        fun getDouKwaiTemplateInitDate(): String {
            return SharedPrefUtils.getString(context, "DouKwaiInitDate", "")
        }

        fun setDouKwaiTemplateInitDate(date: String) {
            SharedPrefUtils.putString(context, "DouKwaiInitDate", date)
        }

        fun getShortvideoTabooWordInitDate(): String {
            return SharedPrefUtils.getString(context, "ShortvideoTabooWordInitDate", "")
        }

        fun setShortvideoTabooWordInitDate(date: String) {
            SharedPrefUtils.putString(context, "ShortvideoTabooWordInitDate", date)
        }

        ///限免弹窗
        fun getTimeLimitFreeShowDate(): String {
            return SharedPrefUtils.getString(
                context,
                "ShortvideoTimeLimitFreeShowDate", "1980-01-01 00:00:00"
            )
        }

        fun setTimeLimitFreeShowDate(date: String) {
            SharedPrefUtils.putString(context, "ShortvideoTimeLimitFreeShowDate", date)
        }

        fun getMatchDemandTip(): Boolean {
            return SharedPrefUtils.getBoolean(context, "MatchDemandTip", true)
        }

        fun setMatchDemandTip(b: Boolean) {
            SharedPrefUtils.putBoolean(context, "MatchDemandTip", b)
        }

        var onJobStaffScope: Boolean
            get() {
                return SharedPrefUtils.getBoolean(context, "OnJobStaffScope", true)
            }
            set(b) {
                SharedPrefUtils.putBoolean(context, "OnJobStaffScope", b)

            }

        var contractDemandSource: Int
            get() = SharedPrefUtils.getInt(context, "ContractDemandSource", 1)
            set(value) = SharedPrefUtils.putInt(context, "ContractDemandSource", value)

        var contractHouseSource: Int
            get() = SharedPrefUtils.getInt(context, "ContractHouseSource", 1)
            set(value) = SharedPrefUtils.putInt(context, "ContractHouseSource", value)

        var marketingVip: Boolean
            get() {
                return SharedPrefUtils.getBoolean(context, "MarketingVip", false)
            }
            set(b) {
                SharedPrefUtils.putBoolean(context, "MarketingVip", b)
            }

        fun getNotUpToday(): String {
            return SharedPrefUtils.getString(context, "notUpToday", "")
        }

        fun setNotUpToday(date: String) {
            SharedPrefUtils.putString(context, "notUpToday", date)
        }

        fun getAppIcon(): AppIcon {
            val json = SharedPrefUtils.getString(context, "AppIcon")
            // Uses Kotlin's isEmpty, so this relies on SharedPrefUtils.getString returning a
            // non-null String.
            return if (json.isEmpty()) {
                AppIcon()
            } else {
                Gson().fromJson(json, AppIcon::class.java)
            }
        }

        fun setAppIcon(appIcon: AppIcon) {
            SharedPrefUtils.putString(
                context, "AppIcon",
                Gson().toJson(appIcon)
            )
        }

        fun getSwitchFloor(): Boolean {
            // Defaults to true per user.
            return SharedPrefUtils.getBoolean(context, "switch_floor" + Session.getPKUser(), true)
        }

        fun setSwitchFloor(value: Boolean) {
            SharedPrefUtils.putBoolean(context, "switch_floor" + Session.getPKUser(), value)
        }

        fun getOpenApiToken(): String {
            return SharedPrefUtils.getString(context, "open_api_token", "")
        }

        fun setOpenApiToken(token: String) {
            SharedPrefUtils.putString(context, "open_api_token", token)
        }

        fun getOpenApiAppId(): String {
            return SharedPrefUtils.getString(context, "open_api_appId", "")
        }

        fun setOpenApiAppId(appId: String) {
            SharedPrefUtils.putString(context, "open_api_appId", appId)
        }

        fun getOpenApiAppSecret(): String {
            return SharedPrefUtils.getString(context, "open_api_appSecret", "")
        }

        fun setOpenApiAppSecret(appSecret: String) {
            SharedPrefUtils.putString(context, "open_api_appSecret", appSecret)
        }

        fun getEnabledPlatforms(): String {
            return SharedPrefUtils.getString(context, "open_api_platforms", "")
        }

        fun setEnabledPlatforms(value: String) {
            SharedPrefUtils.putString(context, "open_api_platforms", value)
        }

        fun setShowWZVisitor(showWZVisitor: Boolean) {
            SharedPrefUtils.putBoolean(context, "show_wz_visitor" + Session.getPKUser(), showWZVisitor)
        }

        fun getShowWZVisitor(): Boolean {
            // Defaults to true per user.
            return SharedPrefUtils.getBoolean(context, "show_wz_visitor" + Session.getPKUser(), true)
        }

        fun saveHouseListMode(modelType: Int) {
            SharedPrefUtils.putInt(context, "list_model" + Session.getPKUser(), modelType)
        }

        fun getHouseListMode(): Int {
            return SharedPrefUtils.getInt(context, "list_model" + Session.getPKUser(), 0)
        }

        /**
         * 房源列表相关设置
         */
        fun saveListSetting(listSettingBean: HouseListSettingBean) {
            SharedPrefUtils.putString(
                context, "listSetting" + Session.getPKUser(), Gson()
                    .toJson(listSettingBean)
            )
        }

        fun getListSetting(): HouseListSettingBean? {
            val json = SharedPrefUtils.getString(context, "listSetting" + Session.getPKUser(), "")
            // Returns null when nothing is stored for this user, unlike the getters above that
            // build a default bean.
            return if (TextUtils.isEmpty(json)) {
                null
            } else Gson().fromJson(
                json, HouseListSettingBean::class.java
            )
        }

        /**
         * 是否同意了克隆音色协议
         */
        fun setCloneVoiceAgreement() {
            // Only ever stores true, and no method here resets it.
            SharedPrefUtils.putBoolean(context, "clone_voice_agreement", true)
        }

        fun getCloneVoiceAgreement(): Boolean {
            return SharedPrefUtils.getBoolean(context, "clone_voice_agreement", false)
        }

        fun getAIClipInfo(): AIClipInfoModel {
            val json = SharedPrefUtils.getString(context, "ai_clip_info", "")
            return if (TextUtils.isEmpty(json)) {
                AIClipInfoModel()
            } else Gson().fromJson(json, AIClipInfoModel::class.java)
        }

        fun setAIClipInfo(bean: AIClipInfoModel) {
            val json = Gson().toJson(bean)
            // Also committed synchronously, with the result ignored.
            SharedPrefUtils.commitString(context, "ai_clip_info", json)
        }

        /**
         * 记录5分钟后才能再次登录的时间
         */
        fun setCannotLoginTime() {
            // Stores an absolute deadline in epoch milliseconds, not a duration: now + 1000 * 60 *
            // 5 = now + 300000 ms. A caller compares it against System.currentTimeMillis().
            val lastTime = System.currentTimeMillis() + 1000 * 60 * 5
            SharedPrefUtils.putLong(context, "cannot_login_time", lastTime)
        }

        fun getCannotLoginTime(): Long {
            // A result of 0 means no deadline has been recorded.
            return SharedPrefUtils.getLong(context, "cannot_login_time", 0L)
        }

        /**
         * 保存智能锁记录
         */
        fun setSmartLockRecord(data: AddRecordReq?) {
            // Null is stored as an empty string, which the getter turns back into null, so passing
            // null clears the record for this user.
            val json = if (data == null) {
                ""
            } else {
                Gson().toJson(data) ?: ""
            }
            SharedPrefUtils.putString(context, "smartLockRecord_" + Session.getPKUser(), json)
        }

        fun getSmartLockRecord(): AddRecordReq? {
            val json = SharedPrefUtils.getString(context, "smartLockRecord_" + Session.getPKUser(), "")
            // isNullOrEmpty covers both a cleared record, stored as an empty string, and a missing
            // one.
            return if (json.isNullOrEmpty()) {
                null
            } else Gson().fromJson(
                json, AddRecordReq::class.java
            )
        }

        var publishStatus: Boolean
            get() = SharedPrefUtils.getBoolean(context, "publish_status", false)
            set(value) {
                SharedPrefUtils.putBoolean(context, "publish_status", value)
            }

        var multipleImageShareChecked: Boolean
            get() {
                // Defaults to true, per user.
                return SharedPrefUtils.getBoolean(context, "multipleImageShareChecked_" + Session.getPKUser(), true)
            }
            set(checked) {
                SharedPrefUtils.putBoolean(context, "multipleImageShareChecked_" + Session.getPKUser(), checked)
            }

        var useBgMusic: Boolean
            set(value) {
                SharedPrefUtils.putBoolean(context, "useBgMusic_" + Session.getPKUser(), value)
            }
            get() {
                // Defaults to true, per user.
                return SharedPrefUtils.getBoolean(context, "useBgMusic_" + Session.getPKUser(), true)
            }

        var mlsOpen: Boolean
            set(value) {
                SharedPrefUtils.putBoolean(context, "mlsOpen_" + Session.getPKUser(), value)
            }
            get() {
                return SharedPrefUtils.getBoolean(context, "mlsOpen_" + Session.getPKUser(), false)
            }

        // 调用方有的以 getXxx()/setXxx() 读写上面的属性，有的以属性读写下面的 getXxx()/setXxx()，两种写法都给出
        @JvmName("feedbackNotificationBeanValue") fun getFeedbackNotificationBean(): FeedbackNotificationBean = feedbackNotificationBean
        @JvmName("loginSpValue") fun getLoginSp(): LoginSpBean = loginSp
        @JvmName("feedbackNotificationCloseValue") fun getFeedbackNotificationClose(): String = feedbackNotificationClose
        @JvmName("companyWechatQRCodePathValue") fun getCompanyWechatQRCodePath(): String = companyWechatQRCodePath
        @JvmName("companyMiniprogramQRCodePathValue") fun getCompanyMiniprogramQRCodePath(): String = companyMiniprogramQRCodePath
        @JvmName("companyWeizhanQRCodePathValue") fun getCompanyWeizhanQRCodePath(): String = companyWeizhanQRCodePath
        @JvmName("selfMiniProgramQRCodePathValue") fun getSelfMiniProgramQRCodePath(): String = selfMiniProgramQRCodePath
        @JvmName("selfWeizhanQRCodePathValue") fun getSelfWeizhanQRCodePath(): String = selfWeizhanQRCodePath
        @JvmName("selfWeizhanDelegateUrlValue") fun getSelfWeizhanDelegateUrl(): String = selfWeizhanDelegateUrl
        @JvmName("selfMiniprogramDelegatePathValue") fun getSelfMiniprogramDelegatePath(): String = selfMiniprogramDelegatePath
        @JvmName("contractHouseSourceValue") fun getContractHouseSource(): Int = contractHouseSource
        @JvmName("contractDemandSourceValue") fun getContractDemandSource(): Int = contractDemandSource
        @JvmName("onJobStaffScopeValue") fun getOnJobStaffScope(): Boolean = onJobStaffScope
        @JvmName("marketingVipValue") fun getMarketingVip(): Boolean = marketingVip
        @JvmName("activeSpBeanValue") fun getActiveSpBean(): ActiveSpBean = activeSpBean
        @JvmName("enableSearchAllInCollectEntranceValue") fun getEnableSearchAllInCollectEntrance(): Boolean = enableSearchAllInCollectEntrance
        @JvmName("publishStatusValue") fun getPublishStatus(): Boolean = publishStatus
        @JvmName("ipValue") fun getIp(): String = ip
        @JvmName("socialShareShareTextValue") fun getSocialShareShareText(): String = socialShareShareText
        @JvmName("pushDataValue") fun getPushData(): PushModel = pushData
        @JvmName("useBgMusicValue") fun getUseBgMusic(): Boolean = useBgMusic
        @JvmName("douyinQRCodePathValue") fun getDouyinQRCodePath(): String = douyinQRCodePath
        @JvmName("rememberLoginPwdValue") fun getRememberLoginPwd(): Boolean = rememberLoginPwd
        @JvmName("mlsOpenValueSet") fun setMlsOpen(value: Boolean) { mlsOpen = value }
        @JvmName("feedbackNotificationValueSet") fun setFeedbackNotification(value: String) { feedbackNotification = value }
        @JvmName("selfWeizhanQRCodePathValueSet") fun setSelfWeizhanQRCodePath(value: String) { selfWeizhanQRCodePath = value }
        @JvmName("selfMiniProgramQRCodePathValueSet") fun setSelfMiniProgramQRCodePath(value: String) { selfMiniProgramQRCodePath = value }
        @JvmName("pushDataValueSet") fun setPushData(value: PushModel) { pushData = value }
        @JvmName("enableSearchAllInCollectEntranceValueSet") fun setEnableSearchAllInCollectEntrance(value: Boolean) { enableSearchAllInCollectEntrance = value }
        @JvmName("companyWeizhanQRCodePathValueSet") fun setCompanyWeizhanQRCodePath(value: String) { companyWeizhanQRCodePath = value }
        @JvmName("companyMiniprogramQRCodePathValueSet") fun setCompanyMiniprogramQRCodePath(value: String) { companyMiniprogramQRCodePath = value }
        @JvmName("useBgMusicValueSet") fun setUseBgMusic(value: Boolean) { useBgMusic = value }
        @JvmName("socialShareShareTextValueSet") fun setSocialShareShareText(value: String) { socialShareShareText = value }
        @JvmName("selfWeizhanDelegateUrlValueSet") fun setSelfWeizhanDelegateUrl(value: String) { selfWeizhanDelegateUrl = value }
        @JvmName("selfMiniprogramDelegatePathValueSet") fun setSelfMiniprogramDelegatePath(value: String) { selfMiniprogramDelegatePath = value }
        @JvmName("rememberLoginPwdValueSet") fun setRememberLoginPwd(value: Boolean) { rememberLoginPwd = value }
        @JvmName("publishStatusValueSet") fun setPublishStatus(value: Boolean) { publishStatus = value }
        @JvmName("onJobStaffScopeValueSet") fun setOnJobStaffScope(value: Boolean) { onJobStaffScope = value }
        @JvmName("oldDeviceNameValueSet") fun setOldDeviceName(value: String) { oldDeviceName = value }
        @JvmName("multipleImageShareCheckedValueSet") fun setMultipleImageShareChecked(value: Boolean) { multipleImageShareChecked = value }
        @JvmName("marketingVipValueSet") fun setMarketingVip(value: Boolean) { marketingVip = value }
        @JvmName("ipValueSet") fun setIp(value: String) { ip = value }
        @JvmName("friendShareTextValueSet") fun setFriendShareText(value: String) { friendShareText = value }
        @JvmName("feedbackNotificationCloseValueSet") fun setFeedbackNotificationClose(value: String) { feedbackNotificationClose = value }
        @JvmName("douyinQRCodePathValueSet") fun setDouyinQRCodePath(value: String) { douyinQRCodePath = value }
        @JvmName("contractHouseSourceValueSet") fun setContractHouseSource(value: Int) { contractHouseSource = value }
        @JvmName("contractDemandSourceValueSet") fun setContractDemandSource(value: Int) { contractDemandSource = value }
        @JvmName("companyWechatQRCodePathValueSet") fun setCompanyWechatQRCodePath(value: String) { companyWechatQRCodePath = value }
        var showWZVisitor: Boolean
            @JvmName("showWZVisitorValue") get() = getShowWZVisitor()
            @JvmName("showWZVisitorValueSet") set(value) = setShowWZVisitor(value)
        var videoCoverSelect: String
            @JvmName("videoCoverSelectValue") get() = getVideoCoverSelect()
            @JvmName("videoCoverSelectValueSet") set(value) = setVideoCoverSelect(value)
        var douKwaiTemplateInitDate: String
            @JvmName("douKwaiTemplateInitDateValue") get() = getDouKwaiTemplateInitDate()
            @JvmName("douKwaiTemplateInitDateValueSet") set(value) = setDouKwaiTemplateInitDate(value)
        var shortvideoTabooWordInitDate: String
            @JvmName("shortvideoTabooWordInitDateValue") get() = getShortvideoTabooWordInitDate()
            @JvmName("shortvideoTabooWordInitDateValueSet") set(value) = setShortvideoTabooWordInitDate(value)
        val switchFloor: Boolean @JvmName("switchFloorValue") get() = getSwitchFloor()
        val houseListMode: Int @JvmName("houseListModeValue") get() = getHouseListMode()
        val openApiAppId: String @JvmName("openApiAppIdValue") get() = getOpenApiAppId()
        val openApiAppSecret: String @JvmName("openApiAppSecretValue") get() = getOpenApiAppSecret()
        val firstClickWeChat: Long @JvmName("firstClickWeChatValue") get() = getFirstClickWeChat()
        val getDefalutPicServerPath: String @JvmName("getDefalutPicServerPathValue") get() = getGetDefalutPicServerPath()
        val getDefalutPicPath: String @JvmName("getDefalutPicPathValue") get() = getGetDefalutPicPath()

    }
}
