/*
 * Stateless serializable singleton, where the object itself is the value.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

import kotlinx.serialization.Serializable

@Serializable
object PackagesListScreenDest
