/*
 * Holds a Variety as info, with the same id, tenantId, valid and time fields as Common_germplasm.
 */
package com.alrezo.tornado.model.api.agri.basic

data class Common_variety(
    val id: Int,
    val createtime: String,
    val updatetime: String,
    val valid: Int,
    val tenantId: Int,
    val info: Variety,
)
