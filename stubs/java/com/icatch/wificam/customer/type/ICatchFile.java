// Stand-in for the iCatch Wi-Fi camera SDK's file entry (camera SDK with native code, not served).
package com.icatch.wificam.customer.type;

public class ICatchFile {
    private final long fileSize;

    public ICatchFile(long fileSize) { this.fileSize = fileSize; }

    public long getFileSize() { return fileSize; }
}
