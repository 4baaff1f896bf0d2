// Stand-in for the Douyin and Kuaishou apps on the device (outside apps that can't be had), beside WeChatStandIn:
// installed under their packages, each with its launcher activity, so that the app's checks for them pass and its
// "open the app" intents reach them. Their sign-in and share answers are the SDK stand-ins' (stubs/java/com/bytedance,
// com/kwai).
package start;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

public final class VideoAppsStandIn {
    public static final String DOUYIN = "com.ss.android.ugc.aweme", KUAISHOU = "com.smile.gifmaker";

    private VideoAppsStandIn() {
    }

    /** Installs both apps with their launcher activities. */
    public static void install() {
        for (String pkg : new String[]{DOUYIN, KUAISHOU}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
            ComponentName launcher = new ComponentName(pkg, pkg + ".LauncherActivity");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
            IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
            main.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, main);
        }
    }

    /** The app's name for a package of these apps, or null. */
    public static String name(String pkg) {
        return DOUYIN.equals(pkg) ? "Douyin" : KUAISHOU.equals(pkg) ? "Kuaishou" : null;
    }
}
