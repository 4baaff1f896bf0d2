// The start: boots the app in Robolectric as Android would (the manifest's Application, then its launcher activity,
// or the activity class or ARouter path given as the first argument), with the back-end stand-in of stubs/ serving on
// this machine, and takes a person's steps from standard input, one a line:
//   type <id name> <text>   click <id name or text>   longclick <id name or text>   back   launch   wait <seconds>   quit
// A click (long click) lands as a finger's tap does: on the nearest view up from the named one that takes it.
// After each step it prints the visible view tree (class, id name, text) and saves the screen as target/start/<n>.png.
// Run it as the README says (java -cp ... start.Start [activity class or /route/path]).
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import standin.server.BackEndStandIn;

import static org.robolectric.Shadows.shadowOf;

public class Start {
    public static void main(String[] args) throws Exception {
        BackEndStandIn backEnd = BackEndStandIn.start(0, "stubs/data/backend.json");
        System.setProperty("dalvedor.server", backEnd.url());
        System.setProperty("dalvedor.test.server", backEnd.url());
        System.setProperty("javax.net.ssl.trustStore", standin.server.ChatServerStandIn.keyStore());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        System.setProperty("tts.host", "127.0.0.1:" + standin.server.TtsStandIn.port());
        System.setProperty("ai.chat.server", backEnd.url());
        System.setProperty("start.target", args.length > 0 ? args[0] : "");
        System.out.println("back end on " + backEnd.url());
        for (Failure failure : JUnitCore.runClasses(Screen.class).getFailures()) {
            System.out.println(failure.getTrace());
        }
        backEnd.stop();
        System.exit(0);
    }

