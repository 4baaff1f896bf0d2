package com.lanlevan.f4_plus_sdk.upgrade;

/**
 * The second argument of needUpgrade and needForceUpgrade is the camera's current firmware version.
 */
public interface UpgradeCheckListener {
    void needForceUpgrade(UpgradeInfo upgradeInfo, String currentVersion);

    void appNeedUpgrade(String appVersionName);

    void needUpgrade(UpgradeInfo upgradeInfo, String currentVersion);

    void newest();
}
