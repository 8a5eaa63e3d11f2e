/*
 * Renders one permission row of a lazy list by index, passing a full-width, horizontally padded
 * modifier that animates item placement.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.console.sys.base.account.role.RenderPermissionAndChild

internal class PermissionItem(
    private val items: List<Permission>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this throws.
        val permission = items[index]
        // animateItem is only callable inside LazyItemScope, hence the with(scope).
        RenderPermissionAndChild(
            with(scope) { Modifier.animateItem() }
                .fillMaxWidth().padding(horizontal = 10.dp),
            permission
        )
    }
}
