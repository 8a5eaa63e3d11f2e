/*
 * Links a product specification to farm task ids, concentrator environment data, promotional
 * videos and report images, each documented for the API schema.
 */
package com.lornera.app.http.model.api.agri.trace

import io.swagger.v3.oas.annotations.media.Schema

/**
 * productSpecId is a val, unlike the other fields, so it is fixed once the instance is built.
 */
data class PostTraceVersion(
    @Schema(description = "溯源产品规格 id，必填")
    val productSpecId: String? = null,
    @Schema(description = "农事任务的 ids")
    var taskIds: List<Int>? = null,
    @Schema(description = "环境数据")
    var devices: List<TraceConcentrator>? = null,
    @Schema(description = "宣传视频，视频 url")
    var videos: List<Int>? = null,
    @Schema(description = "检测报告，图片 url")
    var reports: List<String>? = null
)
