/*
 * Groups a house with its VR images, its last update time and a completion flag. Its natural
 * ordering puts incomplete models before completed ones, and within each group it puts the latest
 * update time first.
 */
package com.dalvedor.soft.android.vr.model;

import com.dalvedor.module.sdk.domain.entity.HouseImagesVREntity;
import com.dalvedor.module.sdk.domain.entity.HouseListEntity;

import java.util.List;

public class HouseVrImageModel implements Comparable<HouseVrImageModel>{
    private Boolean isUpComplete;
    private String lastUpdateTime;
    private HouseListEntity house;
    private List<HouseImagesVREntity> vrImages;


    public HouseVrImageModel(Boolean isUpComplete, String lastUpdateTime, HouseListEntity house, List<HouseImagesVREntity> vrImages) {
        this.isUpComplete = isUpComplete;
        this.lastUpdateTime = lastUpdateTime;
        this.house = house;
        this.vrImages = vrImages;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }


    public List<HouseImagesVREntity> getVrImages() {
        return vrImages;
    }

    public void setVrImages(List<HouseImagesVREntity> vrImages) {
        this.vrImages = vrImages;
    }

    public Boolean getUpComplete() {
        return isUpComplete;
    }

    public void setUpComplete(Boolean upComplete) {
        isUpComplete = upComplete;
    }

    public HouseListEntity getHouse() {
        return house;
    }

    public void setHouse(HouseListEntity house) {
        this.house = house;
    }

    @Override
    public int compareTo(HouseVrImageModel o) {
        // Both flags must be non-null, because the Boolean values are unboxed here. Times are
        // compared as strings with the argument's time first, which gives descending order: this
        // "2" against the other "5" returns a positive value, so this model sorts after.
        if(isUpComplete&&o.isUpComplete) {
            return o.lastUpdateTime.compareTo(lastUpdateTime);
        }else if(isUpComplete) {
            // A completed model sorts after an incomplete one, whatever their times.
            return 1;
        }else if(o.isUpComplete){
            return -1;
        }else {
            return o.lastUpdateTime.compareTo(lastUpdateTime);
        }
    }
}
