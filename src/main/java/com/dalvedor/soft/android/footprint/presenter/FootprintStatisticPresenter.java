/*
 * Loads two things for the footprint statistics screen: the employee choices for a department, and
 * the statistics themselves. The constructor picks a permission scope once, from the business
 * type. That scope decides which session key (company, large area, region, group or user) is sent
 * when the screen leaves its filters empty. It also decides whether the employee list gets a
 * placeholder first entry. fetchFootprintStatistic shows a loading dialog and calls the sync
 * server. It then fills user names from the local user table and hands the view the list first and
 * the progress figures second.
 */
package com.dalvedor.soft.android.footprint.presenter;

import android.text.TextUtils;

import androidx.activity.ComponentActivity;

import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.domain.model.UserModel;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.ManageCompanyPermissionUtil;
import com.dalvedor.module.sdk.setting.PermissionScope;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.soft.android.DataAccessLayer.DBManager;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.dalvedor.soft.android.Utility.Rx.RxSchedulers;
import com.dalvedor.soft.android.coins.presenter.BasePresenter;
import com.dalvedor.soft.android.footprint.contract.IFootprintStatisticContract;
import com.dalvedor.soft.android.footprint.modal.StatisticListResponse;
import com.dalvedor.soft.android.footprint.modal.StatisticProgressResponse;
import com.dalvedor.soft.android.footprint.modal.dto.StatisticTotalResponseDTO;
import com.dalvedor.soft.android.footprint.wrapper.StatisticTotalResponseWrapper;

import java.util.List;

public class FootprintStatisticPresenter extends BasePresenter<IFootprintStatisticContract.View> implements
        IFootprintStatisticContract.Presenetr {
    /**
     * Fixed for the presenter's lifetime; it drives both the placeholder rule in
     * fetchUserByPermission and which session key fetchFootprintStatistic fills in.
     */
    private PermissionScope permissionScope;

    /**
     * The view's context must be a ComponentActivity, because fetchFootprintStatistic casts it to
     * one to host the loading dialog.
     */
    public FootprintStatisticPresenter(IFootprintStatisticContract.View view, int businessType) {
        this.view = view;
        this.context = view.getContext();
        this.dbManager = new DBManager();
        // 业务类型 3 使用查看考勤记录的权限范围
        if (businessType == 3) {
            this.permissionScope = ManageCompanyPermissionUtil.getViewAttendanceRecord();
        } else {
            this.permissionScope = ManageCompanyPermissionUtil.getManagePermissionScope();
        }
    }

    @Override
    public void fetchUserByPermission(String pkCompanyDepartment) {
        // The returned list is changed in place below, so it must accept an insert at index 0.
        List<UserModelEntity> users = UserModel.queryUserModelByPermissionScope(pkCompanyDepartment, permissionScope);
        // The placeholder is added when the scope is non-null and not User, or whenever the
        // department key is null, whatever the scope.
        if (permissionScope != PermissionScope.User && permissionScope != null || pkCompanyDepartment == null) {
            UserModelEntity defaultModel = new UserModelEntity();
            defaultModel.setUserName("员工不限");
            // The placeholder has only a user name and no pkUser, so selecting it makes the screen
            // send an empty user key.
            users.add(0, defaultModel);
        }
        // The view takes the first entry as its selection, which is the placeholder whenever one
        // was added.
        view.afterFetchUserByPermission(users);
    }

    @Override
    public void fetchFootprintStatistic(int houseType, String pointLatMin, String pointLatMax, String pointLonMin,
                                        String pointLonMax, String pkCompanyDepartment, String pkUser,
                                        String minDate, String maxDate) {
        // Keys left empty are sent as empty strings, so at most one of these four goes out with a
        // value.
        String pkCompany = "";
        String pkCompanyLargeArea = "";
        String pkCompanyRegion = "";
        String pkCompanyGroup = "";
        // With no user and no department chosen, the key matching the permission scope is taken
        // from the session; a null or unmatched scope leaves every key empty.
        if (TextUtils.isEmpty(pkUser)) {
            if (TextUtils.isEmpty(pkCompanyDepartment)) {
                if (permissionScope == PermissionScope.Company) {
                    pkCompany = Session.getPKCompany();
                } else if (permissionScope == PermissionScope.LargeArea) {
                    pkCompanyLargeArea = Session.getPKCompanyLargeArea();
                } else if (permissionScope == PermissionScope.Region) {
                    pkCompanyRegion = Session.getPKCompanyRegion();
                } else if (permissionScope == PermissionScope.Group) {
                    pkCompanyGroup = Session.getPKCompanyGroup();
                } else if (permissionScope == PermissionScope.User) {
                    pkUser = Session.getPKUser();
                }
            } else {
                // With a department chosen, Group and User scopes swap the department for their
                // own session key, while other scopes send the department as given.
                if (permissionScope == PermissionScope.Group) {
                    pkCompanyGroup = Session.getPKCompanyGroup();
                    pkCompanyDepartment = "";
                } else if (permissionScope == PermissionScope.User) {
                    pkUser = Session.getPKUser();
                    pkCompanyDepartment = "";
                }
            }
        } else {
            // An explicit user wins: the department is cleared so only the user key narrows the
            // request.
            pkCompanyDepartment = "";
        }
        // The dialog is dismissed in doOnTerminate, so it closes when the stream either completes
        // or fails.
        DalvedorLoadingDialog loadingDialog = DalvedorLoadingDialog.Companion.create((ComponentActivity) context,"");
        loadingDialog.show();
        RxHttp.getInstance().getSyncServer().getFootPrintStatistics(houseType, minDate, maxDate, pointLatMin,
                pointLatMax, pointLonMin, pointLonMax, pkCompany, pkCompanyLargeArea, pkCompanyRegion, pkCompanyDepartment, pkCompanyGroup, pkUser)
                .compose(RxSchedulers.observableIO2Main(context))
                .doOnNext(bean -> {
                    StatisticTotalResponseDTO netBean = bean.getData();
                    List<StatisticProgressResponse> progressResponses = StatisticTotalResponseWrapper.build()
                            .wrapperListStatisticProgressResponse(netBean);
                    List<StatisticListResponse> listResponses = StatisticTotalResponseWrapper.build()
                            .wrapperListStatisticListResponse(netBean);
                    // Server rows carry a pkUser; a name is copied only when a local user record
                    // exists, otherwise the row keeps whatever name it had.
                    for (StatisticListResponse response : listResponses) {
                        UserModelEntity userModel = UserModel.queryUserModelByPkUser(response.pkUser);
                        if (userModel != null) {
                            response.userName = userModel.userName;
                        }
                    }
                    // The list is delivered before the progress figures; the view's progress
                    // handler reads the first progress entry, so the wrapper must yield at least
                    // one.
                    view.afterGetListResponse(listResponses);
                    view.afterGetProgressResponse(progressResponses);
                })
                .doOnTerminate(loadingDialog::dismiss)
                .subscribe(RxKtSchedulers.getObservable());
    }
}
