/*
 * Contact of a business partner, with API schema notes: name and phone number are required and the
 * rest are optional.
 */
package com.lornera.app.http.model.api.agri.sys

import io.swagger.v3.oas.annotations.media.Schema
import java.util.UUID

/**
 * 联系人
 * */
data class BusinessPartnerContacts(
    @Schema(description = "姓名，`必填`" ) var name : String,
    @Schema(description = "联系号码，`必填`" ) var phoneNumber : String,
    @Schema(description = "传真" ) var faxNumber : String? = null,
    @Schema(description = "地址" ) var address : String? = null,
    @Schema(description = "QQ号" ) var qq : String? = null,
    @Schema(description = "微信号" ) var weixin : String? = null,
    @Schema(description = "e-mail" ) var email : String? = null,
) {
    /**
     * Declared outside the constructor, so it is left out of equals and hashCode, and copy() draws
     * a fresh random UUID.
     */
    @Transient var localUUID = UUID.randomUUID().toString()
}
