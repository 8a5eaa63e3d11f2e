/*
 * Defines an API model for a trace entry, with OpenAPI schema annotations that describe each field
 * and list the allowed values for type and onlineWhere.
 */
package com.lornera.app.http.model.api.agri.trace

import com.lornera.app.http.model.api.LatLng

import io.swagger.v3.oas.annotations.media.Schema

/**
 * Only type is a val, so it is fixed at construction while the other fields can be reassigned.
 * Every field is nullable and defaults to null, so an instance can be built from any subset of
 * fields. The store, online and business fields match the type values of the same names.
 */
data class TraceBase(
    @Schema(description = "类型", allowableValues = ["store 宣传门店", "online 线上店铺", "business 业务人员"])
    val type:String? = null,
    @Schema(description = "名称。允许修改")
    var name:String? = null,
    @Schema(description = "联系方式。允许修改")
    var tel:String? = null,
    @Schema(description = "宣传门店地址。允许修改")
    var storeAddress:String? = null,
    @Schema(description = "宣传门店定位，可选。允许修改")
    var storeLocation:LatLng? = null,
    @Schema(description = "宣传门店定位的静态图，有 location 时由后端生成。**生成静态图后前端应该给予展示**")
    var storeMapStaticUrl:String? = null,
    @Schema(description = "线上店铺属性标记", allowableValues = ["0 普通", "1 农卷风商城"])
    var onlineWhere:Int? = null,
    @Schema(description = "线上店铺链接（农卷风商城可不填写）。允许修改")
    var onlineLink:String? = null,
    @Schema(description = "线上店铺ID（农卷风商城）。允许修改")
    var onlineMerchantId:Int? = null,
    @Schema(description = "业务人员职位。允许修改")
    var businessJob:String? = null,
    @Schema(description = "图片或者logo。允许修改")
    var imageUrl:String? = null,
    @Schema(description = "描述 text。允许修改")
    var description:String? = null,
)
