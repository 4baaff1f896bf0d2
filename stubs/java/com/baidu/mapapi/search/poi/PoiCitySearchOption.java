// Stand-in for the Baidu map SDK's PoiCitySearchOption (outside service, not served): city, keyword and page.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    public PoiCitySearchOption city(String city) { return this; }
    public PoiCitySearchOption keyword(String keyword) { return this; }
    public PoiCitySearchOption pageNum(int page) { return this; }
}
