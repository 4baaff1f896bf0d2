// Stand-in for the TTLock SDK's error (BLE smart-lock device, not served): what a failed lock operation reports.
package com.ttlock.bl.sdk.entity;

public class LockError {
    private final String errorMsg;

    public LockError(String errorMsg) { this.errorMsg = errorMsg; }

    public String getErrorMsg() { return errorMsg; }
}
