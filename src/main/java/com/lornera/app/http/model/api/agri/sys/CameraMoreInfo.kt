/*
 * Holds optional camera details, with every field nullable and defaulting to null, so an instance
 * can carry any subset of online state, status, device info and live address.
 */
package com.lornera.app.http.model.api.agri.sys

import io.swagger.v3.oas.annotations.media.Schema

data class CameraMoreInfo(

    @Schema(allowableValues = ["0 离线", "1 在线"])
    var online: Int? = null,

    @Schema(description = "参考 https://open.ys7.com/help/78")
    var status: String? = null,

    var deviceInfo: DeviceInfo? = null,

    @Schema(description = "播放链接，前端按需调用接口 `/agri/vision/pub/{id}/liveAddress` 取流，取流后会存储在这里，凌晨清空。")
    var liveAddress: LiveAddress? = null,
)
