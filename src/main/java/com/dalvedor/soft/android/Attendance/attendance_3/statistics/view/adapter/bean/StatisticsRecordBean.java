/*
 * Pairs a list of statistics rows, of the kind StatisticsAdapter.setNewData takes, with a list of
 * date strings. The setters store the references as given.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.bean;

import java.util.List;

public class StatisticsRecordBean {

    private List<IStatisticsBean> iStatisticsBeans;

    private List<String> recordDates;

    public List<IStatisticsBean> getiStatisticsBeans() {
        return iStatisticsBeans;
    }

    public void setiStatisticsBeans(List<IStatisticsBean> iStatisticsBeans) {
        this.iStatisticsBeans = iStatisticsBeans;
    }

    public List<String> getRecordDates() {
        return recordDates;
    }

    public void setRecordDates(List<String> recordDates) {
        this.recordDates = recordDates;
    }
}
