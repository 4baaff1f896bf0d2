/*
 * Turns the camera's reply to a single-file delete into status callbacks. The reply string is
 * parsed by the controller's XML parser as a WIFIAPP_CMD_DELETE_ONE result, and each listener in
 * controller.callbacks learns whether it succeeded or failed. A failed request in onError, or an
 * exception while handling the reply, both end in SnapshotMapManager.notifyError for the same
 * command.
 */
package app.network.callback;

import android.content.Context;
import android.util.Log;

import app.network.private_.NetSubscriber;
import com.belnofen.libimage.Command;
import com.belnofen.libimage.Methods;
import com.belnofen.libimage.XCamStatusInterface;
import com.belnofen.libimage.base.BaseFunction;

public class DeleteFileSubscriber extends NetSubscriber {
    /**
     * Shared source of the parser and the listener list, read on every reply.
     */
    public final SnapshotMapManager controller;

    public DeleteFileSubscriber(SnapshotMapManager controller, Context context) {
        super(context);
        this.controller = controller;
    }

    @Override
    public void onError(Throwable e) {
        Log.e("XCam", "onError  e=" + e);
        e.printStackTrace();
        SnapshotMapManager.notifyError(controller, Command.WIFIAPP_CMD_DELETE_ONE);
    }

    @Override
    public void onNext(Object value) {
        // A value that is not a String throws here, outside the try, so no error is reported for
        // it.
        String strValue = (String) value;
        Log.e("XCam", "deleteFile--onNext  value=" + strValue);
        try {
            BaseFunction baseFunction = controller.xmlParser.xmlParsing(Command.WIFIAPP_CMD_DELETE_ONE, strValue);
            // Status 0 means success, and listeners get 0 as the code. Any other status is passed
            // on as the failure code, together with the parsed value.
            if (baseFunction.getStatus() == 0) {
                for (XCamStatusInterface camStatusInterface : controller.callbacks) {
                    camStatusInterface.statusCallback(Command.WIFIAPP_CMD_DELETE_ONE, Methods.XCAM_STATE_SUCCESSFUL, 0, baseFunction.getValue());
                }
            } else {
                for (XCamStatusInterface camStatusInterface : controller.callbacks) {
                    camStatusInterface.statusCallback(Command.WIFIAPP_CMD_DELETE_ONE, Methods.XCAM_STATE_FAILED, baseFunction.getStatus(), baseFunction.getValue());
                }
            }
        } catch (Exception e) {
            // A failing parse or callback is logged, the callbacks after it are skipped, and
            // every listener then gets the error.
            e.printStackTrace();
            SnapshotMapManager.notifyError(controller, Command.WIFIAPP_CMD_DELETE_ONE);
        }
    }
}
