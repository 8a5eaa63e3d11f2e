/*
 * Holds device, build, version and location details in a mutable data class whose every field is
 * an optional string.
 */
package com.alrezo.tornado.utils

/**
 * All fields default to null, so an instance can be created empty and filled in piece by piece.
 * Numeric values such as SDK_INT, LATITUDE and LONGITUDE are stored as text too.
 */
data class DeviceInfo(
    var MAC: String? = null,
    var MODEL: String? = null,
    var PRODUCT: String? = null,
    var BRAND: String? = null,
    var CPU_ABI: String? = null,
    var TAGS: String? = null,
    var SDK: String? = null,
    var SDK_INT: String? = null,
    var RELEASE: String? = null,
    var DEVICE: String? = null,
    var DISPLAY: String? = null,
    var BOARD: String? = null,
    var FINGERPRINT: String? = null,
    var ID: String? = null,
    var MANUFACTURER: String? = null,
    var USER: String? = null,
    var CODE_NAME: String? = null,
    var VERSION_CODE: String? = null,
    var VERSION_NAME: String? = null,
    var LONGITUDE: String? = null,
    var LATITUDE: String? = null
)
