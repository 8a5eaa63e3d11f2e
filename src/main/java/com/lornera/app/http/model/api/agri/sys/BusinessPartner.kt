package com.lornera.app.http.model.api.agri.sys

import io.swagger.v3.oas.annotations.media.Schema

/**
 * 客户/供应商
 * */
data class BusinessPartner(
    @Schema(description = "类型，`必填`", allowableValues = ["0 客户", "1 供应商"] )
    var supplierFlag : Int,
    @Schema(description = "名称，`必填`" ) var name : String,
    @Schema(description = "开户行" ) var bank : String? = null,
    @Schema(description = "开户行账户" ) var bankAccount : String? = null,
    @Schema(description = "开户人" ) var representative : String? = null,
    @Schema(description = "纳税号" ) var taxNumber : String? = null,
    @Schema(description = "联系人" ) var contacts : List<BusinessPartnerContacts>? = null,
    @Schema(description = "描述 text。允许修改" ) var description : String? = null,
    @Schema(description = "封面，`可修改`" ) var imageUrl : String? = null,

    )
