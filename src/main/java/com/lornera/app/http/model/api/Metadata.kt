/*
 * Carries a response's location, units, version and timing details.
 */
package com.lornera.app.http.model.api

/**
 * The times stay strings, and every property may be null.
 */
data class Metadata(
    var attributionURL: String?,
    var expireTime: String?,
    var latitude: Double?,
    var longitude: Double?,
    var readTime: String?,
    var reportedTime: String?,
    var units: String?,
    var version: Int?
)
