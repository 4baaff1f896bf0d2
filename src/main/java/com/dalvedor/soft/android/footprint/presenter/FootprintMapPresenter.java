/*
 * Serves the footprint map screen. Each Presenter call picks a permission scope, turns it into
 * organisation filter keys read from Session, and passes the result to the matching View callback.
 * Markers, records and the map center come from RxHttp requests and reach the view in doOnNext.
 * Departments and users are read through SQLiteManager and UserModel and are delivered before the
 * call returns. The scope resolved in the constructor is shared by every call, and business_type 3
 * makes the marker, department and user lookups use getViewAttendanceRecord instead.
 */
package com.dalvedor.soft.android.footprint.presenter;

import android.database.Cursor;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.domain.model.UserModel;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.ManageCompanyPermissionUtil;
import com.dalvedor.module.sdk.setting.PermissionScope;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.soft.android.DataAccessLayer.DBManager;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.dalvedor.soft.android.Utility.Rx.RxSchedulers;
import com.dalvedor.soft.android.coins.presenter.BasePresenter;
import com.dalvedor.soft.android.footprint.contract.IFootprintMapContract;
import com.dalvedor.soft.android.footprint.modal.AreaFootprintsResponse;
import com.dalvedor.soft.android.footprint.modal.FootprintsRecordResponse;
import com.dalvedor.soft.android.footprint.modal.LatLngResponse;
import com.dalvedor.soft.android.footprint.wrapper.FootPrintsRecordWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FootprintMapPresenter extends BasePresenter<IFootprintMapContract.View> implements IFootprintMapContract.Presenter {

    /**
     * This scope is resolved once in the constructor and passed through checkPermissionDowngrade.
     * fetchCenter always uses it as is, and the other fetches use it unless business_type is 3.
     */
    private PermissionScope permissionScope;

    public FootprintMapPresenter(IFootprintMapContract.View view) {
        this.view = view;
        // The context is read only after the view is set, and it is later handed to
        // observableIO2Main in every network call.
        this.context = view.getContext();
        this.dbManager = new DBManager();
        this.permissionScope = ManageCompanyPermissionUtil.getManagePermissionScope();
        this.permissionScope = DalvedorPermission.checkPermissionDowngrade(permissionScope);
    }

    /**
     * When PKUser is non-empty, it wins over the scope: every organisation key stays empty and
     * only pkUser narrows the request. Otherwise the scope decides which single key is filled from
     * Session. For example, Region scope with no department sets PKCompanyRegion to
     * Session.getPKCompanyRegion() and leaves the other keys as they were set at the top. A scope
     * that matches no branch adds no key.
     */
    @Override
    public void fetchAreaMapFootprints(int business_type, int HouseType, String AreaMin, String AreaMax, String PriceMin, String PriceMax, String PKDepartment, String PKUser, String RoomCount, String HallCount) {
        String PKCompany = "";
        String PKCompanyLargeArea = "";
        String PKCompanyRegion = "";
        String PKDepartmentGroup = "";
        String PKGroup = "";
        String pkUser = PKUser;
        // The flag is sent as 1 or 0 rather than as a boolean.
        int isSearchPriCommunity = Session.getEnabledPriCommunity() ? 1 : 0;
        PermissionScope selectPermissionScope = permissionScope;
        // For business_type 3 the scope comes from getViewAttendanceRecord. Here, unlike in the
        // department and user lookups, it is not passed through checkPermissionDowngrade.
        if (business_type == 3) {
            selectPermissionScope = ManageCompanyPermissionUtil.getViewAttendanceRecord();
        }
        if (TextUtils.isEmpty(pkUser)) {//用户
            if (TextUtils.isEmpty(PKDepartment)) {//门店
                PKDepartmentGroup = PKDepartment;
                if (selectPermissionScope == PermissionScope.Company) {
                    PKCompany = Session.getPKCompany();
                } else if (selectPermissionScope == PermissionScope.LargeArea) {//大区经理
                    PKCompanyLargeArea = Session.getPKCompanyLargeArea();
                } else if (selectPermissionScope == PermissionScope.Region) {//区域经理
                    PKCompanyRegion = Session.getPKCompanyRegion();
                } else if (selectPermissionScope == PermissionScope.Group) {
                    PKGroup = Session.getPKCompanyGroup();
                } else if (selectPermissionScope == PermissionScope.Department) {
                    PKDepartmentGroup = Session.getPKDepartment();
                } else if (selectPermissionScope == PermissionScope.User) {
                    pkUser = Session.getPKUser();
                }
            } else {
                // A chosen department is sent as PKDepartmentGroup. The exceptions are Group and
                // User scopes: they send the caller's own group or own pkUser instead, and
                // PKDepartmentGroup stays empty.
                if (selectPermissionScope == PermissionScope.Group) {//组长
                    PKGroup = Session.getPKCompanyGroup();
                } else if (selectPermissionScope == PermissionScope.User) {
                    pkUser = Session.getPKUser();
                } else {
                    PKDepartmentGroup = PKDepartment;
                }
            }
        }

        // The fifteen arguments are positional, and twelve of them are Strings, so this order must
        // stay aligned with getViewAreaMapFootprints.
        RxHttp.getInstance().getSyncServer().getViewAreaMapFootprints(business_type, isSearchPriCommunity, HouseType, AreaMin, AreaMax, PriceMin, PriceMax, PKCompany, PKCompanyLargeArea, PKCompanyRegion, PKDepartmentGroup, PKGroup, pkUser, RoomCount, HallCount)
                .compose(RxSchedulers.observableIO2Main(context))
                .doOnNext(bean -> {
                    List<AreaFootprintsResponse> data = bean.getData();
                    // The data list is forwarded as returned, with no null or empty check.
                    view.afterFetchMapFootprints(data);
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Loads one page of records for the given date. The map step converts the raw data through
     * FootPrintsRecordWrapper and does one UserModel lookup per record. Because it sits before the
     * compose step, the view only ever receives the finished list.
     */
    @Override
    public void fetchFootprintRecord(String date, int page, int limit) {
        RxHttp.getInstance().getSyncServer().getFootPrintRecords(date, page, limit)
                .map(bean -> {
                    List<FootprintsRecordResponse> list = FootPrintsRecordWrapper.build().wrapperList(bean.getData());
                    for (FootprintsRecordResponse footprintsRecordResponse : list) {
                        UserModelEntity userModelEntity = UserModel.queryUserModelByPkUser(footprintsRecordResponse.pkUser);
                        // When no user matches, the record is still kept, and userModelEntity is
                        // left as the wrapper set it.
                        if (userModelEntity != null) {
                            footprintsRecordResponse.userModelEntity = userModelEntity;
                        }
                    }
                    return list;
                })
                .compose(RxSchedulers.observableIO2Main(context))
                .doOnNext(footprintsRecordResponseList -> view.afterFetchFootprintRecord(footprintsRecordResponseList))
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Builds the department picker list and delivers it before returning. Company, LargeArea and
     * Region scopes get a name-only 门店不限 entry at index 0. Department, Group and User scopes get
     * only the caller's own department, and any other scope gets an empty list.
     */
    @Override
    public void fetchDepartByBusinessAndPermission(int business_type) {

        PermissionScope selectPermissionScope = permissionScope;
        if (business_type == 3) {
            selectPermissionScope = ManageCompanyPermissionUtil.getViewAttendanceRecord();
        }
        List<CompanyDepartmentsEntity> list = new ArrayList<>();
        // This runs after the business_type choice, so the attendance scope is also downgraded.
        // The constructor's scope therefore passes through the downgrade twice.
        selectPermissionScope = DalvedorPermission.checkPermissionDowngrade(selectPermissionScope);

        if (selectPermissionScope == PermissionScope.Company) {
            String pkCompany = Session.getPKCompany();
            // The list is replaced by the query result, so queryRaw must return a mutable list for
            // the add at index 0 to succeed.
            list = SQLiteManager.queryRaw(CompanyDepartmentsEntity.class, "where PKCompany='" + pkCompany + "'");
            CompanyDepartmentsEntity companyDepartmentsEntity = new CompanyDepartmentsEntity();
            companyDepartmentsEntity.setDepartmentName("门店不限");
            list.add(0, companyDepartmentsEntity);
        } else if (selectPermissionScope == PermissionScope.LargeArea) {
            // Selects each non-deleted department that has at least one non-deleted user in the
            // caller's large area. DISTINCT folds a department with several such users into one
            // row.
            String sql = "select DISTINCT d.PKCompanyDepartment, d.PKCompany, d.DepartmentName from CompanyDepartments d  inner join (select * from UserModel where PKCompanyLargeArea = '" + Session.getPKCompanyLargeArea() + "' and DeleteStatus = 0) r on d.PKCompanyDepartment = r.PKCompanyDepartment where d.DeleteStatus = 0";
            try (Cursor cursor = SQLiteManager.rawQuery(sql)) {
                while (cursor.moveToNext()) {
                    CompanyDepartmentsEntity companyDepartmentsEntity = new CompanyDepartmentsEntity();
                    // The column indexes follow the select order: department key, company key,
                    // then name.
                    companyDepartmentsEntity.setPkCompanyDepartment(cursor.getString(0));
                    companyDepartmentsEntity.setPkCompany(cursor.getString(1));
                    companyDepartmentsEntity.setDepartmentName(cursor.getString(2));
                    list.add(companyDepartmentsEntity);
                }
                // This runs after the loop and inside the try. If rawQuery or the cursor throws,
                // the list keeps any rows read so far but gets no placeholder.
                CompanyDepartmentsEntity companyDepartmentsEntity = new CompanyDepartmentsEntity();
                companyDepartmentsEntity.setDepartmentName("门店不限");
                list.add(0, companyDepartmentsEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (selectPermissionScope == PermissionScope.Region) {
            // This is the same query as the LargeArea branch, keyed by the caller's region
            // instead.
            String sql = "select DISTINCT d.PKCompanyDepartment, d.PKCompany, d.DepartmentName from CompanyDepartments d  inner join (select * from UserModel where PKCompanyRegion = '" + Session.getPKCompanyRegion() + "' and DeleteStatus = 0) r on d.PKCompanyDepartment = r.PKCompanyDepartment where d.DeleteStatus = 0";
            try (Cursor cursor = SQLiteManager.rawQuery(sql)) {
                while (cursor.moveToNext()) {
                    CompanyDepartmentsEntity companyDepartmentsEntity = new CompanyDepartmentsEntity();
                    companyDepartmentsEntity.setPkCompanyDepartment(cursor.getString(0));
                    companyDepartmentsEntity.setPkCompany(cursor.getString(1));
                    companyDepartmentsEntity.setDepartmentName(cursor.getString(2));
                    list.add(companyDepartmentsEntity);
                }
                CompanyDepartmentsEntity companyDepartmentsEntity = new CompanyDepartmentsEntity();
                companyDepartmentsEntity.setDepartmentName("门店不限");
                list.add(0, companyDepartmentsEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (selectPermissionScope == PermissionScope.Department | selectPermissionScope == PermissionScope.Group || selectPermissionScope == PermissionScope.User) {
            String pkDepartment = Session.getPKDepartment();
            // These scopes see only their own department from Session, with no placeholder added.
            list = SQLiteManager.queryRaw(CompanyDepartmentsEntity.class, "where PKCompanyDepartment='" + pkDepartment + "'");
        }

        view.afterFetchDepartByPermission(list);
    }

    /**
     * Loads users for PKDepartment under the chosen scope, downgraded as in
     * fetchDepartByBusinessAndPermission, and returns them through the view before the method
     * ends. The final order is the placeholder (when added), then the session user, then the rest
     * in query order. The query result must be a non-null, mutable list.
     */
    @Override
    public void fetchUserByPermission(String PKDepartment, int business_type) {

        PermissionScope selectPermissionScope = permissionScope;
        if (business_type == 3) {
            selectPermissionScope = ManageCompanyPermissionUtil.getViewAttendanceRecord();
        }
        selectPermissionScope = DalvedorPermission.checkPermissionDowngrade(selectPermissionScope);
        List<UserModelEntity> list = UserModel.queryUserModelByPermissionScope(PKDepartment, selectPermissionScope);
        //把自己的放到第一位
        boolean isInList = false;
        UserModelEntity accountModelEntity = null;
        // The iterator's own remove avoids ConcurrentModificationException, and the break stops at
        // the first match, so at most one entry moves. For example, [A, Me, B] becomes [A, B] in
        // the loop and then [Me, A, B].
        Iterator<UserModelEntity> iterator = list.iterator();

        while (iterator.hasNext()) {
            UserModelEntity next = iterator.next();
            if (TextUtils.equals(next.getPkUser(), Session.getPKUser())) {
                isInList = true;
                iterator.remove();
                accountModelEntity = next;
                break;
            }
        }
        if (isInList) {
            list.add(0, accountModelEntity);
        }

        //增加一条为员工不限
        if (selectPermissionScope != PermissionScope.User && selectPermissionScope != null || PKDepartment == null) {
            // This runs when the scope is neither User nor null, or when PKDepartment is null,
            // because && binds tighter than ||. For example, Department scope turns [Me, A, B]
            // into [员工不限, Me, A, B], while User scope with a non-null department adds nothing.
            UserModelEntity userModelEntity = new UserModelEntity();
            userModelEntity.setUserName("员工不限");
            list.add(0, userModelEntity);
        }
        view.afterFetchUserByPermission(list);
    }

    /**
     * Unlike the other fetches, this one always uses the constructor's scope and ignores business
     * type. Each of the six known scopes fills exactly one key from Session, while a null or
     * unknown scope leaves all six keys empty.
     */
    @Override
    public void fetchCenter(String HouseType, String PKUser) {
        String PKCompany = "";
        String PKCompanyLargeArea = "";
        String PKCompanyRegion = "";
        String PKDepartment = "";
        String PKGroup = "";
        String pkUser = "";

        if (permissionScope == PermissionScope.Company) {
            PKCompany = Session.getPKCompany();
        } else if (permissionScope == PermissionScope.LargeArea) {
            PKCompanyLargeArea = Session.getPKCompanyLargeArea();
        } else if (permissionScope == PermissionScope.Region) {
            PKCompanyRegion = Session.getPKCompanyRegion();
        } else if (permissionScope == PermissionScope.Department) {
            PKDepartment = Session.getPKDepartment();
        } else if (permissionScope == PermissionScope.Group) {
            PKGroup = Session.getPKCompanyGroup();
        } else if (permissionScope == PermissionScope.User) {
            pkUser = Session.getPKUser();
        }

        // Two user values are sent here. PKUser is the caller's filter, passed through unchanged,
        // while pkUser is the session user, set only for User scope.
        RxHttp.getInstance().getSyncServer().getMapFootprintsCenter(HouseType, PKUser, PKCompany, PKCompanyLargeArea, PKCompanyRegion, PKDepartment, PKGroup, pkUser)
                .compose(RxSchedulers.observableIO2Main(context))
                .doOnNext(bean -> {
                    LatLngResponse latLngResponse = null;
                    // A reply that is not ok leaves latLngResponse null, so the view receives null
                    // instead of a coordinate.
                    if (bean.isOk()) {
                        latLngResponse = new LatLngResponse();
                        // The values must arrive as Double. Any other number type would throw in
                        // the implicit cast.
                        latLngResponse.latitude = bean.getData().get("latitude");
                        latLngResponse.longitude = bean.getData().get("longitude");
                    }

                    if (latLngResponse == null) {
                        view.afterFetchCenter(null);
                    } else {
                        // Baidu's LatLng takes latitude first and longitude second.
                        view.afterFetchCenter(new LatLng(latLngResponse.latitude, latLngResponse.longitude));
                    }

                })
                .subscribe(RxKtSchedulers.getObservable());
    }
}
