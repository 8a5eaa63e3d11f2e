/*
 * Holds a measurement unit definition (category, category name, unit name, unit symbol and
 * description), each nullable and null by default.
 */
package com.lornera.app.http.model.api.agri.sys

import io.swagger.v3.oas.annotations.media.Schema

/**
 * The schema marks name, unitCode and description as modifiable, while category and categoryName
 * carry no such note.
 */
data class UnitData(
    /** 分类 */
    @Schema(
        description = "分类",
    )
    var category: String? = null,
    @Schema(description = "分类名称")
    var categoryName: String? = null,
    /** 单位名称 */
    @Schema(description = "单位名称。允许修改")
    var name: String? = null,
    /** 单位符号 */
    @Schema(description = "单位符号。允许修改")
    var unitCode: String? = null,
    /** 描述 */
    @Schema(description = "描述 text。允许修改")
    var description: String? = null

)
