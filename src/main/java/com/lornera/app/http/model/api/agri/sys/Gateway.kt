/*
 * Describes a gateway record for the API schema, with every field nullable and defaulting to null
 * so partial payloads still construct; annotated fields carry Swagger descriptions.
 */
package com.lornera.app.http.model.api.agri.sys

import com.lornera.app.http.model.api.agri.trace.SimpleDevice
import io.swagger.v3.oas.annotations.media.Schema

/**
 * The id parameter defaults to concentratorId, so Gateway(concentratorId = 5) yields id 5, but an
 * explicitly passed id is kept even if it differs; switch is the only var, so its device list can
 * be assigned after construction.
 */
data class Gateway(
    @Schema(description = "标识内部的赛通应用信息 st_application_account")
    val appId: Int? = null,
    @Schema(description = "网关Id")
    val concentratorId: Int? = null,
    @Schema(description = "网关Id（尽可能不为空），与 concentratorId 相同", required = true)
    val id: Int? = concentratorId,
    val name: String? = null,
    @Schema(description = "网关设备编号")
    val eui: String? = null,
    val deviceType: String? = null,
    @Schema(description = "1= 在线，0= 离线")
    val online: Int? = null,
    val sort: Int? = null,
    val remark: Any? = null,
    @Schema(description = "物联网卡号")
    val iccid: String? = null,
    val areaId: Int? = null,
    val autoAdd: Int? = null,
    val fileUrl: String? = null,
    val landId: Int? = null,
    val latlng: String? = null,
    @Schema(description = "网关上传周期")
    val period: Any? = null,
    @Schema(description = "网关波特率")
    val baud: Any? = null,
    val protocol: String? = null,
    val status: Int? = null,
    val tenantId: Int? = null,
    @Schema(description = "网关控制设备")
    var switch: List<SimpleDevice>? = null,
)
