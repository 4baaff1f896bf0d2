/*
 * Holds one entry as Gson reads it. Each field takes the JSON key named in its @SerializedName,
 * and the class offers only getters, so values are set by deserialization and not changed through
 * this class.
 */
package com.dalvedor.soft.android.presentation.cmsService.model;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 发现页推广入口
 */
public class MobileAdvanceModel extends BaseEntity {

    @SerializedName("pkMobileAdvance")
    private String pkMobileAdvance;
    @SerializedName("itemTitle")
    private String itemTitle;
    @SerializedName("itemSubTitle")
    private String itemSubTitle;
    /**
     * Two image paths per entry plus two item image paths, each kept as given.
     */
    @SerializedName("imgPath1")
    private String imgPath1;
    @SerializedName("imgPath2")
    private String imgPath2;
    @SerializedName("itemImgPath1")
    private String itemImgPath1;
    @SerializedName("itemImgPath2")
    private String itemImgPath2;
    @SerializedName("url")
    private String url;
    /**
     * Read as an int, so a userType key missing from the JSON leaves 0.
     */
    @SerializedName("userType")
    private int userType;
    /**
     * beginTime and endTime stay as the raw JSON strings; nothing here parses or compares them.
     */
    @SerializedName("beginTime")
    private String beginTime;
    @SerializedName("endTime")
    private String endTime;

    public String getPkMobileAdvance() {
        return pkMobileAdvance;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemSubTitle() {
        return itemSubTitle;
    }

    public String getImgPath1() {
        return imgPath1;
    }

    public String getImgPath2() {
        return imgPath2;
    }

    public String getItemImgPath1() {
        return itemImgPath1;
    }

    public String getItemImgPath2() {
        return itemImgPath2;
    }

    public String getUrl() {
        return url;
    }

    public int getUserType() {
        return userType;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
