// Stand-in for PoiDetailSearchOption of the Baidu map SDK (com.baidu.mapapi, not served): the place asked about.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {
    String poiUid;

    public PoiDetailSearchOption poiUid(String poiUid) {
        this.poiUid = poiUid;
        return this;
    }
}
