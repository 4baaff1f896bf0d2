/*
 * Backs the punch screen by exposing three LiveData streams, turning a server sign response into a
 * PunchResult, loading a day range of records as list beans, and confirming attendance. Both
 * network calls go through ApiManager with RxKtSchedulers, show a loading dialog on subscribe and
 * dismiss it on terminate. They post to LiveData, so observers receive results on the main thread.
 * The static helpers decide whether punching is allowed on a date by combining leave, special-day,
 * holiday and weekly rest rules read through the local database and PunchHandler.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.viewmodel;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.AttendanceRulesEntity;
import com.dalvedor.module.sdk.domain.entity.AttendanceTimesEntity;
import com.dalvedor.module.sdk.domain.entity.PublicHolidaysEntity;
import com.dalvedor.module.sdk.domain.entity.SignRecordsEntity;
import com.dalvedor.module.sdk.net.NetBean;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.track.TrackUtil;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.module_common.utils.StringExtKt;
import com.dalvedor.module_common.utils.toast.ToastUtils;
import com.dalvedor.soft.android.Attendance.attendance_3.apiservice.AttendanceServiceApi;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.model.AttendanceRecordEntity;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.model.RecordsByDayRes;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.model.SignResponse;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.IPunchBean;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.PunchRecordAdapter;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.PunchResult;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.ConfirmAttendanceReq;
import com.dalvedor.soft.android.Attendance.attendance_3.utils.PunchHandler;

import io.reactivex.functions.Function;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class PunchViewModel extends ViewModel  {

    /**
     * Holds the list shown on screen; obtainSignRecords posts null here when loading fails.
     */
    private final MutableLiveData<List<IPunchBean>> punchData = new MutableLiveData<>();
    private final MutableLiveData<PunchResult> punchResultData = new MutableLiveData<>();
    /**
     * Receives true only after a successful confirmAttendance call; a failed one leaves it
     * unchanged.
     */
    private final MutableLiveData<Boolean> attendanceRecordConfirmed = new MutableLiveData<>();

    private final PunchHandler punchHandler = new PunchHandler();

    /**
     * Stores the sign record locally, rebuilds the row beans and classifies the punch. For sign
     * types 1 and 3, the result is 4 past the flexible window, 1 when IsFastSign is 1, and 2
     * otherwise; for other types, it is 5 before the sign time and 3 otherwise. Throws
     * ParseException when SignTime does not match the date format.
     */
    public PunchResult handleResult(SignResponse signResponse, String address, boolean extra, double distances) throws ParseException {
        //本地保存
        SignRecordsEntity record = signResponse.getSignRecordModel();
        record.setAddress(address);
        record.setIsFastSign(extra ? 1 : 0);

        String user = record.PKUser;
        List<SignRecordsEntity> signRecords = punchHandler.obtainLocalData(record.PKUser, record);
        AttendanceTimesEntity timesEntity = getTimeEntity();
        List<IPunchBean> datas = punchHandler.transformData(user, signRecords, address, extra);

        //绑定数据
        int signTime = PunchHandler.getSignTime(timesEntity, record);
        int type = record.getSignType();
        // SignTime is parsed twice: once into minutes for the comparisons, and once into a Date
        // that is formatted as the hour text carried by the result.
        int realMinutes = PunchHandler.getMinutes(DateUtils.Companion.getDateFormat().parse(record.SignTime));
        Date signDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), record.getSignTime());
        String hour = DateUtils.Companion.getDateHourFormat().format(signDate);

        //积分增加
        double result = signResponse.getScore() + distances;
        // Type 4 is only a starting value; every switch branch below sets the final type.
        PunchResult result1 = new PunchResult(4, datas, hour, result);
        punchHandler.updateOrInsert(record);

        switch (type) {
            case 1:
            case 3:
                // With getSignTime giving 540 and flexibleMinutes 10, a realMinutes of 551 is type
                // 4, while 550 is still on time and becomes 1 or 2 by IsFastSign. Types 4 and 2
                // record track event 401; type 1 records none.
                if (realMinutes > (signTime + timesEntity.flexibleMinutes)) {
                    result1.setType(4);
                    TrackUtil.INSTANCE.add(401, "", null);
                } else if (record.IsFastSign == 1) {
                    result1.setType(1);
                } else {
                    result1.setType(2);
                    TrackUtil.INSTANCE.add(401, "", null);
                }
                return result1;
            default:
                // No flexible window applies here: with a sign time of 1080, minute 1079 gives
                // type 5 and 1080 gives type 3, and both record event 402.
                if (realMinutes < signTime) {
                    result1.setType(5);
                    TrackUtil.INSTANCE.add(402, "", null);
                } else {
                    result1.setType(3);
                    TrackUtil.INSTANCE.add(402, "", null);
                }
                return result1;
        }
    }

    /**
     * Loads the records for the given range, turns them into beans with a PunchRecordAdapter
     * header at index 0, and posts the list to punchData.
     */
    public void obtainSignRecords(ComponentActivity activity, String startEndDate, String endStartDate) {
        DalvedorLoadingDialog dialog = DalvedorLoadingDialog.Companion.create(activity, "");
        ApiManager.getInstance().getApiMenu(Session.SyncServer, AttendanceServiceApi.class)
                .getRecordsByDay(startEndDate, endStartDate)
                .map(new Function<NetBean<RecordsByDayRes>, List<IPunchBean>>() {
                    @Override
                    public List<IPunchBean> apply(@NonNull NetBean<RecordsByDayRes> response) throws Exception {
                        AttendanceRecordEntity attendanceRecord = new AttendanceRecordEntity();
                        // Returning null from an RxJava 2 map makes the stream fail, so a missing
                        // data field ends in doOnError and punchData receives null.
                        if (response.getData() == null) {
                            return null;
                        }
                        List<AttendanceRecordEntity> records = response.getData().getAttendanceRecord();
                        // With no records, an empty entity is used so the header is still built,
                        // and setError(1) marks that case.
                        if (!records.isEmpty()) {
                            attendanceRecord = records.get(0);
                        }
                        List<IPunchBean> datas = punchHandler.tranformRecords(attendanceRecord, startEndDate, endStartDate);
                        PunchRecordAdapter adapter = new PunchRecordAdapter();
                        adapter.setConfirmAttendance(startEndDate, endStartDate, attendanceRecord.getPKAttendanceRecord(), true, attendanceRecord.getIsConfirmed());
                        if (records.isEmpty()) {
                            adapter.setError(1);
                        }
                        datas.add(0, adapter);
                        return datas;
                    }
                })
                .compose(RxKtSchedulers.transform("obtainSignRecords"))
                .doOnSubscribe(disposable -> dialog.show())
                .doOnNext(data -> {
                    punchData.postValue(data);
                }).doOnError(throwable -> {
                    punchData.postValue(null);
                })
                .doOnTerminate(dialog::dismiss)
                .subscribe(RxKtSchedulers.getObservable());
    }

    /*
     * 是否可以打卡
     * */
    public static boolean checkSign(int param, Date date) {
        if (param != -1) {
            if (PunchViewModel.isLeave(param)) {
                return false;
            }
        }
        if (PunchHandler.isSpecialDay4Punch(date) == 0) {
            return true;
        } else if (PunchHandler.isSpecialDay4Punch(date) == 1) {
            return false;
        }
        if (PunchViewModel.getHoliday(date) == 0) {
            return true;
        } else if (PunchViewModel.getHoliday(date) == 1) {
            return false;
        }
        if (PunchViewModel.isBreak(date)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the DayType of the first stored holiday whose Day starts with the short-format date,
     * or -1 when holiday sync is off or nothing matches; a missing rules entity still searches.
     */
    public static int getHoliday(Date date) {
        AttendanceRulesEntity rulesEntity = AttendanceRulesEntity.getEntityFromSql();
        if (rulesEntity != null && rulesEntity.syncPublicHolidays == 0) {
            return -1;
        }
        List<PublicHolidaysEntity> publicHolidaysEntities = SQLiteManager.queryRaw(PublicHolidaysEntity.class, "");
        String dateStr = DateUtils.Companion.getDateShortFormat().format(date);
        for (int i = 0; i < publicHolidaysEntities.size(); i++) {
            // Each Day must hold at least 10 characters, since only its first 10 are compared.
            if (publicHolidaysEntities.get(i).Day.substring(0, 10).equals(dateStr)) {
                return publicHolidaysEntities.get(i).DayType;
            }
        }
        return -1;
    }

    public static AttendanceTimesEntity getTimeEntity() {
        return PunchHandler.getAttendanceTimesEntity(Session.getPKUser());
    }

    public static boolean isNoPunch() {
        return PunchHandler.isSpecialDay4Punch(DateUtils.Companion.getDate()) == 1;
    }

    public static boolean isBreak(Date date) {
        int workDays = getTimeEntity().workDays;
        return PunchHandler.isWorkOffDay(workDays, date);
    }

    /**
     * Uses the current time, not a chosen date, together with the time argument to ask
     * PunchHandler whether the user counts as absent.
     */
    public static boolean isLeave(int time) {
        AttendanceTimesEntity timesEntity = getTimeEntity();
        int minutes = PunchHandler.getMinutes(DateUtils.Companion.getDate());
        boolean isAbsence = PunchHandler.isAbsenceByRecord(minutes, timesEntity, time);
        return isAbsence;
    }

    public MutableLiveData<PunchResult> getPunchResultData() {
        return punchResultData;
    }

    public MutableLiveData<List<IPunchBean>> getPunchData() {
        return punchData;
    }

    public MutableLiveData<Boolean> getAttendanceRecordConfirmed() {
        return attendanceRecordConfirmed;
    }

    /**
     * 确认考勤记录
     *
     * @param activity The activity.
     * @param req      The request.
     */
    public void confirmAttendance(ComponentActivity activity, ConfirmAttendanceReq req) {
        final DalvedorLoadingDialog dialog = DalvedorLoadingDialog.Companion.create(activity, "");
        ApiManager.getInstance().getApiMenu(Session.SyncServer,
                        AttendanceServiceApi.class)
                .confirmAttendance(req)
                .compose(RxKtSchedulers.transform("obtainSignRecords"))
                .doOnSubscribe(disposable -> dialog.show()).doOnNext(result -> {
                    // A failed response shows its message and code instead of posting false, so
                    // observers see only successes.
                    if (result.isOk()) {
                        attendanceRecordConfirmed.postValue(true);
                    } else {
                        StringExtKt.showMsg(result.getMsg(), result.getCode());
                    }
                }).doOnError(throwable -> {
                    // Network errors only show a toast; doOnTerminate still dismisses the loading
                    // dialog.
                    ToastUtils.show("网络异常");
                }).doOnTerminate(dialog::dismiss)
                .subscribe(RxKtSchedulers.getObservable());
    }

}
