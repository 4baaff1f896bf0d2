// The device's start of the app, for the start and the tests: the content providers that the manifest names (the
// app's and its libraries', e.g. OkDownload's) are created before the Application's onCreate, as Android creates them;
// the device's storage has free space (16 GB, half of it free), as a phone's has.
package start;

import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.inject.Injector;

public final class ProvidersAtStart implements TestEnvironmentLifecyclePlugin {
    private final Injector injector;

    public ProvidersAtStart(Injector injector) {
        this.injector = injector;
    }

    @Override
    public void onSetupApplicationState() {
        ((AndroidTestEnvironment) injector.getInstance(TestEnvironment.class)).setInstallContentProviders(true);
        ShadowStatFs.registerStats("/", 4 << 20, 2 << 20, 2 << 20);
    }
}
