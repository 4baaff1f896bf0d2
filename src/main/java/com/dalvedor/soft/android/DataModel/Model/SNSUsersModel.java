/*
 * Extends SNSUsers with contact, location, status and pinyin fields, and orders users by pinyin or
 * name. getSNSUserMyself finds the current user, first in AppLike's cached object and then in the
 * local database. getMineUserModel builds this model from it using the session's name and
 * cellphone. getUser turns the model back into a plain SNSUsers.
 */
package com.dalvedor.soft.android.DataModel.Model;

import android.text.TextUtils;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.SNSUsers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.soft.android.Application.AppLike;

/**
 * 友友 用户 数据
 */

@Deprecated
public class SNSUsersModel extends SNSUsers implements Comparable<com.dalvedor.soft.android.DataModel.Model.SNSUsersModel> {

    private static final long serialVersionUID = -3468808031377636852L;

    public String Cellphone;
    public int HasWeizhan;
    public String UserNameAlias;
    public String SiteID;
    public double Longitude;//经度
    public double Latitude;//纬度
    public int Status;//友友的帐号状态
    public String Pinyin;
    public boolean hasAdded;

    /**
     * Returns null when no current user is found; otherwise it copies the key, head folder and
     * three counts, but takes userName and Cellphone from Session rather than from the stored
     * user.
     */
    @Deprecated //打代码不要用
    public static com.dalvedor.soft.android.DataModel.Model.SNSUsersModel getMineUserModel() {
        com.dalvedor.soft.android.DataModel.Model.SNSUsersModel user = new com.dalvedor.soft.android.DataModel.Model.SNSUsersModel();

        SNSUsers u = getSNSUserMyself();

        if (u == null) {
            return null;
        }

        user.pkUser = u.pkUser;
        user.headFolder = u.headFolder;
        user.countHouseSecond = u.countHouseSecond;
        user.countHouseRent = u.countHouseRent;
        user.countHouseDemand = u.countHouseDemand;
        user.userName = Session.getUserName();
        user.Cellphone = Session.getCellphone();
        return user;
    }

    /**
     * Uses AppLike.SNSUserMyself when set; otherwise it queries the SNSUsers table by the
     * session's PKUser, and the result can be null.
     */
    public static SNSUsers getSNSUserMyself() {
        if (null != AppLike.SNSUserMyself) {
            return AppLike.SNSUserMyself;
        } else {
            String pkUser = Session.getPKUser();
            return SQLiteManager.queryRawOne(SNSUsers.class, "where PKUser='" + pkUser + "'");
        }
    }

    //转换为 SNSUsers 对象
    public SNSUsers getUser() {
        // Copies only the seven fields passed to the constructor, so Longitude, Latitude, Status,
        // Pinyin and the other extra fields are dropped.
        SNSUsers su = new SNSUsers(pkUser, headFolder, userName, countHouseSecond, countHouseRent, countHouseDemand, Cellphone);
        return su;
    }

    @Override
    public int compareTo(com.dalvedor.soft.android.DataModel.Model.SNSUsersModel o) {

        // If either side lacks Pinyin, the pair falls back to userName, so in one list some pairs
        // compare by pinyin and others by name.
        if (TextUtils.isEmpty(this.Pinyin) || TextUtils.isEmpty(o.Pinyin)) {
            return this.userName.compareTo(o.userName);
        }

        return this.Pinyin.compareTo(o.Pinyin);
    }

    /**
     * Leaves out Cellphone, Longitude, Latitude and Status.
     */
    @Override
    public String toString() {
        return "SNSUsersModel{" +
                "PKUser=" + pkUser +
                ", HeadFolder='" + headFolder + '\'' +
                ", CountHouseSecond=" + countHouseSecond +
                ", CountHouseRent=" + countHouseRent +
                ", CountHouseDemand=" + countHouseDemand +
                ", UserName='" + userName + '\'' +
                ", HasWeizhan=" + HasWeizhan +
                ", UserNameAlias='" + UserNameAlias + '\'' +
                ", SiteID='" + SiteID + '\'' +
                ", Pinyin='" + Pinyin + '\'' +
                ", hasAdded=" + hasAdded +
                '}';
    }
}
