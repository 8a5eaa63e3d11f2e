/*
 * Both fields default to null, so either may be omitted.
 */
package com.lornera.app.http.model.api.console.ro

import com.lornera.app.http.model.api.console.Permission

data class UpdateRoleTreeInfo(
        val name: String? = null,
        val permissions: List<Permission>? = null)
