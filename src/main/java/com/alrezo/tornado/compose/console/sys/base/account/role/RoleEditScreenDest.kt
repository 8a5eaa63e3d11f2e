/*
 * Serializable destination carrying an optional role id, null by default.
 */
package com.alrezo.tornado.compose.console.sys.base.account.role

import kotlinx.serialization.Serializable

@Serializable
data class RoleEditScreenDest(val id: Int? = null)
