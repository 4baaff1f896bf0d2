// Stand-in for the TTLock SDK's callback base (BLE smart-lock device, not served): every callback can fail.
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.LockError;

public interface LockCallback {
    void onFail(LockError error);
}
