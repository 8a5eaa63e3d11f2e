/*
 * Generic row wrapper pairing tenant-table bookkeeping fields with a payload of any type T.
 */
package com.lornera.app.http.model.api.console

data class CommonTenantTable<T>(

    val id : kotlin.Int,
    val createtime : kotlin.String,
    val updatetime : kotlin.String,
    val valid : kotlin.Int,
    val tenantId : kotlin.Int,
    val userId : kotlin.Int? = null,
    val info : T

)
