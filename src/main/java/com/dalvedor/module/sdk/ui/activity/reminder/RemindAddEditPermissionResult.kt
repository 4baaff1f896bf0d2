/*
 * Each override only calls the EasyPermissionResult implementation, so permission callbacks behave
 * exactly as in the base class. The subclass gives reminder code a named place to change them.
 */
package com.dalvedor.module.sdk.ui.activity.reminder

import com.zyq.easypermission.EasyPermissionResult

class RemindAddEditPermissionResult : EasyPermissionResult() {
  override fun onPermissionsAccess(requestCode: Int) {
    super.onPermissionsAccess(requestCode)
  }

  override fun onPermissionsDismiss(requestCode: Int, permissions: List<String>) {
    super.onPermissionsDismiss(requestCode, permissions)
  }

  override fun onDismissAsk(requestCode: Int, permissions: List<String>): Boolean {
    // The base class's answer is returned unchanged.
    return super.onDismissAsk(requestCode, permissions)
  }

  override fun openAppDetails() {
    super.openAppDetails()
  }
}
