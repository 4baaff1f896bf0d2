/*
 * Reads names and entities for users, departments, regions and companies from the local SQLite
 * store, and maps numeric key-management codes to display labels. Most lookups pass their value
 * through escapeSql, run the SQL via SQLiteManager and return the first row's column. They fall
 * back to an empty string, or null for the entity lookup, when no row matches or an exception is
 * thrown. The list queries are limited to the company held in Session, and keyTimeCompare tells
 * whether an expiry time has passed.
 */
package com.dalvedor.soft.android.keymanagement.common;

import android.content.Context;
import android.database.Cursor;
import android.widget.ImageView;

import com.dalvedor.base.uuid.UUIDs;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.soft.android.DataAccessLayer.DBManager;
import com.dalvedor.soft.android.DataModel.Entity.ObjectImagesEntity;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class KeyManagementHelper {

    // Doubles single quotes so a value can be placed inside a quoted SQL literal.
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public static String getUserNameByPKUser(String PKUser) {
        String name = "";
        // try-with-resources closes the cursor on every path. If rawQuery returned null,
        // moveToFirst throws, and the catch leaves the empty default.
        try (Cursor cursor = SQLiteManager.rawQuery(String.format("SELECT UserName FROM UserModel WHERE PKUser='%s'", escapeSql(PKUser)))) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    public static String getDepartmentNameByPKUser(String PKUser) {
        String departmentName = "";
        // This is an inner join, so a user with no matching department row gets the same empty
        // result as an unknown user.
        String sql = String.format("select cd.DepartmentName from CompanyDepartments cd JOIN UserModel u ON u.PKCompanyDepartment=cd.PKCompanyDepartment where u.PKUser='%s'", escapeSql(PKUser));
        try (Cursor cursor = SQLiteManager.rawQuery(sql)) {
            if (cursor.moveToFirst()) {
                departmentName = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return departmentName;
    }

    public static CompanyDepartmentsEntity getDepartmentByPKUser(String PKUser) {
        String sql = "select * from CompanyDepartments cd JOIN UserModel u ON u.PKCompanyDepartment=cd.PKCompanyDepartment where u.PKUser='" + escapeSql(PKUser) + "'";
        try (Cursor cursor = SQLiteManager.rawQuery(sql)) {
            // With select * on this join, the CompanyDepartments columns come first, so readEntity
            // at offset 0 fills the entity from them.
            if (cursor.moveToNext()) {
                return SQLiteManager.getDaoSession().getCompanyDepartmentsEntityDao().readEntity(cursor, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no row matches or the query throws.
        return null;
    }


    public static String getDepartmentName(String PKCompanyDepartment) {
        String departmentName = "";
        String sql = "select DepartmentName from CompanyDepartments where PKCompanyDepartment='" + escapeSql(PKCompanyDepartment) + "'";
        try (Cursor cursor = SQLiteManager.rawQuery(sql)) {
            if (cursor.moveToFirst()) {
                departmentName = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return departmentName;
    }

    public static String getRegionNameByPKUser(String PKUser) {
        String regionName = "";
        String sql = String.format("select cd.RegionName from CompanyRegions cd JOIN UserModel u ON u.PKCompanyRegion=cd.PKCompanyRegion where u.PKUser='%s'", escapeSql(PKUser));
        try (Cursor cursor = SQLiteManager.rawQuery(sql)) {
            if (cursor.moveToFirst()) {
                regionName = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return regionName;
    }

    public static void setAvatar(Context context, String PKUser, ImageView Icon) {
        ImageUtil.Companion.loadHeadImageWithPkUser(Icon, PKUser);
    }

    public static String getCompanyByPKCompany(String PKCompany) {
        String companyName = "";
        try (Cursor cursor = SQLiteManager.rawQuery(String.format("SELECT Company FROM Companies WHERE PKCompany='%s'", escapeSql(PKCompany)))) {
            if (cursor.moveToFirst()) {
                companyName = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return companyName;
    }

    public static List<ObjectImagesEntity> getHouseKeyAttachmentByPKHouse(DBManager mDbManager, String PKHouse) {
        // Uses the passed DBManager rather than SQLiteManager. The key is converted by UUIDs to
        // hex text and placed unquoted after PKObject=.
        return mDbManager.queryRaw(ObjectImagesEntity.class, String.format("where PKObject=%s", UUIDs.convertUUIDStringToHexString(PKHouse)));
    }

    public static List<CompanyDepartmentsEntity> getCompanyDepartment(int deleteStatus) {
        // Limited to the session's company and non-deleted rows, and sorted by department name.
        String whereString = String.format("WHERE PKCompany='%s' AND DeleteStatus=0 Order by DepartmentName", Session.getPKCompany());
        return SQLiteManager.queryRaw(CompanyDepartmentsEntity.class, whereString);
    }

    public static List<UserModelEntity> getCompanyUser() {
        // Keeps enabled, non-deleted users of the session's company, excluding one role key, one
        // fixed user name and names ending in the given suffix. The %% is how String.format writes
        // the single % that makes LIKE match any prefix.
        String whereString = String.format("WHERE PKCompany='%s' AND PKDalvedorRole<>'%s' AND UserName<>'网站委托' AND DeleteStatus=0 AND Enabled=1 AND UserName NOT LIKE '%%(删)'ORDER BY UserPinyin", Session.getPKCompany(), "de835976-e226-434e-91d8-1c19481c5abc");
        return SQLiteManager.queryRaw(UserModelEntity.class, whereString);
    }

    public static boolean keyTimeCompare(String expiredAt) {
        boolean result = false;
        try {
            // Dots become dashes, so dotted and dashed inputs are parsed the same way.
            if (expiredAt.contains(".")){
                expiredAt = expiredAt.replace(".", "-") ;
            }
            Date date1 = DateUtils.Companion.getDateFormat().parse(expiredAt);
            String currentTime = DateUtils.Companion.getTimeNow();
            Date date2 = DateUtils.Companion.formatTimeToDate("yyyy-MM-dd HH:mm:ss", currentTime);
            // True only when the expiry is strictly before now, so an expiry equal to the current
            // time counts as not yet expired. An unparsable string also gives false through the
            // catch below.
            if (date1.getTime() < date2.getTime()) {
                result = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getApproveStatus(int PKApproveStatus) {
        String approveStatus = "";
        // Any code other than -1, 0 or 1 gives an empty label.
        if (PKApproveStatus == -1) {
            approveStatus = "无效";
        } else if (PKApproveStatus == 0) {
            approveStatus = "待审批";
        } else if (PKApproveStatus == 1) {
            approveStatus = "通过";
        }
        return approveStatus;
    }

    public static String getKeyRecordType(int keyRecordType) {
        String recordType = "";
        // Codes 200 and 600 share one label, and any code not listed returns an empty string.
        if (keyRecordType == 0) {
            recordType = "钥匙入库";
        } else if (keyRecordType == 1) {
            recordType = "蓝牙开锁";
        } else if (keyRecordType == 2) {
            recordType = "蓝牙关锁";
        } else if (keyRecordType == 3) {
            recordType = "生成临时密码";
        } else if (keyRecordType == 100) {
            recordType = "申请钥匙";
        } else if (keyRecordType == 200 || keyRecordType == 600) {
            recordType = "已经借出";
        } else if (keyRecordType == 300) {
            recordType = "已经归还";
        } else if (keyRecordType == 400) {
            recordType = "归还房东";
        } else if (keyRecordType == 500) {
            recordType = "修改钥匙";
        } else if (keyRecordType == 700) {
            recordType = "查看密码";
        } else if (keyRecordType == 800) {
            recordType = "添加钥匙";
        } else if (keyRecordType == 900) {
            recordType = "设为无效";
        } else if (keyRecordType == 701) {
            recordType = "查看编号";
        }
        return recordType;
    }

    public static String getKeyStatus(int keyStatus, int approveStatus) {
        String status = "";
        // This is checked first, so an approval status of -1 makes the key invalid whatever its
        // key status. For example, keyStatus 0 with approveStatus -1 gives the invalid label, not
        // the in-stock one. Unlisted key statuses return an empty string.
        if (keyStatus == -1 || approveStatus == -1) {
            status = "无效";
        } else if (keyStatus == 0) {
            status = "在库";
        } else if (keyStatus == 100 || keyStatus == 200) {
            status = "借出";
        } else if (keyStatus == 300) {
            status = "归还房东";
        } else if (keyStatus == 400) {
            status = "在第三方";
        }
        return status;
    }
}
