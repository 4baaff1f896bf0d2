/*
 * Reports success for common commands. The same callback serves as the base class's failure
 * callback and receives onSucceed when a JSON reply carries status 200. Non-JSON replies and other
 * statuses produce no success call, and handling always returns true.
 */
package com.bralelor.camera.library.response;

import com.bralelor.camera.library.cameramanager.HZCameraEvent;
import com.bralelor.camera.library.cameramanager.HZICommandCommonResultCallback;
import com.bralelor.camera.library.common.ProtocolUtils;
import com.bralelor.camera.library.protocol.CommandReply;
import com.bralelor.camera.library.protocol.JsonReply;
import com.bralelor.camera.library.protocol.Message;

public class CommonCommandResponseHandler extends BaseResponseHandler {
    private HZICommandCommonResultCallback commandCallback;

    public CommonCommandResponseHandler(HZICommandCommonResultCallback callback) {
        super(callback);
        this.commandCallback = callback;
    }

    @Override
    public boolean handleResponse(Message.Response message) {
        CommandReply response = (CommandReply) message;
        if (response.getType() == CommandReply.TYPE_JSON) {
            HZCameraEvent event = ProtocolUtils.toEvent(response.getCommand());
            JsonReply extraReply = (JsonReply)response;
            // Unlike the base check, a missing "status" reads as 0 here, so such a reply passes
            // the failure check yet never triggers onSucceed.
            int status = extraReply.json.optInt("status");
            if (this.commandCallback != null && status == 200) {
                this.commandCallback.onSucceed(event);
            }
        }

        return true;
    }
}
