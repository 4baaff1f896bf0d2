/*
 * Operation-log record with public fields, accessors and a constructor taking every column;
 * ApplicationLogsEntityDao reads it from and writes it to the ApplicationLogs table. Its natural
 * order is by OperateTime, newest first under string comparison.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.text.TextUtils;

import java.io.Serializable;

//操作日志表
public class ApplicationLogsEntity implements Serializable, Comparable<ApplicationLogsEntity>{
    /**
     * Fixed version id for Java serialization; changing it makes instances serialized earlier fail
     * to deserialize.
     */
    private static final long serialVersionUID = -3932261473373442L;
    public String PKApplicationLog; // 主键
    public String PKBusiness; // 业务主键
    public int BusinessType; // 业务类型
    public int OperateType; // 操作类型
    public String OperateTime; // 操作时间
    public String PKOperator; // 操作人
    public String Description; // 描述信息
    public String DalvedorRowVersion;
    public int AppID;
    public String PKCompany; // 公司主键

    public ApplicationLogsEntity() {
    }

    /**
     * Parameter order matches the column order 0 to 9 that ApplicationLogsEntityDao.readEntity
     * passes in, so any reordering here must be mirrored there.
     */
    public ApplicationLogsEntity(String pKApplicationLog, String pKBusiness, int businessType, int operateType, String operateTime, String pKOperator, String description, String dalvedorRowVersion, int appID, String pKCompany) {
        PKApplicationLog = pKApplicationLog;
        PKBusiness = pKBusiness;
        BusinessType = businessType;
        OperateType = operateType;
        OperateTime = operateTime;
        PKOperator = pKOperator;
        Description = description;
        DalvedorRowVersion = dalvedorRowVersion;
        AppID = appID;
        PKCompany = pKCompany;
    }

    /**
     * Sorts in descending order of OperateTime by comparing another's value against this one: if
     * this is "09" and another is "10", "10".compareTo("09") is positive, so this sorts after
     * another. The comparison is by characters, so values of different widths such as "9" and "10"
     * put "9" first. If either time is null or empty, the result is 0 and the entity compares
     * equal to the other.
     */
    @Override
    public int compareTo(ApplicationLogsEntity another) {
        if (!TextUtils.isEmpty(OperateTime) && !TextUtils.isEmpty(another.OperateTime)) {
            return another.OperateTime.compareTo(OperateTime);
        } else {
            return 0;
        }
    }

    public String getPKApplicationLog() {
        return PKApplicationLog;
    }

    public void setPKApplicationLog(String pKApplicationLog) {
        PKApplicationLog = pKApplicationLog;
    }

    public String getPKBusiness() {
        return PKBusiness;
    }

    public void setPKBusiness(String pKBusiness) {
        PKBusiness = pKBusiness;
    }

    public int getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(int businessType) {
        BusinessType = businessType;
    }

    public int getOperateType() {
        return OperateType;
    }

    public void setOperateType(int operateType) {
        OperateType = operateType;
    }

    public String getOperateTime() {
        return OperateTime;
    }

    public void setOperateTime(String operateTime) {
        OperateTime = operateTime;
    }

    public String getPKOperator() {
        return PKOperator;
    }

    public void setPKOperator(String pKOperator) {
        PKOperator = pKOperator;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getDalvedorRowVersion() {
        return DalvedorRowVersion;
    }

    public void setDalvedorRowVersion(String dalvedorRowVersion) {
        DalvedorRowVersion = dalvedorRowVersion;
    }

    public int getAppID() {
        return AppID;
    }

    public void setAppID(int appID) {
        AppID = appID;
    }

    public String getPKCompany() {
        return PKCompany;
    }

    public void setPKCompany(String pKCompany) {
        PKCompany = pKCompany;
    }
}
