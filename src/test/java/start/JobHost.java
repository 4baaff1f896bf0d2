// What the job tests share: the back end's stand-in on loopback, the app's start (AppLike, then MainNaviActivity) up to
// the login screen or the main frame, and the activities that the app starts, run as the start runs them.
package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.login.service.LoginService;
import com.dalvedor.soft.android.login.MainNaviActivity;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.dalvedor.soft.android.presentation.mine.MineJobTest;
import com.dalvedor.vrcamera.iJoy.camera.CameraSession;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import standin.camera.CameraStandIn;
import standin.server.BackEndStandIn;

import static org.robolectric.Shadows.shadowOf;

public final class JobHost {
    private JobHost() {
    }

    /** Starts the back end's stand-in on a free port with a fresh store and points the app's servers at it. */
    public static BackEndStandIn startBackEnd() throws Exception {
        System.setProperty("backend.https", "true"); // as the file service's stored files are, at https addresses
        BackEndStandIn backEnd = BackEndStandIn.start(0, "stubs/data/backend.json");
        running = backEnd;
        System.setProperty("dalvedor.server", backEnd.url());
        System.setProperty("dalvedor.test.server", backEnd.url());
        // a test class's phone has joined no Wi-Fi, opened no activity and waited for nothing yet
        wifiNetwork = null;
        PhoneClock.reset();
        announced.clear();
        opened.clear();
        asked.clear();
        requests.clear();
        System.setProperty("javax.net.ssl.trustStore", standin.server.ChatServerStandIn.trustStore());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        System.setProperty("tts.host", "127.0.0.1:" + standin.server.TtsStandIn.port());
        System.setProperty("caption.host", standin.server.CaptionStandIn.endpoint());
        System.setProperty("ai.chat.server", backEnd.url());
        // the views' animations run as the phone's frames draw them (frames()), not by Robolectric's stand-in for them
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true);
        return backEnd;
    }

    /**
     * The phone's frames while a view of a shown window animates (View.startAnimation): a phone's frame draws the window,
     * which moves each such animation on and, at its end, calls the view's onAnimationEnd (a SwipeRefreshLayout's pull
     * refreshes there). Robolectric's windows have no surface and draw no frame: from now on, each frame of the main
     * looper draws the animating views at the frame's time, until none animates.
     */
    static void frames() {
        if (animating().isEmpty()) return;
        android.view.Choreographer.getInstance().removeFrameCallback(FRAME);
        android.view.Choreographer.getInstance().postFrameCallback(FRAME);
    }

    private static final android.view.Choreographer.FrameCallback FRAME = new android.view.Choreographer.FrameCallback() {
        @Override
        public void doFrame(long nanos) {
            for (View view : animating()) {
                View root = view.getRootView();
                ViewGroup parent = (ViewGroup) view.getParent();
                drawingTime(root, nanos / 1_000_000);
                // the window's picture with the parent in its place, as the screen clips what is drawn (Robolectric's legacy
                // canvas paints no picture: it records what is drawn)
                android.graphics.Canvas canvas = new android.graphics.Canvas();
                if (org.robolectric.shadows.ShadowView.useRealGraphics()) {
                    canvas.setBitmap(android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
                    int[] at = new int[2];
                    parent.getLocationInWindow(at);
                    canvas.translate(at[0] - parent.getScrollX(), at[1] - parent.getScrollY());
                }
                try {
                    // the parent draws the view (ViewGroup.drawChild), as the window's drawing reaches it
                    java.lang.reflect.Method drawChild = ViewGroup.class.getDeclaredMethod("drawChild", android.graphics.Canvas.class, View.class, long.class);
                    drawChild.setAccessible(true);
                    drawChild.invoke(parent, canvas, view, nanos / 1_000_000);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (!animating().isEmpty()) android.view.Choreographer.getInstance().postFrameCallback(this);
        }
    };

    /** The views of the shown windows that a frame's drawing reaches whose animation runs, or has ended but not for the view yet. */
    private static java.util.List<View> animating() {
        java.util.List<View> found = new ArrayList<>();
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root.getVisibility() == View.VISIBLE) animating(root, found);
        }
        return found;
    }

    private static void animating(View view, java.util.List<View> found) {
        // one that has ended is drawn once more, which ends it for the view (its onAnimationEnd)
        if (view.getAnimation() != null && (!view.getAnimation().hasEnded() || ((int) ReflectionHelpers.getField(view, "mPrivateFlags")
                & (int) ReflectionHelpers.getStaticField(View.class, "PFLAG_ANIMATION_STARTED")) != 0) && view.getParent() instanceof ViewGroup) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child.getVisibility() == View.VISIBLE || child.getAnimation() != null) animating(child, found);
        }
    }

    /** The window's drawing time, as the phone's frame sets it before it draws the window: its animations read it. */
    static void drawingTime(View root, long millis) {
        try {
            Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
            if (attachInfo != null) ReflectionHelpers.setField(attachInfo, "mDrawingTime", millis);
        } catch (RuntimeException none) {
            // a window that is not attached draws no frame
        }
    }

    /** Starts the Kuaishou and Douyin open platforms' replacements and points the app at them (the phone has their apps). */
    public static void openPlatforms() throws Exception {
        System.setProperty("kwai.open.server", standin.openapi.KwaiOpenStandIn.url());
        System.setProperty("douyin.open.server", standin.openapi.DouyinOpenStandIn.url());
        VideoAppsStandIn.install();
    }

    private static BackEndStandIn running;
    private static Network wifiNetwork;
    private static final Set<ConnectivityManager.NetworkCallback> announced = new HashSet<>();

    /**
     * Starts the cameras' stand-in and joins the named Wi-Fi (a camera's network), as a person does in the phone's
     * settings: the phone is on that network, its only configured one, and the camera answers at its address.
     */
    public static void joinWifi(String ssid) throws Exception {
        joinWifi(ssid, true);
    }

    /** The same, where the camera is off when cameraOn is false: nothing answers at its address. */
    public static void joinWifi(String ssid, boolean cameraOn) throws Exception {
        joinWifi(ssid, cameraOn, null);
    }

    /** The same, where the Wi-Fi's access point has the given hardware address (BSSID; null: none known). */
    public static void joinWifi(String ssid, boolean cameraOn, String bssid) throws Exception {
        // a loopback address of this JVM's own: the test classes that run side by side each have their cameras
        String camera = "127.0.0." + (2 + ProcessHandle.current().pid() % 250);
        System.setProperty("camera.host", camera);
        System.setProperty("xcam.host", camera + ":" + CameraStandIn.XCAM_PORT);
        if (cameraOn) CameraStandIn.start(camera, CameraSession.PORT = 8090);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration network = new WifiConfiguration();
        network.SSID = "\"" + ssid + "\"";
        int id = wifi.addNetwork(network);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        if (bssid != null) shadowOf(info).setBSSID(bssid);
        shadowOf(info).setNetworkId(id);
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi).setConnectionInfo(info);
        wifiNetwork = ShadowNetwork.newInstance(id);
    }

    /** A network callback that the app registers while the phone is on the Wi-Fi hears of it once, as from the device. */
    static void announceWifi() {
        if (wifiNetwork == null) return;
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            if (announced.add(callback)) callback.onAvailable(wifiNetwork);
        }
    }

    /**
     * Agrees to the privacy terms and skips the introduction, as on a first launch: the login screen. The person allows
     * each permission that the manifest asks for, as the start does.
     */
    public static MainNaviActivity loginScreen() {
        // the app keeps its Application in a static from the first start on: a later test's is another
        com.dalvedor.soft.android.Utility.SharedPrefManager.mContext = RuntimeEnvironment.getApplication();
        // the album's (PictureSelector's) double-tap guard keeps an earlier test's last tap, on a clock that ran ahead
        ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        allowAsked();
        cameras();
        sim();
        MainNaviActivity activity = Robolectric.buildActivity(MainNaviActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.mCbAgree).performClick();
        privacy.findViewById(R.id.bt_positive).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
        activity.findViewById(R.id.btn_splash_skip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The person allows each permission that the manifest asks for, as the phone's settings do for an app that asks:
     * installing unknown apps too where it asks for REQUEST_INSTALL_PACKAGES.
     */
    static void allowAsked() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        String[] asked = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions;
        if (asked == null) return;
        shadowOf(app).grantPermissions(asked);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(java.util.Arrays.asList(asked).contains(android.Manifest.permission.REQUEST_INSTALL_PACKAGES));
    }

    /** Types the account, clicks login and waits for the back end's answer; the activity started next, if any. */
    public static Intent logIn(Activity activity, String phone, String password) throws Exception {
        standin.server.ChatServerStandIn.keyStore(); // the trust store is there for the chat's client, built after the login
        ((EditText) activity.findViewById(R.id.mEtEmail)).setText(phone);
        ((EditText) activity.findViewById(R.id.mEtPassword)).setText(password);
        ((CheckedTextView) activity.findViewById(R.id.ctvAgree)).setChecked(true);
        activity.findViewById(R.id.btnLogin).performClick();
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /** Logs the stored user in from the start and opens the main frame, with ARouter's route tables loaded. */
    public static MainFrameActivity mainFrame(String phone, String password) throws Exception {
        Start.Screen.loadRouteTables(RuntimeEnvironment.getApplication());
        Intent next = logIn(loginScreen(), phone, password);
        MainFrameActivity main = Robolectric.buildActivity(MainFrameActivity.class, next).setup().get();
        settle(1000);
        return main;
    }

    /**
     * The person waits that long: the phone's clock, Robolectric's and the one that the app reads, moves on, and what is due runs.
     * A long wait goes an hour at a time, and what each hour's timers started on the app's io threads ends before the next hour
     * (all at once, a wait of months ran out of threads).
     */
    public static void waitFor(long seconds) {
        for (long left = seconds, hour; left > 0; left -= hour) {
            hour = Math.min(left, 3600);
            PhoneClock.moveOn(TimeUnit.SECONDS.toMillis(hour));
            frames();
            shadowOf(Looper.getMainLooper()).idleFor(hour, TimeUnit.SECONDS);
            if (left > hour) LockSupport.parkNanos(20_000_000);
        }
    }

    /** Runs what is due on the main thread while the back end answers, for about the given time. */
    public static void settle(long millis) throws Exception {
        for (long waited = 0; waited < millis; waited += 100) {
            Thread.sleep(100);
            announceWifi();
            frames();
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * The attendance punches at the device's own time, which no wait moves: a test whose shift is set from the hour
     * and that runs in the minutes around midnight first lets the new day begin, so that its punches fall on one day.
     */
    public static void pastMidnight() throws InterruptedException {
        for (java.time.LocalTime now = java.time.LocalTime.now(); !now.isBefore(java.time.LocalTime.of(23, 57)) || now.isBefore(java.time.LocalTime.of(0, 1));
                now = java.time.LocalTime.now()) {
            Thread.sleep(1000);
        }
    }

    /** Runs the LoginService that the login started, as the device runs it, and lets it load. */
    public static void runLoginService() throws Exception {
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(LoginService.class, service).create().startCommand(0, 1);
        settle(1500);
    }

    /**
     * The company's field sign-ins (approval type 25) wait for the approval of the approver (a user's key): the setting
     * and its approver, in the store and in the company's data that the login hands the app. The call returned takes
     * them out again.
     */
    public static Runnable outSignApproval(standin.server.BackEndStandIn backEnd, String approver) {
        com.google.gson.JsonObject setting = com.google.gson.JsonParser.parseString("{\"approvalSettingID\": 25, \"pkCompany\": \"c0000000-0000-0000-0000-000000000001\", \"type\": 25,"
                + " \"enabled\": true, \"approveSelfType\": 0, \"updateTime\": \"2026-01-01 00:00:00\", \"isApplyContentRequired\": false, \"levelCount\": 1}").getAsJsonObject();
        com.google.gson.JsonObject user = com.google.gson.JsonParser.parseString("{\"approvalUserID\": 25, \"pkCompany\": \"c0000000-0000-0000-0000-000000000001\", \"type\": 1,"
                + " \"pkObject\": \"" + approver + "\", \"scope\": 0, \"createTime\": \"2026-01-01 00:00:00\", \"approvalSettingID\": 25, \"level\": 1}").getAsJsonObject();
        com.google.gson.JsonObject companyInfo = backEnd.store.getAsJsonObject("companyInfo");
        backEnd.listToSave("approvalSettings").add(setting);
        companyInfo.getAsJsonArray("approvalSettings").add(setting);
        backEnd.listToSave("approvalUsers").add(user);
        companyInfo.getAsJsonArray("approvalUsers").add(user);
        return () -> {
            backEnd.list("approvalSettings").remove(setting);
            companyInfo.getAsJsonArray("approvalSettings").remove(setting);
            backEnd.list("approvalUsers").remove(user);
            companyInfo.getAsJsonArray("approvalUsers").remove(user);
        };
    }

    /** Hands the picture files to the activity as the album's (PictureSelector's) answer to the request that it made. */
    public static void pick(Activity activity, Intent album, File... pictures) {
        // the album is the picker library's screen, which the manifest holds as a phone's does
        if (activity.getPackageManager().resolveActivity(album, 0) == null) throw new AssertionError("no album for " + album);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File picture : pictures) {
            LocalMedia media = LocalMedia.generateLocalMedia(picture.getPath(), "image/png");
            media.setRealPath(picture.getPath());
            picked.add(media);
        }
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    /**
     * The phone's file picker answers the activity's request for a file (ACTION_GET_CONTENT) with the file, and its
     * contacts a pick of a contact (ACTION_PICK) with the contact's uri, and a pick of a phone number with that number's
     * own row (its newest), as the person picks them: the answer, or null where neither took it.
     */
    public static android.net.Uri picked(Activity activity, Intent request, File file, android.net.Uri contact) {
        android.net.Uri answer = Intent.ACTION_GET_CONTENT.equals(request.getAction()) && file != null ? android.net.Uri.fromFile(file)
                : Intent.ACTION_PICK.equals(request.getAction()) && request.getData() != null
                && android.provider.ContactsContract.AUTHORITY.equals(request.getData().getAuthority()) ? contact : null;
        if (answer != null && android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI.equals(request.getData())) {
            try (android.database.Cursor number = activity.getContentResolver().query(request.getData(), new String[]{"_id"},
                    "contact_id = ?", new String[]{contact.getLastPathSegment()}, "_id DESC")) {
                answer = number.moveToFirst() ? android.content.ContentUris.withAppendedId(android.provider.ContactsContract.Data.CONTENT_URI, number.getLong(0)) : null;
            }
        }
        if (answer != null) shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(answer));
        return answer;
    }

    /** The latest toast's words: a plain toast's text, or the texts of the app's own toast view. */
    public static String toast() {
        if (ShadowToast.getLatestToast() == null) return "";
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : texts(view);
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts.append(texts(((ViewGroup) view).getChildAt(i)));
        return texts.toString();
    }

    /** The first view under the given one that shows the words. */
    public static View find(View view, String words) {
        if (view instanceof TextView && words.contentEquals(((TextView) view).getText())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), words);
            if (found != null) return found;
        }
        return null;
    }

    /** The list row (the child of a RecyclerView) that shows the words under the given view: a finger taps it. */
    public static View row(View view, String words) {
        View found = find(view, words);
        while (found != null && !(found.getParent() instanceof RecyclerView)) found = (View) found.getParent();
        return found;
    }

    private static final Map<Class<?>, ActivityController<? extends Activity>> opened = new HashMap<>();

    /** The intents that the app asked with, each under the copy that opened the activity that the manifest names for it. */
    private static final Map<Intent, Intent> asked = new HashMap<>();

    /**
     * An intent by action goes to the activity that the manifest names for it: a copy that names it, as Android hands the
     * activity, while the app's intent, under which Robolectric keeps its request, stays as asked.
     */
    static Intent resolve(Intent intent) {
        android.content.pm.ResolveInfo named = intent.getComponent() != null ? null
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Intent copy = named == null ? intent : new Intent(intent).setClassName(named.activityInfo.packageName, named.activityInfo.name);
        if (copy != intent) asked.put(copy, intent);
        request(copy, intent);
        return copy;
    }

    /**
     * The request (its asker's target and request code) that the intent was started with, kept for the activity that it
     * opens: Robolectric keeps one request for equal intents, the latest (a screen that opens another of itself asks with
     * an intent equal to its own), where a phone answers each request.
     */
    private static final Map<Intent, Object> requests = new HashMap<>();

    private static void request(Intent opening, Intent intent) {
        try {
            Object instrumentation = org.robolectric.shadow.api.Shadow.extract(((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
            java.lang.reflect.Method find = instrumentation.getClass().getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent.class);
            find.setAccessible(true);
            requests.put(opening, find.invoke(instrumentation, intent));
        } catch (ReflectiveOperationException notAsked) {
            // started by the host, not by the app
        }
    }

    /** The finished activity's result goes back to the one that started it, if that one asked for it, as on a phone. */
    public static void result(Activity done, Activity asker) {
        try {
            Object request = requests.get(done.getIntent());
            if (request == null) {
                shadowOf(asker).receiveResult(asked.getOrDefault(done.getIntent(), done.getIntent()), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                return;
            }
            Field target = request.getClass().getDeclaredField("target"), code = request.getClass().getDeclaredField("requestCode");
            target.setAccessible(true);
            code.setAccessible(true);
            shadowOf(asker).internalCallDispatchActivityResult((String) target.get(request), code.getInt(request), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException | ReflectiveOperationException notAsked) {
            // started without asking for a result
        }
    }

    /** Opens the activity that the app asked for last (by Intent or ARouter) and lets it load; null when none. */
    public static Activity next() throws Exception {
        Intent intent = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) intent = i;
        if (intent != null) intent = resolve(intent);
        if (intent == null || intent.getComponent() == null) return null;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // the finished activities close, as on the device
        for (ActivityController<? extends Activity> done : opened.values()) {
            if (done.get().isFinishing() && !done.get().isDestroyed() && done.get().getApplication() == RuntimeEnvironment.getApplication()) {
                done.pause().stop().destroy();
            }
        }
        // a single-task activity that is open takes the new intent
        ActivityController<? extends Activity> open = opened.get(cls);
        if (open != null && !open.get().isFinishing() && open.get().getApplication() == RuntimeEnvironment.getApplication()
                && RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                == ActivityInfo.LAUNCH_SINGLE_TASK) {
            open.newIntent(intent);
        } else {
            opened.put(cls, open = Robolectric.buildActivity(cls, intent).setup());
        }
        settle(1000);
        return open.get();
    }

    /** Taps the sale tab of the houses tab: the rows of its list. */
    public static RecyclerView saleList(MainFrameActivity main) throws Exception {
        tap(main.findViewById(R.id.tl_tab_house_list_outer), "二手房");
        settle(1500);
        // the page of the selected tab (the pager's smooth scroll moves only when the screen draws)
        ViewPager pages = main.findViewById(R.id.vp_house_list_outer);
        Fragment page = (Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem());
        return page.requireView().findViewById(R.id.rv_house_list);
    }

    /** Opens the clients tab's page of that kind ("租房", "二手房") and returns it (its list is R.id.rv_demand_list). */
    public static View clients(MainFrameActivity main, String kind) throws Exception {
        main.findViewById(R.id.rb_demand).performClick();
        settle(1500);
        tap(main.findViewById(R.id.tl_tab_demand_list_outer), kind);
        settle(1500);
        return clientPage(main);
    }

    /** The clients tab's current page. */
    public static View clientPage(MainFrameActivity main) {
        ViewPager pages = main.findViewById(R.id.vp_demand_list_outer);
        return pages.getChildAt(pages.getCurrentItem());
    }

    /** Signs the agent in, opens the mine tab's contract list, the contract of the row with those words, and its detail's tab. */
    public static Activity contract(String row, String tab) throws Exception {
        return contract(mainFrame("13800000001", "agent2026"), row, tab);
    }

    /** The signed-in user's contract of the row with those words (mine tab, contract list), its detail's tab. */
    public static Activity contract(MainFrameActivity main, String row, String tab) throws Exception {
        Activity list = contracts(main);
        row(list.findViewById(R.id.rvList), row).performClick();
        Activity detail = next();
        settle(2000);
        ((View) find(detail.findViewById(R.id.rvContractDetailTab), tab).getParent()).performClick();
        settle(1500);
        return detail;
    }

    /** Taps the view under the root that shows the text, where it or its nearest parent takes clicks. */
    public static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!view.isClickable() && view.getParent() instanceof ViewGroup) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * The phone's cameras, a back one (0) and a front one (1), each with the recording profiles of its qualities, as
     * CamcorderProfile reads them on a phone (Robolectric's phone has none).
     */
    public static void cameras() {
        int[][] qualities = {{CamcorderProfile.QUALITY_480P, 720, 480, 2500000}, {CamcorderProfile.QUALITY_720P, 1280, 720, 5000000},
                {CamcorderProfile.QUALITY_1080P, 1920, 1080, 8000000}, {CamcorderProfile.QUALITY_LOW, 720, 480, 2500000},
                {CamcorderProfile.QUALITY_HIGH, 1920, 1080, 8000000}};
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            info.orientation = id == 0 ? 90 : 270;
            ShadowCamera.addCameraInfo(id, info);
            for (int[] q : qualities) {
                ShadowCamcorderProfile.addProfile(id, q[0], ShadowCamcorderProfile.createProfile(30, q[0], MediaRecorder.OutputFormat.MPEG_4,
                        MediaRecorder.VideoEncoder.H264, q[3], 30, q[1], q[2], MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
            }
        }
    }

    /** The phone's SIM, a China Mobile card on its home network, as a phone with a SIM answers for it (Robolectric's has none). */
    public static void sim() {
        TelephonyManager phone = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(phone).setSimOperator("46000");
        shadowOf(phone).setSimOperatorName("中国移动");
        shadowOf(phone).setSimCountryIso("cn");
        shadowOf(phone).setNetworkOperator("46000");
        shadowOf(phone).setNetworkOperatorName("中国移动");
        shadowOf(phone).setNetworkCountryIso("cn");
    }

    /** The device's network with internet access, which the phone button asks for (Robolectric's has no capabilities). */
    public static void online(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Puts the device at the place: its last known GPS fix. */
    public static void atPlace(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Runs the login's service, then taps the mine tab's "合同": the contract list, loaded. */
    public static Activity contracts(MainFrameActivity main) throws Exception {
        runLoginService();
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        main.findViewById(R.id.llContract).performClick();
        Activity list = next();
        settle(2000);
        return list;
    }

    /** Runs the login's service, then taps the mine tab's "考勤": the attendance home, its punches loaded. */
    public static Activity attendance(MainFrameActivity main) throws Exception {
        runLoginService();
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        main.findViewById(R.id.llAttendance).performClick();
        Activity attendance = next();
        settle(4000);
        return attendance;
    }

    /** Drags the screen's map (R.id.map_view) by a finger from its centre to the point, where its marker stays. */
    public static void dragMap(Activity screen, LatLng point) throws Exception {
        MapView map = screen.findViewById(R.id.map_view);
        Point from = map.getMap().getProjection().toScreenLocation(map.getMap().getMapStatus().target);
        Point to = map.getMap().getProjection().toScreenLocation(point);
        finger(map, from.x, from.y, to.x, to.y, 0);
        settle(500);
    }

    /**
     * A finger on the view (a window's root view, or the view itself): down at (x, y) in its coordinates, moved there
     * to (toX, toY) in steps as the clock moves on, held for the given milliseconds, and lifted.
     */
    public static void finger(View view, float x, float y, float toX, float toY, long hold) {
        finger(view, x, y, toX, toY, 0, hold);
    }

    /** The same finger, pressed for the given milliseconds before it moves (held for a long press, it drags what it holds). */
    public static void finger(View view, float x, float y, float toX, float toY, long press, long hold) {
        long down = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (press > 0) shadowOf(Looper.getMainLooper()).idleFor(press, TimeUnit.MILLISECONDS);
        int moves = x == toX && y == toY ? 0 : 10;
        for (int i = 1; i <= moves; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            view.dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + (toX - x) * i / moves, y + (toY - y) * i / moves, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(hold, TimeUnit.MILLISECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, toY, 0));
        frames();
    }

    /** A finger's tap at the view's centre where it shows on the screen, through its window: a view off the screen takes none. */
    public static void touch(View view) {
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown)) throw new AssertionError(view.getResources().getResourceEntryName(view.getId()) + " is off the screen");
        finger(view.getRootView(), shown.exactCenterX(), shown.exactCenterY(), shown.exactCenterX(), shown.exactCenterY(), 50);
        shadowOf(Looper.getMainLooper()).idle(); // the click that the lifted finger posts
    }

    /** Logs in, opens the mine tab and taps its VR entry: the screen that it opens. */
    public static Activity vrEntry() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        MainFrameActivity main = mainFrame("13800000001", "agent2026");
        runLoginService();
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        RecyclerView functions = main.findViewById(R.id.rlAlwaysFunctionList);
        View entry = find(functions, "VR全景");
        while (entry.getParent() != functions) entry = (View) entry.getParent();
        entry.performClick();
        return next();
    }

    /** Adds the function's shortcut to the open mine tab with its function manager, and taps the shortcut. */
    public static void shortcut(MainFrameActivity main, String function) throws Exception {
        main.findViewById(R.id.llFunctionManager).performClick();
        settle(300);
        Activity manager = next();
        MineJobTest.entry(manager.findViewById(R.id.rvAllFunction), function).findViewById(R.id.iv_remove_function).performClick();
        settle(200);
        find(manager.findViewById(R.id.function_manage_title_bar), "完成").performClick();
        settle(1000);
        MineJobTest.entry(main.findViewById(R.id.rlAlwaysFunctionList), function).performClick();
    }

    /** Logs in and opens the clients tab. */
    public static MainFrameActivity clientsTab() throws Exception {
        MainFrameActivity main = mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_demand).performClick();
        settle(1500);
        return main;
    }

    /** Taps the main frame's add button and its first entry: the open tab's add form. */
    public static Activity addForm(MainFrameActivity main) throws Exception {
        ViewGroup fab = main.findViewById(R.id.main_floating_action_bar);
        fab.getChildAt(fab.getChildCount() - 1).performClick();
        fab.getChildAt(0).performClick();
        return next();
    }

    /** Taps the find tab's 短视频: the short-video home. */
    public static FragmentActivity shortVideoHome(MainFrameActivity main) throws Exception {
        main.findViewById(R.id.rb_find).performClick();
        settle(1000);
        main.findViewById(R.id.rlShortvideo).performClick();
        return (FragmentActivity) next();
    }

    /** From the open messages tab, taps 我的同事, the colleague and his card's send-message: his chat. */
    public static Activity chatWith(MainFrameActivity main, String colleague) throws Exception {
        row(main.getWindow().getDecorView(), "我的同事").performClick();
        row(next().getWindow().getDecorView(), colleague).performClick();
        next().findViewById(R.id.llSendMessage).performClick();
        settleUntil(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        settle(1500);
        return next();
    }

    /** Runs what is due, as settle does, until the thing waited for is there or about the given time has passed. */
    public static void settleUntil(long millis, java.util.function.BooleanSupplier there) throws Exception {
        for (long waited = 0; waited < millis && !holds(there); waited += 100) settle(100);
    }

    /** Whether it holds, read while the back end answers nothing (its lists are not changed under the reading). */
    private static boolean holds(java.util.function.BooleanSupplier there) {
        synchronized (running) {
            return there.getAsBoolean();
        }
    }

    /** The user logs out (mine, settings) and another logs in on the login screen that follows: his main frame. */
    public static MainFrameActivity relaunch(MainFrameActivity main, String phone, String password) throws Exception {
        main.findViewById(R.id.rb_mine).performClick();
        main.findViewById(R.id.iv_mine_setting).performClick();
        next().findViewById(R.id.tvLogOut).performClick();
        MainFrameActivity again = Robolectric.buildActivity(MainFrameActivity.class, logIn(next(), phone, password)).setup().get();
        settle(1000);
        return again;
    }
}
