/*
 * Holds one crash-log entry: a Long id, plus creation time, title, log text and an int status.
 * SoftCrashLogsEntityDao stores the id in the _id column and fills it in after insert.
 */
package com.dalvedor.module.sdk.domain.entity;

/**
 * APP崩溃日志
 */
public class SoftCrashLogsEntity {

    /**
     * A boxed Long so it can stay null until the entity is inserted. The DAO then sets it from the
     * SQLite row id.
     */
    private Long id;

    public String CreateTime;
    public String CrashLogTitle;
    public String CrashLog;
    public int Status;


    /**
     * Takes every field in column order, the way SoftCrashLogsEntityDao.readEntity builds
     * instances from a cursor row.
     */
    public SoftCrashLogsEntity(Long id, String CreateTime, String CrashLogTitle, String CrashLog, int Status) {
        this.id = id;
        this.CreateTime = CreateTime;
        this.CrashLogTitle = CrashLogTitle;
        this.CrashLog = CrashLog;
        this.Status = Status;
    }

    public SoftCrashLogsEntity() {
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getCrashLog() {
        return CrashLog;
    }

    public void setCrashLog(String crashLog) {
        CrashLog = crashLog;
    }

    public String getCrashLogTitle() {
        return CrashLogTitle;
    }

    public void setCrashLogTitle(String crashLogTitle) {
        CrashLogTitle = crashLogTitle;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Includes the full CrashLog text, so the output can be as long as the stored log.
     */
    @Override
    public String toString() {
        return "SoftCrashLogsEntity{" +
                "id=" + id +
                ", CreateTime='" + CreateTime + '\'' +
                ", CrashLogTitle='" + CrashLogTitle + '\'' +
                ", CrashLog='" + CrashLog + '\'' +
                ", Status=" + Status +
                '}';
    }
}
