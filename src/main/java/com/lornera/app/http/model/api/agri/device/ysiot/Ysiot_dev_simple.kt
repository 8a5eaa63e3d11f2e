package com.lornera.app.http.model.api.agri.device.ysiot

import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState

/**
 * 萤石设备
 * @property id Int 主键
 * @property createtime String 创建时间
 * @property updatetime String 上次修改时间
 * @property valid Int 是否有效。1：有效，0：无效
 * @property tenantId Int 所属租户
 * @property info YsiotDevSimpleWrapper
 * @constructor
 */
data class Ysiot_dev_simple(
    val id: Int,
    val createtime: String,
    val updatetime: String,
    var valid: Int,
    var tenantId: Int,
    val info: YsiotDevSimpleWrapper,
): AssetsDevicesState() {
    /**
     * Returns the primary key unchanged; callers treat it as the identity shared with other
     * AssetsDevicesState types.
     */
    override fun copyId(): Int {
        return id
    }
    override fun copyTenantId(): Int {
        return tenantId
    }
    override fun pasteTenantId(tid: Int) {
        // This is the only way to change the tenant after construction, which is why tenantId is a
        // var while id stays a val.
        tenantId = tid
    }
    override fun findName(): String =
        info.simple.DevName ?: info.simple.DevCode ?: "--"

    override fun findCreateTime(): String = createtime
}
