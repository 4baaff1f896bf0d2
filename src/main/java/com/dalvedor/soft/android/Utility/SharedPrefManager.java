/*
 * Keeps app and per-user settings in SharedPreferences through SharedPrefUtils, with typed getter
 * and setter pairs that build each key from a fixed prefix plus, usually, the value of
 * Session.getPKUser(). Because that value is read on every call, the same getter returns different
 * data once the session user changes, and values stored under one user stay untouched for the
 * next. Model objects are stored as Gson JSON strings from AppLike.Companion.getGson() and rebuilt
 * with fromJson. Two boolean flags are also cached in static Session fields: installAllSharedPrefs
 * must load them before their setters run, because the setters compare against that cache. The
 * house detail getters are read-once: they delete their key after reading.
 */
package com.dalvedor.soft.android.Utility;

import android.content.Context;
import android.text.TextUtils;

import com.dalvedor.module.sdk.domain.model.IndiHouseEntity;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.SharedPrefUtils;
import com.dalvedor.soft.android.Application.AppLike;
import com.dalvedor.soft.android.DataModel.Model.ConditionQueryIH;
import com.dalvedor.soft.android.DataModel.Model.IndiHouseDetailModel;
import com.dalvedor.soft.android.presentation.cmsService.model.MobileActivityModel;

import java.io.File;
import java.util.Locale;

/**
 * SharedPreference 数据存储
 */
public class SharedPrefManager {

    /**
     * Global keys with no user part, so the video-part and video-sort first-visit flags are shared
     * by every user of the device.
     */
    private static final String spFirstVideoKey = "firstInVideo";
    private static final String spFirstVideoSortKey = "firstInVideoSort";

    /**
     * Evaluated once, when the class is initialised, from AppLike.app; every method here uses this
     * context.
     */
    public static Context mContext = AppLike.app;

    /**
     * 加载所有工具类prefs到内存，由Session统一管理
     */
    public static void installAllSharedPrefs() {
        // Copies the persisted flags into Session so later code can read them without touching
        // preferences; both default to false when never stored.
        Session.isSupportLibJpeg = SharedPrefUtils.getBoolean(mContext, "IsSupportLibJpeg", false);
        Session.ContactsSyncOver = SharedPrefUtils.getBoolean(mContext, "ContactsSyncOver", false);
        // The new-estate flag is only loaded when a user key is present, so before login
        // Session.IsNewEstateAvailable keeps whatever value it already had.
        if (!TextUtils.isEmpty(Session.getPKUser())) {
            Session.IsNewEstateAvailable = Utility.getIsNewEstateAvailable(mContext);
        }
    }

    public static void setIsSupportLibJpeg(boolean isSupportLibJpeg) {
        // Writes only when the value differs from the cached Session field, which saves a
        // preferences write but relies on installAllSharedPrefs having loaded the cache first;
        // cache and stored value are updated together.
        if (Session.isSupportLibJpeg != isSupportLibJpeg) {
            Session.isSupportLibJpeg = isSupportLibJpeg;
            SharedPrefUtils.putBoolean(mContext, "IsSupportLibJpeg", isSupportLibJpeg);
        }
    }

    public static void setContactsSyncOver(boolean isContactsSyncOver) {
        // Same change-only pattern as setIsSupportLibJpeg: the Session field and the stored
        // boolean are kept equal.
        if (Session.ContactsSyncOver != isContactsSyncOver) {
            Session.ContactsSyncOver = isContactsSyncOver;
            SharedPrefUtils.putBoolean(mContext, "ContactsSyncOver", isContactsSyncOver);
        }
    }


    public static void setOldConditionSecond(ConditionQueryIH mOldConditionQueryIH) {
        // A null condition is stored as an empty string, which getOldConditionSecond turns back
        // into a fresh ConditionQueryIH rather than null.
        SharedPrefUtils.putString(mContext, "oldConditionSecond" + Session.getPKUser(), mOldConditionQueryIH != null ? AppLike.Companion.getGson().toJson(mOldConditionQueryIH) : "");
    }

    public static ConditionQueryIH getOldConditionSecond() {
        String oldConditionQueryIH = SharedPrefUtils.getString(mContext, "oldConditionSecond" + Session.getPKUser().toString(), "");
        // Empty or absent JSON yields a new default ConditionQueryIH, so callers always get a
        // non-null object on this path.
        if (TextUtils.isEmpty(oldConditionQueryIH)) {
            return new ConditionQueryIH();
        }
        return AppLike.Companion.getGson().fromJson(oldConditionQueryIH, ConditionQueryIH.class);
    }

