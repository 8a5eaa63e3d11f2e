// Stand-in for com.baidu.mapapi.search.core.PoiInfo of the Baidu map SDK (com.baidu.mapapi.search.core, not served).
package com.baidu.mapapi.search.core;

public class PoiInfo {
}
