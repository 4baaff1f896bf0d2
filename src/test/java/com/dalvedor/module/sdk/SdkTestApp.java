package com.dalvedor.module.sdk;

import android.app.Application;

import com.dalvedor.module.sdk.app.BaseSdkApplication;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module_common.utils.toast.ToastUtils;

import java.lang.reflect.Field;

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

    /** Toasts for this test: the toast helper counts this test's Application's activities to tell foreground. */
    public static void useToasts() throws ReflectiveOperationException {
        ToastUtils.init(RuntimeEnvironment.getApplication());
        // the toast queue outlives a test; the last one's toast, timed by that test's clock, would hold back ours
        Field shown = ToastUtils.class.getDeclaredField("currToast");
        shown.setAccessible(true);
        shown.set(null, null);
    }
}
