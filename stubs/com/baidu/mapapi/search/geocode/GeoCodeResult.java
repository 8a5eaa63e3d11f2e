// Stand-in for GeoCodeResult of the Baidu map SDK (com.baidu.mapapi, not served): an address's position.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
