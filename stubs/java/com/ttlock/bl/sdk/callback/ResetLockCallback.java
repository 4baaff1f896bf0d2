// Stand-in for the TTLock SDK's ResetLockCallback (BLE smart-lock device, not served).
package com.ttlock.bl.sdk.callback;

public interface ResetLockCallback extends LockCallback {
    void onResetLockSuccess();
}
