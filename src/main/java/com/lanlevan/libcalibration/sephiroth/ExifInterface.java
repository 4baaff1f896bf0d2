package com.lanlevan.libcalibration.sephiroth;

import java.io.IOException;

/**
 * Reads the EXIF tags of a photo; the camera keeps its lens calibration in the lens model or the
 * lens specification tag.
 */
public class ExifInterface {
    public static final int TAG_LENS_MODEL = 0xA434;
    public static final int TAG_LENS_SPECS = 0xA432;
    private androidx.exifinterface.media.ExifInterface exif;

    /**
     * options is kept for callers that pass which parts to read; the whole header is always read.
     */
    public void readExif(String path, int options) throws IOException {
        exif = new androidx.exifinterface.media.ExifInterface(path);
    }

    /**
     * Null when nothing was read or the photo has no such tag.
     */
    public String getTagStringValue(int tag) {
        if (exif == null) {
            return null;
        }
        switch (tag) {
            case TAG_LENS_MODEL:
                return exif.getAttribute(androidx.exifinterface.media.ExifInterface.TAG_LENS_MODEL);
            case TAG_LENS_SPECS:
                return exif.getAttribute(androidx.exifinterface.media.ExifInterface.TAG_LENS_SPECIFICATION);
            default:
                return null;
        }
    }
}
