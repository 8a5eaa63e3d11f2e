/*
 * Groups an optional list of Hour entries with metadata and a name.
 */
package com.lornera.app.http.model.api

data class ForecastHourly(
    var hours: List<Hour>?,
    var metadata: Metadata?,
    var name: String?
)
