/*
 * Supplies the per-index content of a lazy list of permissions as an object that stands in for an
 * item lambda: it takes the permission at the given index and draws it with its children through
 * RenderPermissionAndChild, disabled whenever the shared package-pick state is non-null.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.console.sys.base.account.role.RenderPermissionAndChild

/**
 * 渲染权限资源选择项
 */
internal class TenantsEditPermissionItem(
    private val items: List<Permission>,
    private val pickPackages: State<List<String>?>
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list, so that list's item count must match items.size or
        // this lookup throws.
        val permission = items[index]
        // Reading pickPackages.value here makes this item recompose when a package is picked or
        // cleared; an empty picked list still disables it, since only null enables.
        RenderPermissionAndChild(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
            permission = permission,
            // Items are only enabled while no package is picked; a picked package's id is saved
            // instead of the permissions
            enabled = pickPackages.value == null,
        )
    }
}
