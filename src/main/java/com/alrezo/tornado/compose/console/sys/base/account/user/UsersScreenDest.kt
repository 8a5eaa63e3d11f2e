/*
 * Serializable route object, carrying no arguments, for the users screen.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import kotlinx.serialization.Serializable

@Serializable
object UsersScreenDest
