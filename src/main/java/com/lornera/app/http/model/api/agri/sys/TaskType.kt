/*
 * Carries the fields of a task type (category and its name, task name, icon list id and
 * description), each nullable, mutable and null by default.
 */
package com.lornera.app.http.model.api.agri.sys

import io.swagger.v3.oas.annotations.media.Schema

/**
 * The schema takes category values from the land categories endpoint, so tasks use the land
 * classification.
 */
data class TaskType(
    @Schema(
        description = "任务分类，采用地块分类 `GET /agri/land/categories` 获取",
        allowableValues = ["Daejeon 大田", "Greenhouse 大棚", "Orchard 果园", "Nurture 养殖"]
    )
    var category: String? = null,
    var categoryName: String? = null,

    /** 任务名称 */
    @Schema(description = "任务名称")
    var name: String? = null,

    /** 任务图片列表 id */
    @Schema(description = "任务图片列表 id")
    var taskIconsId: Int? = null,

    @Schema(description = "描述 text。允许修改")
    var description: String? = null,
)
