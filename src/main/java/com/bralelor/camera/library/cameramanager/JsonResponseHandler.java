package com.bralelor.camera.library.cameramanager;

import com.bralelor.camera.library.common.ProtocolUtils;
import com.bralelor.camera.library.protocol.CommandReply;
import com.bralelor.camera.library.protocol.JsonReply;
import com.bralelor.camera.library.protocol.Message;
import com.bralelor.camera.library.response.BaseResponseHandler;

import org.json.JSONObject;

/**
 * Hands each successful JSON reply to onJson; failures go to the failure callback.
 */
abstract class JsonResponseHandler extends BaseResponseHandler {

    JsonResponseHandler(HZICameraCommandResultCallback.IFailureCallback failureCallback) {
        super(failureCallback);
    }

    /**
     * Returns true when the command is done.
     */
    abstract boolean onJson(HZCameraEvent event, JSONObject json);

    @Override
    public boolean handleResponse(Message.Response message) {
        CommandReply reply = (CommandReply) message;
        return reply.getType() != CommandReply.TYPE_JSON || onJson(ProtocolUtils.toEvent(reply.getCommand()), ((JsonReply) reply).json);
    }
}
