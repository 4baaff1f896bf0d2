/*
 * Turns command replies into failure callbacks before handing the rest to subclasses. onRespond
 * first checks for a disconnect reply or a JSON status other than 200. It reports either one to
 * the failure callback, with the event taken from the reply's command, and only replies that pass
 * reach handleResponse. Send failures and timeouts are reported the same way, with codes 2005 and
 * 2004. When no failure callback is set, every reply, failing or not, goes straight to
 * handleResponse.
 */
package com.bralelor.camera.library.response;

import android.util.Log;

import com.bralelor.camera.library.cameramanager.HZCameraEvent;
import com.bralelor.camera.library.cameramanager.HZICameraCommandResultCallback;
import com.bralelor.camera.library.common.ProtocolUtils;
import com.bralelor.camera.library.protocol.CommandChannel;
import com.bralelor.camera.library.protocol.CommandReply;
import com.bralelor.camera.library.protocol.JsonReply;
import com.bralelor.camera.library.protocol.Message;

public abstract class BaseResponseHandler extends CommandChannel.ResponseCallback {
    private HZICameraCommandResultCallback.IFailureCallback failureCallback;

    public BaseResponseHandler(HZICameraCommandResultCallback.IFailureCallback failureCallback) {
        this.failureCallback = failureCallback;
    }

    public abstract boolean handleResponse(Message.Response response);

    @Override
    public boolean onRespond(Message.Response response) {
        // The cast assumes the channel delivers CommandReply objects; any other Response type
        // throws here.
        CommandReply instruction = (CommandReply) response;
        HZCameraEvent event = ProtocolUtils.toEvent(instruction.getCommand());
        if (this.failureCallback != null) {
            int status;
            // A disconnect ends handling here with code 2002 and a true result, so subclasses
            // never see it.
            if (instruction.getType() == CommandReply.TYPE_DISCONNECTED) {
                status = 2002;
                this.failureCallback.onFailed(event, status);
                Log.w("HZEventHandler", String.format("Camera disconnect when send command. (%s).", event));
                return true;
            }

            if (instruction.getType() == CommandReply.TYPE_JSON) {
                // A JSON reply without a "status" key counts as 200 and passes this check.
                status = ((JsonReply) instruction).json.optInt("status", 200);
                if (status != 200) {
                    this.failureCallback.onFailed(event, status);
                    Log.w("HZEventHandler", "Event (" + event + ") failed: " + status);
                    return true;
                }
            }
        }

        return this.handleResponse(instruction);
    }

    @Override
    public void onSendRequestFailed(Message.Request request) {
        if (this.failureCallback != null && request != null) {
            this.failureCallback.onFailed(ProtocolUtils.toEvent(request.getCommand()), 2005);
        }
    }

    @Override
    public void onTimeout(String command) {
        HZCameraEvent event = ProtocolUtils.toEvent(command);
        if (this.failureCallback != null) {
            this.failureCallback.onFailed(event, 2004);
        }
    }
}
