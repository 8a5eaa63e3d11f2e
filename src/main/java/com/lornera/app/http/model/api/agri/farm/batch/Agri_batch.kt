package com.lornera.app.http.model.api.agri.farm.batch

/**
 * A plant batch row as the farm backend lists it: row fields around the batch's info.
 */
data class Agri_batch(
    val id: Int,
    val createtime: String,
    val updatetime: String,
    var valid: Int,
    val tenantId: Int,
    val info: Batch,
)
