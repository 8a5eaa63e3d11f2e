/*
 * Pairs a required id with a required integer operation code, neither defaulted.
 */
package com.lornera.app.http.model.api.console.ro

data class UpdateUserStatus(
        val id: Int,
        val operation: Int
)
