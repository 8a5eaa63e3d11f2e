/*
 * Carries one unit record (category, name, symbol, description) as nullable, mutable fields, each
 * documented by its Swagger schema description.
 */
package com.lornera.app.http.model.api.agri.sys

import io.swagger.v3.oas.annotations.media.Schema

/**
 * Every field defaults to null, so the constructor needs no arguments.
 */
data class UnitDataPO(
    @Schema(description = "分类")
    var category: String? = null,
    @Schema(description = "分类名称")
    var categoryName: String? = null,
    @Schema(description = "单位名称。允许修改")
    var name: String? = null,
    @Schema(description = "单位符号。允许修改")
    var unitCode: String? = null,
    @Schema(description = "描述 text。允许修改")
    var description: String? = null,
)
