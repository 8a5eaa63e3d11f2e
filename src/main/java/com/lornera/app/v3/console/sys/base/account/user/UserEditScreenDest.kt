/*
 * Serializable route value that carries an optional user id, null by default.
 */
package com.lornera.app.v3.console.sys.base.account.user

import kotlinx.serialization.Serializable

@Serializable
data class UserEditScreenDest(
    val id: Int? = null
)
