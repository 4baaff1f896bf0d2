/*
 * Maps one statistics DTO into two view models: one row per cell of dataList, copied field by
 * field, and a single progress entry built from dataTotal with its count strings parsed to ints.
 * One lazily created shared instance does the work.
 */
package com.dalvedor.soft.android.footprint.wrapper;

import com.dalvedor.soft.android.footprint.modal.StatisticListResponse;
import com.dalvedor.soft.android.footprint.modal.StatisticProgressResponse;
import com.dalvedor.soft.android.footprint.modal.dto.StatisticTotalResponseCell;
import com.dalvedor.soft.android.footprint.modal.dto.StatisticTotalResponseDTO;

import java.util.ArrayList;
import java.util.List;

public class StatisticTotalResponseWrapper {
    private StatisticTotalResponseWrapper() {
    }

    /**
     * Uses the same double-checked locking as the record wrapper; volatile makes the fully built
     * instance visible to other threads.
     */
    private volatile static StatisticTotalResponseWrapper instance;

    public static StatisticTotalResponseWrapper build() {
        if (StatisticTotalResponseWrapper.instance == null) {
            synchronized (StatisticTotalResponseWrapper.class) {
                if (StatisticTotalResponseWrapper.instance == null) {
                    StatisticTotalResponseWrapper.instance = new StatisticTotalResponseWrapper();
                }
            }
        }
        return instance;
    }

    public List<StatisticListResponse> wrapperListStatisticListResponse(StatisticTotalResponseDTO response) {
        if (response == null) {
            return null;
        }
        List<StatisticListResponse> statisticListResponseList = new ArrayList<>();
        List<StatisticTotalResponseCell> dataList = response.dataList;
        // A null response or an empty dataList gives null, and a null dataList throws
        // NullPointerException. Null cells become null rows.
        if (dataList.size() == 0) {
            return null;
        }
        for (StatisticTotalResponseCell cell : dataList) {
            statisticListResponseList.add(wrapperStatisticListResponse(cell));
        }

        return statisticListResponseList;
    }

    public StatisticListResponse wrapperStatisticListResponse(StatisticTotalResponseCell cell) {
        if (cell == null) {
            return null;
        }
        StatisticListResponse response = new StatisticListResponse();
        response.pkUser = cell.pkUser;
        response.outSignCount = cell.outSignCount;
        response.surveyCount = cell.surveyCount;
        response.visitCount = cell.visitCount;
        response.userName = cell.userName;
        return response;
    }

    public List<StatisticProgressResponse> wrapperListStatisticProgressResponse(StatisticTotalResponseDTO dto) {
        if (dto == null) {
            return null;
        }
        List<StatisticProgressResponse> statisticProgressResponseList = new ArrayList<>();
        // Always a one-element list holding the totals for the whole response; that element is
        // never null because dto was checked above.
        statisticProgressResponseList.add(wrapperStatisticProgressResponse(dto));
        return statisticProgressResponseList;
    }

    public StatisticProgressResponse wrapperStatisticProgressResponse(StatisticTotalResponseDTO dto) {
        if (dto == null) {
            return null;
        }
        StatisticProgressResponse response = new StatisticProgressResponse();
        // Counts arrive as strings. Integer.parseInt throws NumberFormatException for null or
        // non-integer text such as "12.0", and a null dataTotal throws NullPointerException.
        response.outSignCount = Integer.parseInt(dto.dataTotal.outSignCount);
        response.surveyCount = Integer.parseInt(dto.dataTotal.surveyCount);
        response.visitCount = Integer.parseInt(dto.dataTotal.visitCount);
        return response;
    }

}
