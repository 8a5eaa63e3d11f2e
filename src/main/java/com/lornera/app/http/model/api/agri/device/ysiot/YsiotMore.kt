/*
 * Holds display extras for a device: shown channels (by default only ChannelParam00), a map
 * thumbnail URL, a linked pump id and a local show flag.
 */
package com.lornera.app.http.model.api.agri.device.ysiot

import io.swagger.v3.oas.annotations.media.Schema

data class YsiotMore(
    // 显示的通道
    var showChannels: List<String> = listOf("ChannelParam00"),
    @Schema(description = "地理轮廓缩略图，后端生成。**生成静态图后前端应该给予展示**")
    var mapStaticUrl: String? = null,
    @Schema(description = "关联增压泵 id")
    var extPumpId: Int? = null,
    var localShowMore: Boolean = true,
)
