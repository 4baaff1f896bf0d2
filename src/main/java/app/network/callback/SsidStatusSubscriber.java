/*
 * Processes the SSID reply for status reporting. The parsed SSID sets the owner's pendingPath and
 * a per-SSID rootPath under the app's external files directory, and that directory is created if
 * needed. Every listener then gets a success carrying the SSID. Unlike other subscribers, a
 * failure while parsing or preparing the directory is reported to listeners as XCAM_STATE_FAILED
 * with WIFIAPP_DATA_ERROR. Only network errors go to SnapshotMapManager.notifyError.
 */
package app.network.callback;

import android.content.Context;
import android.util.Log;

import com.belnofen.libimage.Command;
import com.belnofen.libimage.Methods;
import com.belnofen.libimage.XCamStatusInterface;
import com.belnofen.libimage.base.SSIDFunction;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import app.network.private_.NetSubscriber;

public class SsidStatusSubscriber extends NetSubscriber {
	public final SnapshotMapManager owner;

	public SsidStatusSubscriber(SnapshotMapManager owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public void onError(Throwable e) {
		Log.e("XCam", "onError  e=" + e);
		e.printStackTrace();
		SnapshotMapManager.notifyError(this.owner, Command.WIFIAPP_CMD_GET_SSID_PASSPHRASE);
	}

	@Override
	public void onNext(Object value) {
		String response = (String)value;
		Log.e("XCam", "onNext  value=" + response);

		try {
			SSIDFunction function = (SSIDFunction)this.owner.xmlParser.xmlParsing(Command.WIFIAPP_CMD_GET_SSID_PASSPHRASE, response);
			if (function != null) {
				File base = this.owner.appContext.getExternalFilesDir(null);
				String root = base.getPath() + "/" + function.getSsid() + "/XCam/";
				// Example: with external files directory /data/files and SSID cam1, root is
				// /data/files/cam1/XCam/ and passes. An SSID containing ../.. resolves outside and
				// throws before any owner field changes.
				requireWithin(base, root);
				this.owner.pendingPath = function.getSsid();
				this.owner.rootPath = root;
				File dir = new File(this.owner.rootPath);
				if (!dir.exists()) {
					dir.mkdirs();
				}
			}

			Iterator<XCamStatusInterface> iterator = this.owner.callbacks.iterator();

			while(iterator.hasNext()) {
				XCamStatusInterface callback = iterator.next();
				callback.statusCallback(Command.WIFIAPP_CMD_GET_SSID_PASSPHRASE, Methods.XCAM_STATE_SUCCESSFUL, 0, function.getSsid());
			}
		} catch (Exception e) {
			e.printStackTrace();
			Iterator<XCamStatusInterface> iterator = this.owner.callbacks.iterator();

			while(iterator.hasNext()) {
				XCamStatusInterface callback = iterator.next();
				callback.statusCallback(Command.WIFIAPP_CMD_GET_SSID_PASSPHRASE, Methods.XCAM_STATE_FAILED, Methods.WIFIAPP_DATA_ERROR, null);
			}
		}

	}

	/**
	 * Compares canonical paths, so dot segments and symbolic links are resolved before the prefix
	 * test.
	 */
	private static void requireWithin(File base, String path) throws IOException {
		String basePath = base.getCanonicalPath();
		String target = new File(path).getCanonicalPath();
		if (!target.startsWith(basePath + File.separator)) {
			throw new IOException("Directory outside of " + basePath + ": " + path);
		}
	}
}
