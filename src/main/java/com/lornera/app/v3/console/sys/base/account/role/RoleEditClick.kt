/*
 * Click callback that passes one role's id to the supplied navigation function for editing.
 */
package com.lornera.app.v3.console.sys.base.account.role

import com.lornera.app.http.model.api.console.Role_wb

internal class RoleEditClick(
    private val nav2RoleEdit: (Int) -> Unit,
    private val roleWb: Role_wb
) : () -> Unit {
    override fun invoke() {
        nav2RoleEdit.invoke(roleWb.id)
    }
}
