/*
 * Concrete state record whose copy methods turn a null id or tenantId into 0, while pasteTenantId
 * overwrites tenantId in place.
 */
package com.lornera.app.http.model.api.agri.sys

data class AssetsDevicesStateImpl(
    val id : Int?,
    val createtime : String?,
    val updatetime : String?,
    var valid :Int?,
    var tenantId : Int?,
    val info:Any?
): AssetsDevicesState() {

    override fun copyId(): Int = id ?: 0

    override fun copyTenantId(): Int = tenantId ?: 0

    override fun pasteTenantId(tid: Int) { tenantId = tid }
}
