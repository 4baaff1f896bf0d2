// Replacement for EasyPermission (com.zyq.easypermission, not served): the members this app calls, written from its callers.
package com.zyq.easypermission;

import java.util.List;

/** Answers of one permission request; subclasses override what they need. */
public class EasyPermissionResult {
    /** Every permission asked for is granted. */
    public void onPermissionsAccess(int requestCode) {
    }

    /** Some permissions were refused (permissions lists them). */
    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
    }

    /**
     * Some permissions were refused with "don't ask again". Return true to handle it yourself; false
     * lets the request show its alert that offers the app's settings (when auto-open is on).
     */
    public boolean onDismissAsk(int requestCode, List<String> permissions) {
        return false;
    }

    /** Opens the app's system settings page; the permissions are checked again on return. */
    public void openAppDetails() {
        EasyPermissionHelper.getInstance().openAppDetails();
    }
}
