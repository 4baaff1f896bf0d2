/*
 * Builds a live punch row from one sign record plus the day's attendance times and rules, and uses
 * the current clock to decide which card to show. The constructor takes the record and its
 * position among the day's records. setTimesEntity must follow, because it fills signTime,
 * preSignTime, nextSignTime and signInLimit, and because canSign, getPunchLabel, isLate,
 * limitOnTime and missEnd read timesEntity directly. getItemType and getEndState compare the
 * current minute against these values, so their answers change as time passes. The no-punch flag
 * replaces the clock rules with a simpler path that depends only on whether neighbouring records
 * are signed.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean;

import android.text.TextUtils;

import com.dalvedor.module.sdk.domain.entity.AttendanceRulesEntity;
import com.dalvedor.module.sdk.domain.entity.AttendanceTimesEntity;
import com.dalvedor.module.sdk.domain.entity.SignRecordsEntity;
import com.dalvedor.module.sdk.domain.model.LocationSettingModel;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.soft.android.Attendance.attendance_3.utils.PunchHandler;

import java.util.Date;

public class PunchAdapter implements IPunchBean {
    public SignRecordsEntity signRecordsEntity;
    private String place;
    private int count;
    private int index;
    private boolean preSigned;
    private boolean nextSigned;
    /**
     * Copied from timesEntity. The earliest allowed punch is signTime minus this value.
     */
    private int signInLimit;
    private int preSignTime;
    private int nextSignTime;
    private int signTime;
    private boolean isMustPunch;
    private boolean isNoPunch;
    private LocationSettingModel locationsEntity;
    private AttendanceTimesEntity timesEntity;
    private AttendanceRulesEntity rulesEntity;



    public PunchAdapter(SignRecordsEntity signRecordsEntity, int count, int index, boolean nextSigned, boolean preSigned, String place){
        this.signRecordsEntity = signRecordsEntity;
        this.count = count;
        this.nextSigned = nextSigned;
        this.preSigned = preSigned;
        this.index = index;
        this.place = place;
    }

    /**
     * Must run before any time-based getter; until then signTime, preSignTime and nextSignTime
     * stay 0. PunchHandler derives all three from this record.
     */
    public PunchAdapter setTimesEntity(AttendanceTimesEntity timesEntity) {
        this.timesEntity = timesEntity;
        this.signInLimit = timesEntity.signInLimit;
        this.signTime = PunchHandler.getSignTime(timesEntity, signRecordsEntity);
        this.nextSignTime = PunchHandler.getNextTime(timesEntity, signRecordsEntity);
        this.preSignTime = PunchHandler.getPreTime(timesEntity, signRecordsEntity);
        return this;
    }

    public PunchAdapter setMustPunch(boolean mustPunch) {
        isMustPunch = mustPunch;
        return this;
    }

    public PunchAdapter setLocationsEntity(LocationSettingModel locationsEntity) {
        this.locationsEntity = locationsEntity;
        return this;
    }

    public PunchAdapter setRulesEntity(AttendanceRulesEntity rulesEntity) {
        this.rulesEntity = rulesEntity;
        return this;
    }

    @Override
    public String getSignTime() {
       // Parses the stored time with the full date format and re-formats it to hour precision. A
       // record with no sign time returns null.
       if(!TextUtils.isEmpty(signRecordsEntity.getSignTime())){
           Date date = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(),signRecordsEntity.getSignTime());
           return DateUtils.Companion.getDateHourFormat().format(date);
       }
        return null;
    }

    @Override
    public int getSignType() {
        return signRecordsEntity.SignType;
    }

    @Override
    public String getRegulationsTime() {
        if(isNoPunch){
            return "";
        }
        return PunchHandler.minute2Time(signTime);
    }

    @Override
    public String getPreRegulationsTime() {
        return PunchHandler.minute2Time(preSignTime);
    }

    @Override
    public boolean canSign() {

        // Only sign types 1 and 3, which getPunchType reports as PUNCH_ON, are gated; every other
        // row can sign at any time.
        if(signRecordsEntity.getSignType() == 1 || signRecordsEntity.getSignType() == 3){
            if(preSignTime > 0 && PunchHandler.getMinutes(DateUtils.Companion.getDate()) < preSignTime && !isNoPunch){
                return false;
            }
            // Example: with signTime 540 and signInLimit 60, punching is blocked while the current
            // minute is below 480 and allowed from 480 on. A zero limit disables this check, and
            // the no-punch flag disables both checks.
            if(timesEntity.signInLimit > 0 && PunchHandler.getMinutes(DateUtils.Companion.getDate()) < signTime - timesEntity.signInLimit && !isNoPunch){
                return false;
            }
        }
        return true;
    }

    @Override
    public int getPunchType() {
        int type = signRecordsEntity.getSignType();
        if(type == 1 || type == 3){
            return PUNCH_ON;
        }
        return PUNCH_OFF;
    }

    @Override
    public boolean isOffSignFree() {
        // Needs setRulesEntity first, and is true only once the previous record has been signed.
        return preSigned && rulesEntity.signOffFree == 1;
    }

    @Override
    public int getItemType() {
        // The no-punch path ignores the clock. An unsigned row is a start row if the previous
        // record is signed and a ready row otherwise; a signed row is an end row.
        if(isNoPunch){
            if (signRecordsEntity.getSignTime() == null){
                if(preSigned){
                    return ITEM_START;
                }
                return ITEM_READY;
            }
            return ITEM_END;
        }else {
            if (signRecordsEntity.getSignTime() == null){
                int curMin = PunchHandler.getMinutes(DateUtils.Companion.getDate());
                // Example with signTime 540 and signInLimit 60: at minute 470 the window is not
                // open, so the row is ready, or start if the previous record is signed. At 500,
                // with nextSignTime 1080 and the next record unsigned, 500 < 1020 keeps it a start
                // row. From 1020 on, or once the next record is signed, it becomes an end row.
                if(curMin < signTime - signInLimit){
                    //未打上班卡
                    if(preSigned){
                        //准备打卡
                        return ITEM_START;
                    }
                    return ITEM_READY;
                }else{
                    // A next time of 0 is treated as having no following record, so the row stays
                    // a start row.
                    if(nextSignTime == 0){
                        return ITEM_START;
                    }else {
                        if(curMin < nextSignTime - signInLimit && !nextSigned){
                            return ITEM_START;
                        }
                        return ITEM_END;
                    }
                }
            }else{
                return ITEM_END;
            }
        }

    }

    @Override
    public int getEndState() {
        if(isNoPunch){
            if(nextSigned){
                return END_FINISH;
            }else {
                int type = signRecordsEntity.getSignType();
                if(type != 2 && type != 4){
                    return END_FINISH;
                }else {
                    return END_AWAIT;
                }
            }
        }
        int curMin = PunchHandler.getMinutes(DateUtils.Companion.getDate());
        if (signRecordsEntity.getSignTime() != null){
            //已签到
            if(nextSigned ){
                return END_FINISH;
            }else {
                int type = signRecordsEntity.getSignType();
                if(type != 2 && type != 4){
                    return END_FINISH;
                }else{
                    // Waits until the next record's window opens at nextSignTime minus
                    // signInLimit. With a next time of 0, this branch returns END_AWAIT at any
                    // minute.
                    if(nextSignTime != 0){
                        if(curMin < nextSignTime - signInLimit){
                            return END_AWAIT;
                        }
                        return END_FINISH;
                    }
                    return END_AWAIT;
                }
            }
        }else{
            //未签到
            if(nextSigned ){
                // When the next record is already signed, an unsigned record is resolved through
                // missEnd whatever its type.
                return missEnd();
            }
            int type = signRecordsEntity.getSignType();
            // Sign types 2 and 4 still wait while the next window has not opened; other types are
            // resolved at once.
            if(type == 2 || type == 4){
                if(nextSignTime != 0){
                    if(curMin < nextSignTime - signInLimit){
                        return END_AWAIT;
                    }
                    return missEnd();
                }
                return END_AWAIT;
            }else {
                return missEnd();
            }
        }
    }

    /**
     * Resolves an unsigned record. A must-punch day is a miss; otherwise an absence check called
     * with -1 minutes gives leave, a work-off day gives break, and anything else is a miss.
     */
    private int missEnd() {
        if(isMustPunch){
            //必须打卡
            return END_MISS;
        }else{
            if(PunchHandler.isAbsenceByRecord(-1, timesEntity, signRecordsEntity.getSignType())){
                //无考勤点时间，判定为请假
                return END_LEAVE;
            }else if(PunchHandler.isWorkOffDay(timesEntity.workDays, DateUtils.Companion.getDate())){
                //休息日
                return END_BREAK;
            }else {
                return END_MISS;
            }
        }
    }

    @Override
    public PunchAdapter setNoPunch(boolean noPunch) {
        // Changes the item type, end state, label, rule time, canSign, isLate and isEarlyQuit, so
        // set it before the list is bound.
        this.isNoPunch = noPunch;
        return this;
    }

    @Override
    public boolean getNoPunch() {
        return isNoPunch;
    }

    @Override
    public boolean isOutSignRecord() {
        if(!TextUtils.isEmpty(signRecordsEntity.PKOutSignRecord)){
            return "00000000-0000-0000-0000-000000000000".equals(signRecordsEntity.PKOutSignRecord) ? false : true;
        }
        return false;
    }

    @Override
    public int getPunchLabel() {
        // Both the review check and the minute count below parse the stored sign time. Review
        // takes priority over every timing label.
        if(isNoPunch || isReview(DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(),signRecordsEntity.getSignTime()))){
            return LABEL_REVIEW;
        }
        int flexibleTime = timesEntity.flexibleMinutes;
        int minutes = PunchHandler.getMinutes(DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(),signRecordsEntity.getSignTime()));
        if(signRecordsEntity.getSignType() == 1 || signRecordsEntity.getSignType() == 3){
            // For types 1 and 3, late means strictly after signTime plus flexibleMinutes: with
            // signTime 540 and 10 flexible minutes, 551 is late and 550 is not. A punch that is
            // not late and has IsFastSign 1 gets LABEL_QIUCK.
            if(minutes > signTime + flexibleTime){
                return LABEL_LATE;
            }else if(signRecordsEntity.IsFastSign == 1){
                return LABEL_QIUCK;
            }
        }else if(minutes < signTime){
            return LABEL_EARLY;
        }
        return LABEL_NORMAL;
    }

    /**
     * A time counts as review when its day is a work-off day or the absence check holds for its
     * minute, but never when punching is mandatory.
     */
    private boolean isReview(Date currentDate) {
        int minutes = PunchHandler.getMinutes(currentDate);
        return (PunchHandler.isWorkOffDay(timesEntity.workDays, currentDate)
                || PunchHandler.isAbsenceByRecord(minutes , timesEntity, signRecordsEntity.getSignType())) && !isMustPunch;
    }

    @Override
    public String getId() {
        return signRecordsEntity.getPKSignRecord();
    }

    @Override
    public boolean isLast() {
        // Depends on count and index from the constructor or setIndex; a one-record day (count 1,
        // index 0) is both first and last.
        return index == count - 1;
    }

    @Override
    public boolean isFirst() {
        return index == 0;
    }

    @Override
    public String getLocation(){
        // Entered rows overwrite the stored place with the location's address name, or with its
        // address when the name is empty. This needs setLocationsEntity, and the change stays for
        // later calls.
        if (isEnter()){
            place = locationsEntity.getAddressName();
            if (TextUtils.isEmpty(place)){
                place = locationsEntity.getAddress();
            }
        }
        return place;
    }

    @Override
    public String getAddress() {
        return signRecordsEntity.getAddress();
    }

    @Override
    public boolean isEnter() {
        return signRecordsEntity.isEnter();
    }

    @Override
    public String getCurrentTime(){
        return DateUtils.Companion.getDateSecondFormat().format(DateUtils.Companion.getDate());
    }

    @Override
    public boolean isEarlyQuit() {
        int type = signRecordsEntity.getSignType();
        if(type == 2 || type == 4){
            // Only types 2 and 4 can be early, and only while the current minute is before
            // signTime.
            if(isNoPunch){
                return false;
            }
            int curMin = PunchHandler.getMinutes(DateUtils.Companion.getDate());
            return curMin < signTime;
        }
        return false;
    }

    @Override
    public boolean isLate() {
        // Uses the current clock, not the stored sign time, so it tells whether punching now would
        // be late.
        if(isNoPunch || isReview(DateUtils.Companion.getDate())){
            return false;
        }
        if(signRecordsEntity.getSignType() == 1 || signRecordsEntity.getSignType() == 3){
            int curMin = PunchHandler.getMinutes(DateUtils.Companion.getDate());
            return curMin > signTime + timesEntity.flexibleMinutes;
        }
        return false;
    }

    @Override
    public String limitOnTime() {
        int curMin = PunchHandler.getMinutes(DateUtils.Companion.getDate());
        // Before the previous time, the next allowed moment is preSignTime. Otherwise it is the
        // start of this record's window, for example 540 - 60 = 480.
        if(curMin < preSignTime){
            return PunchHandler.minute2Time(preSignTime);
        }
        return PunchHandler.minute2Time(signTime - timesEntity.signInLimit);
    }
    /**
     * Overrides the value computed in setTimesEntity; a later setTimesEntity call replaces it
     * again.
     */
    public void setSignTime(int signTime) {
        this.signTime = signTime;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
