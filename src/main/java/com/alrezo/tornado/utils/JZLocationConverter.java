package com.alrezo.tornado.utils;

/**
 * Converts WGS-84 coordinates (GPS) to GCJ-02 (the offset system Chinese maps use). Points
 * outside China are returned unchanged.
 */
public class JZLocationConverter {
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    public static class LatLng {
        public double latitude;
        public double longitude;

        public LatLng(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    /**
     * Points outside the box get a new LatLng, never the argument itself, so changing the result
     * never changes the input.
     */
    public static LatLng wgs84ToGcj02(LatLng location) {
        if (outOfChina(location.latitude, location.longitude)) {
            return new LatLng(location.latitude, location.longitude);
        }
        // Both transforms take offsets from longitude 105 and latitude 35; for example, 116.4,
        // 39.9 gives x = 11.4 and y = 4.9.
        double dLat = transformLat(location.longitude - 105.0, location.latitude - 35.0);
        double dLon = transformLon(location.longitude - 105.0, location.latitude - 35.0);
        double radLat = location.latitude / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        // magic is 1 - e² sin² φ. Below, magic^1.5 gives the meridian radius a(1 - e²)/magic^1.5,
        // and sqrt(magic) gives the parallel radius a cos φ / sqrt(magic), which turn the shifts
        // into degrees.
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new LatLng(location.latitude + dLat, location.longitude + dLon);
    }

    private static boolean outOfChina(double lat, double lon) {
        // The test is a plain rectangle, so every point inside these bounds is shifted, whatever
        // country it lies in.
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
