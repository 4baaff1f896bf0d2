// Stand-in for the TTLock SDK's scanned lock (BLE smart-lock device): its name and MAC, as TTLockClient's lock in reach.
package com.ttlock.bl.sdk.api;

public class ExtendedBluetoothDevice {
    private String name;
    private String address;

    public ExtendedBluetoothDevice() {
    }

    ExtendedBluetoothDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() { return name; }

    public String getAddress() { return address; }
}
