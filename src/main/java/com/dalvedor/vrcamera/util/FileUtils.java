package com.dalvedor.vrcamera.util;

import java.io.File;

/**
 * File Utils.
 */
public class FileUtils {

    private static final String FILENAME_SEQUENCE_SEPARATOR = "-";

    /***
     * gets a filename unique to the expected path
     * 
     * @param filename  name of file to check
     * @return  a unique filename
     */
    public static String createUniqueFilename(String filename) {
        if (filename == null) {
            return "error";
        }

        // A name with no dot is treated as having an empty extension.
        int index = filename.lastIndexOf(".");
        if (index < 0) {
            index = filename.length();
        }
        String mediaName = filename.substring(0, index);
        String mediaNameExtension = filename.substring(index);
        String mediafile = mediaName + mediaNameExtension;
        if (!new File(mediafile).exists()) {
            return mediafile;
        }
        mediaName = mediaName + FILENAME_SEQUENCE_SEPARATOR;

        int modifier = 1;
        // Tries "a-1.jpg" through "a-10000.jpg" for "a.jpg". If all of them exist, the last
        // candidate is returned even though it exists.
        while (modifier <= 10000) {
            String modifiedName = mediaName + modifier;
            mediafile = modifiedName + mediaNameExtension;
            if (!new File(mediafile).exists()) {
                return mediafile;
            }
            modifier++;
        }

        return mediafile;
    }
}
