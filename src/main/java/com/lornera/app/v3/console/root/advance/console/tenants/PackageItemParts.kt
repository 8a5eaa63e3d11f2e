package com.lornera.app.v3.console.root.advance.console.tenants

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.LifecycleOwner
import com.lornera.app.http.model.api.console.Tenant_package
import com.lornera.app.http.model.api.console.flatPermissions
import com.lornera.app.v3.console.sys.base.account.role.inflateState
import com.alrezo.tornado.R

/**
 * Click of a package row in the packages sheet: gives the package's permission tree its states,
 * checked with the operations the package grants, so the edit page can show it; then picks the
 * package and closes the sheet.
 */
internal fun Tenant_package.PackageItemClick(
    lifecycleOwner: LifecycleOwner,
    viewModel: TenantsEditViewModel,
    onDismissRequest: () -> Unit,
): () -> Unit = {
    info.permissions?.let { permissions ->
        permissions.inflateState(lifecycleOwner)
        // This runs after inflateState, so every node already has a localState to set. Every node
        // is checked, and a null curd becomes an empty operation selection.
        flatPermissions(permissions)?.forEach {
            it.localState?.toggleableState?.value = ToggleableState.On
            it.localState?.curdState?.value = it.curd ?: ""
        }
    }
    viewModel.pickPackages.value = this
    onDismissRequest()
}

/** Package name, one line. */
@Composable
internal fun Tenant_package.PackageItemHeadline() {
    Text(text = info.name, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

/** Level, price (whole yuan) and valid days, then the note when there is one. */
@Composable
internal fun Tenant_package.PackageItemSupporting() {
    // A full-width space separates level from price, and the note takes its own line. An empty or
    // null note adds nothing. For price 99 and 30 days the second part reads "99元/30天".
    Text(
        text = "${info.levelString()}套餐\u3000${info.price}元/${info.days}天" +
                (info.note?.takeIf { it.isNotEmpty() }?.let { "\n$it" } ?: ""),
        color = colorResource(id = R.color.carbon_grey_500),
        style = MaterialTheme.typography.bodyMedium
    )
}
