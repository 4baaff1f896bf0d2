/*
 * Processes the reply to a heartbeat request. The owner's XML parser builds a BaseFunction, and
 * its status decides whether every listener sees success or failure for the heartbeat command.
 * Failure passes the device status through as the code, success always uses 0, and the parsed
 * value travels with both. When the request fails, or parsing or a listener throws,
 * SnapshotMapManager.notifyError is called for the heartbeat command instead.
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

public class HeartbeatSubscriber extends NetSubscriber {
	public final SnapshotMapManager owner;

	public HeartbeatSubscriber(SnapshotMapManager owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public void onError(Throwable e) {
		Log.e("XCam", "onError  e=" + e);
		e.printStackTrace();
		SnapshotMapManager.notifyError(this.owner, Command.WIFIAPP_CMD_HEARTBEAT);
	}

	@Override
	public void onNext(Object value) {
		String response = (String)value;
		Log.e("XCam", "onNext  value=" + response);

		try {
			// An exception thrown here, including a parse failure, skips all listeners and goes
			// straight to notifyError.
			BaseFunction function = this.owner.xmlParser.xmlParsing(Command.WIFIAPP_CMD_HEARTBEAT, response);
			Iterator<XCamStatusInterface> iterator;
			XCamStatusInterface callback;
			if (function.getStatus() == 0) {
				iterator = this.owner.callbacks.iterator();

				while(iterator.hasNext()) {
					callback = iterator.next();
					callback.statusCallback(Command.WIFIAPP_CMD_HEARTBEAT, Methods.XCAM_STATE_SUCCESSFUL, 0, function.getValue());
				}
			} else {
				iterator = this.owner.callbacks.iterator();

				while(iterator.hasNext()) {
					callback = iterator.next();
					callback.statusCallback(Command.WIFIAPP_CMD_HEARTBEAT, Methods.XCAM_STATE_FAILED, function.getStatus(), function.getValue());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			SnapshotMapManager.notifyError(this.owner, Command.WIFIAPP_CMD_HEARTBEAT);
		}

	}
}
