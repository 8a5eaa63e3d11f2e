/*
 * Holds one optional Double, soilHScore, which is null when absent.
 */
package com.lornera.app.http.model.api.agri

import kotlinx.serialization.Serializable

@Serializable
data class RatingTraceOverviewExtModel(
    val soilHScore: Double? = null,
)
