/*
 * Checks that the launchers LauncherNew and Launcher's companion pass their route path and extras
 * to ARouter, so that the started intents carry them. The test starts ARouter on the Robolectric
 * application and registers the interceptor service and both launcher paths by hand as route
 * groups. Only then does it call Start.Screen.afterInit. After each launch it idles the main
 * looper so that queued work runs before the started intent is read back from a shadow.
 */
package com.dalvedor.module.sdk.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import start.Start;

/**
 * The launchers hand ARouter their path and extras; with the paths registered as the generated
 * route tables would, the started intents carry them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LauncherRouteTest {

    @Test
    public void launchersStartTheirRouteWithItsExtras() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter compares the app's version name on init; Robolectric leaves it unset
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1";
        // ARouter.getInstance throws if init has not run, so init comes before any route group is
        // added.
        ARouter.init(app);
        ARouter.getInstance().addRouteGroup(routes -> routes.put("/arouter/service/interceptor", RouteMeta.build(RouteType.PROVIDER,
                    InterceptorServiceImpl.class, "/arouter/service/interceptor", "arouter", null, -1, 0)));
        // one group per call, as the generated tables come
        ARouter.getInstance().addRouteGroup(routes -> routes.put(LauncherNew.HOUSE_APPROVAL_STATE, RouteMeta.build(RouteType.ACTIVITY,
                    Activity.class, LauncherNew.HOUSE_APPROVAL_STATE, "house", null, -1, 0)));
        // Both launcher paths map to the plain Activity class, so navigation needs none of the
        // app's screens, and each intent is checked only for its extras and request code.
        ARouter.getInstance().addRouteGroup(routes -> routes.put(Launcher.HOUSE_FILE_LAUNCHER, RouteMeta.build(RouteType.ACTIVITY,
                    Activity.class, Launcher.HOUSE_FILE_LAUNCHER, "app", null, -1, 0)));
        Start.Screen.afterInit();

        // The arguments are read back in order as pkHouse, houseType, originState and nowState:
        // "h1", 2, 1 and 3.
        LauncherNew.INSTANCE.enterHouseApprovalState("h1", 2, 1, 3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // LauncherNew is given no activity, so its start is recorded on the application's shadow,
        // unlike the image launch below.
        Intent state = shadowOf(app).getNextStartedActivity();
        assertEquals("h1", state.getStringExtra("pkHouse"));
        assertEquals(2, state.getIntExtra("houseType", 0));
        assertEquals(1, state.getIntExtra("originState", 0));
        assertEquals(3, state.getIntExtra("nowState", 0));

        // A real, set-up activity is the caller here, so the start-for-result is recorded on that
        // activity's shadow with its request code.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HouseImageRouteBuilder builder = new HouseImageRouteBuilder(1, "h1", "d1",
                HouseImageRouteBuilderKt.TAB_VR_MANAGE, HouseImageRouteBuilderKt.REQUEST_FROM_DETAIL_CODE, "c1");
        Launcher.Companion.enterHouseImageActivity(activity, builder);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult image = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1000, image.requestCode);
        // assertEquals passes if the extra is the same builder object or an equal one.
        assertEquals(builder, image.intent.getParcelableExtra("builder"));
    }
}
