/*
 * A serializable singleton with no properties, so its encoded form carries no data.
 */
package com.alrezo.tornado.compose.wemedia.mine

import kotlinx.serialization.Serializable

@Serializable
object XcMyCollectionDest
