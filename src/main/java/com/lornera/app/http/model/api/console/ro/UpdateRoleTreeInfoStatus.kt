/*
 * Wraps a single required integer operation code for a role tree.
 */
package com.lornera.app.http.model.api.console.ro

data class UpdateRoleTreeInfoStatus(val operation: Int)
