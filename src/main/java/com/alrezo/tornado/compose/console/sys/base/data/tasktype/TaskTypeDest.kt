/*
 * Serializable singleton with no fields, so serializing it carries no data.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import kotlinx.serialization.Serializable

@Serializable
object TaskTypeDest
