// Stand-in for the Baidu map SDK's SearchResult (outside service, not served): the stand-in searches find nothing.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
