/*
 * Holds one last-sync-time record, identified jointly by PKObject, TableName and PKUser, and
 * stored through TableLastSyncTimeEntityDao.
 */
package com.dalvedor.module.sdk.domain.entity;

public class TableLastSyncTimeEntity extends BaseEntity {
    private static final long serialVersionUID = -9589640139332885L;
    /**
     * The fields are public and also have accessors, but the DAO reads and writes them only
     * through the accessors. LastSyncTime is kept as a String, and this class does not check its
     * format.
     */
    public String PKObject;
    public String TableName;
    public String LastSyncTime;//上次同步时间
    public String PKUser;


    public TableLastSyncTimeEntity(String PKObject, String TableName, String LastSyncTime,
            String PKUser) {
        this.PKObject = PKObject;
        this.TableName = TableName;
        this.LastSyncTime = LastSyncTime;
        this.PKUser = PKUser;
    }
    public TableLastSyncTimeEntity() {
    }
    public String getPKObject() {
        return this.PKObject;
    }
    public void setPKObject(String PKObject) {
        this.PKObject = PKObject;
    }
    public String getTableName() {
        return this.TableName;
    }
    public void setTableName(String TableName) {
        this.TableName = TableName;
    }
    public String getLastSyncTime() {
        return this.LastSyncTime;
    }
    public void setLastSyncTime(String LastSyncTime) {
        this.LastSyncTime = LastSyncTime;
    }
    public String getPKUser() {
        return this.PKUser;
    }
    public void setPKUser(String PKUser) {
        this.PKUser = PKUser;
    }

}
