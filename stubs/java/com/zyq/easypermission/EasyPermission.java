// Replacement for EasyPermission (com.zyq.easypermission, not served): the members this app calls, written from its callers.
package com.zyq.easypermission;

import com.zyq.easypermission.bean.PermissionAlertInfo;

/** A permission request built by chained calls and sent by requestPermission() from the top activity. */
public class EasyPermission {
    int requestCode;
    String[] perms = new String[0];
    EasyPermissionResult result;
    PermissionAlertInfo alertInfo;
    boolean autoOpenAppDetails;

    public static EasyPermission build() {
        return new EasyPermission();
    }

    public EasyPermission mRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public EasyPermission mPerms(String... perms) {
        this.perms = perms;
        return this;
    }

    public EasyPermission mResult(EasyPermissionResult result) {
        this.result = result;
        return this;
    }

    public EasyPermission mAlertInfo(PermissionAlertInfo alertInfo) {
        this.alertInfo = alertInfo;
        return this;
    }

    public EasyPermission setAutoOpenAppDetails(boolean autoOpenAppDetails) {
        this.autoOpenAppDetails = autoOpenAppDetails;
        return this;
    }

    /** Answers at once when all are granted; otherwise asks Android and answers in onRequestPermissionsResult. */
    public EasyPermission requestPermission() {
        EasyPermissionHelper.getInstance().request(this);
        return this;
    }
}
