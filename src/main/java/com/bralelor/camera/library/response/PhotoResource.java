/*
 * Common contract for photo resources: each has a name and a part count, and the base class adds
 * mapping between part indexes, file names and display names.
 */
package com.bralelor.camera.library.response;

public interface PhotoResource {
    String getName();

    int getCount();

    public abstract class PhotoResourceBase implements PhotoResource {
        public PhotoResourceBase() {
        }

        public abstract int parseIndex(String fileName);

        public abstract String getFileName(int index);

        public abstract String getDisplayName(int index);
    }
}
