package com.dalvedor.module.sdk;

import android.app.Application;

import com.dalvedor.module.sdk.app.BaseSdkApplication;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.SharePrefManager;

import org.robolectric.RuntimeEnvironment;

/**
 * SharePrefManager keeps the Application it first saw for the life of the class loader, while
 * Robolectric makes one per test: point the SDK at that one and start from empty preferences.
 */
public final class SdkTestApp {
    private SdkTestApp() {}

    public static Application use() {
        BaseSdkApplication.Companion.setApp(RuntimeEnvironment.getApplication());
        Application app = SharePrefManager.Companion.getContext();
        BaseSdkApplication.Companion.setApp(app);
        app.getSharedPreferences("SharedPreference", 0).edit().clear().commit();
        Session.clean();
        return app;
    }
}
