package com.lanlevan.dispatch.libs;

import android.content.Context;

import com.lanlevan.dispatch.camera.ICamera;

import java.io.File;

/**
 * Folders for the files taken from a camera: one per camera model under the app's files, and a
 * "transcode" folder beside each.
 */
public class FileUtil {
    private static File rootFolder;

    public static void init(Context context) {
        File dir = context.getExternalFilesDir(null);
        rootFolder = new File(dir != null ? dir : context.getFilesDir(), "camera");
    }

    public static File getCameraRootFolder(ICamera camera) {
        File folder = new File(rootFolder, camera == null ? "unknown" : camera.getDisplayName());
        folder.mkdirs();
        return folder;
    }

    public static File getTranscodePath(ICamera camera) {
        File folder = new File(getCameraRootFolder(camera), "transcode");
        folder.mkdirs();
        return folder;
    }
}
