/*
 * Audit request body: result 1 approves the application, other values reject.
 */
package com.lornera.app.http.model.api.agri.sys

data class PostDeviceApplyAudit(
    /**
     * 值为1时，表示同意申请
     * 值为0或其他值时，表示拒绝申请
     */
    val result: Int,

    /**
     * 备注。值为空，表示不填写备注
     */
    val remark: String? = null
)
