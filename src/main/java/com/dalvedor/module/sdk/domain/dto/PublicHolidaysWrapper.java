/*
 * Copies a PublicHolidaysDTO field by field into a new PublicHolidaysEntity; the instance from
 * build() holds no state, so one can be reused for many DTOs.
 */
package com.dalvedor.module.sdk.domain.dto;

import com.dalvedor.module.sdk.domain.entity.PublicHolidaysEntity;

public class PublicHolidaysWrapper {
    private PublicHolidaysWrapper() {
    }

    public static PublicHolidaysWrapper build() {
        return new PublicHolidaysWrapper();
    }

    /**
     * A null DTO throws NullPointerException at the first field read.
     */
    public PublicHolidaysEntity wrapper(PublicHolidaysDTO publicHolidaysDTO) {
        PublicHolidaysEntity publicHolidaysEntity = new PublicHolidaysEntity();
        publicHolidaysEntity.Day = publicHolidaysDTO.Day;
        // The entity keeps DayType as an integer: true becomes 1 and false becomes 0.
        publicHolidaysEntity.DayType = publicHolidaysDTO.DayType ? 1 : 0;
        publicHolidaysEntity.HolidayType = publicHolidaysDTO.HolidayType;
        publicHolidaysEntity.PKPublicHoliday = publicHolidaysDTO.PKPublicHoliday;
        return publicHolidaysEntity;
    }
}
