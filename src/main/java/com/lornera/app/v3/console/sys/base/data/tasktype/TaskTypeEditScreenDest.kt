/*
 * Serializable navigation route for the task-type edit screen; id defaults to null.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import kotlinx.serialization.Serializable

@Serializable
data class TaskTypeEditScreenDest(val id: Int? = null)
