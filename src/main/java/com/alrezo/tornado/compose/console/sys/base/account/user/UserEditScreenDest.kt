/*
 * Serializable navigation route to the user edit screen, with an optional id that defaults to
 * null.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import kotlinx.serialization.Serializable

@Serializable
data class UserEditScreenDest(val id: Int? = null)
