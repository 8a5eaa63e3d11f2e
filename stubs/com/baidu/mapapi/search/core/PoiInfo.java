// Stand-in for PoiInfo of the Baidu map SDK (com.baidu.mapapi, not served): a place with a name, an address, its
// position and city.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
    public String city;
    public String uid;
}
