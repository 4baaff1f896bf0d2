/*
 * Defines the contract for a statistics screen. The presenter loads users for a department, and
 * loads footprint statistics filtered by business type, a start and end time and organisation
 * keys. The view receives the users, the progress counts and the per-user rows through three
 * separate callbacks.
 */
package com.dalvedor.soft.android.footprint.contract;

import android.content.Context;

import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.soft.android.footprint.modal.StatisticListResponse;
import com.dalvedor.soft.android.footprint.modal.StatisticProgressResponse;

import java.util.List;

public interface IFootprintStatisticContract {
    interface View{
        Context getContext();

        void afterFetchUserByPermission(List<UserModelEntity> userModelEntityList);

        void afterGetProgressResponse(List<StatisticProgressResponse> responseProgressList);

        void afterGetListResponse(List<StatisticListResponse> responseListList);

    }

    interface Presenetr{

        void fetchUserByPermission(String department);

        void fetchFootprintStatistic(int business_type, String departmentTime_StartTime, String PKCompany,  String PKCompanyLargeArea,  String PKCompanyRegion,  String PKDepartment, String PKGroup,String PKUser,  String departmentTime_EndTime);
    }
}
