/*
 * A serializable object with no fields, usable as an argument-free route key.
 */
package com.alrezo.tornado.compose.console.sys.base.data.unit

import kotlinx.serialization.Serializable

@Serializable
object CommonUnitDest
