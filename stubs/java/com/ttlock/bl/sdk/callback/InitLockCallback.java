// Stand-in for the TTLock SDK's InitLockCallback (BLE smart-lock device, not served).
package com.ttlock.bl.sdk.callback;

public interface InitLockCallback extends LockCallback {
    void onInitLockSuccess(String lockData);
}
