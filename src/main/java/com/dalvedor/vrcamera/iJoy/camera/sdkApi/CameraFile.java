/*
 * Lists the camera's files of a type and downloads one, both over the session that CameraSession
 * currently publishes. With no session, the list is empty and the download returns false.
 */
package com.dalvedor.vrcamera.iJoy.camera.sdkApi;

import android.net.Uri;

import com.dalvedor.vrcamera.iJoy.camera.CameraSession;
import com.icatch.wificam.customer.type.ICatchFile;
import com.icatch.wificam.customer.type.ICatchFileType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The files on the camera's card, and their download.
 */
public class CameraFile {
    private static final CameraFile instance = new CameraFile();

    public static CameraFile getInstance() {
        return instance;
    }

    public List<ICatchFile> getFileList(ICatchFileType type) {
        List<ICatchFile> files = new ArrayList<>();
        JSONObject reply = CameraProperties.request("files?type=" + type.name());
        // A refused or missing reply leaves list null, which ends the loop at once and returns an
        // empty list.
        JSONArray list = CameraProperties.ok(reply) ? reply.optJSONArray("files") : null;
        for (int i = 0; list != null && i < list.length(); i++) {
            // Only each entry's size is read; an entry without size gives 0.
            files.add(new ICatchFile(list.optJSONObject(i).optLong("size")));
        }
        return files;
    }

    public boolean downloadFile(String cameraPath, String localPath) {
        CameraSession session = CameraSession.getCurrent();
        // The camera path is URL-encoded, slashes included, so it travels as one query value.
        return session != null && session.download("download?path=" + Uri.encode(cameraPath), localPath);
    }
}
