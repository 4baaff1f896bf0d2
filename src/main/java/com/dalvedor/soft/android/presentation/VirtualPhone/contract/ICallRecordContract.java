/*
 * Declares what the call-record screen and its presenter exchange. The presenter loads paged call
 * records and department and staff filter options, and the view receives each result through its
 * own setter.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone.contract;

import com.dalvedor.module.sdk.domain.model.CallRecordModel;
import com.dalvedor.module.sdk.setting.PermissionScope;
import com.dalvedor.soft.android.presentation.VirtualPhone.bean.Option;
import com.dalvedor.soft.android.presentation.VirtualPhone.view.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface ICallRecordContract {
    interface View extends IBaseView {
        /**
         * Receives the server's record page as-is.
         */
        void setCDRList(ArrayList<CallRecordModel> data);

        /**
         * Receives the department options; the first entry may be a default "no limit" choice
         * inserted by the presenter.
         */
        void setScope(List<Option> options);

        void setStafff(List<Option> options);
    }

    interface Presenter {
        /**
         * All arguments are passed as strings and sent as the request's query fields; the page
         * index and dates are not parsed here.
         */
        void getCDRList(String userId, String pageIndex, String companyId, String departmentId, String permissionScope, String minDate, String maxDate);

        void getScope(PermissionScope scope);

        void getStaff(String id, PermissionScope scope);
    }
}
