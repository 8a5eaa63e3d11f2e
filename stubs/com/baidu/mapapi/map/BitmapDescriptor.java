// Stand-in for BitmapDescriptor of the Baidu map SDK (com.baidu.mapapi, not served): a marker image; the
// callers here only hold one.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
