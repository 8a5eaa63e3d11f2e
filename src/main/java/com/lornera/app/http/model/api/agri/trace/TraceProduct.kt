/*
 * Product detail body for traceability, holding descriptive text, images and specs; most fields
 * are marked editable in their schema notes.
 */
package com.lornera.app.http.model.api.agri.trace

import io.swagger.v3.oas.annotations.media.Schema

/**
 * Only varietyName has no schema description; images may be null, while specs is never null and
 * defaults to empty.
 */
data class TraceProduct(
    @Schema(description = "名称。允许修改")
    var name: String? = null,
    @Schema(description = "品种 id")
    var varietyId: Int? = null,
    var varietyName: String? = null,
    @Schema(description = "种植时间，允许修改，yyyy-MM-dd")
    var plantTime: String? = null,
    @Schema(description = "一句话描述 text。允许修改")
    var sentence: String? = null,
    @Schema(description = "图片。允许修改")
    var images: List<String>? = listOf(),
    @Schema(description = "产地位置 text。允许修改")
    var originLocation: String? = null,
    @Schema(description = "适宜人群 text。允许修改")
    var varietySuitable: String? = null,
    @Schema(description = "产品简介 text。允许修改")
    var description: String? = null,
    @Schema(description = "产品规格清单。允许添加、修改、删除")
    var specs: List<TraceSpecification> = listOf(),
)
