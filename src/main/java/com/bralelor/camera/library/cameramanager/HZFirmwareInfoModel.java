/*
 * Holds the four firmware fields of a getFirmwareInfo reply, and lists the two modes the camera
 * may use to list a photo's files.
 */
package com.bralelor.camera.library.cameramanager;

import org.json.JSONObject;

public class HZFirmwareInfoModel {
    public String mSNNumber;
    public String mManufacturer;
    public String mDeviceModel;
    public String mFirmwareVersion;

    static HZFirmwareInfoModel fromJson(JSONObject json) {
        HZFirmwareInfoModel model = new HZFirmwareInfoModel();
        // optString returns an empty string, not null, for a missing key, so every field is
        // non-null after parsing.
        model.mSNNumber = json.optString("snNumber");
        model.mManufacturer = json.optString("manufacturer");
        model.mDeviceModel = json.optString("deviceModel");
        model.mFirmwareVersion = json.optString("firmwareVersion");
        return model;
    }

    /**
     * How a photo's files are listed by the camera: one stitched file or one file per lens.
     */
    public enum HZPhotoLoadingMode {
        kSingle(1),
        kMultiple(2);

        private final int value;

        HZPhotoLoadingMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
