/*
 * Serializable role edit destination carrying an optional id, null by default.
 */
package com.lornera.app.v3.console.sys.base.account.role

import kotlinx.serialization.Serializable

@Serializable
data class RoleEditScreenDest(val id: Int? = null)
