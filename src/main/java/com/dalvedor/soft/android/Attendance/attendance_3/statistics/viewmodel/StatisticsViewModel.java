/*
 * Loads a user's attendance statistics for a date range and publishes them to the UI through
 * LiveData. getStatistics fills in and adjusts the range, calls the attendance API on the sync
 * server, and maps the response into a StatisticsRecordBean. That bean holds a flat list of typed
 * items (a header, one item per parent record, a trailing blank) plus the record dates. The result
 * is posted from the Rx chain, so observers receive either the built bean or null when the request
 * fails.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.statistics.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.soft.android.Attendance.attendance_3.apiservice.AttendanceServiceApi;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.ParentBean;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.bean.IStatisticsBean;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.bean.StatisticTransformer;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.bean.StatisticsRecordBean;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.bean.UserInfoBean;
import com.dalvedor.soft.android.Attendance.attendance_3.utils.RecordCalcUtils;
import com.dalvedor.soft.android.Utility.Rx.RxSchedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

public class StatisticsViewModel extends ViewModel {
    /**
     * Observers get a new value on every getStatistics call: the assembled record bean on success,
     * or null if the request or mapping errors.
     */
    private MutableLiveData<StatisticsRecordBean> listMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<StatisticsRecordBean> getListMutableLiveData() {
        return listMutableLiveData;
    }

    /**
     * 获取考勤统计数据
     *
     * @param fromDate     统计起始日期，为空时取结束日期所在月的1号
     * @param toDate       统计结束日期
     * @param monthDisplay 月份显示
     * @param bean         账户信息
     */
    public void getStatistics(String fromDate, String toDate, String monthDisplay, UserInfoBean bean) {
        // The same short-date format parses toDate here and, through toPattern, formats the
        // adjusted end date below, so input and output keep one pattern.
        SimpleDateFormat dateFormat = DateUtils.Companion.getDateShortFormat();
        Date toDateD = null;
        try {
            toDateD = dateFormat.parse(toDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //如果没有fromDate，用toDate的头8位+01
        if (fromDate.isEmpty()) {
            // Keeps the first eight characters of toDate and appends "01", which relies on the
            // year, month and separators filling exactly those eight positions.
            fromDate = toDate.substring(0, 8) + "01";
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(toDateD);

        // Only a past end date that is not today is moved one day later; today's date or a later
        // one is sent unchanged.
        if (!toDate.equals(dateFormat.format(DateUtils.Companion.getDate()))
                && (toDateD.before(DateUtils.Companion.getDate()))) {
            //若结束日期不是今天且在今日之前，结束日期+1
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        String toDateEnd = DateUtils.Companion.getTimeByFormat(dateFormat.toPattern(), calendar.getTime());
        // Copied into an effectively final local because the map lambda below captures it.
        String finalFromDate = fromDate;
        ApiManager.getInstance().getApiMenu(Session.SyncServer, AttendanceServiceApi.class).getAttendanceStatistics(
                bean.getPkUser(), fromDate, toDateEnd)
                .map(baseBean -> {
                    StatisticsRecordBean statisticsRecordBean = new StatisticsRecordBean();
                    ArrayList<IStatisticsBean> iStatisticsBeans = new ArrayList<>();

                    // Type 1 is the header item; with no monthDisplay its label is the first seven
                    // characters of fromDate with dashes turned into dots.
                    IStatisticsBean iStatisticsBean = new StatisticTransformer()
                            .setType(1)
                            .setDate(monthDisplay.equals("") ? finalFromDate.substring(0, 7).replace("-", ".") : monthDisplay)
                            .setItemId(UUID.randomUUID().toString());

                    iStatisticsBean.setUserInfo(bean);
                    iStatisticsBeans.add(iStatisticsBean);
                    // With no data, the list holds only the header and no record dates are set.
                    if (baseBean.getData() == null) {
                        statisticsRecordBean.setiStatisticsBeans(iStatisticsBeans);
                        return statisticsRecordBean;
                    }
                    // 生成每月考勤数据
                    RecordCalcUtils recordCalcUtils = new RecordCalcUtils(baseBean.getData(), bean.getPkUser(), monthDisplay.equals("") ? "" : finalFromDate, finalFromDate);
                    statisticsRecordBean.setRecordDates(recordCalcUtils.getRecordDates());
                    // Each parent bean becomes a type 2 item that keeps the parent's own item id
                    // instead of a random one.
                    for (ParentBean parentBean : recordCalcUtils.getParentBeans()) {
                        iStatisticsBeans.add(
                                new StatisticTransformer()
                                        .setParentBean(parentBean)
                                        .setItemId(parentBean.getItemId()).setType(2));
                    }
                    // The closing type 4 item gets a fresh random id, like the header.
                    iStatisticsBeans.add(new StatisticTransformer().setItemId(UUID.randomUUID().toString()).setType(4));//底部空白记录生成
                    statisticsRecordBean.setiStatisticsBeans(iStatisticsBeans);
                    return statisticsRecordBean;
                })
                .compose(RxSchedulers.applySchedulers())
                .doOnNext(listMutableLiveData::postValue)
                .doOnError(throwable -> listMutableLiveData.postValue(null))
                .subscribe(RxKtSchedulers.getObservable());
    }


}