    @RunWith(RobolectricTestRunner.class)
    @LooperMode(LooperMode.Mode.PAUSED)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {
        private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        private int step;

        @Test
        public void run() throws Exception {
            String target = System.getProperty("start.target", "");
            android.app.Application app = RuntimeEnvironment.getApplication();
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (asked != null) shadowOf(app).grantPermissions(asked);
            loadRouteTables(app);
            Robolectric.setupContentProvider(standin.calendar.CalendarStandIn.class, android.provider.CalendarContract.AUTHORITY);
            Intent first;
            if (target.startsWith("/")) {
                ARouter.getInstance().build(target).navigation();
                first = null;
            } else {
                Class<?> cls = target.isEmpty() ? launcher() : Class.forName(target);
                first = new Intent(app, cls);
            }
            if (first != null) open(first);
            settle();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
                String[] words = line.trim().split(" ", 3);
                try {
                    switch (words[0]) {
                        case "type":
                            View field = find(words[1]);
                            String text = words.length > 2 ? words[2] : "";
                            if (field instanceof TextView) ((TextView) field).setText(text);
                            // a row of one-character boxes (a code's): the keyboard moves on box by box
                            else for (int i = 0; i < text.length(); i++) ((TextView) ((ViewGroup) field).getChildAt(i)).setText(text.substring(i, i + 1));
                            break;
                        case "click":
                        case "longclick":
                            String key = line.trim().substring(words[0].length() + 1);
                            View view = find(key);
                            if (view == null) throw new IllegalArgumentException("no view " + key);
                            View taker = taker(view, words[0].equals("longclick"));
                            if (!taker.isClickable() && !taker.isLongClickable() && taker.getParent() instanceof android.widget.AdapterView) {
                                // a list's row: the list takes the tap
                                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) taker.getParent();
                                int position = list.getPositionForView(taker);
                                list.performItemClick(taker, position, list.getItemIdAtPosition(position));
                            } else if (words[0].equals("click")) taker.performClick();
                            else taker.performLongClick();
                            break;
                        case "back":
                            // the back key goes to the window on top: a dialog or pop-up before the activity
                            java.util.List<View> roots = windows();
                            View window = roots.get(roots.size() - 1);
                            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                            break;
                        case "launch":
                            // the app's icon tapped after leaving the app: its process, with what it stored, stays
                            open(new Intent(app, launcher()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            break;
                        case "wifi":
                            JobHost.joinWifi(words[1]);
                            break;
                        case "wait":
                            shadowOf(Looper.getMainLooper()).idleFor(Long.parseLong(words[1]), TimeUnit.SECONDS);
                            break;
                        default:
                            System.out.println("steps: type <id> <text> | click <id or text> | longclick <id or text> | back | launch | wait <s> | wifi <ssid> | quit");
                            continue;
                    }
                } catch (RuntimeException e) {
                    System.out.println("step failed: " + e);
                }
                settle();
            }
        }

        /**
         * On a device ARouter finds the route tables by scanning the APK's dex files, which Robolectric has not: the host
         * lists them from the class path and hands them over the way ARouter reads them back for an unchanged version.
         */
        public static void loadRouteTables(android.app.Application app) throws Exception {
            // the app inits ARouter on a thread of its own (AppLike): a loaded machine may not have run it yet
            java.lang.reflect.Field hasInit = com.alibaba.android.arouter.launcher.ARouter.class.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            for (int waited = 0; waited < 10000 && !hasInit.getBoolean(null); waited += 50) Thread.sleep(50);
            java.util.Set<String> tables = new java.util.HashSet<>();
            // every class-path directory with the package, not just the first: a test class there must not hide the tables
            for (java.net.URL dir : java.util.Collections.list(Start.class.getClassLoader().getResources("com/alibaba/android/arouter/routes"))) {
                for (String name : new File(dir.toURI()).list()) {
                    if (name.endsWith(".class")) tables.add("com.alibaba.android.arouter.routes." + name.replace(".class", ""));
                }
            }
            android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            app.getSharedPreferences("SP_AROUTER_CACHE", 0).edit().putStringSet("ROUTER_MAP", tables)
                    .putString("LAST_VERSION_NAME", info.versionName).putInt("LAST_VERSION_CODE", info.versionCode).commit();
            com.alibaba.android.arouter.core.LogisticsCenter.init(app, com.alibaba.android.arouter.thread.DefaultPoolExecutor.getInstance());
            // ARouter starts activities from the context of its first init: a later test in the same JVM hands it its own
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
            afterInit();
        }

        /** ARouter fetches its interceptor service once, after init: fetch it now that its route is known. */
        public static void afterInit() throws Exception {
            java.lang.reflect.Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        }

        private Class<?> launcher() throws Exception {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            String name = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0).get(0).activityInfo.name;
            return Class.forName(name);
        }

