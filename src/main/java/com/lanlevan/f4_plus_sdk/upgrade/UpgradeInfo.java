package com.lanlevan.f4_plus_sdk.upgrade;

/**
 * A firmware release: its version, where its file is, whether the camera must take it, and the
 * lowest app version that can work with it.
 */
public class UpgradeInfo {
    public String version;
    public String filePath;
    public boolean force;
    public String minAppVersion;
}
