package com.alrezo.tornado.model.api.agri.trace

import io.swagger.v3.oas.annotations.media.Schema

/**
 * 生产上市产品的具体规格
 */
data class TraceSpecification(

    /**
     * 编码，由后端生成。
     */
    @Schema(description = "编码，由后端生成。")
    val uuid: String? = null,

    /**
     * 产品规格名。允许修改
     */
    @Schema(description = "产品规格名。允许修改")
    var specification: String?=null,

    /**
     * 产品重量。允许修改
     */
    @Schema(description = "产品重量。允许修改")
    var weight: Float?=null,

    /**
     * 规格含量单位。允许修改。数据从 `/agri/base/unit` 接口获取，填入的是 `unitCode`
     */
    @Schema(description = "规格含量单位。允许修改。数据从 `/agri/base/unit` 接口获取，填入的是 `unitCode`")
    var unitCode: String?=null


)
