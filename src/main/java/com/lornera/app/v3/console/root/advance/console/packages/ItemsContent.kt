package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.console.sys.base.account.role.RenderPermissionAndChild

// Row content for one permission in the package's permission list
fun ItemsContent(
    items: List<Permission>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    RenderPermissionAndChild(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 0.dp),
        item,
    )
}
