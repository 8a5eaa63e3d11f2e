package com.alrezo.tornado.utils;

import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.smartlocation.SmartLocation;
import com.baidu.location.BDLocation;

/**
 * One position fix for a screen: the device's location from the app's SmartLocation, handed on as
 * the map SDK's BDLocation (latitude, longitude and accuracy; no street address is looked up).
 */
public class LocationUtil {

    public interface MyLocationListener {
        void onReceiveLocation(BDLocation location);
    }

    public void getMyLocation(MyLocationListener listener) {
        // Each call builds a new one-fix request, and the listener runs when that fix arrives.
        new SmartLocation.Builder(MyApplication.instance).build().location().oneFix().start(location -> {
            BDLocation bdLocation = new BDLocation();
            bdLocation.setLatitude(location.getLatitude());
            bdLocation.setLongitude(location.getLongitude());
            // The accuracy becomes the radius. Only latitude, longitude and radius are set on the
            // BDLocation.
            bdLocation.setRadius(location.getAccuracy());
            listener.onReceiveLocation(bdLocation);
        });
    }
}
