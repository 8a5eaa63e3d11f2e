// Stand-in for OverlayOptions of the Baidu map SDK (com.baidu.mapapi, not served): what a shape on the map is.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
