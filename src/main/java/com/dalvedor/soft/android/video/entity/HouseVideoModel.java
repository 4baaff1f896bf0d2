/*
 * Pairs one house entity with its videos; the list query hands a list of these to its view. The
 * constructor and setters keep the given references without copying, and nothing here checks for
 * null.
 */
package com.dalvedor.soft.android.video.entity;

import com.dalvedor.module.sdk.domain.entity.HouseVideos;
import com.dalvedor.soft.android.DataModel.Entity.HouseListModelEntity;

import java.util.List;

public class HouseVideoModel {

    private HouseListModelEntity houseEntity;

    private List<HouseVideos> videosList;

    public HouseVideoModel(HouseListModelEntity houseEntity, List<HouseVideos> videosList) {
        this.houseEntity = houseEntity;
        this.videosList = videosList;
    }

    public HouseListModelEntity getHouseEntity() {
        return houseEntity;
    }

    public void setHouseEntity(HouseListModelEntity houseEntity) {
        this.houseEntity = houseEntity;
    }

    public List<HouseVideos> getVideosList() {
        return videosList;
    }

    public void setVideosList(List<HouseVideos> videosList) {
        this.videosList = videosList;
    }
}
