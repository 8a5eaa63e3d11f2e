/*
 * Describes one ball-valve device for the API schema. When one physical valve is split into A and
 * B ports, orgDevice and splitPort identify it, and defaultPercentageB copies defaultPercentage
 * unless it is given.
 */
package com.lornera.app.http.model.api.agri.device.qoto

import io.swagger.v3.oas.annotations.media.Schema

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
    @Schema(allowableValues = ["1 A口", "2 B口"],
        description = "拆分后开口标记")
    val splitPort: Int? = null,
)
