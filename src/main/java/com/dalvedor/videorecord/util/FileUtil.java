package com.dalvedor.videorecord.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class FileUtil {

    /**
     * The app's files/DalvedorVideo/dir/name (the folder itself when name is empty); the folder
     * is created.
     */
    public static String getLocalVideoEditPath(Context context, String dir, String name) {
        File base = context.getExternalFilesDir(null);
        File folder = new File(base != null ? base : context.getFilesDir(), "DalvedorVideo" + File.separator + dir);
        folder.mkdirs();
        return TextUtils.isEmpty(name) ? folder.getAbsolutePath() : new File(folder, name).getAbsolutePath();
    }
}
