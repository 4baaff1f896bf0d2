/*
 * Reads colleague and department data for the logged-in user from the local SQLite store, scoped
 * to the session's company. isMyColleague looks up one user by key and returns a mapped bean or
 * null, getMyColleagueFromDb lists active colleagues, and getCompanyDepartments lists non-deleted
 * departments. Each method builds SQL with String.format from Session values, runs it through
 * SQLiteManager, and maps the rows with CursorHelper or by copying entities.
 */
package com.dalvedor.soft.android.chat.colleague;

import android.database.Cursor;
import android.text.TextUtils;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.database.CursorHelper;
import com.dalvedor.soft.android.chat.CompanyDepartmentsBean;

import java.util.ArrayList;
import java.util.List;

public class GetMyColleagueHelper {
    /**
     * Format template for reading one company's Setting column; %s takes the company key.
     */
    private static final String getCompanySettingSql = "SELECT Setting from Companies WHERE PKCompany = '%s'";

    /**
     * The class has only static methods, so instances are not allowed.
     */
    private GetMyColleagueHelper() {}

    /**
     * Returns null when pkUser is null or is the current user, when no row matches, when the row's
     * company differs from the session's, or when mapping throws.
     */
    public static MyColleagueBean isMyColleague(String pkUser) {
        MyColleagueBean colleague = null;
        if (pkUser != null && !Session.getPKUser().equals(pkUser)) {
            // quotes are doubled so the id stays inside its SQL string literal
            String selectSql = String.format(
                    "SELECT U.*, cd.DepartmentName, SU.PKSNSUserFriend, SU.PKUserFriend, SU.UserNameAlias, SU.CreateTime, SU.LastMessagePreview, SU.LastMessageTime,"
                            + " SU.UnreadMessageCount,  SSU.HeadFolder FROM UserModel U LEFT JOIN SNSUserFriends SU ON U.PKUser=SU.PKUserFriend and SU.PKUser='%s' "
                            + " LEFT JOIN SNSUsers SSU ON U.PKUser=SSU.PKUser LEFT JOIN CompanyDepartments cd on U.PKCompanyDepartment = cd.PKCompanyDepartment "
                            + " WHERE U.PKUser = '%s' AND U.PKCompany = '%s'", Session.getPKUser(), pkUser.replace("'", "''"),
                    Session.getPKCompany());
            // The query, the read and the close all happen under the class lock, so concurrent
            // calls of this method run one at a time.
            synchronized (GetMyColleagueHelper.class) {
                Cursor cursor = SQLiteManager.rawQuery(selectSql);
                String PKCompany = "";
                if (cursor.moveToFirst()) {
                    PKCompany = cursor.getString(cursor.getColumnIndex("PKCompany"));
                }
                // A row is mapped only when its PKCompany equals the session company, and the
                // cursor is still on that first row when it is mapped.
                if (TextUtils.equals(PKCompany, Session.getPKCompany())) {
                    try {
                        colleague = CursorHelper.convert(MyColleagueBean.class, cursor);
                    } catch (IllegalAccessException | InstantiationException e) {
                        e.printStackTrace();
                    }
                }
                cursor.close();
                return colleague;
            }
        }
        return null;
    }

    /**
     * Returns the active colleagues in the session company, leaving out the current user, rows
     * with one fixed role key, one fixed user name, and names ending in (删). The list is empty
     * when there are no rows, and may be partial if an exception is caught.
     */
    public static List<MyColleagueBean> getMyColleagueFromDb() {
        List<MyColleagueBean> result = new ArrayList<>();
        // %% becomes a literal % so the LIKE pattern matches names ending in (删); group by
        // U.PKUser keeps one row per user even when the joins repeat a user.
        String querySql = String
                .format(" SELECT U.*,  cd.DepartmentName, SU.PKSNSUserFriend, SU.PKUserFriend, "
                                + "SU.UserNameAlias, SU.CreateTime, SU.LastMessagePreview, SU.LastMessageTime, SU.UnreadMessageCount, "
                                + " SSU.HeadFolder,  SSU.PKUser AS SSUPKUser "
                                + " FROM UserModel U LEFT OUTER JOIN SNSUserFriends SU ON U.PKUser=SU.PKUserFriend and SU.PKUser='%s' "
                                + " LEFT OUTER JOIN SNSUsers SSU ON U.PKUser=SSU.PKUser "
                                + " LEFT OUTER JOIN CompanyDepartments cd on U.PKCompanyDepartment = cd.PKCompanyDepartment "
                                + " WHERE U.PKDalvedorRole != '%s' AND U.PKUser != '%s' AND U.UserName !='网站委托' AND U.DeleteStatus = 0 AND U.PKCompany = '%s'"
                                + " AND U.UserName NOT LIKE '%%(删)' AND U.Status=1 AND U.Enabled=1 group by U.PKUser", Session.getPKUser(),
                        "de835976-e226-434e-91d8-1c19481c5abc", Session.getPKUser(), Session.getPKCompany());
        // try-with-resources closes the cursor on every path.
        try (Cursor cursor = SQLiteManager.rawQuery(querySql)) {
            if (result.size() > 0) {
                result.clear();
            }
            if (cursor.moveToFirst()) {
                do {
                    // A row that fails to map is printed and skipped; the remaining rows are still
                    // added.
                    try {
                        result.add(CursorHelper.convert(MyColleagueBean.class, cursor));
                    } catch (IllegalAccessException | InstantiationException e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Copies each non-deleted department of the session company, in DepartmentName order, into a
     * CompanyDepartmentsBean; returns an empty list when there are none.
     */
    public static List<CompanyDepartmentsBean> getCompanyDepartments() {
        List<CompanyDepartmentsBean> companyDepartments = new ArrayList<>();
        String condition = String.format("WHERE PKCompany = '%s' and DeleteStatus=0 ORDER BY DepartmentName", Session.getPKCompany());
        List<CompanyDepartmentsEntity> queryDepartments = SQLiteManager.queryRaw(CompanyDepartmentsEntity.class, condition);
        if (queryDepartments.size() > 0) {
            for (int i = 0; i < queryDepartments.size(); i++) {
                CompanyDepartmentsEntity companyDepartmentsEntity = queryDepartments.get(i);
                CompanyDepartmentsBean departmentsBean = new CompanyDepartmentsBean();
                departmentsBean.setPkCompanyDepartment(companyDepartmentsEntity.getPkCompanyDepartment());
                departmentsBean.setPkCompany(companyDepartmentsEntity.getPkCompany());
                departmentsBean.setDepartmentName(companyDepartmentsEntity.getDepartmentName());
                // Every bean starts with its item state off.
                departmentsBean.setItemState(false);
                companyDepartments.add(departmentsBean);
            }
        }
        return companyDepartments;
    }
}
