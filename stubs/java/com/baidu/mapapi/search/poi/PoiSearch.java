// Stand-in for the Baidu map SDK's PoiSearch (outside service, not served): every search answers, on the main
// thread, with an empty "not found" result through the listener.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

public class PoiSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() { return new PoiSearch(); }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) { this.listener = listener; }

    public boolean searchInCity(PoiCitySearchOption option) {
        main.post(() -> { if (listener != null) listener.onGetPoiResult(new PoiResult()); });
        return true;
    }

    public void destroy() { listener = null; }
}
