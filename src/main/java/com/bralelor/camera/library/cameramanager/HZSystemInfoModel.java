package com.bralelor.camera.library.cameramanager;

import org.json.JSONObject;

/**
 * The camera's storage: the card's size in whole GB and its free space in GB.
 */
public class HZSystemInfoModel {
    private int totalMemorySpaceWithUnitG;
    private float freeMemorySpaceWithUnitG;

    static HZSystemInfoModel fromJson(JSONObject json) {
        HZSystemInfoModel model = new HZSystemInfoModel();
        model.totalMemorySpaceWithUnitG = json.optInt("totalSpace");
        model.freeMemorySpaceWithUnitG = (float) json.optDouble("freeSpace", 0);
        return model;
    }

    public int getTotalMemorySpaceWithUnitG() {
        return totalMemorySpaceWithUnitG;
    }

    public float getFreeMemorySpaceWithUnitG() {
        return freeMemorySpaceWithUnitG;
    }
}
