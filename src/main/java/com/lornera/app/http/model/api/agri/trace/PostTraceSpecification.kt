/*
 * Describes one product specification with its content amount and unit, documented through Swagger
 * schema descriptions.
 */
package com.lornera.app.http.model.api.agri.trace

import io.swagger.v3.oas.annotations.media.Schema

/**
 * The amount and its unit are separate fields, so read them together.
 */
data class PostTraceSpecification(
    @Schema(description = "产品规格名，必填。允许修改")
    var specification: String? = null,
    @Schema(description = "规格含量。允许修改")
    var weight: Float? = null,
    @Schema(description = "规格含量单位，表 id。允许修改。数据从 `/agri/base/unit` 接口获取，填入的是 `id`")
    var unitId: Int? = null
)
