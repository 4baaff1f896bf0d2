// Stand-in for the TTLock SDK's GetOperationLogCallback (BLE smart-lock device, not served).
package com.ttlock.bl.sdk.callback;

public interface GetOperationLogCallback extends LockCallback {
    void onGetLogSuccess(String records);
}
