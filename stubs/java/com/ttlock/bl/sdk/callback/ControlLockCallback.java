// Stand-in for the TTLock SDK's ControlLockCallback (BLE smart-lock device, not served).
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.ControlLockResult;

public interface ControlLockCallback extends LockCallback {
    void onControlLockSuccess(ControlLockResult result);
}
