// Replacement for EasyPermission (com.zyq.easypermission, not served): the members this app calls, written from its callers.
package com.zyq.easypermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Checks and asks permissions through Android and hands each answer to the EasyPermissionResult stored
 * under its request code. Knows the top activity from the lifecycle callbacks registered in init.
 */
public class EasyPermissionHelper {
    static final int APP_DETAILS_REQUEST_CODE = 0x7E57;
    private static final EasyPermissionHelper INSTANCE = new EasyPermissionHelper();

    private Application application;
    private WeakReference<Activity> top = new WeakReference<>(null);
    private final Map<Integer, EasyPermission> pending = new HashMap<>();
    private EasyPermission inSettings;

    public static EasyPermissionHelper getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { top = new WeakReference<>(a); }
            @Override public void onActivityStarted(Activity a) { top = new WeakReference<>(a); }
            @Override public void onActivityResumed(Activity a) { top = new WeakReference<>(a); }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { if (top.get() == a) top = new WeakReference<>(null); }
        });
    }

    public Activity getTopActivity() {
        return top.get();
    }

    public boolean hasPermission(String... permissions) {
        Context context = application != null ? application : top.get();
        if (context == null) return false;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    void request(EasyPermission req) {
        Activity activity = top.get();
        if (hasPermission(req.perms)) {
            if (req.result != null) req.result.onPermissionsAccess(req.requestCode);
        } else if (activity != null) {
            pending.put(req.requestCode, req);
            ActivityCompat.requestPermissions(activity, req.perms, req.requestCode);
        } else if (req.result != null) {
            List<String> denied = new ArrayList<>();
            for (String p : req.perms) if (!hasPermission(p)) denied.add(p);
            req.result.onPermissionsDismiss(req.requestCode, denied);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        EasyPermission req = pending.remove(requestCode);
        if (req == null || req.result == null) return;
        List<String> denied = new ArrayList<>();
        List<String> neverAsk = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) continue;
            denied.add(permissions[i]);
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) neverAsk.add(permissions[i]);
        }
        if (denied.isEmpty()) {
            req.result.onPermissionsAccess(requestCode);
        } else if (!neverAsk.isEmpty() && !req.result.onDismissAsk(requestCode, neverAsk) && req.autoOpenAppDetails) {
            showSettingsAlert(activity, req, denied);
        } else {
            req.result.onPermissionsDismiss(requestCode, denied);
        }
    }

    private void showSettingsAlert(Activity activity, EasyPermission req, List<String> denied) {
        String title = req.alertInfo != null ? req.alertInfo.getTitle() : "权限申请";
        String message = req.alertInfo != null ? req.alertInfo.getMessage() : "请在设置中开启所需权限";
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("去设置", (d, w) -> {
                    inSettings = req;
                    req.result.openAppDetails();
                })
                .setNegativeButton("取消", (d, w) -> req.result.onPermissionsDismiss(req.requestCode, denied))
                .show();
    }

    /** Opens this app's page in the system settings from the top activity. */
    public void openAppDetails() {
        Activity activity = top.get();
        if (activity == null) return;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, APP_DETAILS_REQUEST_CODE);
    }

    /** Back from the settings page: checks the permissions of that request again and answers it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        EasyPermission req = inSettings;
        if (requestCode != APP_DETAILS_REQUEST_CODE || req == null) return;
        inSettings = null;
        List<String> denied = new ArrayList<>();
        for (String p : req.perms) if (!hasPermission(p)) denied.add(p);
        if (denied.isEmpty()) req.result.onPermissionsAccess(req.requestCode);
        else req.result.onPermissionsDismiss(req.requestCode, denied);
    }
}
