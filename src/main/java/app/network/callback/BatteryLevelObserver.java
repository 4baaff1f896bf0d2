/*
 * Handles the camera's reply to the battery query. The reply string is parsed by the manager's
 * shared XML parser, and every registered listener then gets either the level as an integer with a
 * success state, or -1 with a failed state. A transport error skips parsing and goes through the
 * manager's common error notice, which reports a not-connected failure for the battery command.
 */
package app.network.callback;

import android.content.Context;
import android.util.Log;

import com.belnofen.libimage.Command;
import com.belnofen.libimage.Methods;
import com.belnofen.libimage.XCamStatusInterface;
import com.belnofen.libimage.base.BaseFunction;

import app.network.private_.NetSubscriber;

public class BatteryLevelObserver extends NetSubscriber {
    /**
     * The only state this observer keeps; each reply reads the manager's parser and listener list
     * through it.
     */
    public final SnapshotMapManager manager;
    
    public BatteryLevelObserver(SnapshotMapManager snapshotMapManager, Context appContext) {
        super(appContext);
        this.manager = snapshotMapManager;
    }

    @Override
    public void onError(Throwable e) {
        Log.e("XCam", "onError  e=" + e);
        e.printStackTrace();
        SnapshotMapManager.notifyError(manager, Command.WIFIAPP_CMD_GET_BATTERY);
    }

    @Override
    public void onNext(Object value) {
        String returnValue = (String) value;
        Log.e("XCam", "getBatteryLevel  value=" + returnValue);
        try {
            BaseFunction data = manager.xmlParser.xmlParsing(Command.WIFIAPP_CMD_GET_BATTERY, returnValue);
            // Status 0 is the only success; any other status, negative or positive, takes the
            // failure branch and sends level -1 rather than the camera's code.
            if (data.getStatus() == 0) {
                Log.e("XCam", "getBatteryLevel  value=" + data.getValue());
                for (XCamStatusInterface callback : manager.callbacks) {
                    // A non-numeric value throws here and is caught below. In that case
                    // listeners receive the failure value.
                    callback.batteryLevelCallback(Methods.XCAM_STATE_SUCCESSFUL, Integer.valueOf(data.getValue()));
                }
            }else{
                for (XCamStatusInterface callback : manager.callbacks) {
                    callback.batteryLevelCallback(Methods.XCAM_STATE_FAILED, -1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            for (XCamStatusInterface callback : manager.callbacks) {
                callback.batteryLevelCallback(Methods.XCAM_STATE_FAILED, -1);
            }
        }
        
    }
}
