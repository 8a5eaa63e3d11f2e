package com.lornera.app.http.model.api.agri.sys

import io.swagger.v3.oas.annotations.media.Schema

/**
 * 创建、编辑客户供应商
 */
data class PostBusinessPartner(
    @Schema(
        description = "类型，`必填`",
        allowableValues = [
            "0 客户",
            "1 供应商",
        ]
    )
    val supplierFlag: Int? = null,

    @Schema(description = "名称，`必填`、`可修改`")
    val name: String? = null,

    @Schema(description = "开户行，`可修改`")
    val bank: String? = null,

    @Schema(description = "开户行账户，`可修改`")
    val bankAccount: String? = null,

    @Schema(description = "开户人，`可修改`")
    val representative: String? = null,

    @Schema(description = "纳税号，`可修改`")
    val taxNumber: String? = null,

    @Schema(description = "联系人，`可修改`")
    val contacts: List<BusinessPartnerContacts>? = null,

    @Schema(description = "描述 text。允许修改")
    var description: String? = null,
    @Schema(description = "封面，`可修改`")
    var imageUrl: String? = null
)
