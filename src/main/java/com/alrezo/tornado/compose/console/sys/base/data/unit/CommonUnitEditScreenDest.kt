/*
 * A serializable route key with an optional id, which is null when not given.
 */
package com.alrezo.tornado.compose.console.sys.base.data.unit

import kotlinx.serialization.Serializable

@Serializable
data class CommonUnitEditScreenDest(val id: Int? = null)
