/*
 * Turns photo download events into downloadData calls on each of the owner's listeners, always
 * under the photo command. Success is reported as progress 100 and failure as -1. In-between
 * progress passes a filter based on the owner's lastProgress. That high-water mark is stored on
 * the owner, not on this handler, so it carries over between handlers sharing the same owner.
 */
package app.network.callback;

import android.util.Log;

import com.belnofen.libimage.Command;
import com.belnofen.libimage.Methods;
import com.belnofen.libimage.XCamStatusInterface;

import java.io.File;
import java.util.Iterator;

import okhttp3.Call;

import app.network.private_.ApiClient;

public class ImageDownloadHandler implements ApiClient.DownloadListener {
	public final SnapshotMapManager owner;

	public ImageDownloadHandler(SnapshotMapManager owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(File file) {
		Log.i("XCam", "downloadImage  onSuccess   getAbsolutePath:" + file.getAbsolutePath());
		Iterator<XCamStatusInterface> iterator = this.owner.callbacks.iterator();

		while(iterator.hasNext()) {
			XCamStatusInterface callback = iterator.next();
			// The downloaded file itself is not passed on; listeners learn only that the download
			// finished.
			callback.downloadData(Command.WIFIAPP_CMD_PHOTO, Methods.XCAM_STATE_SUCCESSFUL, 100);
		}

	}

	@Override
	public void onProgress(int progress) {
		Log.i("XCam", "downloadImage  progress=" + progress);
		// only report progress that is higher than the last reported value
		if (this.owner.lastProgress >= progress) {
			return;
		}
		this.owner.lastProgress = progress;
		Log.i("XCam", "downloadImage  progress=" + progress);
		Iterator<XCamStatusInterface> iterator = this.owner.callbacks.iterator();

		while(iterator.hasNext()) {
			XCamStatusInterface callback = iterator.next();
			callback.downloadData(Command.WIFIAPP_CMD_PHOTO, Methods.XCAM_STATE_ING, progress);
		}

	}

	@Override
	public void onError(Call call, String message) {
		Log.e("XCam", "downloadImage  onFail");
		Iterator<XCamStatusInterface> iterator = this.owner.callbacks.iterator();

		while(iterator.hasNext()) {
			XCamStatusInterface callback = iterator.next();
			// The call and message are neither logged nor forwarded; listeners see only -1.
			callback.downloadData(Command.WIFIAPP_CMD_PHOTO, Methods.XCAM_STATE_FAILED, -1);
		}

	}
}
