/*
 * Handles the camera's reply to the power-off command, using the same parse-then-dispatch flow as
 * the other command observers. Status 0 is a success with code 0 and anything else a failure
 * carrying the camera's status, both with the parsed value attached. Errors from the request, the
 * parser or a listener fall back to the manager's not-connected failure notice for this command.
 */
package app.network.callback;

import android.content.Context;
import android.util.Log;

import com.belnofen.libimage.Command;
import com.belnofen.libimage.Methods;
import com.belnofen.libimage.XCamStatusInterface;
import com.belnofen.libimage.base.BaseFunction;

import app.network.private_.NetSubscriber;

/**
 * 设置自动关机时间 3007
 */
public class PowerOffObserver extends NetSubscriber {
    public final SnapshotMapManager manager;
    public PowerOffObserver(SnapshotMapManager snapshotMapManager, Context appContext) {
        super(appContext);
        this.manager = snapshotMapManager;
    }

    @Override
    public void onError(Throwable e) {
        Log.e("XCam", "onError  e=" + e);
        e.printStackTrace();
        SnapshotMapManager.notifyError(manager, Command.WIFIAPP_CMD_POWEROFF);
    }

    @Override
    public void onNext(Object value) {
        String returnValue = (String) value;
        Log.e("XCam", "onNext  value=" + returnValue);
        try {
            // The command id tells the shared parser which result type to build from the reply.
            BaseFunction data = manager.xmlParser.xmlParsing(Command.WIFIAPP_CMD_POWEROFF, returnValue);
            if (data.getStatus() == 0) {
                for (XCamStatusInterface callback : manager.callbacks) {
                    callback.statusCallback(Command.WIFIAPP_CMD_POWEROFF, Methods.XCAM_STATE_SUCCESSFUL, 0, data.getValue());
                }
            }else{
                for (XCamStatusInterface callback : manager.callbacks) {
                    callback.statusCallback(Command.WIFIAPP_CMD_POWEROFF, Methods.XCAM_STATE_FAILED, data.getStatus(), data.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            SnapshotMapManager.notifyError(manager, Command.WIFIAPP_CMD_POWEROFF);
        }
    }
}
