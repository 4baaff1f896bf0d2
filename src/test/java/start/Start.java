// The start: boots the app in Robolectric as Android would (the manifest's Application, then its launcher activity,
// or the activity class or ARouter path given as the first argument), with the back-end stand-in of stubs/ serving on
// this machine, on a phone that is online, has a SIM, WeChat (the stand-in), a media store and contacts, and takes a
// person's steps from standard input, one a line:
//   type <id> <text>   click <id or text>   longclick <id or text>   tap <x> <y>   swipe <id or text> <up|down|left|right> [distance]
//   drag <id or text> <up|down|left|right> [distance] (a swipe held first for a long press)
//   open <activity class or /route> [key=value ...] [data=<uri>]   back   launch   wait <seconds>
//   wifi <ssid> [bssid]   place <latitude> <longitude>   photo <file>   file <file>   contact <name> <phone>   quit
// A click is a finger's touch at the view's centre on the screen, which a dialog over it takes (held for a long click);
// <id>#<n> names the n-th shown view with that id. Activities pause, stop, restart and resume as on Android; an intent
// goes to the app that takes it (the camera takes the last photo, the file picker the last file, the contacts the last
// contact), and one that none takes is printed; a permission asked for is answered.
// After each step it prints the visible view tree (class, id name, text) and saves the screen with its dialogs and
// pop-ups as target/start/<n>.png. Run it as the README says (java -cp ... start.Start [activity class or /route/path]).
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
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
        System.setProperty("start.target", args.length > 0 ? args[0] : "");
        for (Failure failure : JUnitCore.runClasses(Screen.class).getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(0);
    }

    @RunWith(RobolectricTestRunner.class)
    @org.robolectric.annotation.Config(shadows = {PhoneMediaRetriever.class, PhoneMediaExtractor.class, PhoneMediaPlayer.class, PhoneMediaRecorder.class}) // the phone's decoder and extractor read the video files, its player plays the sounds, its camera records
    @LooperMode(LooperMode.Mode.PAUSED)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {
        private static BackEndStandIn backEnd;

        /** The back end's stand-in, in the sandbox as the app: it reads the phone's clock (PhoneClock), which `wait` moves on. */
        @BeforeClass
        public static void startBackEnd() throws Exception {
            backEnd = JobHost.startBackEnd();
            System.setProperty("javax.net.ssl.trustStore", standin.server.ChatServerStandIn.keyStore());
            System.out.println("back end on " + backEnd.url());
        }

        @AfterClass
        public static void stopBackEnd() {
            backEnd.stop();
        }

        private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        private int step;
        private standin.media.MediaStoreStandIn media;
        private File shot;
        private File file;
        private standin.contacts.ContactsStandIn contacts;
        private Uri contact;
        private Object answered;
        private View seen;

        @Test
        public void run() throws Exception {
            String target = System.getProperty("start.target", "");
            android.app.Application app = RuntimeEnvironment.getApplication();
            JobHost.allowAsked();
            loadRouteTables(app);
            Robolectric.setupContentProvider(standin.calendar.CalendarStandIn.class, android.provider.CalendarContract.AUTHORITY);
            media = Robolectric.setupContentProvider(standin.media.MediaStoreStandIn.class, android.provider.MediaStore.AUTHORITY);
            contacts = Robolectric.setupContentProvider(standin.contacts.ContactsStandIn.class, android.provider.ContactsContract.AUTHORITY);
            // the phone: online, with its cameras, a SIM and WeChat, Douyin and Kuaishou installed
            JobHost.online(app);
            JobHost.cameras();
            JobHost.sim();
            WeChatStandIn.install();
            JobHost.openPlatforms();
            // the host's native graphics fill their JNI class cache at the first decode from a file descriptor, and two
            // threads there at once (Glide's, on a picked video) abort the JVM: the main thread makes that first decode
            try (java.io.FileInputStream none = new java.io.FileInputStream("/dev/null")) {
                android.graphics.BitmapFactory.decodeFileDescriptor(none.getFD());
            }
            if (target.startsWith("/")) ARouter.getInstance().build(target).navigation();
            else open(new Intent(app, target.isEmpty() ? launcher() : Class.forName(target)));
            settle();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
                String[] words = line.trim().split(" ");
                String rest = line.trim().substring(words[0].length()).trim();
                try {
                    switch (words[0]) {
                        case "type":
                            View field = find(words[1]);
                            String text = rest.substring(words[1].length()).trim();
                            if (field instanceof TextView) ((TextView) field).setText(text);
                            // a row of one-character boxes (a code's): the keyboard moves on box by box
                            else for (int i = 0; i < text.length(); i++) ((TextView) ((ViewGroup) field).getChildAt(i)).setText(text.substring(i, i + 1));
                            break;
                        case "click":
                        case "longclick":
                            // a finger's touch at the view's centre on the screen, held for a long click: a dialog over it takes it
                            float[] at = centre(find(rest));
                            Rect on = place(root(find(rest)));
                            System.out.println("touch at " + at[0] + "," + at[1]);
                            tap(on.left + at[0], on.top + at[1], words[0].equals("click") ? 50 : android.view.ViewConfiguration.getLongPressTimeout() + 100);
                            break;
                        case "tap":
                            tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]), 50);
                            break;
                        case "swipe":
                        case "drag":
                            // swipe <id or words> <up|down|left|right> [distance]: a finger's drag from the view's centre (drag: held
                            // there for a long press first, so it moves what it holds, a sorted list's item)
                            boolean far = words[words.length - 1].matches("\\d+");
                            String way = words[words.length - (far ? 2 : 1)];
                            View swiped = find(rest.substring(0, rest.lastIndexOf(way)).trim());
                            float[] from = centre(swiped);
                            float length = far ? Float.parseFloat(words[words.length - 1])
                                    : (way.equals("up") || way.equals("down") ? swiped.getHeight() : swiped.getWidth()) / 2f;
                            float dx = way.equals("left") ? -length : way.equals("right") ? length : 0;
                            float dy = way.equals("up") ? -length : way.equals("down") ? length : 0;
                            JobHost.finger(root(swiped), from[0], from[1], from[0] + dx, from[1] + dy,
                                    words[0].equals("drag") ? android.view.ViewConfiguration.getLongPressTimeout() + 100 : 0, 0);
                            // the lifted finger flings the list on: the phone's frames (each scrolls what flings) run it out
                            // before the next step, as a fling is over within a second or two, so the next touch is a tap
                            for (int frame = 0; frame < 200; frame++) {
                                shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
                                fling(root(swiped));
                            }
                            break;
                        case "open":
                            // open <activity class or /route> [key=value ...] [data=<uri>]: as a push, a link or another app opens it
                            // (numbers go as ints, true and false as booleans, a quoted value as a string: code="303")
                            Bundle extras = new Bundle();
                            Uri data = null;
                            for (int i = 1; i < words.length; i++) {
                                if (!words[i].contains("=")) continue;
                                String name = words[i].substring(0, words[i].indexOf('=')), value = words[i].substring(name.length() + 1);
                                if (name.equals("data")) data = Uri.parse(value);
                                else if (value.matches("\".*\"")) extras.putString(name, value.substring(1, value.length() - 1));
                                else if (value.matches("-?\\d{1,9}")) extras.putInt(name, Integer.parseInt(value));
                                else if (value.equals("true") || value.equals("false")) extras.putBoolean(name, Boolean.parseBoolean(value));
                                else extras.putString(name, value);
                            }
                            if (words[1].startsWith("/")) {
                                ARouter.getInstance().build(words[1]).with(extras).navigation();
                            } else {
                                Intent intent = words[1].contains("=") ? new Intent(Intent.ACTION_VIEW) : new Intent(app, Class.forName(words[1]));
                                app.startActivity(intent.setData(data).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            }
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
                            JobHost.joinWifi(words[1], true, words.length > 2 ? words[2] : null);
                            break;
                        case "place":
                            JobHost.atPlace(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                            break;
                        case "photo":
                            // in the album, and the camera's next shot
                            shot = new File(rest);
                            System.out.println("photo " + media.add(shot));
                            break;
                        case "file":
                            // in the phone's downloads, which its file picker answers with
                            file = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), new File(rest).getName());
                            file.getParentFile().mkdirs();
                            java.nio.file.Files.copy(new File(rest).toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                            System.out.println("file " + file);
                            break;
                        case "contact":
                            // contact <name> <phone>: in the phone's contacts, which answer a pick of a contact with it, of a phone number with its row
                            contact = contacts.add(words[1], rest.substring(words[1].length()).trim());
                            System.out.println("contact " + contact);
                            break;
                        case "wait":
                            JobHost.waitFor(Long.parseLong(words[1]));
                            break;
                        default:
                            System.out.println("steps: type <id> <text> | click <id or text> | longclick <id or text> | tap <x> <y>"
                                    + " | swipe <id or text> <up|down|left|right> [distance] | drag (the same, held first) | open <activity or /route> [key=value ...] [data=<uri>]"
                                    + " | back | launch | wait <s> | wifi <ssid> [bssid] | place <latitude> <longitude> | photo <file> | file <file>"
                                    + " | contact <name> <phone> | quit"
                                    + " (<id>#<n>: the n-th shown view with that id)");
                            continue;
                    }
                } catch (Exception e) {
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

        /**
         * Opens the activity as Android does: the one on top pauses, the new one is created, started and resumed, and
         * the one below stops (or resumes again if the new one fails to come up or finishes in its onCreate); a new task closes the old one's
         * activities first.
         */
        private void open(Intent intent) throws Exception {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> open : stack) open.get().finish();
                close(null);
            }
            // a single-task activity that is open takes the new intent, and those above it close
            int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
            ActivityController<? extends Activity> same = null;
            for (ActivityController<? extends Activity> open : stack) if (open.get().getClass() == cls) same = open;
            if (same != null && mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
                if (same == stack.peek()) same.pause().newIntent(intent).resume();
                for (ActivityController<? extends Activity> open : stack) {
                    if (open == same) break;
                    open.get().finish();
                }
                close(intent);
                return;
            }
            ActivityController<? extends Activity> below = stack.peek();
            if (below != null) below.pause();
            ActivityController<? extends Activity> opening = Robolectric.buildActivity(cls, intent);
            try {
                // one that finishes in its onCreate (an SDK's entry handing on an answer) is destroyed unstarted and unseen,
                // and the one below, only paused, resumes without a stop, as on Android
                if (opening.create().get().isFinishing()) {
                    opening.destroy();
                    if (below != null) {
                        JobHost.result(opening.get(), below.get());
                        below.resume();
                    }
                    return;
                }
                opening.start().postCreate(null).resume().visible().topActivityResumed(true);
            } catch (RuntimeException failed) {
                // one that fails to come up closes, as the phone closes a screen that stops the app, and the one below comes back
                try {
                    opening.get().finish();
                    opening.destroy();
                } catch (RuntimeException halfCreated) {
                    // its closing fails where its start did
                }
                if (below != null) below.resume();
                throw failed;
            }
            stack.push(opening);
            if (below != null) below.stop();
        }

        /**
         * Closes the finished activities on top, each result going back to the one below, and brings back the one that
         * is then on top, as Android does: restarted and started, handed the result and the new intent if one brings it
         * back, and resumed.
         */
        private void close(Intent intent) {
            Activity done = null;
            while (!stack.isEmpty() && top().isFinishing()) {
                if (done != null) JobHost.result(done, top());
                ActivityController<? extends Activity> closing = stack.pop();
                // the one on top is resumed, those below it stopped
                if (done == null) closing.pause().stop();
                done = closing.destroy().get();
            }
            if (done != null && !stack.isEmpty()) {
                stack.peek().restart();
                JobHost.result(done, top());
                if (intent != null) stack.peek().newIntent(intent);
                stack.peek().resume();
            }
        }

        /**
         * An intent goes to the app that takes it: this app's activity opens; the camera takes its next shot (photo);
         * WeChat (the stand-in) takes a share and answers the SDK's; the file picker and the contacts answer with the last
         * file and contact put on the phone; one that no app on the phone takes fails.
         */
        private void take(Intent intent) throws Exception {
            intent = JobHost.resolve(intent);
            android.content.ComponentName to = intent.getComponent();
            Uri answer; // the file picker's or the contacts' answer
            if (to != null && to.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                open(intent);
            } else if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())
                    || android.provider.MediaStore.ACTION_VIDEO_CAPTURE.equals(intent.getAction())) {
                if (shot == null) throw new IllegalStateException("the camera has no next shot: give one with photo <file>");
                Uri output = intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
                if (output == null) output = media.add(shot);
                else try (java.io.OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                    java.nio.file.Files.copy(shot.toPath(), out);
                }
                System.out.println("the camera takes " + shot);
                shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(output));
            } else if (to != null && to.getPackageName().equals(WeChatStandIn.PACKAGE)) {
                System.out.println("WeChat takes " + intent);
                if (intent.hasExtra("_wxapi_basereq_transaction")) WeChatStandIn.answer(intent);
            } else if (to != null && VideoAppsStandIn.name(to.getPackageName()) != null) {
                System.out.println(VideoAppsStandIn.name(to.getPackageName()) + " opens: " + intent);
            } else if ((answer = JobHost.picked(top(), intent, file, contact)) != null) {
                System.out.println("the phone answers " + intent + " with " + answer);
            } else {
                System.out.println("no app on the phone takes " + intent);
            }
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
                JobHost.frames();
                shadowOf(Looper.getMainLooper()).idleFor(150, TimeUnit.MILLISECONDS);
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null && !stack.isEmpty()) next = shadowOf(top()).getNextStartedActivity();
                try {
                    if (next != null) take(next);
                    // a permission asked for is answered as the phone does: granted if the manifest asks for it (granted at the start)
                    org.robolectric.shadows.ShadowActivity.PermissionsRequest request = stack.isEmpty() ? null : shadowOf(top()).getLastRequestedPermission();
                    if (request != null && request != answered) {
                        answered = request;
                        int[] results = new int[request.requestedPermissions.length];
                        for (int i = 0; i < results.length; i++) results[i] = top().checkSelfPermission(request.requestedPermissions[i]);
                        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                    }
                    Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
                    if (service != null && service.getComponent() != null) startService(service);
                } catch (Exception e) {
                    System.out.println("step failed: " + e);
                }
                close(null);
                // one that finished under the top (a screen that opened the next and closed) closes too, its dialogs with it,
                // and its result goes back to the activity under it
                java.util.List<ActivityController<? extends Activity>> open = new java.util.ArrayList<>(stack);
                for (int i = 1; i < open.size(); i++) {
                    if (!open.get(i).get().isFinishing()) continue;
                    Activity done = open.get(i).destroy().get();
                    stack.remove(open.get(i));
                    if (i + 1 < open.size()) JobHost.result(done, open.get(i + 1).get());
                }
                // a snackbar that comes in lasts a second or two: the screen is read while it shows
                View bar = stack.isEmpty() ? null : snackbar(top().getWindow().getDecorView());
                if (bar != null && bar != seen) {
                    seen = bar;
                    break;
                }
            }
            if (stack.isEmpty()) {
                System.out.println("(no activity left)");
                return;
            }
            View root = top().getWindow().getDecorView();
            System.out.println("== step " + step + ": " + top().getClass().getName());
            for (View window : windows()) {
                System.out.println("window at " + place(window).toShortString());
                print(window, "");
            }
            // a toast's words: a plain toast's text, or the texts of the app's own toast view
            if (org.robolectric.shadows.ShadowToast.getLatestToast() != null) System.out.println("toast: " + JobHost.toast());
            org.robolectric.shadows.ShadowToast.reset();
            File dir = new File("target/start");
            dir.mkdirs();
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                // the activity's window, and each window over it in its place, the screen below dimmed where it asks
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                for (View window : windows()) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
                    if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
                    Rect place = place(window);
                    canvas.save();
                    canvas.translate(place.left, place.top);
                    JobHost.drawingTime(window, android.os.SystemClock.uptimeMillis());
                    window.draw(canvas);
                    canvas.restore();
                }
                try (FileOutputStream out = new FileOutputStream(new File(dir, step + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            step++;
        }

        /** The snackbar shown in full under the view (slid in), or null. */
        private static View snackbar(View view) {
            if (view.getVisibility() != View.VISIBLE) return null;
            if (view instanceof com.google.android.material.snackbar.Snackbar.SnackbarLayout) return view.getTranslationY() == 0 ? view : null;
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                View bar = snackbar(((ViewGroup) view).getChildAt(i));
                if (bar != null) return bar;
            }
            return null;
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
                // the windows of activities below the top one (or finished) stay out, and so do their dialogs and pop-ups
                android.content.Context owner = root.getContext();
                while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) owner = ((android.content.ContextWrapper) owner).getBaseContext();
                boolean otherActivity = ((android.view.WindowManager.LayoutParams) root.getLayoutParams()).type
                        == android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION && root != activityWindow
                        || owner instanceof Activity && owner != top();
                if (!otherActivity) roots.add(root);
            }
            // the activity's window first, the windows over it after
            roots.sort(java.util.Comparator.comparing(root -> root == activityWindow ? 0 : 1));
            return roots;
        }

        /** Where the window lies on the screen, as the window manager places it: by its gravity and offsets. */
        private Rect place(View window) {
            View screen = top().getWindow().getDecorView();
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            Rect place = new Rect();
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, screen.getWidth(), screen.getHeight()), params.x, params.y, place);
            return place;
        }

        /**
         * A finger's tap (held that long) at that point of the screen: on the window on top there, or on a window over it
         * that holds the touches (a dialog; one that takes no focus holds none).
         */
        private void tap(float x, float y, long hold) {
            java.util.List<View> roots = windows();
            for (int i = roots.size() - 1; i >= 0; i--) {
                Rect place = place(roots.get(i));
                int flags = ((WindowManager.LayoutParams) roots.get(i).getLayoutParams()).flags;
                if (place.contains((int) x, (int) y) || i == 0 || (flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0) {
                    JobHost.finger(roots.get(i), x - place.left, y - place.top, x - place.left, y - place.top, hold);
                    return;
                }
            }
        }

        /** The centre of the view's part on the screen, in its window: of its words where they show, as a finger touches them. */
        private static float[] centre(View view) {
            Rect shown = new Rect();
            if (!view.getGlobalVisibleRect(shown)) throw new IllegalArgumentException(idName(view) + " is off the screen: swipe to it");
            android.text.Layout words = view instanceof TextView ? ((TextView) view).getLayout() : null;
            if (words != null && words.getLineCount() > 0 && ((TextView) view).length() > 0) {
                int[] at = new int[2];
                view.getLocationInWindow(at);
                float x = at[0] + ((TextView) view).getTotalPaddingLeft() - view.getScrollX() + (words.getLineLeft(0) + words.getLineRight(0)) / 2;
                float y = at[1] + ((TextView) view).getTotalPaddingTop() - view.getScrollY() + (words.getLineTop(0) + words.getLineBottom(words.getLineCount() - 1)) / 2f;
                if (shown.contains((int) x, (int) y)) return new float[]{x, y};
            }
            return new float[]{shown.exactCenterX(), shown.exactCenterY()};
        }

        /** A frame's scrolling: each view in the tree scrolls on where it flings (as the frame's drawing has it do). */
        private static void fling(View view) {
            view.computeScroll();
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) fling(((ViewGroup) view).getChildAt(i));
        }

        /** The root view of the view's window, which hands a touch down to the view under it. */
        private static View root(View view) {
            return view.getRootView();
        }

        /**
         * The visible view whose id name or text is the key, in the window on top first, on the screen before off it;
         * <id>#<n> is the n-th visible view with that id, in the order that the tree prints them.
         */
        private View find(String key) {
            java.util.List<View> roots = windows();
            java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+)#(\\d+)").matcher(key);
            for (int i = roots.size() - 1; nth.matches() && i >= 0; i--) {
                java.util.List<View> all = new java.util.ArrayList<>();
                find(roots.get(i), nth.group(1), false, all);
                int n = Integer.parseInt(nth.group(2));
                if (all.size() >= n && n > 0) return all.get(n - 1);
                if (!all.isEmpty()) throw new IllegalArgumentException("only " + all.size() + " views " + nth.group(1));
            }
            for (boolean onScreen : new boolean[]{true, false}) {
                for (int i = roots.size() - 1; i >= 0; i--) {
                    java.util.List<View> found = new java.util.ArrayList<>();
                    find(roots.get(i), key, onScreen, found);
                    if (!found.isEmpty()) return found.get(0);
                }
            }
            throw new IllegalArgumentException("no view " + key);
        }

        private static void find(View view, String key, boolean onScreen, java.util.List<View> found) {
            if (view.getVisibility() != View.VISIBLE) return;
            // by its words a label or button, not a field that holds what was typed
            if ((key.equals(idName(view)) || view instanceof TextView && !(view instanceof android.widget.EditText) && key.contentEquals(((TextView) view).getText()))
                    && (!onScreen || view.getGlobalVisibleRect(new Rect()))) found.add(view);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), key, onScreen, found);
            }
        }
    }
}
