package com.dalvedor.soft.android.Attendance.attendance_3.punch.punch_handler;

import com.dalvedor.module.sdk.domain.entity.SignRecordsEntity;

import java.util.List;

/**
 * <p>Description: 考勤类型处理器，用于处理main页面数据<p>
 */
public interface IPunchHandler {
    /**
     * 构造初始化数据
     */
    List<SignRecordsEntity> build();
    /**
     * 处理服务器返回的签到数据
     *
     * @param result
     */
    void handlePunch(SignRecordsEntity result, List<SignRecordsEntity> signRecordsEntities);
}
