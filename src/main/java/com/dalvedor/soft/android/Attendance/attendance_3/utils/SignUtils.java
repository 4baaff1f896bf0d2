/*
 * Drives an attendance punch from request to result dialog. A caller starts with checkWithSetting,
 * which debounces the call, can check the schedule, and then picks a photo, WiFi or location range
 * from the stored attendance rules before calling sign. sign posts the record to the server and
 * pushes a PunchResult into this instance's PunchViewModel. Its observer then shows the matching
 * PunchDialog, or a confirmation dialog that calls checkWithSetting again. checkLatestSignRecord
 * runs the same chain as a quick sign when the server has no latest record and the rules, the day
 * and the position allow it. getAttendanceFromServer refreshes the local public-holiday table once
 * the stored year falls behind the current year.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.mapapi.model.LatLng;
import com.dalvedor.module.sdk.app.BaseSdkApplication;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.dto.PublicHolidaysDTO;
import com.dalvedor.module.sdk.domain.dto.PublicHolidaysWrapper;
import com.dalvedor.module.sdk.domain.entity.AttendanceRulesEntity;
import com.dalvedor.module.sdk.domain.entity.AttendanceTimesEntity;
import com.dalvedor.module.sdk.domain.entity.PublicHolidaysEntity;
import com.dalvedor.module.sdk.domain.model.FunctionId;
import com.dalvedor.module.sdk.domain.model.LocationSettingModel;
import com.dalvedor.module.sdk.net.apis.MineApi;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.CompanySettings;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.statistics.Statistics;
import com.dalvedor.module.sdk.statistics.StatisticsHelper;
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.utils.DateUtil;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.SharedPrefUtils;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.soft.android.Attendance.attendance_3.apiservice.AttendanceServiceApi;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.IPunchBean;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.PunchResult;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.viewmodel.PunchViewModel;
import com.dalvedor.soft.android.Attendance.attendance_3.wigdets.PunchDialog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class SignUtils {

    /**
     * Passed to PunchDialog.setEnsure. It is set to true when the user confirms an unscheduled
     * sign or when a type 9 result arrives, and nothing in this class sets it back to false.
     */
    private boolean isEnsure = false;
    private final DalvedorLoadingDialog loadingDialog;
    private final PunchViewModel punchViewModel;
    private final MineApi mineApi = ApiManager.getInstance().getApiMenu(Session.SyncServer, MineApi.class);

    public SignUtils(Fragment fragment, boolean isFastSign, boolean isShow, OnSignResultListener listener) {
        this(fragment.getActivity(), isFastSign, isShow, listener);
    }

    /**
     * Builds the loading dialog and view model and registers the result observer. isShow decides
     * whether result dialogs appear. isFastSign is passed to location lookups and stored on each
     * sign record.
     */
    public SignUtils(FragmentActivity activity, boolean isFastSign, boolean isShow, OnSignResultListener listener) {
        this.isShow = isShow;
        this.isFastSign = isFastSign;
        loadingDialog = DalvedorLoadingDialog.Companion.create(activity, "");
        // Each SignUtils has a ViewModel of its own, so its observer gets only the results of its
        // own sign requests, not those of another SignUtils on the activity or an earlier one.
        punchViewModel = new PunchViewModel();

        // The observer is bound to the activity's lifecycle, so LiveData delivers results only
        // while the activity is at least started and removes the observer when the activity is
        // destroyed.
        punchViewModel.getPunchResultData().observe(activity, punchResult -> {
            observer(activity, punchResult, listener);
        });

    }

    /**
     * Turns a PunchResult into UI. Null means the request failed; types 1 to 5 map to a
     * PunchDialog of the same type; 7 and 8 ask the user to confirm; 9 only marks the sign as
     * confirmed.
     */
    private void observer(Activity activity, PunchResult punchResult, OnSignResultListener listener) {
        // Runs for every result, including null and the confirmation cases, so the spinner shown
        // by sign is always closed.
        activity.runOnUiThread(() -> loadingDialog.dismiss());
        if (punchResult == null) {
            ToastUtils.showWarnMsg(activity, "打卡失败，请退出重试");
            return;
        }
        PunchDialog dialog = null;

        switch (punchResult.getType()) {
            case 1:
                dialog = new PunchDialog(activity, 1);
                break;
            case 2:
                dialog = new PunchDialog(activity, 2);
                break;
            case 3:
                dialog = new PunchDialog(activity, 3);
                break;
            case 4:
                dialog = new PunchDialog(activity, 4);
                break;
            case 5:
                dialog = new PunchDialog(activity, 5);
                break;
            case 7:
                dialog = null;
                showEnsureDialog(activity, "今日没有排班，无需打卡，确定要打卡吗?");
                break;
            case 8:
                dialog = null;
                showEnsureDialog(activity, "当前时间请假中，无需打卡，确定要打卡吗?");
                break;
            case 9:
                isEnsure = true;
                break;

        }
        // The listener hears only about results that produced a dialog (types 1 to 5), and it is
        // called even when isShow is false.
        if (dialog != null) {
            if (listener != null) {
                listener.onSignResult(punchResult.getPunchBeans());
            }
            if (isShow) {
                dialog.setEnsure(isEnsure)
                        .setTime(punchResult.getSignTime())
                        .setScore(punchResult.getScore()).show();
            }

        }

    }

    public interface OnSignResultListener {
        void onSignResult(List<IPunchBean> signList);
    }

    /**
     * signType, pkRecord and picPath keep the arguments of the last accepted checkWithSetting call
     * so the confirmation dialog can repeat that request.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private int signType;
    @SuppressWarnings("FieldCanBeLocal")
    private String pkRecord;
    private String picPath;

    /**
     * Cancel only closes the dialog and drops the request. Confirm repeats the stored request as
     * described below.
     */
    private void showEnsureDialog(Context context, String content) {
        //打卡确认
        new DalvedorMaterialDialog.Builder(context)
                .title("打卡确认")
                .content(content)
                .negativeText("取消")
                .onNegative(b -> {
                    b.dismiss();
                    return null;
                })
                .positiveText("确定")
                .onPositive(md -> {
                    md.dismiss();
                    isEnsure = true;
                    // isCheckSign is false here, so the schedule check that raised this dialog is
                    // skipped and the request goes on with the same photo path.
                    checkWithSetting(signType, pkRecord, false, picPath);
                    return null;
                })
                .build()
                .show();
    }

    private long lastSignTime = 0;

    /**
     * A non-empty photo path is handled first. With WiFi signing enabled, a matching WiFi signs
     * with range 1; otherwise, if location signing is also enabled, a position inside an
     * attendance place signs with range 0. With only location signing enabled, range 0 needs a
     * place. When neither check passes, a toast says why. With no rules stored, or with neither
     * rule enabled, nothing happens.
     */
    public void checkWithSetting(int signType, String pkRecord, boolean isCheckSign, String picPath) {
        long now = System.currentTimeMillis();

        // Calls within 500 ms of the last accepted one are ignored: after a call at 1000 ms, one
        // at 1200 ms returns here and one at 1600 ms goes on. The confirm button of the ensure
        // dialog is subject to this check too.
        if (now - lastSignTime < 500) {
            return;
        }
        lastSignTime = now;

        this.signType = signType;
        this.pkRecord = pkRecord;
        this.picPath = picPath;

        PunchResult punchResult;

        // When the schedule says no sign is due now, the code posts type 8 if the time is not a
        // break and punching is not switched off, and type 7 otherwise. The observer then asks the
        // user to confirm.
        if (isCheckSign) {
            boolean isSign = PunchViewModel.checkSign(signType, DateUtils.Companion.getDate());
            if (!isSign) {
                int type;
                type = !PunchViewModel.isBreak(DateUtils.Companion.getDate()) && !PunchViewModel.isNoPunch() ? 8 : 7;
                punchResult = new PunchResult(type, null, null, 0.0);
                punchViewModel.getPunchResultData().setValue(punchResult);
                return;
            }
        }

        // A non-empty photo path skips the WiFi and location checks and signs with range 2.
        if (!TextUtils.isEmpty(picPath)) {
            sign(signType, pkRecord, 2, picPath, 0.0);
            return;
        }


        AttendanceRulesEntity rulesEntity = AttendanceRulesEntity.getEntityFromSql();
        if (rulesEntity == null) {
            return;
        }
        boolean isRightWIFI = PunchHandler.getSettingWifi();
        LatLng latLngMine = new LatLng(Session.MineLatitude, Session.MineLongitude);
        LocationSettingModel settingLocation = PunchHandler.getLocationPlace(latLngMine, isFastSign);
        if (rulesEntity.wiFiSignEnabled == 1) {
            if (isRightWIFI) {
                sign(signType, pkRecord, 1, "", 0.0);
            } else {
                if (rulesEntity.locationSignEnabled == 1 && settingLocation != null) {
                    sign(signType, pkRecord, 0, "", 0.0);
                } else {
                    ToastUtils.showShortMsg(BaseSdkApplication.app, "请连接本门店的WiFi进行打卡");
                }
            }
        } else if (rulesEntity.locationSignEnabled == 1) {
            if (settingLocation != null) {
                sign(signType, pkRecord, 0, "", 0.0);
            } else {
                ToastUtils.showShortMsg(BaseSdkApplication.app, "未进入考勤范围，不能打卡");
            }
        }
    }

    /**
     * For range 0 the request stops silently unless the current position resolves to an attendance
     * place with a non-empty address. That address, or an empty string, goes to handleResult with
     * the response. On error a null result is posted, which the observer shows as a failure toast.
     */
    public void sign(int signType, String photoPath, int signRange, String pkRecord, double score) {
        LatLng latLng = new LatLng(Session.MineLatitude, Session.MineLongitude);
        LocationSettingModel settingLocation = PunchHandler.getLocationPlace(latLng, isFastSign);

        // The location is looked up again here instead of being reused from checkWithSetting, so
        // the position at send time decides.
        if (signRange == 0 && (settingLocation == null || TextUtils.isEmpty(settingLocation.getAddressCompat()))) {
            return;
        }
        String address = settingLocation == null ? "" : settingLocation.getAddressCompat();

        // Shown through handler, so the dialog opens on the handler's looper thread rather than on
        // the caller's thread.
        handler.post(() -> loadingDialog.show());
        ApiManager.getInstance().getApiMenu(Session.SyncServer, AttendanceServiceApi.class)
                .sign(Session.getPKUser(),
                        String.valueOf(signType),
                        String.valueOf(latLng.latitude),
                        String.valueOf(latLng.longitude),
                        photoPath,
                        DateUtils.Companion.getDateFormat().format(new Date()),
                        signRange,
                        pkRecord
                )
                .compose(RxKtSchedulers.transform("AddSignRecord"))
                .doOnNext(response -> {
                    //是否是快捷打卡 0-否 非0-是
                    response.getData().getSignRecordModel().setIsFastSign(isFastSign ? 1 : 0);
                    response.getData().getSignRecordModel().setPKOutSignRecord(pkRecord);
                    PunchResult punchResult = punchViewModel.handleResult(response.getData(), address, isFastSign, score);
                    punchViewModel.getPunchResultData().setValue(punchResult);
                    // Stores the device time token for this user. isNeedQuickSign compares it with
                    // the current token and skips quick signing while the two match.
                    SharedPrefUtils.putString(BaseSdkApplication.app, "LastSignInTime", DateUtils.Companion.getTimeNowByDevice(), Session.getPKUser());
                })
                .doOnError(throwable -> {
                    ToastUtils.showWarnMsg("打卡接口失败:" + throwable.getMessage());
                    punchViewModel.getPunchResultData().setValue(null);

                })
                .doOnTerminate(() -> {
                    loadingDialog.dismiss();
                })
                .subscribe(RxKtSchedulers.getObservable());

    }

    /**
     * Created with the no-argument constructor while the instance is built, so it posts to the
     * looper of the thread that constructed SignUtils.
     */
    private final Handler handler = new Handler();

    /**
     * A failed or empty response leaves the table as it is. Otherwise every holiday is converted
     * and written in one insert-or-replace transaction.
     */
    private void getPublicHolidaysFromWeb(Activity activity) {
        mineApi.getCurrentYearPublicHolidays()
                .compose(RxKtSchedulers.transform("SignUtils"))
                .doOnNext(response -> {
                    if (!response.isOk() || response.getData() == null) {
                        return;
                    }
                    List<PublicHolidaysDTO> publicHolidaysDTOList = response.getData();
                    List<PublicHolidaysEntity> list = new ArrayList<>();
                    for (PublicHolidaysDTO dto : publicHolidaysDTOList) {
                        PublicHolidaysEntity entity = PublicHolidaysWrapper.build().wrapper(dto);
                        list.add(entity);
                    }
                    SQLiteManager.insertOrReplaceInTx(PublicHolidaysEntity.class, list);
                })
                .doOnError(throwable -> {
                    ToastUtils.showWarnMsg(activity, "'获取法定节假日失败！");
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * The condition reads as "no rows, or (a non-empty Day whose first four characters give an
     * earlier year)". If the calendar year is one more than that year, a fetch runs; if the year
     * is the same, it does not. An empty Day never triggers a fetch.
     */
    public void getAttendanceFromServer(final Activity activity) {
        if (CompanySettings.getInstance().UseAttendance) {
            List<PublicHolidaysEntity> entities = SQLiteManager.queryRaw(PublicHolidaysEntity.class, "ORDER BY Day DESC LIMIT 1");
            if (entities.size() == 0 || !TextUtils.isEmpty(entities.get(0).Day)
                    && Integer.parseInt(entities.get(0).Day.substring(0, 4)) < DateUtils.Companion.getCalendar().get(Calendar.YEAR)) {
                getPublicHolidaysFromWeb(activity);
            }
        }
    }

    /**
     * Continues only when the response is OK and has no data. isNeedQuickSign must then agree, the
     * device must be on the right WiFi or inside an attendance place, and fast signing must be
     * enabled for the login. signInRecord then runs on the handler's thread.
     */
    public void checkLatestSignRecord(Activity activity) {
        mineApi.getLatestSignRecord()
                .compose(RxKtSchedulers.transform("SignUtils"))
                .doOnNext(response -> {
                    if (!response.isOk() || response.getData() != null) {
                        return;
                    }

                    if (!isNeedQuickSign(activity)) {
                        return;
                    }

                    // The WiFi and location check runs on the io scheduler, off the calling
                    // thread.
                    Observable.fromCallable(() -> isAroundLocation(isFastSign))
                            .doOnNext(s -> {
                                if (!s) {
                                    return;
                                }

                                if (!SharePrefManager.Companion.getLoginSp().getFastSignEnabled()) {
                                    return;
                                }

                                handler.post(this::signInRecord);


                            })
                            .subscribeOn(RxKtSchedulers.io())
                            .subscribe(RxKtSchedulers.getObservable());

                }).subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * 判断是否是WIFI或处于考勤范围
     *
     * @return 在WiFi内中或者在范围内返回true，否则返回false
     */
    public static boolean isAroundLocation(boolean isFastSign) {
        // WiFi is checked first, so a matching WiFi returns true without a location lookup.
        boolean rightWifi = PunchHandler.getSettingWifi();
        if (rightWifi) {
            return true;
        }

        return null != PunchHandler.getLocationPlace(new LatLng(Session.MineLatitude, Session.MineLongitude), isFastSign);

    }


    private boolean isFastSign;
    /**
     * Set once a quick sign has been started and never cleared, so each instance starts at most
     * one quick sign.
     */
    private boolean isQuick = false;
    private boolean isShow;

    @Statistics(functionId = FunctionId.FAST_PUNCH)
    private void signInRecord() {
        if (isQuick) {
            return;
        }
        new PunchHandler();
        AttendanceTimesEntity entity = PunchHandler.getAttendanceTimesEntity(Session.getPKUser());
        // The quick-sign window runs from signInLimit minutes before the first sign-in time up to
        // the first sign-off time, all in minutes of the day. For example, signInTime1 540 and
        // signInLimit 30 give a start of 510. With signOffTime1 1080, a time of 520 signs, while
        // 500 or 1090 does not.
        int startTime = entity.signInTime1 - entity.signInLimit;
        int endTime = entity.signOffTime1;
        int timeNow = PunchHandler.getMinutes(DateUtils.Companion.getDate());

        // With signInLimit 0 or less there is no lower bound; only the sign-off time limits the
        // window.
        if ((entity.signInLimit > 0 && timeNow < startTime) || timeNow > endTime) {
            return;
        }
        quickSign();
    }

    private void quickSign() {
        StatisticsHelper.calculate(FunctionId.FAST_PUNCH);
        // Quick signs use sign type 1, no photo and the schedule check. isQuick is set after this
        // call whether or not a request was actually sent.
        checkWithSetting(1, "", true, "");
        isQuick = true;
    }


    /**
     * Returns false with no rules, or with both WiFi and location signing disabled. It also
     * returns false when a sign is already stored under the current device time token, on a day
     * off, or when this user's LeaveSignStatus is 1 or 2.
     */
    private boolean isNeedQuickSign(Activity activity) {
        AttendanceRulesEntity attendanceRulesEntity = AttendanceRulesEntity.getEntityFromSql();
        int type = SharedPrefUtils.getInt(activity, "LeaveSignStatus", 0, Session.getPKUser());
        //未开启定位打卡和WiFi打卡时不走快捷打卡流程
        if (attendanceRulesEntity == null || (attendanceRulesEntity.locationSignEnabled == 0 && attendanceRulesEntity.wiFiSignEnabled == 0)) {
            return false;
        } else {
            String token = DateUtils.Companion.getTimeNowByDevice();
            String lastSignTime = SharedPrefUtils.getString(activity, "LastSignInTime", null, Session.getPKUser());
            if (token.equals(lastSignTime)) {
                return false;
            }

            if ((DateUtil.queryIsDayOff(activity, DateUtils.Companion.getDate()))
                    || type == 1
                    || type == 2) {
                //当天休息或对应状态不需要打卡
                return false;
            }
        }
        return true;
    }


}
