/*
 * Exposes the attendance settings to a view and saves changes to them. getSettings reads the
 * locally stored login record and posts its five settings as one SettingsBean to settingsData.
 * saveSettings sends the new values to the server, and on success writes the same values back into
 * the local login record, so a later getSettings returns them. The outcome is reported through
 * saveSettings as true or false.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.settings.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalvedor.module.sdk.domain.model.CompanyDataModel;
import com.dalvedor.module.sdk.domain.sp.LoginSpBean;
import com.dalvedor.module.sdk.net.NetBean;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.soft.android.Attendance.attendance_3.apiservice.AttendanceServiceApi;
import com.dalvedor.soft.android.Attendance.attendance_3.settings.model.SettingsBean;

import kotlin.Unit;

public class SettingsViewModel extends ViewModel {

    /**
     * Holds the latest settings snapshot; postValue is used, so getSettings may run off the main
     * thread, and if two posts land before delivery, observers see only the last.
     */
    private MutableLiveData<SettingsBean> settingsData = new MutableLiveData<>();

    /**
     * Carries the save outcome: true after a successful server response, and false for a rejected
     * response or an error.
     */
    private MutableLiveData<Boolean> saveSettings = new MutableLiveData<>();

    public MutableLiveData<SettingsBean> getSettingsData() {
        return settingsData;
    }

    public MutableLiveData<Boolean> getSaveSettings() {
        return saveSettings;
    }

    /**
     * 记录设置数据
     */
    public void getSettings(){
        LoginSpBean attendanceInfo = SharePrefManager.Companion.getLoginSp();
        // The constructor takes the values in the order sign-in, sign-off, fast sign, personal
        // report, team report.
        SettingsBean settingsBean = new SettingsBean(attendanceInfo.getSignInReminder(),attendanceInfo.getSignOffReminder(),attendanceInfo.getFastSignEnabled(),attendanceInfo.getAcceptPersonalReport(),attendanceInfo.getAcceptTeamReport());
        settingsData.postValue(settingsBean);
    }

    /**
     * Note the argument order: team report comes before personal report here, while the entity
     * below receives personal first.
     */
    public void saveSettings(int SignInReminder, int SignOffReminder, int FastSignFlag, boolean AcceptTeamReport,boolean AcceptPersonalReport) {
        // Only a FastSignFlag of exactly 1 turns fast sign on; 0, 2 or -1 all give false. The
        // local write below uses the same test, so server and store agree.
        CompanyDataModel.AttendanceInfoModel.AttendanceSettingEntity AttendanceSetting
                = new CompanyDataModel.AttendanceInfoModel.AttendanceSettingEntity(AcceptPersonalReport,AcceptTeamReport,FastSignFlag == 1);
        CompanyDataModel.AttendanceInfoModel.AttendanceReminderSetting AttendanceReminderSetting
                = new CompanyDataModel.AttendanceInfoModel.AttendanceReminderSetting(SignInReminder,SignOffReminder);
        SetAttendanceUserSetting request = new SetAttendanceUserSetting(Session.getPKUser(),AttendanceSetting,AttendanceReminderSetting);
        // A failed request posts false, the same as a response whose isOk is false. The local
        // store is updated only on a successful result, and before that result is posted.
        ApiManager.getInstance().getApiMenu(Session.SyncServer, AttendanceServiceApi.class).saveAttendanceSettingUser(request)
                .map(NetBean::isOk)
                .compose(RxKtSchedulers.transform("saveSettings"))
                .doOnNext(aBoolean -> {
                    // The callback sets all five fields on the stored bean, mirroring what was
                    // sent in the request.
                    if (aBoolean) SharePrefManager.getThenSaveLoginSp(bean -> {
                        bean.setSignInReminder(SignInReminder);
                        bean.setSignOffReminder(SignOffReminder);
                        bean.setFastSignEnabled(FastSignFlag == 1);
                        bean.setAcceptPersonalReport(AcceptPersonalReport);
                        bean.setAcceptTeamReport(AcceptTeamReport);
                        return Unit.INSTANCE;
                    });
                })
                .doOnNext(aBoolean -> saveSettings.postValue(aBoolean))
                .doOnError(throwable -> saveSettings.postValue(false))
                .subscribe(RxKtSchedulers.getObservable());
    }
}
