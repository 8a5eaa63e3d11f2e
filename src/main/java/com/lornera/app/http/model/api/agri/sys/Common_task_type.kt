/*
 * Pairs a TaskType payload with record id, timestamps, validity flag and tenant; only valid is
 * mutable.
 */
package com.lornera.app.http.model.api.agri.sys

data class Common_task_type(
    val id: Int,

    val createtime: String,
    val updatetime: String,
    var valid: Int,

    val tenantId: Int,
    val info: TaskType
)
