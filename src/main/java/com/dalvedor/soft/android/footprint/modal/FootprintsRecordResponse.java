/*
 * Holds one footprint record. fetchFootprintRecord builds it through FootPrintsRecordWrapper and
 * then fills userModelEntity by looking up pkUser.
 */
package com.dalvedor.soft.android.footprint.modal;

import com.dalvedor.module.sdk.domain.entity.UserModelEntity;

/**
 * 足迹地图-足迹记录
 */
public class FootprintsRecordResponse {
    public UserModelEntity userModelEntity;// 用户model
    public String customerName;
    public String demandNumber;
    public int businessType;
    public int approveStatus;
    public int isAttendance;
    public String createTime;
    public String description;
    public String pkUser;
    public String address;
}
