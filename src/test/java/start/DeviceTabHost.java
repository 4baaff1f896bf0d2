package start;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The device's tab host: Robolectric's ShadowTabHost adds each tab's indicator straight to the host, on top of the
 * others, and no tap on it changes the tab. With this shadow (and DeviceTabHost.Spec for the tab specs) the
 * framework's own TabHost runs: the indicators stand side by side in its TabWidget and a tap selects their tab.
 */
@Implements(TabHost.class)
public class DeviceTabHost extends ShadowViewGroup {
    /** The framework's own TabSpec, whose indicator the TabHost above builds. */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
