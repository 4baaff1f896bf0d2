/*
 * Loads call records from the virtual-phone service and builds department and staff filter options
 * from local SQLite tables, chosen by the session's permission scope. getScope and getStaff pick a
 * query from the scope and session ids. Each query helper fills the list it is given on an io
 * thread, handerResult then adds or selects a default option, and the list goes to setScope or
 * setStafff. The list passed in is the same object that gets filled, emitted and changed.
 * getCDRList sends its filters as a map and reports either the data or an error message.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone.presenter;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.model.CallRecordModel;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.PermissionScope;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.dalvedor.soft.android.Utility.Rx.RxSchedulers;
import com.dalvedor.soft.android.presentation.VirtualPhone.bean.Option;
import com.dalvedor.soft.android.presentation.VirtualPhone.contract.ICallRecordContract;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallRecordPresenter extends AbstractBasePresenter<ICallRecordContract.View> implements ICallRecordContract.Presenter {

    public CallRecordPresenter(ICallRecordContract.View view) {
        super(view);
    }

    @Override
    public void getScope(PermissionScope scope) {
        // A null scope produces no callback to the view at all.
        if (scope == null) return;
        final List<Option> options = new ArrayList<>();
        // User, Department and Group scopes all list only the current user's own department,
        // Company lists every department of the company, and Region lists the region's
        // departments.
        switch (scope) {
            case User://个人用户
                getDepartmentByUser(options);
                break;
            case Company://商家
                getDepartmentByCompany(options);
                break;
            case Department://门店
                getDepartmentByUser(options);
                break;
            case Group://集团
                getDepartmentByUser(options);
                break;
            case Region:
                // Falls back to the user's own department when the session region is empty or
                // equals the fixed identifier string.
                if (TextUtils.isEmpty(Session.getPKCompanyRegion()) || Session.getPKCompanyRegion().equals("00000000-0000-0000-0000-000000000000")) {
                    getDepartmentByUser(options);
                } else {
                    getDepartmentByRegion(options);
                }
                break;
        }
    }


    @Override
    public void getStaff(String id, PermissionScope scope) {
        if (scope == null) return;
        List<Option> options = new ArrayList<>();
        // An empty id means no specific department was chosen, so the filter comes from the
        // session. Otherwise the chosen department id is used for the Company, Region and
        // Department scopes.
        if (TextUtils.isEmpty(id)) {//没有选择特定的门店
            switch (scope) {
                case User:
                    // The user scope only ever offers the current user, already selected, and
                    // skips handerResult, so no default entry is added.
                    options.add(new Option(Session.getUserName(), Session.getPKUser(), true));
                    view.setStafff(options);
                    break;
                case Company:
                    getStaffByScope(String.format(" PKCompany=%s", sqlLiteral(Session.getPKCompany())), options);
                    break;
                case Region:
                    getstaffWtithRegion(options);
                    break;
                case Department:
                    getStaffByScope(String.format(" PKCompanyDepartment=%s", sqlLiteral(Session.getPKDepartment())), options);
                    break;
                case Group:
                    getstaffWtithGroup(options);
                    break;
            }
        } else {//选择了特定的门店
            switch (scope) {
                case User:
                    options.add(new Option(Session.getUserName(), Session.getPKUser(), true));
                    view.setStafff(options);
                    break;
                case Company:
                case Region:
                case Department:
                    getStaffByScope(String.format(" PKCompanyDepartment=%s", sqlLiteral(id)), options);
                    break;
                // The group scope ignores the chosen department id and uses the same rule as when
                // no department is chosen.
                case Group:
                    getstaffWtithGroup(options);
                    break;
            }
        }
    }

    private void getstaffWtithGroup(List<Option> options) {
        // This condition reads the hex form for emptiness but the plain region value for the
        // fixed-string comparison. When it holds, only the current user is offered; otherwise
        // every staff member of the session's company group is listed.
        if (TextUtils.isEmpty(Session.getPKCompanyRegionHex()) || Session.getPKCompanyRegion().equals("00000000-0000-0000-0000-000000000000")) {
            options.add(new Option(Session.getUserName(), Session.getPKUser(), true));
            view.setStafff(options);
        } else {
            getStaffByScope(String.format(" PKCompanyGroup=%s", sqlLiteral(Session.getPKCompanyGroup())), options);
        }
    }

    private void getstaffWtithRegion(List<Option> options) {
        // Without a region, this falls back to the staff of the user's own department.
        if (TextUtils.isEmpty(Session.getPKCompanyRegion())) {
            getStaffByScope(String.format(" PKCompanyDepartment=%s", sqlLiteral(Session.getPKDepartment())), options);
        } else {
            getStaffByScope(String.format(" PKCompanyRegion=%s", sqlLiteral(Session.getPKCompanyRegion())), options);
        }
    }


    @Override
    public void getCDRList(String userId, String pageIndex, String companyId, String departmentId, String permissionScope, String minDate, String maxDate) {
        // Values go in unchanged, including nulls.
        Map<String, String> params = new HashMap<>();
        params.put("PKUser", userId);//员工id
        params.put("PageIndex", pageIndex);//页码
        params.put("PKCompany", companyId);//公司id

        params.put("PKCompanyDepartment", departmentId);//门店id
        params.put("PermissionScope", permissionScope);//权限
        params.put("MinDate", minDate);//时间
        params.put("MaxDate", maxDate);
        RxHttp.getInstance().getVirtualRecordService().getCDRList(params)
                .compose(RxKtSchedulers.transform("CallRecorderPresenter"))
                .doOnNext(bean -> {

                    // A response that is not OK reports a fixed network-error message; stream
                    // errors report a different fixed load-error message through doOnError.
                    if (bean.isOk()) {//成功
                        ArrayList<CallRecordModel> records = bean.getData();
                        view.setCDRList(records);
                    } else {//失败
                        view.onError("网络异常，请重试");
                    }
                }).doOnError(throwable -> view.onError("数据加载异常"))
                .subscribe(RxKtSchedulers.getObservable());
    }


    /**
     * scopeID is a SQL condition fragment starting with a space, appended after "and". Its values
     * are already quoted with sqlLiteral.
     */
    private void getStaffByScope(String scopeID, List<Option> listOptions) {


        Observable.create((ObservableOnSubscribe<List<Option>>) emitter -> {
            // The doubled %% becomes a single % wildcard after formatting. Users whose name
            // contains the phrase are dropped, as are users whose PKDalvedorRole equals the fixed
            // lowercased id. Results come back ordered by UserPinyinAbbr.
            String staffSql = String.format("select PKUser, UserName from UserModel  where UserName not like '%%网站委托%%' and PKDalvedorRole != '%s' and %s order by UserPinyinAbbr", "de835976-e226-434e-91d8-1c19481c5abc".toLowerCase(), scopeID);

            // try-with-resources closes the cursor even when reading a row throws.
            try (Cursor cursor = SQLiteManager.rawQuery(staffSql)) {
                while (cursor.moveToNext()) {
                    String staffID = cursor.getString(cursor.getColumnIndex("PKUser"));
                    String staffName = cursor.getString(cursor.getColumnIndex("UserName"));
                    listOptions.add(new Option(staffName, staffID, false));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This still runs after a caught failure, so the view gets whatever rows were read
            // before it, possibly none.
            emitter.onNext(listOptions);
        }).compose(RxSchedulers.observableIO2Main(view.getViewContext()))
                .subscribeOn(Schedulers.io())
                .doOnNext(options -> {
                    // handerResult changes the list before the view sees it. For example, three
                    // staff become four entries with a selected "员工不限" first, and a single staff
                    // member is simply marked selected.
                    handerResult(options, false);
                    view.setStafff(options);
                }).subscribe(RxKtSchedulers.getObservable());

    }

    private void getDepartmentByCompany(List<Option> options) {

        Observable.create((ObservableOnSubscribe<List<Option>>) emitter -> {
            // Selects every department of the session's company; parseDepartment reads only the id
            // and name columns.
            String sql = String.format("select * from CompanyDepartments where PKCompany=%s", sqlLiteral(Session.getPKCompany()));
            Cursor cursorDepartment = SQLiteManager.rawQuery(sql);

            parseDepartment(cursorDepartment, options);
            // Relies on Option's natural ordering; the default entry is added after sorting, so it
            // stays first.
            Collections.sort(options);
            emitter.onNext(options);

        }).compose(RxSchedulers.observableIO2Main(view.getViewContext()))
                .subscribeOn(Schedulers.io())
                .doOnNext(options1 -> {
                    handerResult(options1, true);
                    view.setScope(options1);
                }).subscribe(RxKtSchedulers.getObservable());

    }


    private void getDepartmentByRegion(List<Option> options) {

        Observable.create((ObservableOnSubscribe<List<Option>>) emitter -> {

            // Lists the departments that have at least one user in the session's region, rather
            // than matching the department rows to the region directly.
            String sql = String.format("select  DepartmentName,PKCompanyDepartment from  CompanyDepartments   where PKCompanyDepartment in (select PKCompanyDepartment from  UserModel  where PKCompanyRegion=%s)", sqlLiteral(Session.getPKCompanyRegion()));
            Cursor cursorDepartment = SQLiteManager.rawQuery(sql);

            parseDepartment(cursorDepartment, options);
            Collections.sort(options);
            emitter.onNext(options);
        }).compose(RxSchedulers.observableIO2Main(view.getViewContext()))
                .subscribeOn(Schedulers.io())
                .doOnNext(options1 -> {
                    handerResult(options1, true);
                    view.setScope(options1);
                }).subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Quotes the value for SQLite and doubles any embedded single quote. For example, O'Neil
     * becomes 'O''Neil'. A null becomes the quoted text 'null' because of String.valueOf.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Inserts a selected default entry with an empty id at index 0 when there are zero or several
     * options, or marks the single option as selected when there is exactly one. isDepartment
     * picks the department or staff wording.
     */
    private void handerResult(List<Option> options1, boolean isDepartment) {
        if (options1.size() > 0) {
            if (options1.size() > 1) {
                if (isDepartment) {
                    options1.add(0, new Option("门店不限", "", true));
                } else {
                    options1.add(0, new Option("员工不限", "", true));
                }
            } else {
                options1.get(0).setSelected(true);
            }
        } else {
            if (isDepartment) {
                options1.add(0, new Option("门店不限", "", true));
            } else {
                options1.add(0, new Option("员工不限", "", true));
            }
        }
    }

    /**
     * Appends one unselected option per row and always closes the cursor. A null cursor adds
     * nothing, which leads handerResult to insert only the default entry.
     */
    private void parseDepartment(Cursor cursorDepartment, List<Option> options) {
        if (cursorDepartment != null) {
            try {
                while (cursorDepartment.moveToNext()) {
                    String DepartmentId = cursorDepartment.getString(cursorDepartment.getColumnIndex("PKCompanyDepartment"));
                    String DepartmentName = cursorDepartment.getString(cursorDepartment.getColumnIndex("DepartmentName"));

                    options.add(new Option(DepartmentName, DepartmentId, false));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursorDepartment != null) {
                    cursorDepartment.close();
                }
            }
        }
    }


    private void getDepartmentByUser(List<Option> options) {
        Observable.create((ObservableOnSubscribe<List<Option>>) emitter -> {

            // Uses a left join, so a user without a matching department still returns one row,
            // with null name and id columns.
            String sql = String.format("select cd.DepartmentName,cd.PKCompanyDepartment from UserModel as cu left join CompanyDepartments cd  on cu.PKCompanyDepartment=cd.PKCompanyDepartment where PKUser=%s", sqlLiteral(Session.getPKUser()));
            Cursor cursorDepartment = SQLiteManager.rawQuery(sql);
            parseDepartment(cursorDepartment, options);
            Collections.sort(options);
            emitter.onNext(options);
        })
                .compose(RxSchedulers.observableIO2Main(view.getViewContext()))
                .subscribeOn(Schedulers.io())
                .doOnNext(options1 -> {
                    handerResult(options1, true);
                    view.setScope(options1);
                }).subscribe(RxKtSchedulers.getObservable());
    }

}
