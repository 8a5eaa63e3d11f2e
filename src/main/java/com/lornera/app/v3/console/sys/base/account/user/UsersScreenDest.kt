/*
 * Serializable singleton with no fields, usable as an argument-free route.
 */
package com.lornera.app.v3.console.sys.base.account.user

import kotlinx.serialization.Serializable

@Serializable
object UsersScreenDest
