// Stand-in for PoiDetailSearchResult of the Baidu map SDK (com.baidu.mapapi, not served): a place search's detail answer.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
