// Stand-in for the iCatch Wi-Fi camera SDK's config (camera SDK with native code, not served): keeps nothing.
package com.icatch.wificam.customer;

public class ICatchWificamConfig {
    private static final ICatchWificamConfig INSTANCE = new ICatchWificamConfig();

    public static ICatchWificamConfig getInstance() { return INSTANCE; }

    public void setPreviewCacheParam(int cacheTimeMs, int thresholdMs) {}
}
