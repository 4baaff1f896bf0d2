/*
 * Receives callbacks from the vivo push SDK. A tapped notification's skip content is passed to
 * PushRouter.init with the source tag "vivo" to route the user. Registration IDs, pass-through
 * messages and foreground notifications are only written to the log and are not stored or acted
 * on.
 */
package com.dalvedor.soft.android.Service;

import android.content.Context;
import android.util.Log;

import com.dalvedor.soft.android.PushRouter;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VIVOPushMessageReceiver extends OpenClientPushMessageReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        //点击通知后,根据通知内容做相应的跳转和处理
        PushRouter.init(message.getSkipContent(),"vivo",context,null);
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        Log.i("VIVOPushMessageReceiver", "onReceiveRegId="+regId);
    }

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
        Log.i("VIVOPushMessageReceiver", "onTransmissionMessage="+message.getMessage());
    }

    @Override
    public void onForegroundMessageArrived(UPSNotificationMessage message) {
        Log.i("VIVOPushMessageReceiver", "收到前台不展示消息 onForegroundMessageArrived="+message);
    }
}
