/*
 * Plain data holder for one public holiday, with public fields plus matching getters and setters;
 * PublicHolidaysWrapper copies it into a PublicHolidaysEntity.
 */
package com.dalvedor.module.sdk.domain.dto;

public class PublicHolidaysDTO {
    public String PKPublicHoliday;
    public String Day;
    /**
     * A boolean here, but PublicHolidaysWrapper stores it in the entity as 1 for true and 0 for
     * false.
     */
    public boolean DayType;
    public int HolidayType;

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

    public boolean getDayType() {
        return DayType;
    }

    public void setDayType(boolean dayType) {
        DayType = dayType;
    }

    public int getHolidayType() {
        return HolidayType;
    }

    public void setHolidayType(int holidayType) {
        HolidayType = holidayType;
    }
}
