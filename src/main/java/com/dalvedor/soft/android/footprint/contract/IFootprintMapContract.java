/*
 * Defines the contract for the footprint map screen. Each Presenter method starts one load, and
 * the View receives the result through the matching afterFetch callback. FootprintMapPresenter
 * reads getContext in its constructor and passes that context to its network calls.
 */
package com.dalvedor.soft.android.footprint.contract;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.soft.android.footprint.modal.AreaFootprintsResponse;
import com.dalvedor.soft.android.footprint.modal.FootprintsRecordResponse;

import java.util.List;

public interface IFootprintMapContract {
    interface View {
        Context getContext();

        void afterFetchMapFootprints(List<AreaFootprintsResponse> footprintsResponseList);

        void afterFetchFootprintRecord(List<FootprintsRecordResponse> footprintsRecordResponseList);

        /**
         * The list may begin with a placeholder entry that has only a department name set and no
         * keys.
         */
        void afterFetchDepartByPermission(List<CompanyDepartmentsEntity> companyDepartmentsEntityList);

        void afterFetchUserByPermission(List<UserModelEntity> userModelEntityList);

        /**
         * Receives null when the center reply is not ok, and a Baidu LatLng otherwise.
         */
        void afterFetchCenter(LatLng center);

    }

    interface Presenter {
        void fetchAreaMapFootprints(int business_type, int HouseType, String AreaMin, String AreaMax, String PriceMin, String PriceMax, String PKDepartment, String PKUser, String RoomCount, String HallCount);

        void fetchFootprintRecord(String date, int page, int limit);

        void fetchDepartByBusinessAndPermission(int business_type);

        void fetchUserByPermission(String PKDepartment, int business_type);

        void fetchCenter(String HouseType, String PKUser);
    }
}
