/*
 * Holds one community record used both for JSON mapping with Gson and for storage through
 * CommunitiesEntityDao. That DAO reads and writes the record through the getters, the setters and
 * the ten-argument constructor. @SerializedName with alternate names lets Gson accept either
 * capitalisation of several keys. Fields without the annotation match only their exact field name.
 */
package com.dalvedor.module.sdk.domain.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 楼盘数据
 */
public class CommunitiesEntity extends BaseEntity {

    /**
     * Gson writes this key as "pkCommunity" and also accepts "PKCommunity" on reading; value and
     * alternate are the lower- and upper-case forms in the reverse order of the other annotated
     * fields.
     */
    @SerializedName(value = "pkCommunity", alternate = {"PKCommunity"})
    public String PKCommunity;
    /**
     * CommunityID, PKUser and Address carry no annotation, so Gson matches them only by these
     * exact field names.
     */
    public int CommunityID;
    @SerializedName(value = "Community", alternate = {"community"})
    public String Community;
    public String PKUser;
    @SerializedName(value = "PKBlock", alternate = {"pkBlock"})
    public String PKBlock;
    @SerializedName(value = "PKCompany", alternate = {"pkCompany"})
    public String PKCompany;

    /**
     * Not marked transient, so Gson also maps a JSON key "isChecked"; the DAO stores it as INTEGER
     * 1 or 0.
     */
    public boolean isChecked;

    public String Address;
    @SerializedName(value = "CommunityPinyin", alternate = {"communityPinyin"})
    public String CommunityPinyin;
    @SerializedName(value = "CommunityPinyinAbbr", alternate = {"communityPinyinAbbr"})
    public String CommunityPinyinAbbr;

    /**
     * This nine-argument form leaves PKCompany null; the DAO builds entities with the ten-argument
     * constructor instead.
     */
    public CommunitiesEntity(String pkCommunity, int communityID, String community, String pkUser, String pkBlock, boolean isChecked, String address,
            String communityPinyin, String communityPinyinAbbr) {
        PKCommunity = pkCommunity;
        CommunityID = communityID;
        Community = community;
        PKUser = pkUser;
        PKBlock = pkBlock;
        this.isChecked = isChecked;
        Address = address;
        CommunityPinyin = communityPinyin;
        CommunityPinyinAbbr = communityPinyinAbbr;
    }

    /**
     * Leaves every field at its default of null, 0 or false, and gives Gson a no-argument
     * constructor to create instances with.
     */
    public CommunitiesEntity() {
    }

    /**
     * Parameter order matches the Communities column order, which CommunitiesEntityDao.readEntity
     * relies on because it passes cursor values by position.
     */
    public CommunitiesEntity(String pkCommunity, int communityID, String community, String pkUser, String pkBlock, String pkCompany, boolean isChecked, String address,
            String communityPinyin, String communityPinyinAbbr) {
        PKCommunity = pkCommunity;
        CommunityID = communityID;
        Community = community;
        PKUser = pkUser;
        PKBlock = pkBlock;
        this.PKCompany = pkCompany;
        this.isChecked = isChecked;
        Address = address;
        CommunityPinyin = communityPinyin;
        CommunityPinyinAbbr = communityPinyinAbbr;
    }

    public String getPKCommunity() {
        return PKCommunity;
    }

    public void setPKCommunity(String PKCommunity) {
        this.PKCommunity = PKCommunity;
    }

    public int getCommunityID() {
        return CommunityID;
    }

    public void setCommunityID(int communityID) {
        CommunityID = communityID;
    }

    public String getCommunity() {
        return Community;
    }

    public void setCommunity(String community) {
        Community = community;
    }

    public String getPKUser() {
        return PKUser;
    }

    public void setPKUser(String PKUser) {
        this.PKUser = PKUser;
    }

    public String getPKBlock() {
        return PKBlock;
    }

    public void setPKBlock(String PKBlock) {
        this.PKBlock = PKBlock;
    }

    /**
     * The getIsChecked and setIsChecked names are the ones CommunitiesEntityDao calls, so renaming
     * them breaks binding and reading.
     */
    public boolean getIsChecked() {
        return this.isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }


    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public String getCommunityPinyin() {
        return CommunityPinyin;
    }

    public void setCommunityPinyin(String communityPinyin) {
        this.CommunityPinyin = communityPinyin;
    }

    public String getCommunityPinyinAbbr() {
        return CommunityPinyinAbbr;
    }

    public void setCommunityPinyinAbbr(String communityPinyinAbbr) {
        this.CommunityPinyinAbbr = communityPinyinAbbr;
    }

    public String getPKCompany() {
        return PKCompany;
    }

    public void setPKCompany(String PKCompany) {
        this.PKCompany = PKCompany;
    }
}
