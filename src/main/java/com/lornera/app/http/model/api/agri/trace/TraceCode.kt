/*
 * Holds one trace code: the ids of its product, batch and version, creator and package count,
 * first-record details, per-city record counts, and optionally the nested batch and product.
 */
package com.lornera.app.http.model.api.agri.trace

import com.squareup.moshi.Json
import io.swagger.v3.oas.annotations.media.Schema

/**
 * The url default is worked out once from the uuid passed to the constructor, so setting uuid
 * later leaves url unchanged; since Moshi skips uuid, a parsed object keeps only the url its JSON
 * gives.
 */
data class TraceCode(
    @Json(ignore = true)
    var uuid: String? = null,

    val traceProductId: Int? = null,

    val traceBatchId: Int? = null,

    val traceVersion: Int? = null,

    @Schema(description = "创建人 userId")
    var createBy: Int? = null,

    var packageNum: Int? = null,

    // Trace page link, only built when the code has a uuid
    var url: String? = uuid?.let { "https://trace.example/v1?id=$it" },

    var recordCount: List<TraceRecordCity> = mutableListOf(),

    var firstRecordId: String? = null,

    var firstRecordTime: String? = null,

    var firstRecordAddress: String? = null,

    var traceBatch: TraceBatch? = null,

    var traceProduct: TraceProduct? = null
) {
}
