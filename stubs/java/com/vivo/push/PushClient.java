// Stand-in for the vivo push SDK's PushClient (outside service, not served): push is not supported here, so it
// registers nothing and every request is answered with a failure.
package com.vivo.push;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

public class PushClient {
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) { return INSTANCE; }

    public void initialize(PushConfig config) throws VivoPushException {}

    public boolean isSupport() { return false; }

    public void turnOnPush(IPushActionListener listener) { if (listener != null) listener.onStateChanged(-1); }

    public void getRegId(IPushQueryActionListener listener) { if (listener != null) listener.onFail(-1); }
}
