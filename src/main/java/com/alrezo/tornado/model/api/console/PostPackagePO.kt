/*
 * Request body for creating a package, with Swagger schema annotations that document each field
 * for the API.
 */
package com.alrezo.tornado.model.api.console

import io.swagger.v3.oas.annotations.media.Schema

/**
 * Every field is nullable and defaults to null, so the type itself does not enforce the fields
 * marked required (name, permissions, price); price is whole yuan and days is validity length.
 */
data class PostPackagePO(

    @Schema(description = "套餐名称，`必填`")
    var name: String? = null,

    @Schema(description = "套餐权限，`必填`")
    var permissions: List<Permission>? = null,

    @Schema(
        description = """
      可为同一等级配备多个备用套餐，最新一个新增的“启用”状态的套餐会被调用（下发给用户）。可自行调整“启停用”状态控制。
      其中一级套餐价格为 0 元，用户可以免费申领。
    """,
        allowableValues = ["1 一级套餐，用户可以领取", "2 二级套餐", "n n级套餐"]
    )
    var level: Int? = null,

    @Schema(description = "套餐价格，单位：元（整数），`必填`")
    var price: Int? = null,

    @Schema(description = "套餐有效时长（单位：天，一年按 365 天计算，一个月按 31 天计算）")
    var days: Int? = null,

    @Schema(description = "套餐说明")
    var note: String? = null,
)
