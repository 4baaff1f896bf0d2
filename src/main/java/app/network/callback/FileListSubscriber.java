/*
 * Parses the reply to the file-list command into a FilesFunction and hands its list to each of the
 * owner's listeners through fileListCallback. Success depends only on the parser returning an
 * object; its status is never checked.
 */
package app.network.callback;

import android.content.Context;
import android.util.Log;

import com.belnofen.libimage.Command;
import com.belnofen.libimage.Methods;
import com.belnofen.libimage.XCamStatusInterface;
import com.belnofen.libimage.base.FilesFunction;

import java.util.Iterator;

import app.network.private_.NetSubscriber;

public class FileListSubscriber extends NetSubscriber {
	public final SnapshotMapManager owner;

	public FileListSubscriber(SnapshotMapManager owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public void onError(Throwable e) {
		Log.e("XCam", "onError  e=" + e);
		e.printStackTrace();
		SnapshotMapManager.notifyError(this.owner, Command.WIFIAPP_CMD_FILELIST);
	}

	@Override
	public void onNext(Object value) {
		String response = (String)value;
		Log.e("XCam", "onNext  value=" + response);

		try {
			// If the parser returns another kind of result, the cast throws ClassCastException and
			// the catch turns it into notifyError. A null result takes the failure branch below
			// instead.
			FilesFunction function = (FilesFunction)this.owner.xmlParser.xmlParsing(Command.WIFIAPP_CMD_FILELIST, response);
			Iterator<XCamStatusInterface> iterator;
			XCamStatusInterface callback;
			if (function != null) {
				iterator = this.owner.callbacks.iterator();

				while(iterator.hasNext()) {
					callback = iterator.next();
					callback.fileListCallback(Methods.XCAM_STATE_SUCCESSFUL, function.getList());
				}
			} else {
				iterator = this.owner.callbacks.iterator();

				while(iterator.hasNext()) {
					callback = iterator.next();
					// Listeners must accept a null list on this path.
					callback.fileListCallback(Methods.XCAM_STATE_FAILED, null);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			SnapshotMapManager.notifyError(this.owner, Command.WIFIAPP_CMD_FILELIST);
		}

	}
}
