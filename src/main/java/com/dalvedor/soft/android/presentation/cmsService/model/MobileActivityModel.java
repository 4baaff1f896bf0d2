/*
 * Holds the activity content returned by getMobileAllActivities: an app icon plus lists of splash
 * screens, popup windows and mobile advances. Gson fills the fields through their SerializedName
 * keys. The getters and setters hand over the stored list references directly.
 */
package com.dalvedor.soft.android.presentation.cmsService.model;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;
import com.dalvedor.module.sdk.utils.entity.AppIcon;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MobileActivityModel extends BaseEntity {

    /**
     * The SerializedName keys fix the JSON names, so renaming a Java field does not change what
     * gets parsed.
     */
    @SerializedName("appIcon")
    private AppIcon appIcon;
    /**
     * Gson leaves a list null when its key is absent from the response, so callers should check
     * for null before iterating.
     */
    @SerializedName("splashScreens")
    private List<SplashScreenModel> splashScreens;
    @SerializedName("popupWindows")
    private List<PopwindowActivityModel> popupWindows;
    @SerializedName("mobileAdvances")
    private List<MobileAdvanceModel> mobileAdvances;


    public AppIcon getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(AppIcon appIcon) {
        this.appIcon = appIcon;
    }

    public List<SplashScreenModel> getSplashScreens() {
        return splashScreens;
    }

    public void setSplashScreens(List<SplashScreenModel> splashScreens) {
        this.splashScreens = splashScreens;
    }

    public List<PopwindowActivityModel> getPopupWindows() {
        return popupWindows;
    }

    public void setPopupWindows(List<PopwindowActivityModel> popupWindows) {
        this.popupWindows = popupWindows;
    }

    public List<MobileAdvanceModel> getMobileAdvances() {
        return mobileAdvances;
    }

    public void setMobileAdvances(List<MobileAdvanceModel> mobileAdvances) {
        this.mobileAdvances = mobileAdvances;
    }
}
