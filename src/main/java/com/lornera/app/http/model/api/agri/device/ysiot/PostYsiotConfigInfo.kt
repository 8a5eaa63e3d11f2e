/*
 * Carries optional edits to a device's name, address and coordinates, with latitude and longitude
 * held as strings.
 */
package com.lornera.app.http.model.api.agri.device.ysiot

import io.swagger.v3.oas.annotations.media.Schema

@Schema(description = "按数字类型每次仅生效一组，数字越小优先级越大。")
data class PostYsiotConfigInfo(
    @Schema(description = "修改名称")
    var devName: String? = null,
    var address: String? = null,
    var lat: String? = null,
    var lon: String? = null,
)
