/*
 * Serializable product entry with id, name and count, plus a mutable percentage that stays null
 * until set.
 */
package com.lornera.app.http.model.api.agri

import kotlinx.serialization.Serializable

@Serializable
data class TraceOverviewProductTop10(
    val id: Int?,
    val name: String?,
    val count: Long,
    var localPercentage: Float? = null,
)