        private void open(Intent intent) throws Exception {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // a new task in place of the old one: its activities close first
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> open : stack) open.get().finish();
                while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
            }
            // a single-task activity that is open takes the new intent, and those above it close
            int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
            ActivityController<? extends Activity> same = null;
            for (ActivityController<? extends Activity> open : stack) if (open.get().getClass() == cls) same = open;
            if (same != null && mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
                while (stack.peek() != same) {
                    top().finish();
                    stack.pop().pause().stop().destroy();
                }
                same.newIntent(intent);
                return;
            }
            stack.push(Robolectric.buildActivity(cls, intent).setup());
        }

        /** A started service runs as on Android: created, then handed the intent (an IntentService's on its own thread). */
        private static void startService(Intent intent) throws Exception {
            @SuppressWarnings("unchecked")
            Class<? extends android.app.Service> cls = (Class<? extends android.app.Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        }

        private Activity top() {
            return stack.peek().get();
        }

        /** Runs what is due (and what the back end answers), starts the activities and services asked for, drops the finished. */
        private void settle() throws Exception {
            for (int round = 0; round < 20; round++) {
                Thread.sleep(150);
                JobHost.announceWifi();
                shadowOf(Looper.getMainLooper()).idleFor(150, TimeUnit.MILLISECONDS);
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null && !stack.isEmpty()) next = shadowOf(top()).getNextStartedActivity();
                if (next != null) JobHost.resolve(next);
                if (next != null && next.getComponent() != null) open(next);
                Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
                if (service != null && service.getComponent() != null) startService(service);
                while (!stack.isEmpty() && top().isFinishing()) {
                    Activity done = stack.pop().pause().stop().destroy().get();
                    // its result goes back to the activity that asked for it
                    if (!stack.isEmpty()) {
                        try {
                            shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                        } catch (RuntimeException notAsked) {
                            // started without asking for a result
                        }
                    }
                }
                // one that finished under the new top (a screen that opened the next and closed) closes too, its dialogs with it,
                // and its result goes back to the activity under it
                java.util.List<ActivityController<? extends Activity>> open = new java.util.ArrayList<>(stack);
                for (int i = 1; i < open.size(); i++) {
                    if (!open.get(i).get().isFinishing()) continue;
                    Activity done = open.get(i).pause().stop().destroy().get();
                    stack.remove(open.get(i));
                    try {
                        if (i + 1 < open.size()) shadowOf(open.get(i + 1).get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                    } catch (RuntimeException notAsked) {
                        // started without asking for a result
                    }
                }
            }
            if (stack.isEmpty()) {
                System.out.println("(no activity left)");
                return;
            }
            View root = top().getWindow().getDecorView();
            System.out.println("== step " + step + ": " + top().getClass().getName());
            for (View window : windows()) print(window, "");
            android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
            if (toast != null && toast.getView() != null) {
                System.out.println("toast:");
                print(toast.getView(), "  ");
            } else if (toast != null) {
                System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            org.robolectric.shadows.ShadowToast.reset();
            File dir = new File("target/start");
            dir.mkdirs();
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(new File(dir, step + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            step++;
        }

        private static String idName(View view) {
            try {
                return view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                return "";
            }
        }

        private static void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) return;
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            String id = idName(view);
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }

        /** The root views of the top activity's window, then of the dialogs and pop-ups open over it. */
        private java.util.List<View> windows() {
            java.util.List<View> roots = new java.util.ArrayList<>();
            android.view.WindowManagerGlobal global = android.view.WindowManagerGlobal.getInstance();
            View activityWindow = top().getWindow().getDecorView();
            for (String name : global.getViewRootNames()) {
                View root = global.getRootView(name);
                // the windows of activities below the top one (or finished) stay out
                boolean otherActivity = ((android.view.WindowManager.LayoutParams) root.getLayoutParams()).type
                        == android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION && root != activityWindow;
                if (!otherActivity) roots.add(root);
            }
            // the activity's window first, the windows over it after
            roots.sort(java.util.Comparator.comparing(root -> root == activityWindow ? 0 : 1));
            return roots;
        }

        /** The visible view whose id name or text is the key, in the window on top first, on the screen before off it. */
        private View find(String key) {
            java.util.List<View> roots = windows();
            for (boolean onScreen : new boolean[]{true, false}) {
                for (int i = roots.size() - 1; i >= 0; i--) {
                    View found = find(roots.get(i), key, onScreen);
                    if (found != null) return found;
                }
            }
            return null;
        }

        private static View find(View view, String key, boolean onScreen) {
            if (view.getVisibility() != View.VISIBLE) return null;
            // by its words a label or button, not a field that holds what was typed
            if ((key.equals(idName(view)) || view instanceof TextView && !(view instanceof android.widget.EditText) && key.contentEquals(((TextView) view).getText()))
                    && (!onScreen || view.getGlobalVisibleRect(new android.graphics.Rect()))) return view;
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = find(((ViewGroup) view).getChildAt(i), key, onScreen);
                    if (found != null) return found;
                }
            }
            return null;
        }

        /** The view that a finger's tap on the given one reaches: the nearest up from it that takes the (long) click, or a list's row. */
        private static View taker(View view, boolean longClick) {
            for (View up = view; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
                if ((longClick ? up.isLongClickable() : up.isClickable()) || up.getParent() instanceof android.widget.AdapterView) return up;
            }
            return view;
        }
    }
}
