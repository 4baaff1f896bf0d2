// Stand-in for the Baidu map SDK's PoiResult (outside service, not served): always "not found" with no places.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class PoiResult extends SearchResult {
    public List<PoiInfo> getAllPoi() { return Collections.emptyList(); }
}
