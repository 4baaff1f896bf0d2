/*
 * Describes a four-part photo resource whose display names count from IMG_1 while indexes start at
 * 0, so parseFileIndex and getDisplayName convert between the two.
 */
package com.bralelor.camera.library.response;

import android.text.TextUtils;
import android.util.Log;

public class MultiPhotoResource extends PhotoResource.PhotoResourceBase {
    private String name;

    public MultiPhotoResource(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public String getDisplayName(int index) {
        return "IMG_" + (index + 1);
    }

    public static int parseFileIndex(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return -1;
        } else {
            String trimmed = fileName.trim();
            int length = trimmed.length();
            int index = -1;
            // the separator is looked up in the untrimmed name
            int nameIndex = fileName.lastIndexOf("_");
            // With no underscore, nameIndex is -1 and the whole trimmed name is parsed; a trailing
            // underscore fails this check and gives -1.
            if (nameIndex < length - 1) {
                String inumText = trimmed.substring(nameIndex + 1);

                try {
                    // Subtracting one makes "IMG_3" give index 2, which getDisplayName turns back
                    // into "IMG_3"; non-numeric text is logged and -1 is returned.
                    index = Integer.parseInt(inumText) - 1;
                } catch (NumberFormatException e) {
                    Log.w("HZPanoramaPhotoResource", "Parse res file index failed.");
                }
            }

            return index;
        }
    }

    public int parseIndex(String fileName) {
        return parseFileIndex(fileName);
    }

    public String getFileName(int index) {
        return index + ".jpg";
    }

    public int getCount() {
        return 4;
    }
}
