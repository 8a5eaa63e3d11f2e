/*
 * Request body linking a planting batch to a trace product, with a name and an expiry date.
 */
package com.alrezo.tornado.model.api.agri.trace

import io.swagger.v3.oas.annotations.media.Schema

/**
 * Omitted fields arrive as null.
 */
data class PostTraceBatch(
    @Schema(description = "种植批次 id，必填") val plantBatchId: Int? = null,
    @Schema(description = "溯源产品 id，必填") val productId: Int? = null,
    @Schema(description = "名称，必填，允许修改") val name: String? = null,
    @Schema(description = "过期时间，必填，允许修改，yyyy-MM-dd") val expireTime: String? = null,
)
