// Stand-in for OnGetGeoCoderResultListener of the Baidu map SDK (com.baidu.mapapi, not served).
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
