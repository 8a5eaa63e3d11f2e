// Stand-in for BDLocation of the Baidu location SDK (com.baidu.location, not served): one position fix,
// its accuracy, street address and nearby points of interest.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    private double latitude;
    private double longitude;
    private float radius;
    private String addrStr;
    private List<Poi> poiList = new ArrayList<>();

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    /**
     * Always empty here, since nothing adds to it. The SDK lists nearby places when the option
     * asks for them.
     */
    public List<Poi> getPoiList() {
        return poiList;
    }

    private float direction;
    private String city;

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    /** The fix's city; null, as the stand-in has no geocoding service to name it. */
    public String getCity() {
        return city;
    }

    private String province;
    private String district;
    private String adCode;

    /** The fix's province, district and area code; null, as for the city. */
    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }
}
