/*
 * Groups an optional list of Day entries with metadata and a name.
 */
package com.lornera.app.http.model.api

data class ForecastDaily(
    var days: List<Day>?,
    var metadata: Metadata?,
    var name: String?
)
