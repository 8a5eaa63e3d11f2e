/*
 * Serializable singleton with no properties, so it serializes without fields.
 */
package com.alrezo.tornado.compose.console.sys.base.account.role

import kotlinx.serialization.Serializable

@Serializable
object RoleListScreenDest
