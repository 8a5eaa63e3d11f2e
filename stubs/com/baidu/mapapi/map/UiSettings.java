// Stand-in for UiSettings of the Baidu map SDK (com.baidu.mapapi, not served): the map's controls.
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean compassEnabled;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
