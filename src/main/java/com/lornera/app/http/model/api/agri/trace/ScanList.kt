/*
 * Serializable record pairing a count with optional code, city, coordinates and mutable
 * percentage.
 */
package com.lornera.app.http.model.api.agri.trace

import kotlinx.serialization.Serializable

@Serializable
data class ScanList(
    val count:Long,
    val adminCode: String?,
    val cityName: String?,
    val lat:String?,
    val lng:String?,
    var localPercentage:Float?=null

)
