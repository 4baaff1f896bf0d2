/*
 * Carries one popup entry as deserialized by Gson, each field filled from the key in its
 * @SerializedName annotation; the class has getters only.
 */
package com.dalvedor.soft.android.presentation.cmsService.model;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 首页弹窗活动
 */
public class PopwindowActivityModel extends BaseEntity {

    @SerializedName("pkPopupWindow")
    private String pkPopupWindow;
    @SerializedName("imgPath")
    private String imgPath;
    @SerializedName("url")
    private String url;
    /**
     * frequency and userType are ints, so a key absent from the JSON reads as 0.
     */
    @SerializedName("frequency")
    private int frequency;
    @SerializedName("userType")
    private int userType;
    /**
     * The time bounds are plain strings with no parsing here.
     */
    @SerializedName("beginTime")
    private String beginTime;
    @SerializedName("endTime")
    private String endTime;

    public String getPkPopupWindow() {
        return pkPopupWindow;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getUrl() {
        return url;
    }

    public int getFrequency() {
        return frequency;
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
