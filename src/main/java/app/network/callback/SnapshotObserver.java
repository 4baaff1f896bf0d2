/*
 * Receives the camera's reply to the capture request sent by startSnapshot and hands the body to
 * parseSnapshotXml, which validates it and starts the image downloads. A network error reports the
 * not-connected failure for the capture command. Any exception thrown from the parsing call is
 * reported as the data-error failure instead.
 */
package app.network.callback;

import android.content.Context;
import android.util.Log;

import com.belnofen.libimage.Command;
import com.belnofen.libimage.Methods;
import com.belnofen.libimage.XCamStatusInterface;

import app.network.private_.NetSubscriber;

/**
 * 拍照 1001
 */
public class SnapshotObserver extends NetSubscriber {
    public final SnapshotMapManager manager;
    public SnapshotObserver(SnapshotMapManager snapshotMapManager, Context appContext) {
        super(appContext);
        this.manager = snapshotMapManager;
    }

    @Override
    public void onError(Throwable e) {
        Log.e("XCam", "onError  e=" + e);
        e.printStackTrace();
        SnapshotMapManager.notifyError(manager, Command.WIFIAPP_CMD_CAPTURE);
    }

    @Override
    public void onNext(Object value) {
        String returnValue = (String) value;
        Log.e("XCam", "snapshot  value=" + returnValue);
        try {

            // Exceptions from the parser, including a failed cast of its result inside this call,
            // land in the catch below.
            SnapshotMapManager.parseSnapshotXml(manager, returnValue);
        } catch (Exception e) {
            Log.e("XCam", "xmlSnapshot  Exception=" + e.getMessage());
            e.printStackTrace();

            for (XCamStatusInterface callback : manager.callbacks) {
                callback.statusCallback(Command.WIFIAPP_CMD_CAPTURE, Methods.XCAM_STATE_FAILED, Methods.WIFIAPP_DATA_ERROR, null);
            }
        }
    }
}
