/*
 * Handles the reply to the photo SHDR command by parsing it with the owner's XML parser and
 * reporting to each registered listener through statusCallback. Status 0 gives success with code
 * 0. Any non-zero status gives failure with the fixed code -100, dropping the device's status
 * while keeping the parsed value. Network errors and exceptions from parsing or from listeners go
 * to SnapshotMapManager.notifyError.
 */
package app.network.callback;

import android.content.Context;
import android.util.Log;

import com.belnofen.libimage.Command;
import com.belnofen.libimage.Methods;
import com.belnofen.libimage.XCamStatusInterface;
import com.belnofen.libimage.base.BaseFunction;

import java.util.Iterator;

import app.network.private_.NetSubscriber;

public class ShdrSubscriber extends NetSubscriber {
    /**
     * Shared manager that owns the parser and the listener collection read on every response;
     * fixed at construction.
     */
    public final SnapshotMapManager owner;

    public ShdrSubscriber(SnapshotMapManager owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onError(Throwable e) {
        Log.e("XCam", "onError  e=" + e);
        e.printStackTrace();
        SnapshotMapManager.notifyError(this.owner, Command.WIFIAPP_CMD_SET_PHOTO_SHDR);
    }

    @Override
    public void onNext(Object value) {
        String response = (String)value;
        Log.e("XCam", "onNext  value=" + response);

        try {
            BaseFunction function = this.owner.xmlParser.xmlParsing(Command.WIFIAPP_CMD_SET_PHOTO_SHDR, response);
            Iterator<XCamStatusInterface> iterator;
            XCamStatusInterface callback;
            if (function.getStatus() == 0) {
                iterator = this.owner.callbacks.iterator();

                while(iterator.hasNext()) {
                    callback = iterator.next();
                    callback.statusCallback(Command.WIFIAPP_CMD_SET_PHOTO_SHDR, Methods.XCAM_STATE_SUCCESSFUL, 0, function.getValue());
                }
            } else {
                iterator = this.owner.callbacks.iterator();

                while(iterator.hasNext()) {
                    callback = iterator.next();
                    // Example: a status of 9 reaches listeners as XCAM_STATE_FAILED with code
                    // -100.
                    callback.statusCallback(Command.WIFIAPP_CMD_SET_PHOTO_SHDR, Methods.XCAM_STATE_FAILED, -100, function.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            SnapshotMapManager.notifyError(this.owner, Command.WIFIAPP_CMD_SET_PHOTO_SHDR);
        }

    }
}
