/*
 * Carries a tenant's display name plus optional license metadata, with Schema descriptions
 * documenting the date-string format and the remaining-days tag for API consumers.
 */
package com.lornera.app.http.model.api.console

import io.swagger.v3.oas.annotations.media.Schema

/**
 * Only name is required and every other property defaults to null; dates stay plain strings, so
 * nothing here checks their format.
 */
data class TenantInfo(
        val name: String,
        val licenseName: String? = null,
        @Schema(description = "许可证创建时间 `yyyy-MM-dd HH:mm:ss`")
        val licenseCreatedOn: String? = null,
        @Schema(description = "许可证修改时间 `yyyy-MM-dd HH:mm:ss`")
        val licenseModifyOn: String? = null,
        @Schema(description = "控制台过期时间 yyyy-MM-dd HH:mm:ss，此字段为空时不过期")
        val licenseExpireIn: String? = null,
        @Schema(description = "临近过期标记，剩余天数")
        val approachingExpireTag: Int? = null
)
