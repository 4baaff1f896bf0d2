/*
 * Forwards steering-position replies to a reset-position delegate, which also serves as the base
 * class's failure callback. Only JSON replies to "setSteeringPosition" are handled. A tag of 1028
 * means rotation started, and any other value, including a missing tag read as 0, means it ended.
 */
package com.bralelor.camera.library.response;

import com.bralelor.camera.library.cameramanager.HZCameraManager;
import com.bralelor.camera.library.protocol.CommandReply;
import com.bralelor.camera.library.protocol.JsonReply;
import com.bralelor.camera.library.protocol.Message;

public class SteeringPositionResponseHandler extends BaseResponseHandler {
    private HZCameraManager.HZIResetCameraPositionDelegate rotationDelegate;

    public SteeringPositionResponseHandler(
            HZCameraManager.HZIResetCameraPositionDelegate rotationDelegate) {
        super(rotationDelegate);
        this.rotationDelegate = rotationDelegate;
    }

    @Override
    public boolean handleResponse(Message.Response message) {
        // Without a delegate, every reply returns false and nothing is reported.
        if (this.rotationDelegate == null) {
            return false;
        } else {
            CommandReply response = (CommandReply) message;
            if (response.getType() == CommandReply.TYPE_JSON) {
                JsonReply extraReply = (JsonReply)response;
                String command = extraReply.getCommand();
                if (command.equals("setSteeringPosition")) {
                    int engineTag = extraReply.json.optInt("tagSteering");
                    if (engineTag == 1028) {
                        this.rotationDelegate.onRotateStart();
                    } else {
                        this.rotationDelegate.onRotateEnd();
                        // True is returned only after onRotateEnd; the start case and every
                        // unhandled reply fall through to false.
                        return true;
                    }
                }
            }

            return false;
        }
    }
}