    public static void setOldConditionRent(ConditionQueryIH oldConditionRent) {
        // Rent conditions use a separate per-user key from the second-hand conditions, with the
        // same null-to-empty rule.
        SharedPrefUtils.putString(mContext, "oldConditionRent" + Session.getPKUser(), oldConditionRent != null ? AppLike.Companion.getGson().toJson(oldConditionRent) : "");
    }

    public static ConditionQueryIH getOldConditionRent() {
        String oldConditionRent = SharedPrefUtils.getString(mContext, "oldConditionRent" + Session.getPKUser().toString(), "");
        // Same fallback as getOldConditionSecond: nothing stored means a new empty
        // ConditionQueryIH.
        if (TextUtils.isEmpty(oldConditionRent)) {
            return new ConditionQueryIH();
        }
        return AppLike.Companion.getGson().fromJson(oldConditionRent, ConditionQueryIH.class);
    }


    public static void setPKDistrictQueryIH(String PKDistrictQueryIH) {
        // Not scoped by user; null is normalised to an empty string before writing.
        SharedPrefUtils.putString(mContext, "PKDistrictQueryIH", PKDistrictQueryIH == null ? "" : PKDistrictQueryIH);
    }

    public static String getPKDistrictQueryIH() {
        return SharedPrefUtils.getString(mContext, "PKDistrictQueryIH");
    }

    /**
     * 保存小程序图片路径
     */
    public static void saveMiniPhotoPath(String data) {
        // Stores a file path per user; clearMiniProgram later deletes the file at this path.
        SharedPrefUtils.putString(mContext, "miniProgramPhoto" + Session.getPKUser(), data);
    }

    public static String getMiniPhotoPath() {
        return SharedPrefUtils.getString(mContext, "miniProgramPhoto" + Session.getPKUser());
    }

    public static void clearMiniProgram() {
        // Removes the file first, then blanks the stored path, so the key no longer points at the
        // deleted file.
        String path = getMiniPhotoPath();
        File f = new File(path);
        if (f.exists()) {
            f.delete();
        }
        // An empty string is written instead of removing the key.
        saveMiniPhotoPath("");
    }

    /**
     * 保存上次打开聊天室时间
     */
    public static void saveLastMessagePreviewTime(String data) {
        SharedPrefUtils.putString(mContext, "LastMessagePreviewTime" + Session.getPKUser(), data);

    }

    /**
     * 获取上次打开聊天室时间
     */
    public static String getLastMessagePreviewTime() {
        // The value is a date-time string kept per user.
        String PreviewTime = SharedPrefUtils.getString(mContext, "LastMessagePreviewTime" + Session.getPKUser());
        if (TextUtils.isEmpty(PreviewTime)) {
            // With no stored time, a far-past date is returned, so every message timestamp in the
            // same format counts as newer than the last preview.
            PreviewTime = "1900-01-01 00:00:00";
        }
        return PreviewTime;
    }

    /**
     * 广告相关数据存储
     */
    public static void saveAdsUrl(String data) {
        // The ad values below are all kept per user; most are stored as strings even when they
        // hold numbers.
        SharedPrefUtils.putString(mContext, "ads_url" + Session.getPKUser(), data);
    }

    public static String getAdsUrl() {
        return SharedPrefUtils.getString(mContext, "ads_url" + Session.getPKUser());
    }

    public static void saveCoins(int data) {
        // Stored as an int under a per-user key.
        SharedPrefUtils.putInt(mContext, "coins_count" + Session.getPKUser(), data);
    }

    public static int getCoins() {
        return SharedPrefUtils.getInt(mContext, "coins_count" + Session.getPKUser());
    }

    public static void saveAdsUserType(String data) {
        SharedPrefUtils.putString(mContext, "ads_userType" + Session.getPKUser(), data);
    }

    public static String getAdsUserType() {
        String data = SharedPrefUtils.getString(mContext, "ads_userType" + Session.getPKUser());
        // Empty or missing values become "0"; otherwise the stored string is returned.
        data = TextUtils.isEmpty(data) ? "0" : SharedPrefUtils.getString(mContext, "ads_userType" + Session.getPKUser());
        return data;
    }

