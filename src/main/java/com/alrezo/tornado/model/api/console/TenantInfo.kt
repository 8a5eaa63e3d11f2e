/*
 * Carries a tenant's name and optional license metadata and is nested in Tenant as its info field;
 * every license field defaults to null, so a tenant can be built without a license.
 */
package com.alrezo.tornado.model.api.console

import io.swagger.v3.oas.annotations.media.Schema

data class TenantInfo(

    val name: String,
    /**
     * 控制台过期时间 `yyyy-MM-dd HH:mm:ss`，此字段为空时不过期
     */
    @Schema(description = "控制台过期时间 yyyy-MM-dd HH:mm:ss，此字段为空时不过期")
    val licenseExpireIn: String? = null,
    /**
     * 授权证书名称
     */
    val licenseName: String? = null,
    /**
     * 许可证创建时间 `yyyy-MM-dd HH:mm:ss`
     */
    @Schema(description = "许可证创建时间 `yyyy-MM-dd HH:mm:ss`")
    val licenseCreatedOn: String? = null,
    /**
     * 许可证修改时间 `yyyy-MM-dd HH:mm:ss`
     */
    @Schema(description = "许可证修改时间 `yyyy-MM-dd HH:mm:ss`")
    val licenseModifyOn: String? = null
)
