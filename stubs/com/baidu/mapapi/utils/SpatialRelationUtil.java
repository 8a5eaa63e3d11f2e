// Stand-in for SpatialRelationUtil of the Baidu map SDK (com.baidu.mapapi, not served): whether a point lies within
// a circle, by great-circle distance.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class SpatialRelationUtil {
    private static final double EARTH_RADIUS_M = 6371000.0;

    public static boolean isCircleContainsPoint(LatLng center, int radiusMeters, LatLng point) {
        double lat1 = Math.toRadians(center.latitude), lat2 = Math.toRadians(point.latitude);
        double dLat = lat2 - lat1, dLng = Math.toRadians(point.longitude - center.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double distance = 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(a)));
        return distance <= radiusMeters;
    }
}
