/*
 * A sluice record carrying relay data and optional extra info, exposing id and tenant id through
 * AssetsDevicesState's hooks.
 */
package com.lornera.app.http.model.api.agri.sys

data class YunnognfuSluice(
    val id: Int,
    val createtime: String,
    val updatetime: String,
    val valid: Int,
    var tenantId: Int,
    val relaysId: Int,
    val relaysType: Int,
    val relaysInfo: YunNongFuRelaysInfo,
    val moreInfo: YunNongFuMoreInfo?,
    val tenantName: String,
) : AssetsDevicesState() {
    override fun copyId(): Int = id

    override fun copyTenantId() = tenantId

    /**
     * Mutates this instance in place; tenantId is the only var here.
     */
    override fun pasteTenantId(tid: Int) {
        tenantId = tid
    }
}
