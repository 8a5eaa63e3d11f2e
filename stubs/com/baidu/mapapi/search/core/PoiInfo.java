// Stand-in for PoiInfo of the Baidu map SDK (com.baidu.mapapi, not served): a place with a name and an address.
package com.baidu.mapapi.search.core;

public class PoiInfo {
    public String name;
    public String address;
}
