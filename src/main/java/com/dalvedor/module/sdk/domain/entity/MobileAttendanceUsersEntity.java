/*
 * Holds three string values, PKAttendanceRule, PKUser and UpdateTime, as public fields with
 * matching getters and setters and no logic of its own.
 */
package com.dalvedor.module.sdk.domain.entity;

public class MobileAttendanceUsersEntity extends BaseEntity
{

    public String PKAttendanceRule;
    public String PKUser;
    public String UpdateTime;

    /**
     * Stores the three arguments as given, without checks, so any of them may be null.
     */
    public MobileAttendanceUsersEntity(String PKAttendanceRule, String PKUser, String UpdateTime)
    {
        this.PKAttendanceRule = PKAttendanceRule;
        this.PKUser = PKUser;
        this.UpdateTime = UpdateTime;
    }


    /**
     * Leaves all three fields null until they are set.
     */
    public MobileAttendanceUsersEntity()
    {
    }

    public String getPKAttendanceRule()
    {
        return PKAttendanceRule;
    }

    public void setPKAttendanceRule(String PKAttendanceRule)
    {
        this.PKAttendanceRule = PKAttendanceRule;
    }

    public String getPKUser()
    {
        return PKUser;
    }

    public void setPKUser(String PKUser)
    {
        this.PKUser = PKUser;
    }

    public String getUpdateTime()
    {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime)
    {
        this.UpdateTime = UpdateTime;
    }

}
