package com.lornera.app.http.model.api

import io.swagger.v3.oas.annotations.media.Schema

/**
 * 实时天气预警
 */
data class WarningNow(

    @Schema(description = "预警ID")
    var id: String? = null,

    @Schema(description = "预警类型ID")
    var type: String? = null,

    @Schema(description = "预警类型名称")
    var typeName: String? = null,

    @Schema(description = "预警严重等级颜色，如 White、Blue、Green、Yellow、Orange、Red、Black")
    var severityColor: String? = null,
)
