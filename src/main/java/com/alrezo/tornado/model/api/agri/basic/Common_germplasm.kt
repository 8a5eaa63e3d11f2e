/*
 * Holds a Germplasm as info, alongside an id, a tenantId, an Int valid field and two String time
 * fields.
 */
package com.alrezo.tornado.model.api.agri.basic

data class Common_germplasm(
    val id: Int,
    val createtime: String,
    val updatetime: String,
    val valid: Int,
    val tenantId: Int,
    val info: Germplasm,
)
