/*
 * Carries optional rating scores, ids, a link and a description as a kotlinx.serialization model.
 */
package com.lornera.app.http.model.api.agri

import kotlinx.serialization.Serializable

/**
 * All properties have defaults, so absent keys decode to null or the fixed morePid; only
 * localTenantId stays reassignable.
 */
@Serializable
data class RatingTraceOverviewModel(
    var localTenantId: Int? = null,
    val id: Int? = null,
    val weatherscore: Float? = null,
    val soilscore: Float? = null,
    val footringscore: Float? = null,
    val totalscore: Float? = null,
    val morePid: String = "agri.device.intelli.sbjianmo",
    val moreWebUrl: String? = null,
    val totalDescription: ExtDescription? = null
)
