/*
 * Describes a package by level, price in whole yuan, validity in days, permissions and a note;
 * levelString turns the level into a display name.
 */
package com.alrezo.tornado.model.api.console

import io.swagger.v3.oas.annotations.media.Schema

data class TenantPackage(

    @Schema(description = "套餐名称")
    var name: String,
    @Schema(
        allowableValues = arrayOf(
            "1 一级套餐，用户可以领取",
            "2 二级套餐",
            "n n级套餐"
        ),
        description = """
      可为同一等级配备多个备用套餐，最新一个新增的“启用”状态的套餐会被调用（下发给用户）。可自行调整“启停用”状态控制。
      其中一级套餐价格为 0 元，用户可以免费申领。
    """,
    )
    var level: Int,
    @Schema(description = "套餐价格，单位：元（整数）")
    var price: Int=0,
    @Schema(description = "套餐有效时长（单位：天，一年按 365 天计算，一个月按 31 天计算）")
    var days: Int,
    var permissions: List<Permission>? = null,
    @Schema(description = "套餐说明")
    var note: String? = null,

) {
    /**
     * 等级限制在 1..10 之间，返回对应的等级名称
     */
    fun levelString(): String {
        val list = getAllPackageLevel()
        // Clamps the level into 1..10 before indexing, so level 0 or -3 reads entry 1 and level 15
        // reads entry 10; index 0 is never read, and the list needs at least 11 entries.
        val listPosition = let { temp ->
            if (temp.level < 1) {
                1
            } else if (temp.level > 10) {
                10
            } else {
                temp.level
            }
        }
        return list[listPosition]
    }
}
