/*
 * Turns a directory listing response into FileInfo objects that carry the name, creation text and
 * byte size. The listing is held as maps from file name to a size-and-date string, and the file
 * path is left unset for callers to fill in.
 */
package com.lanlevan.ambarella.enitity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AResLs extends AResBase {
    public ArrayList<Map<String,String>> listing;

    /**
     * Each map entry becomes one FileInfo. A null listing yields an empty list, and values that do
     * not split into exactly two '|' parts are skipped.
     */
    public List<FileInfo> getFiles() {
        List<FileInfo> list = new ArrayList<FileInfo>();
        if (listing != null) {
            for (Map<String,String> map:listing) {
                for (String key:map.keySet()) {
                    String value = map.get(key);
                    String[] docs = value.split("\\|");
                    if (docs.length == 2) {
                        long size = 0;
                        String createDate = "";
                        // The part ending in "bytes" gives the size from its first space-separated
                        // token, and the other part becomes the date, so "1024 bytes|x" yields
                        // size 1024 and date "x". A non-numeric size token throws
                        // NumberFormatException.
                        for (String doc:docs) {
                            if (doc.endsWith("bytes")) {
                                String[] sizeTokens = doc.split(" ");
                                size = Long.parseLong(sizeTokens[0]);
                            }
                            else {
                                createDate = doc;
                            }
                        }
                        list.add(new FileInfo(key,createDate,size));
                    }
                }
            }
        }
        return list;
    }

    public static class FileInfo {
        /**
         * Stays null until setFilePath is called, because the constructor does not set it.
         */
        private String filePath;
        private String fileName;
        private String createDate;
        private long size;


        public FileInfo(String fileName, String createDate, long size) {
            this.fileName = fileName;
            this.createDate = createDate;
            this.size = size;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public long getSize() {
            return size;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
