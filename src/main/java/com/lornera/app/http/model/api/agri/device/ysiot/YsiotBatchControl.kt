/*
 * Describes one batch control request: a single Value, typed Any, goes to the listed field names
 * on every targeted device, with targets picked by groupId or ids; only Value is required.
 */
package com.lornera.app.http.model.api.agri.device.ysiot

import io.swagger.v3.oas.annotations.media.Schema

@Schema(description = "批量控制")
data class YsiotBatchControl(
    @Schema(description = "设备属性，有子属性的需要用冒号拼接子属性。一次可以控制多个属性。例如：ChannelParam00:Valve，" +
            "`注意`：不传入时会默认使用 showChannels 中设置的属性进行控制。")
    val FieldNames: List<String>? = null,

    @Schema(description = "要设置的值，多个属性、多个设备的值需要时相同的")
    val Value: Any,

    @Schema(description = "分组id，若传入则优先使用分组批量控制，`ids` 会被忽略。**特殊的 groupId=-100 代表整个控制台下的电动阀**。")
    val groupId: Int? = null,

    @Schema(description = "要控制的设备id列表。")
    val ids: List<Int>? = null,
)
