/*
 * Carries an id and a roleId, both required with no defaults.
 */
package com.lornera.app.http.model.api.console.ro

data class UpdateConsoleUserRole(
        val id: Int,
        val roleId: Int)
