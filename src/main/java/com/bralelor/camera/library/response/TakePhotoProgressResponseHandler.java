/*
 * Turns the replies that arrive while a photo is being taken into calls on a progress delegate,
 * which is also the base class's failure callback. JSON replies are dispatched by command:
 * "setSteeringInfo" reports the steering position, "setPictureStatus" reports a captured part, and
 * "takePhoto" marks the start or end of the shot. Only the end of a shot returns true. Every other
 * reply, including unknown commands and non-JSON replies, returns false.
 */
package com.bralelor.camera.library.response;

import android.text.TextUtils;
import android.util.Log;

import com.bralelor.camera.library.cameramanager.HZCameraConfigure;
import com.bralelor.camera.library.cameramanager.HZCameraManager;
import com.bralelor.camera.library.cameramanager.HZCameraSettings;
import com.bralelor.camera.library.cameramanager.HZFirmwareInfoModel;
import com.bralelor.camera.library.protocol.CommandReply;
import com.bralelor.camera.library.protocol.JsonReply;
import com.bralelor.camera.library.protocol.Message;

public class TakePhotoProgressResponseHandler extends BaseResponseHandler {
    private HZCameraManager.HZITakePhotoProgressDelegate progressDelegate;

    public TakePhotoProgressResponseHandler(
            HZCameraManager.HZITakePhotoProgressDelegate progressDelegate) {
        super(progressDelegate);
        this.progressDelegate = progressDelegate;
    }

    @Override
    public boolean handleResponse(Message.Response message) {
        if (this.progressDelegate == null) {
            return false;
        } else {
            CommandReply response = (CommandReply) message;
            if (response.getType() == CommandReply.TYPE_JSON) {
                JsonReply extraReply = (JsonReply)response;
                String command = extraReply.getCommand();
                if (command.equals("setSteeringInfo")) {
                    int engineTag = extraReply.json.optInt("turnPosition");
                    // Values that match none of the four positions are still reported, as
                    // kUnknown, rather than skipped.
                    HZCameraSettings.HZSteeringEnginePosition pos = HZCameraSettings.HZSteeringEnginePosition.kUnknown;
                    if (engineTag == HZCameraSettings.HZSteeringEnginePosition.kPosition1.getValue()) {
                        pos = HZCameraSettings.HZSteeringEnginePosition.kPosition1;
                    } else if (engineTag == HZCameraSettings.HZSteeringEnginePosition.kPosition2.getValue()) {
                        pos = HZCameraSettings.HZSteeringEnginePosition.kPosition2;
                    } else if (engineTag == HZCameraSettings.HZSteeringEnginePosition.kPosition3.getValue()) {
                        pos = HZCameraSettings.HZSteeringEnginePosition.kPosition3;
                    } else if (engineTag == HZCameraSettings.HZSteeringEnginePosition.kPosition4.getValue()) {
                        pos = HZCameraSettings.HZSteeringEnginePosition.kPosition4;
                    }

                    this.progressDelegate.onValidateLight(pos);
                } else if (command.equals("setPictureStatus")) {
                    String pictureAddress = extraReply.json.optString("pictureAddress");
                    String pictureName = extraReply.json.optString("pictureName");
                    // Only a pictureStatus of exactly 1 counts as finished; a missing key defaults
                    // to 0.
                    boolean isFinished = extraReply.json.optInt("pictureStatus", 0) == 1;
                    // The zero-based rule of MultiPhotoResource applies, so "IMG_3" gives 2 and a
                    // name with no number after its last underscore gives -1.
                    int pictureIndex = MultiPhotoResource.parseFileIndex(pictureName);
                    this.progressDelegate.onCapture(pictureAddress, pictureIndex, isFinished);
                } else if (command.equals("takePhoto")) {
                    int engineTag = extraReply.json.optInt("tagPhoto");
                    // 1028 marks the start of the shot; any other tag, including a missing one
                    // read as 0, is taken as its end.
                    if (engineTag == 1028) {
                        this.progressDelegate.onTakePhotoStart();
                    } else {
                        HZFirmwareInfoModel firmwareInfo = HZCameraConfigure.sharedConfigure().getCurrentFirmwareInfo();
                        String firmwareVersion;
                        // The end is reported at once only when the firmware version is known,
                        // non-empty and not a 2.6.0 version; missing info or an empty version
                        // takes the delayed path below.
                        if (firmwareInfo != null && !TextUtils.isEmpty(firmwareVersion = firmwareInfo.mFirmwareVersion) && !firmwareVersion.startsWith("2.6.0")) {
                            this.progressDelegate.onTakePhotoEnd();
                            return true;
                        }

                        try {
                            // This sleep blocks the thread delivering the reply for 150 ms before
                            // onTakePhotoEnd; an interruption is only logged, and the shot is
                            // ended anyway.
                            Thread.sleep(150L);
                            Log.w("HZCallback", "Wait finish taking photo.");
                        } catch (InterruptedException e) {
                            Log.w("HZCallback", "Wait finish taking photo failed.");
                        }

                        this.progressDelegate.onTakePhotoEnd();
                        return true;
                    }
                }
            }

            return false;
        }
    }
}
