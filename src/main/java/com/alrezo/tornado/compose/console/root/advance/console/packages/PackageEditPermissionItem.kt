/*
 * Adds permission rows to a caller's lazy list, with every row drawn by RenderPermissionAndChild
 * at full width and 10 dp horizontal padding.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.compose.console.sys.base.account.role.RenderPermissionAndChild
import com.alrezo.tornado.model.api.console.Permission

// One full-width row per permission, each rendered with its children.
fun LazyListScope.packageEditPermissionItems(permissions: List<Permission>) {
    // Rows have no explicit key, so they are identified by position, and an empty list adds no
    // rows.
    items(permissions) { permission ->
        RenderPermissionAndChild(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            permission = permission
        )
    }
}
