/*
 * Carries one user's profile for JSON mapping with Gson: a user reference, head folder, user name,
 * three house counters and a cellphone. Each field is public and also has a getter and setter.
 */
package com.dalvedor.module.sdk.domain.entity;

import com.google.gson.annotations.SerializedName;


/**
 *    用户信息表
 *    User info
 */
public class SNSUsers extends BaseEntity  {
	private static final long serialVersionUID = 5367232777853136697L;

    /**
     * Each SerializedName lets Gson read the field from either the capitalised key or the
     * camel-case alternate, while writing always uses the capitalised value; if both keys appear
     * in one object, Gson keeps the last one it reads.
     */
    @SerializedName(value ="PKUser", alternate = "pkUser")
    public String pkUser;
    @SerializedName(value ="HeadFolder", alternate = "headFolder")
    public String headFolder;
    @SerializedName(value ="UserName", alternate = "userName")
    public String userName;
    @SerializedName(value ="CountHouseSecond", alternate = "countHouseSecond")
    public int countHouseSecond;
    @SerializedName(value ="CountHouseRent", alternate = "countHouseRent")
    public int countHouseRent;
    @SerializedName(value ="CountHouseDemand", alternate = "countHouseDemand")
    public int countHouseDemand;
    @SerializedName(value ="Cellphone", alternate = "cellphone")
    public String cellphone;


    /**
     * Argument order is pkUser, headFolder, userName, the three counters, then cellphone; swapping
     * two of the ints still compiles but mixes up the counts.
     */
    public SNSUsers(String pkUser, String headFolder, String userName, int countHouseSecond, int countHouseRent, int countHouseDemand, String cellphone) {
        this.pkUser = pkUser;
        this.headFolder = headFolder;
        this.userName = userName;
        this.countHouseSecond = countHouseSecond;
        this.countHouseRent = countHouseRent;
        this.countHouseDemand = countHouseDemand;
        this.cellphone = cellphone;
    }

    /**
     * The no-argument constructor lets Gson create the instance itself and then fill the fields
     * from JSON.
     */
    public SNSUsers() {

    }

    public String getPkUser() {
        return pkUser;
    }

    public void setPkUser(String pkUser) {
        this.pkUser = pkUser;
    }

    public String getHeadFolder() {
        return headFolder;
    }

    public void setHeadFolder(String headFolder) {
        this.headFolder = headFolder;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getCountHouseSecond() {
        return countHouseSecond;
    }

    public void setCountHouseSecond(int countHouseSecond) {
        this.countHouseSecond = countHouseSecond;
    }

    public int getCountHouseRent() {
        return countHouseRent;
    }

    public void setCountHouseRent(int countHouseRent) {
        this.countHouseRent = countHouseRent;
    }

    public int getCountHouseDemand() {
        return countHouseDemand;
    }

    public void setCountHouseDemand(int countHouseDemand) {
        this.countHouseDemand = countHouseDemand;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }
}
