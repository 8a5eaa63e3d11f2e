/*
 * Links a gateway uid to its associated device ids; ids default to an empty list, never null.
 */
package com.lornera.app.http.model.api.agri.trace

import io.swagger.v3.oas.annotations.media.Schema

data class TraceConcentrator(
    @Schema(description = "网关 uid")
    var uid: Int? = null,
    @Schema(description = "关联设备 ids")
    var ids: List<Int> = listOf(),
)
