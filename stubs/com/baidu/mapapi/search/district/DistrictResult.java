// Stand-in for DistrictResult of the Baidu map SDK (com.baidu.mapapi, not served): a district's centre and outline.
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class DistrictResult extends SearchResult {
    private LatLng centerPt;
    private List<List<LatLng>> polylines;

    public LatLng getCenterPt() {
        return centerPt;
    }

    public List<List<LatLng>> getPolylines() {
        return polylines;
    }
}
