// Stand-in for the Baidu map SDK's PoiDetailResult (outside service, not served): the stand-in never sends one.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {}
