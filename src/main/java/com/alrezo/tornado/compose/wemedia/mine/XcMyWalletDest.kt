/*
 * Serializable singleton with no properties, identified by its type alone.
 */
package com.alrezo.tornado.compose.wemedia.mine

import kotlinx.serialization.Serializable

@Serializable
object XcMyWalletDest
