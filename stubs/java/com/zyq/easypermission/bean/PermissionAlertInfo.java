// Replacement for EasyPermission (com.zyq.easypermission, not served): the members this app calls, written from its callers.
package com.zyq.easypermission.bean;

/** Title and message of the dialog that explains a permanently refused permission and offers the settings. */
public class PermissionAlertInfo {
    private final String title;
    private final String message;

    public PermissionAlertInfo(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
