/*
 * Describes a tenant subscription package (name, level, whole-yuan price, duration in days,
 * optional permissions and note) and turns its level into a display label by looking it up in
 * getAllPackageLevel.
 */
package com.lornera.app.http.model.api.console

import io.swagger.v3.oas.annotations.media.Schema
import kotlin.math.min

data class TenantPackage(
    @Schema(description = "套餐名称")
    var name: String,
    @Schema(
        description = """
      可为同一等级配备多个备用套餐，最新一个新增的“启用”状态的套餐会被调用（下发给用户）。可自行调整“启停用”状态控制。
      其中一级套餐价格为 0 元，用户可以免费申领。
    """,
        allowableValues = ["1 一级套餐，用户可以领取", "2 二级套餐", "n n级套餐"]
    )
    var level: Int,
    @Schema(description = "套餐价格，单位：元（整数）")
    var price: Int = 0,
    @Schema(description = "套餐有效时长（单位：天，一年按 365 天计算，一个月按 31 天计算）")
    var days: Int,
    var permissions: List<Permission>? = null,
    @Schema(description = "套餐说明")
    var note: String? = null
) {

    // Level is clamped to 1..10 before looking up its display name
    fun levelString(): String {
        val index: Int
        val allPackageLevel = getAllPackageLevel()
        // Worked: level 0 or -3 reads index 1, level 15 reads index 10, and level 4 reads index 4,
        // so no level outside 1..10 reaches the lookup.
        index = if (this.level < 1) {
            1
        } else {
            min(this.level, 10)
        }

        return allPackageLevel.get(index)
    }
}
