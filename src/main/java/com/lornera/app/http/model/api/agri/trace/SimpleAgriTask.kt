/*
 * Task summary whose fields all default, so it can be built empty.
 */
package com.lornera.app.http.model.api.agri.trace

import io.swagger.v3.oas.annotations.media.Schema

/**
 * Schema annotations sit on both parameter and field; attachment defaults to an empty, non-null
 * list.
 */
data class SimpleAgriTask(
    var taskId: Int? = null,
    var taskName:String?=null,
    var taskIconsId: Int?=null,
    @param:Schema(description = "实际开始时间") @field:Schema(description = "实际开始时间") var beginTime:String? = null,
    @param:Schema(description = "任务详情 text") @field:Schema(description = "任务详情 text") var description: String?=null,
    @param:Schema(description = "附件 to-do，其他与任务相关的附件，如图片、视频等 url。") @field:Schema(description = "附件 to-do，其他与任务相关的附件，如图片、视频等 url。") var attachment: List<String> = listOf(),
)
