// Stand-in for HWLocation of Huawei HMS Location (com.huawei.hms.location, not served): a position.
package com.huawei.hms.location;

public class HWLocation {
    private double latitude;
    private double longitude;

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
}
