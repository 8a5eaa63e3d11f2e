/*
 * Describes a task icon; every field defaults to null, so any may be absent.
 */
package com.lornera.app.http.model.api.agri.sys

data class TaskIcon(
    val id: Int? = null,
    val name: String? = null,
    val iconImage: String? = null,
    val url: String? = null,
)
