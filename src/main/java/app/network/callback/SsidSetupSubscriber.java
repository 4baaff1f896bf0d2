/*
 * Handles the SSID reply during setup. The SSID from the parsed reply names a per-SSID directory
 * under the app's external files directory, which becomes the owner's rootPath and is created if
 * missing. The result goes to the single SetupCallback rather than to the listeners. The one
 * exception is a network error, which also calls SnapshotMapManager.notifyError before onFailure.
 */
package app.network.callback;

import android.content.Context;
import android.util.Log;

import com.belnofen.libimage.Command;
import com.belnofen.libimage.base.SSIDFunction;

import java.io.File;
import java.io.IOException;

import app.network.private_.NetSubscriber;

public class SsidSetupSubscriber extends NetSubscriber {
	public final SnapshotMapManager manager;
	public final SetupCallback callback;

	public SsidSetupSubscriber(SnapshotMapManager manager, Context context, SetupCallback callback) {
		super(context);
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void onError(Throwable e) {
		Log.e("XCam", "onError  e=" + e);
		e.printStackTrace();
		SnapshotMapManager.notifyError(this.manager, Command.WIFIAPP_CMD_GET_SSID_PASSPHRASE);
		callback.onFailure();
	}
	@Override
	public void onNext(Object value) {
		String response = (String)value;
		Log.e("XCam", "onNext  value=" + response);

		try {
			SSIDFunction function = (SSIDFunction)this.manager.xmlParser.xmlParsing(Command.WIFIAPP_CMD_GET_SSID_PASSPHRASE, response);
			if (function != null) {
				File base = this.manager.appContext.getExternalFilesDir(null);
				String root = base.getPath() + "/" + function.getSsid() + "/XCam/";
				// The check runs before pendingPath and rootPath are set. A rejected SSID
				// therefore leaves the previous values in place and ends in onFailure.
				requireWithin(base, root);
				this.manager.pendingPath = function.getSsid();
				this.manager.rootPath = root;
				File dir = new File(this.manager.rootPath);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				callback.onSuccess();
			} else {
				callback.onFailure();
			}
		} catch (Exception e) {
			e.printStackTrace();
			callback.onFailure();
		}

	}

	private static void requireWithin(File base, String path) throws IOException {
		String basePath = base.getCanonicalPath();
		String target = new File(path).getCanonicalPath();
		// Appending the separator keeps a sibling such as /data/files2 from passing as inside
		// /data/files.
		if (!target.startsWith(basePath + File.separator)) {
			throw new IOException("Directory outside of " + basePath + ": " + path);
		}
	}
}
