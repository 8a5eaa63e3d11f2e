// Stand-in for com.baidu.mapapi.model.LatLng of the Baidu map SDK (com.baidu.mapapi.model, not served).
package com.baidu.mapapi.model;

public class LatLng {
}
