package com.lornera.app.http.model.api.agri.trace

import io.swagger.v3.oas.annotations.media.Schema

/**
 * 新增和修改批次都使用这个类
 */
data class PostTraceBatch(
    @field:Schema(
        description = "种植批次 id，必填"
    )
    val plantBatchId: Int? = null,
    @field:Schema(
        description = "溯源产品 id，必填"
    )
    val productId: Int? = null,
    @field:Schema(
        description = "名称，必填，允许修改"
    )
    val name: String? = null,
    @field:Schema(
        description = "过期时间，必填，允许修改，yyyy-MM-dd"
    )
    val expireTime: String? = null,
)
