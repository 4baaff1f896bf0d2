// The device's start of the app, for the start and the tests: the content providers that the manifest names (the
// app's and its libraries', e.g. OkDownload's) are created before the Application's onCreate, as Android creates them.
package start;

import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.inject.Injector;

public final class ProvidersAtStart implements TestEnvironmentLifecyclePlugin {
    private final Injector injector;

    public ProvidersAtStart(Injector injector) {
        this.injector = injector;
    }

    @Override
    public void onSetupApplicationState() {
        ((AndroidTestEnvironment) injector.getInstance(TestEnvironment.class)).setInstallContentProviders(true);
    }
}
