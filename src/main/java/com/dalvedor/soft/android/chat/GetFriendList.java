/*
 * Loads the current session user's friends from the local SQLite database, producing one
 * SNSUsersModel per joined row.
 */
package com.dalvedor.soft.android.chat;

import android.database.Cursor;
import android.text.TextUtils;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.soft.android.DataModel.Model.SNSUsersModel;

import java.util.ArrayList;

public class GetFriendList {
    /**
     * Joins each friend row to its SNSUsers profile and, where present, a UserModel row.
     * UserModel's name is aliased to UmUserName so it does not collide with UserName from
     * SNSUsers. When nothing matches, an empty list is returned; the cursor is closed before
     * returning.
     */
    public static ArrayList<SNSUsersModel> getSNSUsersFromDB() {
        ArrayList<SNSUsersModel> list = new ArrayList<>();
        String pkUser = Session.getPKUser();
        if (pkUser != null) {
            // 转义单引号，防止SQL注入
            pkUser = pkUser.replace("'", "''");
        }
        String sql = String.format(
                "SELECT f.*,u.*, UM.PKCompany,UM.UserName as UmUserName FROM SNSUserFriends f JOIN SNSUsers u " +
                        "ON f.PKUserFriend=u.PKUser LEFT OUTER JOIN UserModel UM on " +
                        "UM.PKUser=f.PKUserFriend WHERE f.PKUser='%s'",
                pkUser);
        Cursor cursor = SQLiteManager.rawQuery(sql);
        if (cursor.moveToFirst()) {
            do {
                SNSUsersModel u = new SNSUsersModel();
                u.pkUser = cursor.getString(cursor.getColumnIndex("PKUserFriend"));
                u.headFolder = cursor.getString(cursor.getColumnIndex("HeadFolder"));
                u.countHouseSecond = cursor.getInt(cursor.getColumnIndex("CountHouseSecond"));
                u.countHouseRent = cursor.getInt(cursor.getColumnIndex("CountHouseRent"));
                u.countHouseDemand = cursor.getInt(cursor.getColumnIndex("CountHouseDemand"));
                u.userName = cursor.getString(cursor.getColumnIndex("UserName"));
                String pkCompany = cursor.getString(cursor.getColumnIndex("PKCompany"));
                // A friend without a UserModel row gets a null PKCompany, which matches only a
                // null session company. A matching company id takes the company-side name;
                // anything else takes the stored UserNameAlias.
                if (TextUtils.equals(pkCompany, Session.getPKCompany())) {//同公司时使用公司内的用户名
                    u.UserNameAlias = cursor.getString(cursor.getColumnIndex("UmUserName"));
                } else {
                    u.UserNameAlias = cursor.getString(cursor.getColumnIndex("UserNameAlias"));
                }
                list.add(u);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }
}
