// Stand-in for the Baidu map SDK's POI search listener (outside service, not served).
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);
    void onGetPoiDetailResult(PoiDetailResult result);
    void onGetPoiDetailResult(PoiDetailSearchResult result);
    void onGetPoiIndoorResult(PoiIndoorResult result);
}
