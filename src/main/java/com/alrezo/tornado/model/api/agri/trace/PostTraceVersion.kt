/*
 * Request body for a trace version of a product specification, built from farm task ids,
 * environment devices, videos and reports.
 */
package com.alrezo.tornado.model.api.agri.trace

import io.swagger.v3.oas.annotations.media.Schema

/**
 * The lists default to null rather than empty.
 */
data class PostTraceVersion(
    @Schema(description = "溯源产品规格 id，必填") val productSpecId: String? = null,
    @Schema(description = "农事任务的 ids") var taskIds: List<Int>? = null,
    @Schema(description = "环境数据") var devices: List<TraceConcentrator>? = null,
    @Schema(description = "宣传视频，视频 url") var videos: List<Int>? = null,
    @Schema(description = "检测报告，图片 url") var reports: List<String>? = null,
)
