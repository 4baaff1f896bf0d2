/*
 * Holds what a camera-state reply says about the prompt tone, and lists the delays a photo can be
 * taken with.
 */
package com.bralelor.camera.library.cameramanager;

import org.json.JSONObject;

public class HZCameraStateModel {
    public boolean mPromptToneVolumeOn;

    static HZCameraStateModel fromJson(JSONObject json) {
        HZCameraStateModel model = new HZCameraStateModel();
        // A missing key counts as on; any value other than 1 counts as off.
        model.mPromptToneVolumeOn = json.optInt("promptToneVolume", 1) == 1;
        return model;
    }

    /**
     * Delay before a photo is taken, in seconds.
     */
    public enum HZTakePhotoDelayInterval {
        kDelaySec0(0),
        kDelaySec3(3),
        kDelaySec5(5),
        kDelaySec10(10);

        private final int value;

        HZTakePhotoDelayInterval(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
