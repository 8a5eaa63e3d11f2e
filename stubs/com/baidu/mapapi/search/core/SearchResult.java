// Stand-in for SearchResult of the Baidu map SDK (com.baidu.mapapi, not served): how a search ended.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_KEYWORD, NETWORK_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
