/*
 * Guesses the media type from the file name's extension alone; the file itself is never opened.
 */
package com.lanlevan.dispatch.libs;

import java.util.Locale;

public class MediaUtils {

    public static boolean isImageByName(String name) {
        return hasExtension(name, ".jpg", ".jpeg", ".png", ".dng");
    }

    public static boolean isVideoByName(String name) {
        return hasExtension(name, ".mp4", ".mov", ".avi", ".ts");
    }

    private static boolean hasExtension(String name, String... extensions) {
        if (name == null) {
            return false;
        }
        // Locale.US keeps lowercasing the same whatever the device language, so "IMG.JPG" matches
        // ".jpg"; a null name counts as neither kind.
        String lower = name.toLowerCase(Locale.US);
        for (String extension : extensions) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
