/*
 * Every field is nullable and defaults to null, so any may be omitted.
 */
package com.lornera.app.http.model.api.console.ro

data class UpdateConsoleUser(
        val userId: Int? = null,
        val phone: String? = null,
        val roleId: Int? = null)
