// Stand-in for CityInfo of the Baidu map SDK (com.baidu.mapapi, not served): a city where a search found places.
package com.baidu.mapapi.search.core;

public class CityInfo {
    public String city;
    public int num;
}
