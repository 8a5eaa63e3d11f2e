/*
 * Device detail payload that the generated Moshi adapter reads and writes as JSON; every property
 * except name has a default, so each may be missing from the input.
 */
package com.lornera.app.http.model.api.agri.sys

import com.squareup.moshi.JsonClass

import io.swagger.v3.oas.annotations.media.Schema

@JsonClass(generateAdapter = true)
@Schema(description = "强泰球阀设备信息")
data class QotoDeviceInfo(
    var name: String,
    @Schema(description = "在线状态。0 未知，1 在线，-1 离线，-2 休眠中。")
    var online: Int = 1,
    var logo: String? = null,

    var defaultPercentage: Int = 100,
    var defaultPercentageB: Int = defaultPercentage,

    @Schema(description = "标记拆分前的物理设备号")
    var orgDevice: String? = null,
    @Schema(description = "拆分后开口标记",allowableValues = ["1 A口","2 B口"])
    val splitPort:Int? = null
)
