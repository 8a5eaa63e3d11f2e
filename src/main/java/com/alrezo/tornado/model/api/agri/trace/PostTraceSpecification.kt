/*
 * Request body for one trace product specification: its name plus an amount and a unit.
 */
package com.alrezo.tornado.model.api.agri.trace

import io.swagger.v3.oas.annotations.media.Schema

/**
 * Weight and unitCode may each be null.
 */
data class PostTraceSpecification(
    @Schema(description = "产品规格名，必填。允许修改") var specification: String? = null,
    @Schema(description = "规格含量。允许修改") var weight: Float? = null,
    @Schema(description = "规格含量单位。允许修改。数据从 `/agri/base/unit` 接口获取，填入的是 `unitCode`") var unitCode: String? = null,
)
