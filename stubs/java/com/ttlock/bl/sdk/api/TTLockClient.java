// Stand-in for the TTLock SDK (BLE smart-lock device, not served): there is no lock to talk to, so scanning
// finds nothing and every lock operation reports failure (on the main thread) to its callback.
package com.ttlock.bl.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ttlock.bl.sdk.callback.ControlLockCallback;
import com.ttlock.bl.sdk.callback.GetOperationLogCallback;
import com.ttlock.bl.sdk.callback.InitLockCallback;
import com.ttlock.bl.sdk.callback.LockCallback;
import com.ttlock.bl.sdk.callback.ResetLockCallback;
import com.ttlock.bl.sdk.callback.ScanLockCallback;
import com.ttlock.bl.sdk.entity.LockError;

public class TTLockClient {
    private static final TTLockClient INSTANCE = new TTLockClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static TTLockClient getDefault() { return INSTANCE; }

    public void prepareBTService(Context context) {}
    public void stopBTService() {}
    /** The stand-in needs no radio, so the app goes on to the lock call, which then fails. */
    public boolean isBLEEnabled(Context context) { return true; }
    public void requestBleEnable(Activity activity) {}

    public void startScanLock(ScanLockCallback callback) { fail(callback, "No lock found"); }
    public void initLock(ExtendedBluetoothDevice device, InitLockCallback callback) { fail(callback, "Lock not found"); }
    public void resetLock(String lockData, String lockMac, ResetLockCallback callback) { fail(callback, "Lock not found"); }
    public void controlLock(int action, String lockData, String lockMac, ControlLockCallback callback) { fail(callback, "Lock not found"); }
    public void getOperationLog(int logType, String lockData, String lockMac, GetOperationLogCallback callback) { fail(callback, "Lock not found"); }

    private void fail(LockCallback callback, String message) {
        if (callback != null) main.post(() -> callback.onFail(new LockError(message)));
    }
}
