/*
 * Holds a sign reply: the returned SignRecordsEntity, an int Result and a double Score, each
 * exposed through a plain getter and setter. This class gives no meaning to Result codes or Score
 * values.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.model;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;
import com.dalvedor.module.sdk.domain.entity.SignRecordsEntity;

public class SignResponse extends BaseEntity {

    private SignRecordsEntity SignRecordModel;
    private int Result;
    private double Score;

    public SignRecordsEntity getSignRecordModel() {
        return SignRecordModel;
    }

    public void setSignRecordModel(SignRecordsEntity signRecordModel) {
        SignRecordModel = signRecordModel;
    }

    /**
     * Reads 0 when no result has been set.
     */
    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }
}
