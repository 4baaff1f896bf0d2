// Stand-in for the vivo push SDK's message receiver (outside service, not served): no push arrives, so none of
// the callbacks is called.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {}

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {}
    public void onReceiveRegId(Context context, String regId) {}
    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {}
    public void onForegroundMessageArrived(UPSNotificationMessage message) {}
}
