package com.alrezo.tornado.utils

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Distances between map coordinates.
 */
object WGS84Utils {
    private const val EARTH_RADIUS = 6378137.0

    /**
     * Great-circle distance in metres between two GCJ-02 points (longitude, latitude in degrees);
     * the offset of GCJ-02 is the same for nearby points, so it cancels out.
     */
    fun calDistanceForGCJ02(lon1: Double, lat1: Double, lon2: Double, lat2: Double): Double {
        val radLat1 = Math.toRadians(lat1)
        val radLat2 = Math.toRadians(lat2)
        val a = radLat1 - radLat2
        val b = Math.toRadians(lon1) - Math.toRadians(lon2)
        // Haversine form: s is the central angle in radians, which stays accurate for very short
        // distances.
        val s = 2 * asin(sqrt(sin(a / 2).pow(2) + cos(radLat1) * cos(radLat2) * sin(b / 2).pow(2)))
        // The equatorial radius turns radians into metres; 0.001 rad is about 6378 m.
        return s * EARTH_RADIUS
    }
}
