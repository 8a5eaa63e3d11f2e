package com.lornera.app.http.model.api.agri.farm.batch

import io.swagger.v3.oas.annotations.media.Schema

/**
 * 种植批次
 */
data class Batch(
    @Schema(description = "主键")
    var id: Int? = null,
    @Schema(description = "批次名称")
    var name: String? = null,
    @Schema(description = "批次号")
    var batchNo: String? = null,
    @Schema(description = "地块名称")
    var landName: String? = null,
    @Schema(description = "开始时间")
    var startTime: String? = null,
    @Schema(description = "结束时间")
    var endTime: String? = null,
)
