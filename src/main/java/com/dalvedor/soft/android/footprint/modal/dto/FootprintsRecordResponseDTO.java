/*
 * Carries the same record fields as FootprintsRecordResponse but has no userModelEntity field.
 */
package com.dalvedor.soft.android.footprint.modal.dto;

public class FootprintsRecordResponseDTO {

    public String createTime;
    public int businessType;
    public String customerName;
    public String demandNumber;
    public String address;
    public int approveStatus;
    public int isAttendance;
    public String description;
    public String pkUser;
}
