/*
 * Groups one device's mapping id, type, summary, readings, SIM data and display extras; readings
 * default to empty and SIM data to null.
 */
package com.lornera.app.http.model.api.agri.device.ysiot

data class YsiotDevSimpleWrapper(
    var mappingId: Int,
    var type: Int = 0,
    var simple: YsiotDevSimple,
    var values: List<YsiotValue> = emptyList(),
    var simData: YsiotSimData? = null,
    var more: YsiotMore,
)
