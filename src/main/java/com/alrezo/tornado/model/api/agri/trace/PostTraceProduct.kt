/*
 * Request body describing a trace product: its variety, planting date, images and the text shown
 * for it.
 */
package com.alrezo.tornado.model.api.agri.trace

import io.swagger.v3.oas.annotations.media.Schema

/**
 * All properties are mutable and nullable, and dates stay plain strings, so the yyyy-MM-dd format
 * is not checked here.
 */
data class PostTraceProduct(
    @Schema(description = "名称。允许修改") var name: String? = null,
    @Schema(description = "品种 id") var varietyId: Int? = null,
    @Schema(description = "种植时间，允许修改，yyyy-MM-dd") var plantTime: String? = null,
    @Schema(description = "一句话描述 text。允许修改") var sentence: String? = null,
    @Schema(description = "图片。允许修改") var images: List<String>? = null,
    @Schema(description = "产地位置 text。允许修改") var originLocation: String? = null,
    @Schema(description = "适宜人群 text。允许修改") var varietySuitable: String? = null,
    @Schema(description = "产品简介 text。允许修改") var description: String? = null,
)
