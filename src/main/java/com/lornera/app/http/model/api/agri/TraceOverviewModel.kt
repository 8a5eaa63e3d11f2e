/*
 * Holds one serializable summary payload: two ranked lists, a count object, an optional tenant id,
 * and a pid string with a fixed default.
 */
package com.lornera.app.http.model.api.agri

import io.swagger.v3.oas.annotations.media.Schema
import kotlinx.serialization.Serializable

/**
 * Callers must pass citiesTop10, productsTop10 and count, even as null, because they have no
 * defaults; localTenantId alone can be reassigned.
 */
@Serializable
data class TraceOverviewModel(

    var localTenantId: Int? = null,

    val citiesTop10: List<TraceOverviewCityTop10>?,

    val productsTop10: List<TraceOverviewProductTop10>?, // 产品榜单

    val count: TraceOverviewCount?,

    @Schema(description = "更多溯源功能 pid")
    val morePid: String = "agri.traceability.service.record",
)
