package com.lornera.app.http.model.api.agri.trace

import com.lornera.app.http.model.api.agri.farm.batch.Batch
import io.swagger.v3.oas.annotations.media.Schema

/**
 * uuid cannot be reassigned and is null until the backend generates it. The other fields are
 * mutable, and expireTime is kept as a yyyy-MM-dd string rather than a date type.
 */
data class TraceBatch(
    @Schema(description = "编码（溯源批次编号），由后端生成。")
    val uuid: String? = null,

    @Schema(description = "种植批次 id")
    var plantBatchId: Int? = null,

    @Schema(description = "溯源产品 id")
    val productId: Int? = null,

    @Schema(description = "名称。允许修改")
    var name: String? = null,

    @Schema(description = "过期时间，允许修改，yyyy-MM-dd")
    var expireTime: String? = null,

    var versions: List<TraceVersion> = emptyList(),

    var varietyId: Int? = null,

    var product: TraceProduct? = null,

    var plantBatch: Batch? = null

)
