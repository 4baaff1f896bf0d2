/*
 * Sends the photo commands over the shared command channel and fetches photo files over plain
 * HTTP. takePhoto passes the steering-info and picture-status command names along with the
 * take-photo command, using one progress handler. requestPhotoResNameList turns the parsed list
 * into plain names, and deleteAllPhotoResList reports only success or failure. requestPhotoRes
 * downloads a photo's files one after another on its own thread and stops at the first one that
 * fails.
 */
package com.bralelor.camera.library.cameramanager;

import com.bralelor.camera.library.protocol.CommandChannel;
import com.bralelor.camera.library.response.CommonCommandResponseHandler;
import com.bralelor.camera.library.response.MultiPhotoResource;
import com.bralelor.camera.library.response.PhotoListResponseHandler;
import com.bralelor.camera.library.response.TakePhotoProgressResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Takes photos and manages the photos kept on the camera. A photo is a folder of one file per
 * shot, fetched over HTTP from CommandChannel.getHttpUrl(name + "/" + file).
 */
public class HZCameraManager {
    /**
     * The timeout is 60 seconds, against the 10 seconds used by the other commands here.
     */
    private static final long TAKE_PHOTO_TIMEOUT_MS = 60000;
    private static final HZCameraManager instance = new HZCameraManager();

    public static HZCameraManager sharedManager() {
        return instance;
    }

    public void takePhoto(HZCameraStateModel.HZTakePhotoDelayInterval delay, HZITakePhotoProgressDelegate delegate) {
        JSONObject params = new JSONObject();
        try {
            // The delay is sent in seconds; for example, kDelaySec5 sends 5.
            params.put("delay", delay.getValue());
        } catch (JSONException ignored) {
        }
        CommandChannel.sharedChannel().send(HZCameraEvent.kTakePhoto.getCommand(), params,
                new TakePhotoProgressResponseHandler(delegate), TAKE_PHOTO_TIMEOUT_MS,
                HZCameraEvent.kSetSteeringInfo.getCommand(), HZCameraEvent.kSetPictureStatus.getCommand());
    }

    public void requestPhotoResNameList(final HZIPhotoNameListCallback callback) {
        CommandChannel.sharedChannel().send(HZCameraEvent.kGetPhotoList.getCommand(), null, new PhotoListResponseHandler(callback) {
            // This list is shared by onParsed and onCommandResult. The callback receives this list
            // object itself, not a copy.
            private final ArrayList<String> names = new ArrayList<>();

            @Override
            protected void onParsed() {
                // The list is cleared first so that a second parse does not append to the names
                // from an earlier one.
                names.clear();
                // The structured entries take precedence: bare file names are used only when
                // photoNames is null. When both are null, the list stays empty.
                if (photoNames != null) {
                    for (HZPhotoName name : photoNames) {
                        names.add(name.mName);
                    }
                } else if (fileNames != null) {
                    names.addAll(fileNames);
                }
            }

            @Override
            protected void onCommandResult(HZCameraEvent event) {
                // onSucceed is called before the list is delivered, so on success the callback
                // gets both, in that order.
                callback.onSucceed(event);
                callback.onPhotoNameListLoaded(names);
            }
        }, HZCameraSettings.TIMEOUT_MS);
    }

    public void deleteAllPhotoResList(HZICommandCommonResultCallback callback) {
        CommandChannel.sharedChannel().send(HZCameraEvent.kDeleteAllPhotos.getCommand(), null,
                new CommonCommandResponseHandler(callback), HZCameraSettings.TIMEOUT_MS);
    }

    /**
     * Downloads every file of the photo into localDir/name/ on a background thread.
     */
    public void requestPhotoRes(final String name, final String localDir, final HZICommandWithTimeoutResultCallback callback) {
        // The downloads block, so they run on a new thread, and every callback fires on that
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HZCameraEvent event = HZCameraEvent.kRequestPhotoRes;
                MultiPhotoResource resource = new MultiPhotoResource(name);
                File dir = new File(localDir, name);
                // If the folder cannot be made, opening the first file throws and the photo
                // reports code 2002.
                dir.mkdirs();
                try {
                    // The file list comes from MultiPhotoResource for this name. A count of 0
                    // reports success with nothing downloaded.
                    for (int i = 0; i < resource.getCount(); i++) {
                        String fileName = resource.getFileName(i);
                        int status = download(CommandChannel.getHttpUrl(name + "/" + fileName), new File(dir, fileName));
                        // Files already saved are kept when a later one fails. The callback gets
                        // the HTTP status, for example 404.
                        if (status != 200) {
                            callback.onFailed(event, status);
                            return;
                        }
                    }
                    callback.onSucceed(event);
                } catch (SocketTimeoutException e) {
                    callback.onTimeout(event);
                } catch (IOException e) {
                    callback.onFailed(event, 2002);
                }
            }
        }, "HZPhotoDownload").start();
    }

    private static int download(String url, File target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The connection gets five seconds to connect and ten seconds between reads. Exceeding
        // either limit throws SocketTimeoutException.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            // getResponseCode sends the request. A non-200 status returns early, before the target
            // file is created.
            int status = connection.getResponseCode();
            if (status != 200) {
                return status;
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            return status;
        } finally {
            connection.disconnect();
        }
    }

    /**
     * One photo in the camera's list, with its type ("normal" unless the camera says otherwise),
     * its text, its thumbnail and the files it is stored in.
     */
    public static class HZPhotoName {
        public String mName;
        public String mType;
        public String mExtText;
        public String mBase64Thumbnail;
        public ArrayList<String> mMultipleFileNameArr;
        public String mSingleFileName;

        public void setType(String type) {
            mType = type;
        }
    }

    public interface HZIPhotoNameListCallback extends HZICommandCommonResultCallback {
        /**
         * The list passed here is the one the handler built. With no names it is empty, not null.
         */
        void onPhotoNameListLoaded(ArrayList<String> photos);
    }

    public interface HZITakePhotoProgressDelegate extends HZICameraCommandResultCallback.IFailureCallback {
        void onTakePhotoStart();

        void onValidateLight(HZCameraSettings.HZSteeringEnginePosition position);

        void onCapture(String photoResName, int photoFileIndex, boolean isSaved);

        void onTakePhotoEnd();
    }

    public interface HZIResetCameraPositionDelegate extends HZICameraCommandResultCallback.IFailureCallback {
        void onRotateStart();

        void onRotateEnd();
    }
}
