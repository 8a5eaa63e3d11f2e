package com.lornera.app.http.model.api.agri.trace

import io.swagger.v3.oas.annotations.media.Schema

/**
 *  溯源规格。
 */
data class TraceSpecification(
    // 编码，由后端生成。
    @Schema(description = "编码，由后端生成。")
    val uuid: String? = null,
    // 产品规格名。允许修改
    @Schema(description = "产品规格名。允许修改")
    var specification: String? = null,
    // 产品重量。允许修改
    @Schema(description = "产品重量。允许修改")
    var weight: Float? = null,
    // 规格含量单位，表 id。允许修改。数据从 `/agri/base/unit` 接口获取，填入的是 `id`
    @Schema(description = "规格含量单位，表 id。允许修改。数据从 `/agri/base/unit` 接口获取，填入的是 `id`")
    var unitId: Int? = null,
    // 规格含量单位。允许修改。数据从 `/agri/base/unit` 接口获取，填入的是 `unitCode`
    @Schema(description = "规格含量单位。允许修改。数据从 `/agri/base/unit` 接口获取，填入的是 `unitCode`")
    var unitCode: String? = null,
)
