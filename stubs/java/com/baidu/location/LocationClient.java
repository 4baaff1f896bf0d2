// Stand-in for the Baidu location client (outside service, not served), for the app's missing LocService to
// wrap: there is no location service, so each start() answers every listener, on the main thread, with the device's
// last known location (LocationManager, GPS provider) as a GPS fix, or without one an empty fix (type 0, which the
// app's LocationListener reads as a failure).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private boolean started;

    public LocationClient(Context context) { this.context = context; }

    public void registerLocationListener(BDAbstractLocationListener listener) { if (listener != null) listeners.add(listener); }
    public void unRegisterLocationListener(BDAbstractLocationListener listener) { listeners.remove(listener); }
    public boolean isStarted() { return started; }
    public void stop() { started = false; }

    public void start() {
        started = true;
        main.post(() -> {
            android.location.Location last = null;
            try {
                last = ((android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                        .getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
            } catch (SecurityException e) {
                // no location permission: no fix
            }
            BDLocation fix = last == null ? new BDLocation() : new BDLocation(61, last.getLatitude(), last.getLongitude());
            for (BDAbstractLocationListener l : listeners) l.onReceiveLocation(fix);
        });
    }
}
