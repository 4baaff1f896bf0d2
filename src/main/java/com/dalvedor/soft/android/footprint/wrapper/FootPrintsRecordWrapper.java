/*
 * Converts footprint record DTOs into FootprintsRecordResponse objects by copying nine fields one
 * to one, through one lazily created shared instance.
 */
package com.dalvedor.soft.android.footprint.wrapper;

import com.dalvedor.soft.android.footprint.modal.FootprintsRecordResponse;
import com.dalvedor.soft.android.footprint.modal.dto.FootprintsRecordResponseDTO;

import java.util.ArrayList;
import java.util.List;

public class FootPrintsRecordWrapper {
    private FootPrintsRecordWrapper() {
    }


    /**
     * volatile, together with the second null check inside the lock, makes sure only one instance
     * is created and that other threads see it fully built.
     */
    private static volatile FootPrintsRecordWrapper instance;

    public static FootPrintsRecordWrapper build() {
        if (FootPrintsRecordWrapper.instance == null) {
            synchronized (FootPrintsRecordWrapper.class) {
                if (FootPrintsRecordWrapper.instance == null) {
                    FootPrintsRecordWrapper.instance = new FootPrintsRecordWrapper();
                }
            }
        }
        return instance;
    }

    public List<FootprintsRecordResponse> wrapperList(List<FootprintsRecordResponseDTO> footprintsRecordResponseDTOList) {
        // An empty list gives null rather than an empty list, and a null list throws
        // NullPointerException here. Null elements become null entries in the result.
        if (footprintsRecordResponseDTOList.size() == 0) {
            return null;
        }
        List<FootprintsRecordResponse> responseList = new ArrayList<>();
        for (FootprintsRecordResponseDTO dto : footprintsRecordResponseDTOList) {
            responseList.add(wrapperEntity(dto));
        }
        return responseList;
    }

    public FootprintsRecordResponse wrapperEntity(FootprintsRecordResponseDTO dto) {
        if (dto == null) {
            return null;
        }
        FootprintsRecordResponse response = new FootprintsRecordResponse();
        response.businessType = dto.businessType;
        response.address = dto.address;
        response.approveStatus = dto.approveStatus;
        response.createTime = dto.createTime;
        response.customerName = dto.customerName;
        response.demandNumber = dto.demandNumber;
        response.description = dto.description;
        response.isAttendance = dto.isAttendance;
        response.pkUser = dto.pkUser;
        return response;
    }
}
