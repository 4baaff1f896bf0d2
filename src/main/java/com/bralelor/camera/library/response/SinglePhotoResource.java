/*
 * Describes a one-part photo resource whose index is read straight from the number after the last
 * underscore, with no offset, so "IMG_1" parses to 1 and getDisplayName(1) gives "IMG_1" again.
 */
package com.bralelor.camera.library.response;

import android.text.TextUtils;
import android.util.Log;

public class SinglePhotoResource extends PhotoResource.PhotoResourceBase {
    private String name;

    public SinglePhotoResource(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public String getDisplayName(int index) {
        return "IMG_" + index;
    }

    public int parseIndex(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return -1;
        } else {
            String trimmed = fileName.trim();
            int length = trimmed.length();
            int index = -1;
            // the separator is looked up in the untrimmed name
            int nameIndex = fileName.lastIndexOf("_");
            if (nameIndex < length - 1) {
                String inumText = trimmed.substring(nameIndex + 1);

                try {
                    // Unlike MultiPhotoResource.parseFileIndex, nothing is subtracted here; an
                    // unparsable suffix is logged and leaves -1, as does an empty or null name.
                    index = Integer.parseInt(inumText);
                } catch (NumberFormatException e) {
                    Log.w("HZSinglePanoramaPhotoResource", "Parse res file index failed.");
                }
            }

            return index;
        }
    }

    public String getFileName(int index) {
        return index + ".jpg";
    }

    public int getCount() {
        return 1;
    }
}
