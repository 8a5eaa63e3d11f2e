/*
 * Request body that assigns a permission list and an expiry time to one user entry in the current
 * console.
 */
package com.lornera.app.http.model.api.console.ro

import com.lornera.app.http.model.api.console.Permission

import io.swagger.v3.oas.annotations.media.Schema

data class PostUserPermissionInfo(
    @Schema(required = true, description = "用户在当前控制台的用户列表的 id")
    val id: Int,
    val permissions: List<Permission>?,
    @Schema(description = "yyyy-MM-dd HH:mm:ss")
    var expireTime: String?
)
