/*
 * Carries one splash entry filled by Gson from the keys in the @SerializedName annotations; fields
 * are private and read through getters only.
 */
package com.dalvedor.soft.android.presentation.cmsService.model;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 启动页广告
 */
public class SplashScreenModel extends BaseEntity {

    /**
     * pkSplashScreen, imgPath and url are strings and are null when missing from the JSON.
     */
    @SerializedName("pkSplashScreen")
    private String pkSplashScreen;
    @SerializedName("imgPath")
    private String imgPath;
    @SerializedName("url")
    private String url;
    /**
     * minInterval, maxInterval and maxDisplay are kept as sent, with no range check in this class;
     * an absent key reads as 0.
     */
    @SerializedName("minInterval")
    private int minInterval;
    @SerializedName("maxInterval")
    private int maxInterval;
    @SerializedName("maxDisplay")
    private int maxDisplay;
    @SerializedName("userType")
    private int userType;
    /**
     * beginTime and endTime remain unparsed strings.
     */
    @SerializedName("beginTime")
    private String beginTime;
    @SerializedName("endTime")
    private String endTime;

    public String getPkSplashScreen() {
        return pkSplashScreen;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getUrl() {
        return url;
    }

    public int getMinInterval() {
        return minInterval;
    }

    public int getMaxInterval() {
        return maxInterval;
    }

    public int getMaxDisplay() {
        return maxDisplay;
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
