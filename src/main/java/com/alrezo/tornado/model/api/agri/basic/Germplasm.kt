package com.alrezo.tornado.model.api.agri.basic

import com.luck.picture.lib.config.Crop
import io.swagger.v3.oas.annotations.media.Schema

/**
 * Only name, eName, imageUrl and description are marked modifiable. uuid and crop
 * default to null, so an unfilled instance still builds. The list fields default
 * to empty, not null, so callers can iterate them without null checks.
 */
data class Germplasm(
    @Schema(description = "作物 id")
    val cropId: Int? = null,
    @Schema(description = "编码")
    val uuid: String? = null,
    @Schema(description = "名称。允许修改")
    var name: String? = null,
    @Schema(description = "英文名称。允许修改")
    var eName: String? = null,
    @Schema(description = "图片。允许修改")
    var imageUrl: String? = null,
    @Schema(description = "种植方法")
    var plants: List<SampleDesc> = emptyList(),
    @Schema(description = "介绍")
    var introduces: List<SampleDesc> = emptyList(),
    @Schema(description = "描述 text。允许修改")
    var description: String? = null,


    @Schema(description = "ext. 作物")
    val crop: Crop? = null,
)
