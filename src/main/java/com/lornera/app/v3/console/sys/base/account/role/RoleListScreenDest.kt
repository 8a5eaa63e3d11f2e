/*
 * A serializable singleton with no fields, so it carries no data.
 */
package com.lornera.app.v3.console.sys.base.account.role

import kotlinx.serialization.Serializable

@Serializable
object RoleListScreenDest