    public static void saveAdsMinInterval(String data) {
        SharedPrefUtils.putString(mContext, "ads_minInterval" + Session.getPKUser(), data);
    }

    public static String getAdsMinInterval() {
        String data = SharedPrefUtils.getString(mContext, "ads_minInterval" + Session.getPKUser());
        // Falls back to "0" when nothing has been stored, as the other numeric ad getters do.
        data = TextUtils.isEmpty(data) ? "0" : SharedPrefUtils.getString(mContext, "ads_minInterval" + Session.getPKUser());
        return data;
    }

    public static void saveAdsCurrentDisplay(String data) {
        SharedPrefUtils.putString(mContext, "ads_current_Display" + Session.getPKUser(), data);
    }

    public static String getAdsCurrentDisplay() {
        String data = SharedPrefUtils.getString(mContext, "ads_current_Display" + Session.getPKUser().toString());
        // Returns "0" until saveAdsCurrentDisplay has written a non-empty value for this user.
        data = TextUtils.isEmpty(data) ? "0" : SharedPrefUtils.getString(mContext, "ads_current_Display" + Session.getPKUser());
        return data;
    }

    public static void saveAdsMaxDisplay(String data) {
        SharedPrefUtils.putString(mContext, "ads_maxDisplay" + Session.getPKUser(), data);
    }

    public static String getAdsMaxDisplay() {
        String data = SharedPrefUtils.getString(mContext, "ads_maxDisplay" + Session.getPKUser());
        // "0" is the fallback for a missing maximum display value.
        data = TextUtils.isEmpty(data) ? "0" : SharedPrefUtils.getString(mContext, "ads_maxDisplay" + Session.getPKUser());
        return data;
    }

    public static void saveAdsMaxInterval(String data) {
        SharedPrefUtils.putString(mContext, "ads_maxInterval" + Session.getPKUser(), data);
    }

    public static String getAdsMaxInterval() {
        String data = SharedPrefUtils.getString(mContext, "ads_maxInterval" + Session.getPKUser());
        // "0" is the fallback for a missing maximum interval.
        data = TextUtils.isEmpty(data) ? "0" : SharedPrefUtils.getString(mContext, "ads_maxInterval" + Session.getPKUser());
        return data;
    }

    public static void saveAdsLocalFileName(String data) {
        SharedPrefUtils.putString(mContext, "ads_localFileName" + Session.getPKUser(), data);
    }

    public static String getAdsLocalFileName() {
        // The user part is replaced by an empty string when Session.getPKUser() returns null;
        // otherwise the key matches the one saveAdsLocalFileName builds.
        return SharedPrefUtils.getString(mContext, "ads_localFileName" + (Session.getPKUser() != null ? Session.getPKUser().toString() : ""));
    }

    public static void saveAdsDownTime(String data) {
        // Stored as a plain string; no date parsing happens here.
        SharedPrefUtils.putString(mContext, "ads_down_time" + Session.getPKUser(), data);
    }

    public static String getAdsDownTime() {
        return SharedPrefUtils.getString(mContext, "ads_down_time" + Session.getPKUser());
    }

    public static void saveAdsEndTime(String data) {
        SharedPrefUtils.putString(mContext, "ads_end_time" + Session.getPKUser(), data);
    }

    public static String getAdsEndTime() {
        return SharedPrefUtils.getString(mContext, "ads_end_time" + Session.getPKUser());
    }

    public static void saveAdsStartTime(String data) {
        SharedPrefUtils.putString(mContext, "ads_start_time" + Session.getPKUser(), data);
    }

    public static String getAdsStartTime() {
        return SharedPrefUtils.getString(mContext, "ads_start_time" + Session.getPKUser());
    }

    public static String getAdsID() {
        return SharedPrefUtils.getString(mContext, "ads_splash_id" + Session.getPKUser());
    }

    public static void saveAdsID(String data) {
        SharedPrefUtils.putString(mContext, "ads_splash_id" + Session.getPKUser(), data);
    }

    /**
     * getPosters更新时间存储
     */
    public static void saveGetPostersTime(String data, String page) {
        // The key joins prefix, user and page, so each page keeps its own update time; for user
        // "U1" and page "home" the key is "time_getPosters_updateU1home".
        SharedPrefUtils.putString(mContext, "time_getPosters_update" + Session.getPKUser() + page, data);
    }

