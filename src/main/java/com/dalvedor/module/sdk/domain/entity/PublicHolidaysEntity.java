/*
 * Plain holder for one public-holiday row: a text key, a day string and two integer type codes.
 * These are exposed both as public fields and through the getters and setters that
 * PublicHolidaysEntityDao uses to bind and fill rows.
 */
package com.dalvedor.module.sdk.domain.entity;

public class PublicHolidaysEntity extends BaseEntity {

    public String PKPublicHoliday;
    public String Day;
    public int DayType;
    public int HolidayType;

    /**
     * Argument order matches the column order in which PublicHolidaysEntityDao's constructing
     * readEntity reads them.
     */
    public PublicHolidaysEntity(String PKPublicHoliday, String day, int dayType, int holidayType) {
        this.PKPublicHoliday = PKPublicHoliday;
        this.Day = day;
        this.DayType = dayType;
        this.HolidayType = holidayType;
    }

    /**
     * Leaves both strings null and both ints 0.
     */
    public PublicHolidaysEntity() {

    }

    public String getPKPublicHoliday() {
        return PKPublicHoliday;
    }

    public void setPKPublicHoliday(String PKPublicHoliday) {
        this.PKPublicHoliday = PKPublicHoliday;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }

    public int getDayType() {
        return DayType;
    }

    public void setDayType(int dayType) {
        DayType = dayType;
    }

    public int getHolidayType() {
        return HolidayType;
    }

    public void setHolidayType(int holidayType) {
        HolidayType = holidayType;
    }
}
