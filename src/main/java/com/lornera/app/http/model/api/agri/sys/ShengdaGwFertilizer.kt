/*
 * Holds one fertilizer device record with its tenant and project, and exposes its id and tenant id
 * to AssetsDevicesState.
 */
package com.lornera.app.http.model.api.agri.sys

data class ShengdaGwFertilizer(
    val id: Int,
    val createtime: String,
    val updatetime: String,
    val valid: Int,
    var tenantId: Int,
    val tenantName: String,
    val projectId: Int?,
    val device: String,
    val info: ShengdaFertilizerInfo,
): AssetsDevicesState() {
    override fun copyId(): Int = id
    override fun copyTenantId(): Int = tenantId
    /**
     * tenantId is var so this can overwrite it in place.
     */
    override fun pasteTenantId(tid: Int) = tid.let { tenantId = it }
}
