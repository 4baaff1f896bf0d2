// Stand-in for the Baidu location client (outside service, not served), for the app's missing LocService to
// wrap: there is no location service, so each start() answers every listener, on the main thread, with an
// empty fix (type 0, which the app's LocationListener reads as a failure).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {}

    public void registerLocationListener(BDAbstractLocationListener listener) { if (listener != null) listeners.add(listener); }
    public void unRegisterLocationListener(BDAbstractLocationListener listener) { listeners.remove(listener); }
    public boolean isStarted() { return started; }
    public void stop() { started = false; }

    public void start() {
        started = true;
        main.post(() -> { for (BDAbstractLocationListener l : listeners) l.onReceiveLocation(new BDLocation()); });
    }
}
