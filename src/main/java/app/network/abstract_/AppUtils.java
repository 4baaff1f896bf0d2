/*
 * Helpers for local files and settings: unzip unpacks an archive into a folder and refuses any
 * entry whose path would leave it, and saveToPrefs stores one string in the app's default shared
 * preferences.
 */
package app.network.abstract_;

import android.content.Context;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AppUtils {

    /**
     * Unpacks zipPath into outDir; entries that would land outside outDir are refused.
     */
    public static void unzip(String zipPath, String outDir) throws IOException {
        // The canonical form plus a trailing separator is used so that a sibling folder such as
        // outDir + "2" cannot pass the prefix test below.
        String base = new File(outDir).getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            byte[] buf = new byte[8192];
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File file = new File(outDir, entry.getName());
                // The canonical path resolves ".." and symbolic links, so an entry named "../x"
                // fails here. The whole unzip then stops, and files already written stay in place.
                if (!file.getCanonicalPath().startsWith(base)) {
                    throw new IOException("Entry outside of " + outDir + ": " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Entries can arrive without their own directory entries, so the parents are made
                // here. An existing file at that path is overwritten.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                    }
                }
            }
        }
    }

    public static void saveToPrefs(Context context, String key, String value) {
        // apply() updates the in-memory preferences at once, writes to disk in the background, and
        // reports no result.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
