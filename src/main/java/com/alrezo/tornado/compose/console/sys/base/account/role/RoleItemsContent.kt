/*
 * Renders lazy-list items from a fixed permission list. Each call takes the permission at the
 * given index and draws it with its children at full width with horizontal padding.
 */
package com.alrezo.tornado.compose.console.sys.base.account.role

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.alrezo.tornado.model.api.console.Permission

internal class RoleItemsContent(
    val items: List<Permission>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        idx: Int,
    ) {
        // idx must lie in 0 until items.size, or the lookup throws IndexOutOfBoundsException.
        val item = this.items[idx]
        RenderPermissionAndChild(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
            permission = item,
        )
    }
}
