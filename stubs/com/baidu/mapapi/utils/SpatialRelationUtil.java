// Stand-in for com.baidu.mapapi.utils.SpatialRelationUtil of the Baidu map SDK (com.baidu.mapapi.utils, not served).
package com.baidu.mapapi.utils;

public class SpatialRelationUtil {
}
