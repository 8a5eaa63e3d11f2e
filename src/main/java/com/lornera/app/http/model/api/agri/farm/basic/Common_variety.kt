package com.lornera.app.http.model.api.agri.farm.basic

/**
 * A variety row as the farm's basic data lists it: row fields around the variety's info.
 */
data class Common_variety(
    val id: Int,
    val createtime: String,
    val updatetime: String,
    val valid: Int,
    val tenantId: Int,
    val info: Variety,
)

/** 品种: its name and picture. */
data class Variety(
    var name: String? = null,
    var imageUrl: String? = null,
)
