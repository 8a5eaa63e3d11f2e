/*
 * Holds one device property as a tree: DisplayType decides whether it is read-only or writable,
 * ValueMap lists the allowed values for button types, and Children holds the sub-properties of
 * struct types.
 */
package com.lornera.app.http.model.api.agri.device.ysiot

import io.swagger.v3.oas.annotations.media.Schema

data class YsiotValue(
    @Schema(description = "属性字段值")
    var FieldName: String? = null,
    @Schema(description = "属性名")
    var DisplayName: String? = null,
    @Schema(description = """
      属性操作类型

      - `label` 只读标签（例如温湿度）。
      - `button`、`tab`、`time` 可写标签，`tab`、`time` 类型可直接修改，`button` 类型参考当前属性下的 `ValueMap` 修改。
      - `struct` 属性下存在子属性，看 `Children`。
    """)
    var DisplayType: String? = null,
    var IsDataSource: Boolean? = null,
    @Schema(description = "单位")
    var Unit: String? = null,
    var ValueMap: List<YsiotValueMap>? = emptyList(),
    var Children: List<YsiotValue> = emptyList(),
    var NotShow: Boolean? = null,
    var IsLog: Boolean? = null,
    var NeedClean: Boolean? = null,
    var DisplayOrder: Int? = null,
    var CondDev: String? = null,
    var Timeout: Int? = null,
    var Retry: Int? = null,
    @Schema(description = "属性值")
    var Value: Any? = null
) {
    fun valueAsInt(): Int? {
        // A numeric string is parsed directly, and any other value is cast to Number. So "abc",
        // null or a Boolean fail the cast and give null, while 3.7 is truncated to 3.
        return try { (this.Value as? String)?.toIntOrNull() ?: (this.Value as Number).toInt() } catch (_: Throwable) { null }
    }
}
