package com.lornera.app.http.model.api.agri.farm.basic

/**
 * Basic facts of the current tenant's farm; the home screen reads the farm location to fetch the
 * farm's weather. A farm without a location has a null location.
 */
data class AgriBaseInfo(
    val info: Info? = null,
) {
    /**
     * Both fields default to null, so a response without them still parses.
     */
    data class Info(
        val name: String? = null,
        val location: Location? = null,
    )

    /** WGS84 coordinates of the farm. */
    data class Location(
        val lat: Double,
        val lng: Double,
    )
}