    public static String getGetPostersTime(String page) {
        return SharedPrefUtils.getString(mContext, "time_getPosters_update" + Session.getPKUser() + page);
    }

    /**
     * getPosters图片路径存储
     */
    public static void saveGetPostersContent(String data, String page) {
        // Uses the same user-plus-page suffix as saveGetPostersTime, so content and time for a
        // page pair up by key.
        SharedPrefUtils.putString(mContext, "content_getPosters_update" + Session.getPKUser() + page, data);
    }

    public static String getGetPostersContent(String page) {
        return SharedPrefUtils.getString(mContext, "content_getPosters_update" + Session.getPKUser() + page);
    }

    /**
     * getPosters默认图片路径更新时间
     */
    public static void saveGetDefalutPicTime(String data) {
        // One default-picture update time per user, with no page part.
        SharedPrefUtils.putString(mContext, "time_get_default_pic" + Session.getPKUser(), data);
    }

    public static String getGetDefalutPicTime() {
        return SharedPrefUtils.getString(mContext, "time_get_default_pic" + Session.getPKUser());
    }

    /**
     * 保存房屋详情数据
     */
    public static void saveIndiHouseDetailModel(IndiHouseDetailModel apartmatDetail) {
        // Not per user: the serialised model is held under one fixed key and handed to the next
        // getIndiHouseDetailModel call.
        SharedPrefUtils.putString(mContext, "IndiHouseDetailModel_sp",
                AppLike.Companion.getGson().toJson(apartmatDetail));
    }

