/*
 * Carries a valve device's display name, original platform name, serial and online flag; every
 * field is nullable and defaults to null.
 */
package com.lornera.app.http.model.api.agri.device.weizhi

import io.swagger.v3.oas.annotations.media.Schema

@Schema(description = "维智球阀设备信息")
data class WeizhiDeviceInfo(
    var name: String? = null,
    @Schema(description = "第三方平台原始名称（device_list 的 name 字段，人工命名，非设备上报）")
    var originalName: String? = null,
    var sn: String? = null,
    @Schema(description = "在线状态：0 离线 1 在线")
    var online: Int? = null,
)
