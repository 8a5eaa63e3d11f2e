// Stand-in for Overlay of the Baidu map SDK (com.baidu.mapapi, not served): a shape that the map holds until removed.
package com.baidu.mapapi.map;

public class Overlay {
    final OverlayOptions options;
    private final BaiduMap map;

    Overlay(BaiduMap map, OverlayOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