    public static IndiHouseDetailModel getIndiHouseDetailModel() {
        String string = SharedPrefUtils.getString(mContext, "IndiHouseDetailModel_sp");
        IndiHouseDetailModel apartmatDetail = null;
        try {
            // A parse failure is printed and swallowed, leaving the result null.
            apartmatDetail = AppLike.Companion.getGson().fromJson(string, IndiHouseDetailModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The key is removed whether or not parsing worked, so a second call without a new save
        // finds nothing stored.
        SharedPrefUtils.removeSharedPreferenceByKey(mContext, "IndiHouseDetailModel_sp");
        return apartmatDetail;
    }

    /**
     * 保存房屋详情数据
     */
    public static void saveIndiHouseEntity(IndiHouseEntity apartmatDetail) {
        // Same one-slot handoff as saveIndiHouseDetailModel, under its own fixed key.
        SharedPrefUtils.putString(mContext, "IndiHouseEntity_sp", AppLike.Companion.getGson().toJson(apartmatDetail));
    }

    public static IndiHouseEntity getIndiHouseEntity() {
        String string = SharedPrefUtils.getString(mContext, "IndiHouseEntity_sp");
        IndiHouseEntity apartmatDetail = null;
        try {
            apartmatDetail = AppLike.Companion.getGson().fromJson(string, IndiHouseEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Consumed on read, like getIndiHouseDetailModel.
        SharedPrefUtils.removeSharedPreferenceByKey(mContext, "IndiHouseEntity_sp");
        return apartmatDetail;
    }

    /**
     * 保存移动广告活动信息 /获取 活动信息
     */
    public static void setMobileActivity(MobileActivityModel mobileActivityModel) {
        // A single global slot; a new save replaces the previous activity.
        String mobileStr = AppLike.Companion.getGson().toJson(mobileActivityModel);
        SharedPrefUtils.putString(mContext, "mobileActivityModel", mobileStr);
    }

    public static MobileActivityModel getMobileActivity() {
        String string = SharedPrefUtils.getString(mContext, "mobileActivityModel", "");
        // Gson returns null for an empty string, so when nothing has been saved this yields null
        // rather than an empty model.
        return AppLike.Companion.getGson().fromJson(string, MobileActivityModel.class);
    }

    /**
     * 保存移动活动广告上次弹出时间
     */
    public static void setLastMobileActivityDate(String lastDate) {
        // Not per user; the stored date string is returned unchanged, with "" when absent.
        SharedPrefUtils.putString(mContext, "lastMobileActivityDate", lastDate);
    }

    public static String getLastMobileActivityDate() {
        return SharedPrefUtils.getString(mContext, "lastMobileActivityDate", "");
    }

    /**
     * 保存 上次弹出时间
     */
    public static void setLastPopAdsDate(String value, String key) {
        // The caller's key is appended after "lastPopAdsDate_", giving one pop time per ad key,
        // shared across users.
        SharedPrefUtils.putString(mContext, "lastPopAdsDate_" + key, value);
    }

    public static String getLastPopAdsDate(String key) {
        // An empty string means no pop time is stored for this key.
        return SharedPrefUtils.getString(mContext, "lastPopAdsDate_" + key, "");
    }



    /**
     * 保存用户是否点击过高级功能 /取值 false点击过 true未点击过
     */
    public static void setHasClickAdvance(boolean status) {
        // Per-user flag; as the comment above says, false means clicked.
        SharedPrefUtils.putBoolean(mContext, "hasClickAdvance_" + Session.getPKUser(), status);
    }

    public static boolean getHasClickAdvance() {
        // Defaults to true, so a user with nothing stored counts as not having clicked.
        return SharedPrefUtils.getBoolean(mContext, "hasClickAdvance_" + Session.getPKUser(), true);
    }

    /**
     * 消息提示动画数字
     */
    public static void saveRemindCount(int data) {
        // Count, time and last message for the message reminder are kept under three separate
        // per-user keys and saved independently.
        SharedPrefUtils.putInt(mContext, "message_remind_count" + Session.getPKUser(), data);
    }

    public static void saveRemindTime(String data) {
        SharedPrefUtils.putString(mContext, "message_remind_time" + Session.getPKUser(), data);
    }

    public static void saveRemindLastMsg(String data) {
        SharedPrefUtils.putString(mContext, "message_remind_lastMsg" + Session.getPKUser(), data);
    }


    public static String getRemindLastMsg() {
        return SharedPrefUtils.getString(mContext, "message_remind_lastMsg" + Session.getPKUser(), "");
    }

    public static String getRemindLasTime() {
        return SharedPrefUtils.getString(mContext, "message_remind_time" + Session.getPKUser(), "");
    }

    public static int getRemindCount() {
        // Zero when no reminder count is stored for this user.
        return SharedPrefUtils.getInt(mContext, "message_remind_count" + Session.getPKUser(), 0);
    }
    //-------------------------------------邮件提示动画----------------------------------------------


    public static int getEmailUnreadCount() {
        // The email counterpart of the message reminder values, with 0 and "" as defaults.
        return SharedPrefUtils.getInt(mContext, "email_unread_count" + Session.getPKUser(), 0);
    }

    public static void saveEmailUnreadCount(int count) {
        SharedPrefUtils.putInt(mContext, "email_unread_count" + Session.getPKUser(), count);
    }

    public static String getLastEmailTitle() {
        return SharedPrefUtils.getString(mContext, "email_last_title" + Session.getPKUser(), "");
    }

    public static void saveLastEmailTitle(String title) {
        SharedPrefUtils.putString(mContext, "email_last_title" + Session.getPKUser(), title);
    }

    public static String getLastEmailTime() {
        return SharedPrefUtils.getString(mContext, "email_last_time" + Session.getPKUser(), "");
    }

    public static void saveLastEmailTime(String time) {
        SharedPrefUtils.putString(mContext, "email_last_time" + Session.getPKUser(), time);
    }

    /**
     * 保存通知权限设置
     */
    public static void setNotificationEnable(boolean status) {
        // A device-wide boolean, not per user; false until set.
        SharedPrefUtils.putBoolean(mContext, "notification_permissions_is_enable", status);
    }

    public static boolean isNotificationEnable() {
        return SharedPrefUtils.getBoolean(mContext, "notification_permissions_is_enable", false);
    }

    //    -----------------------------------个人头像Emoji--------------------
    public static void savePersonEmojiUpdateTime() {
        // Locale.CHINA fixes the formatting so the key does not depend on the device locale; the
        // user key comes first here, unlike most other keys.
        SharedPrefUtils.putString(mContext, String.format(Locale.CHINA, "%s-PersonEmojiUpdateTime", Session.getPKUser()), DateUtils.Companion.getTimeNowByDevice());
    }

    /**
     * 头像Emoji是否需要更新
     */
    public static boolean needUpdatePersonEmji() {
        String nowDateTimeStr = DateUtils.Companion.getTimeNowByDevice();
        String nullStr = null;
        // A null default is passed so a missing key reaches the isEmpty check.
        String spUpdateTime = SharedPrefUtils.getString(mContext, String.format(Locale.CHINA, "%s-PersonEmojiUpdateTime", Session.getPKUser()), nullStr);
        if (TextUtils.isEmpty(spUpdateTime)) {
//            没有记录过 或者已经为空
            return true;
        } else {
//            记录过，与当前时间比较
            return !nowDateTimeStr.equals(spUpdateTime);
        }
    }

    /**
     * 保存上传追踪的时间
     */
    public static void saveTrackUpTime() {
        // Saves the current device time string, which needUpTrack later compares with a fresh
        // reading.
        SharedPrefUtils.putString(mContext, String.format(Locale.CHINA, "TrackUpTime-%s", Session.getPKUser()), DateUtils.Companion.getTimeNowByDevice());
    }

    /**
     * 是否需要上传追踪
     */
    public static boolean needUpTrack() {
        String nowDateTime = DateUtils.Companion.getTimeNowByDevice();
        String spUpdateTime = SharedPrefUtils.getString(mContext, String.format(Locale.CHINA, "TrackUpTime-%s", Session.getPKUser()), "");
        // The "" default never equals a non-empty time string, so an upload is due until
        // saveTrackUpTime has run.
        return !spUpdateTime.equals(nowDateTime);

    }

    /**
     * 保存外勤签到的标识
     */
    public static void saveLeaveSignStatus(int status) {
        // The key has the form "LeaveSignStatus:" plus the user key.
        SharedPrefUtils.putInt(mContext, String.format(Locale.CHINA, "LeaveSignStatus:%s", Session.getPKUser()), status);
    }

    public static int getLeaveSignStatus() {
        return SharedPrefUtils.getInt(mContext, String.format(Locale.CHINA, "LeaveSignStatus:%s", Session.getPKUser()));
    }

    public static void addAttendanceGudieCount() {
        // Read, increment and write are separate calls with no locking, so two calls at once can
        // count once.
        int count = SharedPrefUtils.getInt(mContext, String.format(Locale.CHINA, "%s_AttendanceGudieCount", Session.getPKUser()), 0);
        count++;
        SharedPrefUtils.putInt(mContext, String.format(Locale.CHINA, "%s_AttendanceGudieCount", Session.getPKUser()), count);
    }

    public static boolean needShowAttendanceGuide() {
        int attendanceCount = SharedPrefUtils.getInt(mContext, String.format(Locale.CHINA, "%s_AttendanceGudieCount", Session.getPKUser()), 0);
        // The guide shows while the count is 0 or 1; after two addAttendanceGudieCount calls it
        // returns false.
        return attendanceCount < 2;
    }

    public static boolean getFirstInVideoPart(){
        // Defaults to true, so the first visit is reported until setFirstInVideo(false) is
        // written.
        return SharedPrefUtils.getBoolean(mContext, spFirstVideoKey,true);
    }
    public static void setFirstInVideo(boolean isFirstInVideo){
        SharedPrefUtils.putBoolean(mContext, spFirstVideoKey,isFirstInVideo);
    }

    public static boolean getFirstNewFile(){
        // Unlike the video flags, this one is per user, with the user key as a prefix; it defaults
        // to true.
        return SharedPrefUtils.getBoolean(mContext, Session.getPKUser()+"getFirstNewFile",true);
    }
    public static void setFirstNewFile(boolean status){
        SharedPrefUtils.putBoolean(mContext, Session.getPKUser()+"getFirstNewFile",status);
    }

    public static String getFirstNewPath(){
        // Empty string when no path has been stored for this user.
        return SharedPrefUtils.getString(mContext,Session.getPKUser()+"newPath","");
    }
    public static void setFirstNewPath(String key){
        SharedPrefUtils.putString(mContext,Session.getPKUser()+"newPath",key);
    }

    public static boolean getFirstInVideoSortPart(){
        // Also global and defaulting to true, like the video-part flag.
        return SharedPrefUtils.getBoolean(mContext, spFirstVideoSortKey,true);
    }
    public static void setFirstInVideoSort(boolean isFirstInVideoSort){
        SharedPrefUtils.putBoolean(mContext, spFirstVideoSortKey,isFirstInVideoSort);
    }
    @Deprecated
    public static void setContactLastSyncTime(String time,String pkUser){
        // The user key by itself is the preference key, with no prefix, so it can share a key with
        // any other value stored under the bare user key.
        SharedPrefUtils.putString(mContext,pkUser,time);
    }
    @Deprecated
    public static String getContactLastSyncTime(String pkUser){
        return SharedPrefUtils.getString(mContext,pkUser);
    }
}
