package com.alrezo.tornado.compose.console.root.advance.console.tenants

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.alrezo.tornado.compose.console.sys.base.account.role.RenderPermissionAndChild
import com.alrezo.tornado.model.api.console.Permission

// One row per permission; the edit controls are on while no package has been picked.
internal fun LazyListScope.tenantsEditPermissionItems(
    items: List<Permission>,
    pickPackages: State<*>
) {
    // Each row reads pickPackages.value itself, so rows recompose when it changes; edit controls
    // appear only while the value is null (a picked package's id is saved instead of the
    // permissions), and an empty list renders no rows.
    items(items) { item ->
        RenderPermissionAndChild(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            permission = item,
            showEdit = pickPackages.value == null,
        )
    }
}
