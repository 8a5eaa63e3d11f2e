/*
 * Holds an API result with an optional success string, which is null when not supplied.
 */
package com.lornera.app.http.model.api.console

data class ApplyTenantExt(
    val success: String? = null
)
