/*
 * checkUpgrade asks the camera for its firmware through F4PlusSdk, which blocks the calling
 * thread, and then makes one listener call. The checks run in a fixed order: up to date, then app
 * too old for the release, then forced, then optional. So an app that is too old is reported even
 * when the release is forced.
 */
package com.lanlevan.f4_plus_sdk.upgrade;

import android.app.Application;
import android.content.pm.PackageManager;

import com.lanlevan.f4_plus_sdk.api.F4PlusSdk;

/**
 * Compares the camera's firmware with the latest release the app knows of (dotted numbers, e.g.
 * 1.2.10 is newer than 1.2.9). With no release, or when the camera doesn't answer, it reports newest.
 */
public class UpgradeClient {
    private static final UpgradeClient instance = new UpgradeClient();

    public static UpgradeClient getInstance() {
        return instance;
    }

    public void checkUpgrade(UpgradeCheckListener listener, UpgradeInfo latest) {
        String current = F4PlusSdk.getInstance().getFirmwareVersion();
        if (latest == null || current == null || compare(latest.version, current) <= 0) {
            listener.newest();
        } else if (latest.minAppVersion != null && compare(latest.minAppVersion, appVersion()) > 0) {
            listener.appNeedUpgrade(latest.minAppVersion);
        } else if (latest.force) {
            listener.needForceUpgrade(latest, current);
        } else {
            listener.needUpgrade(latest, current);
        }
    }

    /**
     * Returns "0" when the application or its package info can't be read, so any minAppVersion
     * with a nonzero part then asks for an app upgrade.
     */
    private static String appVersion() {
        Application app = F4PlusSdk.getApplication();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "0";
        }
    }

    /**
     * Positive when a is newer. Missing parts count as 0 and non-digits are stripped from each
     * part, so "1.2" equals "1.2.0" and "v2.1" reads as 2.1.
     */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            // A part with no digits parses "" and falls back to 0, as does a part too large for an
            // int.
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
