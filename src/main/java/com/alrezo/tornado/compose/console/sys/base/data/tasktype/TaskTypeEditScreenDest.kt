/*
 * Serializable holder for an optional id, which is null when omitted.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import kotlinx.serialization.Serializable

@Serializable
data class TaskTypeEditScreenDest(
    val id: Int? = null,
)
