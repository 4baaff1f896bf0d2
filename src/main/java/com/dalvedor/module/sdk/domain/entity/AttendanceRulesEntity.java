/*
 * Holds one attendance rule record, with Gson names for reading server JSON and a constructor that
 * sets every field. getEntityFromSql looks up a rule row in the local SQLite database for the user
 * and company held in Session, and turns the first row into an entity through the generated DAO's
 * readEntity. getLocationSettings and getWifiSettings build on that lookup and parse the JSON text
 * stored in the locationSetting and wiFiSetting columns into model lists.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.database.Cursor;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.model.LocationSettingModel;
import com.dalvedor.module.sdk.domain.model.WifiSettingModel;
import com.dalvedor.module.sdk.setting.Session;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class AttendanceRulesEntity extends BaseEntity
{

    /**
     * Each SerializedName writes the lower-camel value name and, when reading, accepts either that
     * name or the capitalised alternate. This field starts at 1 rather than 0, and because a
     * no-argument constructor exists, Gson builds through it, so a missing key leaves 1 in place.
     */
    @SerializedName(alternate = "OutSignAsAttendance", value = "outSignAsAttendance")
    public int outSignAsAttendance = 1;

    /**
     * Starts at -1, which likewise survives when the JSON omits the key; the full constructor
     * overwrites it with its last argument.
     */
    @SerializedName(alternate = "LimitLeaveBeforeDays", value = "limitLeaveBeforeDays")
    public int limitLeaveBeforeDays = -1;

    @SerializedName(alternate = "PKAttendanceRule", value = "pkAttendanceRule")
    public String pkAttendanceRule;
    @SerializedName(alternate = "PKCompany", value = "pkCompany")
    public String pkCompany;
    @SerializedName(alternate = "RuleName", value = "ruleName")
    public String ruleName;
    @SerializedName(alternate = "CreateTime", value = "createTime")
    public String createTime;
    @SerializedName(alternate = "SignOffFree", value = "signOffFree")
    public int signOffFree;
    @SerializedName(alternate = "SyncPublicHolidays", value = "syncPublicHolidays")
    public int syncPublicHolidays;
    @SerializedName(alternate = "PCSignEnabled", value = "pCSignEnabled")
    public int pCSignEnabled;
    /**
     * The JSON key is mobileSignEnabled or MobileSignEnabled while the field is
     * locationSignEnabled, so renaming the field alone does not change the key.
     */
    @SerializedName(alternate = "MobileSignEnabled", value = "mobileSignEnabled")
    public int locationSignEnabled;
    @SerializedName(alternate = "StaffOutMustTakePhotos", value = "staffOutMustTakePhotos")
    public int staffOutMustTakePhotos;
    @SerializedName(alternate = "SignWithHouseSurvey", value = "signWithHouseSurvey")
    public int signWithHouseSurvey;
    @SerializedName(alternate = "SignWithHouseVisit", value = "signWithHouseVisit")
    public int signWithHouseVisit;
    @SerializedName(alternate = "DeleteStatus", value = "deleteStatus")
    public int deleteStatus;


    @SerializedName(alternate = "WiFiSignEnabled", value = "wiFiSignEnabled") //1-启用WiFi考勤，0-未启用。标识，0和1。
    public int wiFiSignEnabled;
    /**
     * locationSetting and wiFiSetting hold JSON array text, which getLocationSettings and
     * getWifiSettings parse on each call.
     */
    @SerializedName(alternate = "LocationSetting", value = "locationSetting")
    public String locationSetting;
    @SerializedName(alternate = "WiFiSetting", value = "wiFiSetting")
    public String wiFiSetting;

    /**
     * Keeps the field defaults: 1 for outSignAsAttendance, -1 for limitLeaveBeforeDays, and null
     * or 0 for the rest.
     */
    public AttendanceRulesEntity()
    {
    }

    /**
     * Argument order differs from field declaration order: the two fields with non-zero defaults
     * come last, after wiFiSetting.
     */
    public AttendanceRulesEntity(String pkAttendanceRule, String pkCompany, String ruleName, String createTime, int signOffFree, int syncPublicHolidays, int pCSignEnabled, int locationSignEnabled, int staffOutMustTakePhotos, int signWithHouseSurvey, int signWithHouseVisit, int deleteStatus, int wiFiSignEnabled, String locationSetting, String wiFiSetting, int outSignAsAttendance, int limitLeaveBeforeDays)
    {
        this.pkAttendanceRule = pkAttendanceRule;
        this.pkCompany = pkCompany;
        this.ruleName = ruleName;
        this.createTime = createTime;
        this.signOffFree = signOffFree;
        this.syncPublicHolidays = syncPublicHolidays;
        this.pCSignEnabled = pCSignEnabled;
        this.locationSignEnabled = locationSignEnabled;
        this.staffOutMustTakePhotos = staffOutMustTakePhotos;
        this.signWithHouseSurvey = signWithHouseSurvey;
        this.signWithHouseVisit = signWithHouseVisit;
        this.deleteStatus = deleteStatus;
        this.wiFiSignEnabled = wiFiSignEnabled;
        this.locationSetting = locationSetting;
        this.wiFiSetting = wiFiSetting;
        this.outSignAsAttendance = outSignAsAttendance;
        this.limitLeaveBeforeDays = limitLeaveBeforeDays;
    }

    /**
     * Returns null when the query throws or when no row matches. Otherwise it returns only the
     * first row, since the loop body returns on its first pass.
     */
    public static AttendanceRulesEntity getEntityFromSql()
    {
        // single quotes are doubled so session values cannot break out of the SQL literals
        try (Cursor res = SQLiteManager.rawQuery("select a.* from AttendanceRules a join MobileAttendanceUsers b " + "on b.PKUser='" + String.valueOf(Session.getPKUser()).replace("'", "''") + "' where a.PKCompany='" + String.valueOf(Session.getPKCompany()).replace("'", "''") + "'"))
        {
            // The try-with-resources closes the cursor on every path, including the return from
            // inside this loop.
            while (res.moveToNext())
            {
                AttendanceRulesEntityDao dao = SQLiteManager.getDaoSession().getAttendanceRulesEntityDao();
                // Columns are read by position from 0, so the a.* column order of the
                // AttendanceRules table has to match the order this DAO reads.
                return dao.readEntity(res, 0);
            }
        } catch (Exception e)
        {
            return null;
        }
        return null;
    }

    public static ArrayList<LocationSettingModel> getLocationSettings()
    {
        // getEntityFromSql runs once for the null check and again for the parse, so the query is
        // made twice; no matching rule gives an empty list. If the stored JSON text is null, Gson
        // returns null rather than a list.
        if (getEntityFromSql() == null) return new ArrayList<>();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // LocationSettingModel items instead of untyped maps.
        return new Gson().fromJson(getEntityFromSql().locationSetting, new TypeToken<ArrayList<LocationSettingModel>>()
        {}.getType());
    }

    public static ArrayList<WifiSettingModel> getWifiSettings()
    {
        // Same flow as getLocationSettings, parsing the wiFiSetting column into WifiSettingModel
        // items.
        if (getEntityFromSql() == null) return new ArrayList<>();
        return new Gson().fromJson(getEntityFromSql().wiFiSetting, new TypeToken<ArrayList<WifiSettingModel>>()
        {}.getType());
    }

    public String getPkAttendanceRule()
    {
        return pkAttendanceRule;
    }

    public void setPkAttendanceRule(String pkAttendanceRule)
    {
        this.pkAttendanceRule = pkAttendanceRule;
    }

    public String getPkCompany()
    {
        return pkCompany;
    }

    public void setPkCompany(String pkCompany)
    {
        this.pkCompany = pkCompany;
    }

    public String getRuleName()
    {
        return ruleName;
    }

    public void setRuleName(String ruleName)
    {
        this.ruleName = ruleName;
    }

    public String getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public int getSignOffFree()
    {
        return signOffFree;
    }

    public void setSignOffFree(int signOffFree)
    {
        this.signOffFree = signOffFree;
    }

    public int getSyncPublicHolidays()
    {
        return syncPublicHolidays;
    }

    public void setSyncPublicHolidays(int syncPublicHolidays)
    {
        this.syncPublicHolidays = syncPublicHolidays;
    }

    public int getPCSignEnabled()
    {
        return pCSignEnabled;
    }

    public void setPCSignEnabled(int pCSignEnabled)
    {
        this.pCSignEnabled = pCSignEnabled;
    }

    public int getLocationSignEnabled()
    {
        return locationSignEnabled;
    }

    /**
     * Stores into locationSignEnabled; the parameter is named after the JSON key rather than the
     * field.
     */
    public void setLocationSignEnabled(int mobileSignEnabled)
    {
        this.locationSignEnabled = mobileSignEnabled;
    }

    public int getStaffOutMustTakePhotos()
    {
        return staffOutMustTakePhotos;
    }

    public void setStaffOutMustTakePhotos(int staffOutMustTakePhotos)
    {
        this.staffOutMustTakePhotos = staffOutMustTakePhotos;
    }

    public int getSignWithHouseSurvey()
    {
        return signWithHouseSurvey;
    }

    public void setSignWithHouseSurvey(int signWithHouseSurvey)
    {
        this.signWithHouseSurvey = signWithHouseSurvey;
    }

    public int getSignWithHouseVisit()
    {
        return signWithHouseVisit;
    }

    public void setSignWithHouseVisit(int signWithHouseVisit)
    {
        this.signWithHouseVisit = signWithHouseVisit;
    }

    public int getDeleteStatus()
    {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus)
    {
        this.deleteStatus = deleteStatus;
    }

    public int getWiFiSignEnabled()
    {
        return wiFiSignEnabled;
    }

    public void setWiFiSignEnabled(int wiFiSignEnabled)
    {
        this.wiFiSignEnabled = wiFiSignEnabled;
    }

    public String getLocationSetting()
    {
        return locationSetting;
    }

    public void setLocationSetting(String locationSetting)
    {
        this.locationSetting = locationSetting;
    }

    public String getWiFiSetting()
    {
        return wiFiSetting;
    }

    public void setWiFiSetting(String wiFiSetting)
    {
        this.wiFiSetting = wiFiSetting;
    }

    public int getOutSignAsAttendance()
{
    return outSignAsAttendance;
}

    public void setOutSignAsAttendance(int outSignAsAttendance)
    {
        this.outSignAsAttendance = outSignAsAttendance;
    }

public int getLimitLeaveBeforeDays()
{
    return limitLeaveBeforeDays;
}

    /**
     * Any int is accepted, including the -1 default; no range check happens here.
     */
    public void setLimitLeaveBeforeDays(int limitLeaveBeforeDays)
    {
        this.limitLeaveBeforeDays = limitLeaveBeforeDays;
    }
}
