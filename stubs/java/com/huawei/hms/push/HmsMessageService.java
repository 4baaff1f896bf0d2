// Stand-in for the Huawei HMS push service base class (outside service, not served): no push arrives, so its
// callbacks are never called by the stand-in.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public void onNewToken(String token) {}

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
