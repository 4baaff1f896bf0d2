// Stand-in for the Baidu map SDK's GeoCoder (outside service, not served): a lookup answers, on the main thread, through
// the listener: an address "not found", a point found at itself (ReverseGeoCodeResult).
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() { return new GeoCoder(); }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) { this.listener = listener; }

    public boolean geocode(GeoCodeOption option) {
        main.post(() -> { if (listener != null) listener.onGetGeoCodeResult(new GeoCodeResult()); });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        main.post(() -> { if (listener != null) listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(option.location)); });
        return true;
    }

    public void destroy() { listener = null; }
}
