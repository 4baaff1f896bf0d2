// Stand-in for the TTLock SDK's unlock/lock result (BLE smart-lock device): what TTLockClient's lock answers an open or close with.
package com.ttlock.bl.sdk.entity;

public class ControlLockResult {}
