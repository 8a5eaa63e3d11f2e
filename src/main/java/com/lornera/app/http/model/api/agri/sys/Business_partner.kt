/*
 * Pairs a BusinessPartner payload with record id, timestamps, validity flag and tenant; only valid
 * is mutable.
 */
package com.lornera.app.http.model.api.agri.sys

data class Business_partner(
    val id: Int,

    val createtime: String,
    val updatetime: String,
    var valid: Int,

    val tenantId: Int,
    val info: BusinessPartner
)
