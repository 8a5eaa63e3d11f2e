/*
 * Serializable city record: a count, a nullable code, a name and string coordinates;
 * localPercentage defaults to null and stays mutable.
 */
package com.lornera.app.http.model.api.agri

import kotlinx.serialization.Serializable

@Serializable
data class TraceOverviewCityTop10(
    val count: Long,
    val adminCode: String?,
    val cityName: String?,
    val lat: String?,
    val lng: String?,
    var localPercentage: Float? = null
)
