/*
 * Passes the current-status reply to SnapshotMapManager.parseCurrentStatus together with the
 * owner. IOException and XmlPullParserException from that call are rerouted through onError, so
 * listeners see them through currentStatusCallback exactly as they see a failed request. Other
 * runtime exceptions thrown by the parse are not caught in this class.
 */
package app.network.callback;

import android.content.Context;
import android.util.Log;

import com.belnofen.libimage.Methods;
import com.belnofen.libimage.XCamStatusInterface;

import java.io.IOException;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParserException;

import app.network.private_.NetSubscriber;

public class XmlResponseSubscriber extends NetSubscriber {
	public final SnapshotMapManager owner;

	public XmlResponseSubscriber(SnapshotMapManager owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public void onError(Throwable e) {
		Log.e("XCam", "onError  e=" + e);
		e.printStackTrace();
		// Transport failures reach listeners as -101 with no data, and so do parse failures below.
		Iterator<XCamStatusInterface> iterator = this.owner.callbacks.iterator();

		while(iterator.hasNext()) {
			XCamStatusInterface callback = iterator.next();
			callback.currentStatusCallback(Methods.WIFIAPP_NOT_CONNECTION_ERROR, null);
		}
	}

	@Override
	public void onNext(Object value) {
		String response = (String)value;
		Log.e("XCam", "onNext  value=" + response);

		try {
			SnapshotMapManager.parseCurrentStatus(this.owner, response);
		} catch (IOException e) {
			// Reusing onError also logs and prints the stack trace before notifying listeners.
			onError(e);
		} catch (XmlPullParserException e) {
			onError(e);
		}
	}
}
