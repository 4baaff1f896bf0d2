/*
 * Receives notices the camera sends on its own, with their int parameter, on the reader thread.
 */
package com.lanlevan.f4_plus_sdk.api;

import com.lanlevan.f4_plus_sdk.type.MsgId;

public interface NotificationListener {
    void onReceive(MsgId msgId, int param);
}
