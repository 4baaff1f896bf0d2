package com.dalvedor.soft.android.Attendance.attendance_3.settings.model;

/**
 * One reminder option of the settings pickers: noticeId is -1 (off) or the minutes, noticeLabel is
 * the text the picker shows.
 */
public class NoticeBean {

    private int    noticeId;
    private String noticeLabel;

    public NoticeBean(int noticeId, String noticeLabel) {
        this.noticeId = noticeId;
        this.noticeLabel = noticeLabel;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public String getNoticeLabel() {
        return noticeLabel;
    }

    @Override
    public String toString() {
        return noticeLabel;
    }
}
