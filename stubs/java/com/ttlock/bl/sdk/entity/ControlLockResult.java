// Stand-in for the TTLock SDK's unlock/lock result (BLE smart-lock device, not served); the stand-in never sends one.
package com.ttlock.bl.sdk.entity;

public class ControlLockResult {}
