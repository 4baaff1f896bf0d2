// Stand-in for the TTLock SDK's scanned lock (BLE smart-lock device, not served); the stand-in finds none.
package com.ttlock.bl.sdk.api;

public class ExtendedBluetoothDevice {
    private String name;

    public String getName() { return name; }
}
