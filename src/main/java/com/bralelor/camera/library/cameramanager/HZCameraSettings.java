/*
 * Each method sends one settings command through the shared command channel with a ten-second
 * timeout and answers through its callback. The getters parse the JSON reply into a model and call
 * onSucceed before handing the model over. getFirmwareInfo also stores the parsed firmware in
 * HZCameraConfigure. turnOnPromptToneVolume sends 1 or 0 and reports only success or failure.
 */
package com.bralelor.camera.library.cameramanager;

import com.bralelor.camera.library.protocol.CommandChannel;
import com.bralelor.camera.library.response.CommonCommandResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and changes the camera's settings over the command channel.
 */
public class HZCameraSettings {
    /**
     * The value is in milliseconds. It is package-private, so the other classes in this package
     * use the same ten-second limit.
     */
    static final long TIMEOUT_MS = 10000;
    private static final HZCameraSettings instance = new HZCameraSettings();

    public static HZCameraSettings sharedSettings() {
        return instance;
    }

    public void getSystemInfo(final HZIReadSystemInfoCallback callback) {
        CommandChannel.sharedChannel().send(HZCameraEvent.kGetSystemInfo.getCommand(), null, new JsonResponseHandler(callback) {
            @Override
            boolean onJson(HZCameraEvent event, JSONObject json) {
                callback.onSucceed(event);
                callback.onSystemInfoReceived(HZSystemInfoModel.fromJson(json));
                // The first JSON reply completes the query.
                return true;
            }
        }, TIMEOUT_MS);
    }

    public void getFirmwareInfo(final HZIReadFirmwareInfoCallback callback) {
        CommandChannel.sharedChannel().send(HZCameraEvent.kGetFirmwareInfo.getCommand(), null, new JsonResponseHandler(callback) {
            @Override
            boolean onJson(HZCameraEvent event, JSONObject json) {
                HZFirmwareInfoModel info = HZFirmwareInfoModel.fromJson(json);
                // The firmware is stored before the callbacks fire, so a callback that reads
                // HZCameraConfigure already sees the new value.
                HZCameraConfigure.sharedConfigure().setCurrentFirmwareInfo(info);
                callback.onSucceed(event);
                callback.onFirmwareInfoReceived(info);
                return true;
            }
        }, TIMEOUT_MS);
    }

    public void getCameraState(final HZIReadCameraStateCallback callback) {
        CommandChannel.sharedChannel().send(HZCameraEvent.kGetCameraState.getCommand(), null, new JsonResponseHandler(callback) {
            @Override
            boolean onJson(HZCameraEvent event, JSONObject json) {
                callback.onSucceed(event);
                callback.onCameraStateReceived(HZCameraStateModel.fromJson(json));
                return true;
            }
        }, TIMEOUT_MS);
    }

    public void turnOnPromptToneVolume(boolean on, HZICommandCommonResultCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // The value is sent as 1 or 0, matching what HZCameraStateModel reads back, where a
            // missing value counts as on.
            params.put("promptToneVolume", on ? 1 : 0);
        } catch (JSONException ignored) {
        }
        CommandChannel.sharedChannel().send(HZCameraEvent.kSetPromptToneVolume.getCommand(), params,
                new CommonCommandResponseHandler(callback), TIMEOUT_MS);
    }

    public interface HZIReadSystemInfoCallback extends HZICommandCommonResultCallback {
        void onSystemInfoReceived(HZSystemInfoModel systemInfo);
    }

    public interface HZIReadFirmwareInfoCallback extends HZICommandCommonResultCallback {
        void onFirmwareInfoReceived(HZFirmwareInfoModel firmwareInfo);
    }

    public interface HZIReadCameraStateCallback extends HZICommandCommonResultCallback {
        void onCameraStateReceived(HZCameraStateModel stateModel);
    }

    /**
     * Where the camera's turning head stands while it takes the four shots of a photo.
     */
    public enum HZSteeringEnginePosition {
        kUnknown(0),
        kPosition1(1),
        kPosition2(2),
        kPosition3(3),
        kPosition4(4);

        private final int value;

        /**
         * getValue returns the number given here, so kUnknown is 0 and the four positions are 1 to
         * 4.
         */
        HZSteeringEnginePosition(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
