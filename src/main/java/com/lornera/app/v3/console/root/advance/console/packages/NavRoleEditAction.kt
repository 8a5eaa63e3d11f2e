package com.lornera.app.v3.console.root.advance.console.packages

import com.lornera.app.http.model.api.console.Tenant_package

/** Navigates to the role editor for the given package. */
internal class NavRoleEditAction(
    private val nav2RoleEdit: (id: Int) -> Unit,
    private val model: Tenant_package
) : () -> Unit {
    /**
     * Passes the package id, not the whole model, to the navigation callback.
     */
    override fun invoke() = nav2RoleEdit(model.id)
}
