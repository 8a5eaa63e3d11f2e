/*
 * Location helpers used by both the native and Flutter screens. A single fix is taken through
 * SmartLocation and either handed on as is or wrapped as a one-element HWLocation result for
 * Flutter. Fixes and Site objects become string-keyed maps with matching latitude and longitude
 * keys. Other helpers build a Baidu static map image URL from GCJ-02 coordinates, convert a
 * platform fix from WGS-84 to GCJ-02, and report whether either location provider is on.
 */
package com.alrezo.tornado.utils

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.alrezo.tornado.model.bean.huawei.Site
import com.alrezo.tornado.smartlocation.OnLocationUpdatedListener
import com.alrezo.tornado.smartlocation.SmartLocation
import com.huawei.hms.location.HWLocation
import com.huawei.hms.location.LocationResult
import io.flutter.app.FlutterActivity

fun Context.requestLocation(listener: OnLocationUpdatedListener) {
    SmartLocation.Builder(this).logging(false).build().location().oneFix().start { location ->
        listener.onLocationUpdated(location)
        // Updates are stopped once the first fix has been passed on, so the listener fires once
        // per request.
        SmartLocation.with(this).location().stop()
    }
}

/**
 * The form that the Flutter pages call: the single fix comes as a location result of one HWLocation
 * (on the Flutter host only, so that the other callers' lambdas keep the platform form).
 */
fun FlutterActivity.requestLocation(callback: (LocationResult) -> Unit) =
    requestLocation(OnLocationUpdatedListener { location ->
        callback(LocationResult(listOf(HWLocation().apply {
            // Only the two coordinates are copied; every other field keeps the HWLocation default.
            latitude = location.latitude
            longitude = location.longitude
        })))
    })

/** A fix as the map that the Flutter pages read, keyed as toBDAddress keys its position. */
fun HWLocation.toBDLocation(): Map<String, Any?> = mapOf("latitude" to latitude, "longitude" to longitude)

/** 是否开启了位置共享 */
fun Context.isLocationServiceEnable(): Boolean {
    val locationManager = this
        .getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // True when GPS or network location is enabled; false only when both are off.
    return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
            || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

fun Site.toBDAddress(): Map<String, Any?> {

    // Missing ad code or address parts become null values, not missing keys, so the map always has
    // these eight keys.
    return mapOf("latitude" to location.lat,
        "longitude" to location.lng,
        "adcode" to baiduAdCode?.code,
        "province" to address?.adminArea,
        "city" to address?.subAdminArea,
        "district" to address?.tertiaryAdminArea,
        "address" to formatAddress,
        "name" to name)
}

fun getBaiduStaticImageUrl( location: com.alrezo.tornado.model.bean.huawei.Location): String =
    getBaiduStaticImageUrl(location.lat, location.lng)

/**
 * Baidu takes longitude first, with six decimals; lat 30.5 and lng 114.3 give
 * center=114.300000,30.500000. The coordtype value says the pair is GCJ-02, so callers must pass
 * converted coordinates.
 */
fun getBaiduStaticImageUrl(lat: Double, lng: Double): String {
    return "https://api.map.baidu.com/staticimage?width=600&height=300" +
            "&center=${String.format("%.6f", lng)},${String.format("%.6f", lat)}" +
            "&markers=${String.format("%.6f", lng)},${String.format("%.6f", lat)}" +
            "&zoom=14&copyright=1&coordtype=gcj02ll&markerStyles=l,,0xFF0000"
}

/**
 * Treats the platform fix as WGS-84 and converts it to GCJ-02, the system the static image URL
 * declares.
 */
fun Location.gcj02(): JZLocationConverter.LatLng =
    JZLocationConverter.wgs84ToGcj02(JZLocationConverter.LatLng(latitude, longitude))
