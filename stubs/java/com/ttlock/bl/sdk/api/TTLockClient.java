// Stand-in for the TTLock SDK (BLE smart-lock device): one lock is in reach. A scan finds it; its first init gives its
// lock data (its MAC and the key it holds, as JSON), which it then asks of every command: with its own key it opens or
// closes and logs the operation, with another (a wrong password) it refuses; a reset with its key makes it new again.
// Callbacks come on the main thread, as the SDK's do.
package com.ttlock.bl.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ttlock.bl.sdk.callback.ControlLockCallback;
import com.ttlock.bl.sdk.callback.GetOperationLogCallback;
import com.ttlock.bl.sdk.callback.InitLockCallback;
import com.ttlock.bl.sdk.callback.LockCallback;
import com.ttlock.bl.sdk.callback.ResetLockCallback;
import com.ttlock.bl.sdk.callback.ScanLockCallback;
import com.ttlock.bl.sdk.entity.ControlLockResult;
import com.ttlock.bl.sdk.entity.LockError;

import java.util.UUID;

public class TTLockClient {
    private static final TTLockClient INSTANCE = new TTLockClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The lock in reach. */
    private final ExtendedBluetoothDevice lock = new ExtendedBluetoothDevice("S202_8C3A1F", "C4:8D:12:8C:3A:1F");
    /** The key that the lock holds since its init (null: new), and its operations not read yet. */
    private String key;
    private JsonArray log = new JsonArray();

    public static TTLockClient getDefault() { return INSTANCE; }

    public void prepareBTService(Context context) {}
    public void stopBTService() {}
    public boolean isBLEEnabled(Context context) { return true; }
    public void requestBleEnable(Activity activity) {}

    public void startScanLock(ScanLockCallback callback) {
        main.post(() -> callback.onScanLockSuccess(lock));
    }

    public void initLock(ExtendedBluetoothDevice device, InitLockCallback callback) {
        if (!reach(device.getAddress(), callback)) return;
        if (key != null) {
            fail(callback, "Lock is not in setting mode");
            return;
        }
        key = UUID.randomUUID().toString();
        JsonObject data = new JsonObject();
        data.addProperty("lockMac", lock.getAddress());
        data.addProperty("lockName", lock.getName());
        data.addProperty("aesKey", key);
        main.post(() -> callback.onInitLockSuccess(data.toString()));
    }

    public void resetLock(String lockData, String lockMac, ResetLockCallback callback) {
        if (!owner(lockData, callback)) return;
        key = null;
        main.post(callback::onResetLockSuccess);
    }

    public void controlLock(int action, String lockData, String lockMac, ControlLockCallback callback) {
        if (!owner(lockData, callback)) return;
        JsonObject record = new JsonObject();
        record.addProperty("recordId", log.size() + 1);
        record.addProperty("recordType", action);
        record.addProperty("operateDate", System.currentTimeMillis());
        record.addProperty("uid", 0);
        log.add(record);
        main.post(() -> callback.onControlLockSuccess(new ControlLockResult()));
    }

    public void getOperationLog(int logType, String lockData, String lockMac, GetOperationLogCallback callback) {
        if (!owner(lockData, callback)) return;
        String records = log.toString();
        log = new JsonArray();
        main.post(() -> callback.onGetLogSuccess(records));
    }

    private boolean reach(String mac, LockCallback callback) {
        if (lock.getAddress().equalsIgnoreCase(mac)) return true;
        fail(callback, "Lock not found");
        return false;
    }

    /** Whether the lock data is this lock's with the key it holds; else the lock refuses. */
    private boolean owner(String lockData, LockCallback callback) {
        JsonObject data;
        try {
            data = JsonParser.parseString(lockData).getAsJsonObject();
        } catch (RuntimeException e) {
            fail(callback, "Invalid lock data");
            return false;
        }
        if (!reach(data.get("lockMac").getAsString(), callback)) return false;
        if (key != null && key.equals(data.get("aesKey").getAsString())) return true;
        fail(callback, "Wrong lock password");
        return false;
    }

    private void fail(LockCallback callback, String message) {
        if (callback != null) main.post(() -> callback.onFail(new LockError(message)));
    }
}
