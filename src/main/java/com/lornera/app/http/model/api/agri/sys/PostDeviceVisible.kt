/*
 * Request body replacing the listed devices' tenant authorization lists with replaceVisible; the
 * current tenant's own authorization is kept.
 */
package com.lornera.app.http.model.api.agri.sys

data class PostDeviceVisible(
    /**
     * 需要设置设备授权属性的设备id列表。
     * 必须为当前租户下的设备id
     */
    val ids: List<Int>,
    /**
     * 替换id列表。
     *
     * 举例：如果需要将${replaceVisible}中指定的设备授权列表替换为租户id为5的授权，
     * 则${replaceVisible}应该为 [5]。
     *
     * 注意：替换不影响租户自身id的设备授权设置。若上例id=5的租户在指定的设备上的访问权限
     * 已设置，则在替换后其授权仍然保留
     */
    val replaceVisible: List<Int>
)
