/*
 * Adds one lazy-list row per permission, each drawn by RenderPermissionAndChild at full width with
 * 10dp horizontal padding.
 */
package com.lornera.app.v3.console.sys.base.account.role

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.console.Permission

fun LazyListScope.RoleEditPermissionItem(permissions: List<Permission>) {
    // No key is passed, so rows are identified by position; an empty list adds no rows.
    items(permissions) { permission ->
        RenderPermissionAndChild(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            permission
        )
    }
}
