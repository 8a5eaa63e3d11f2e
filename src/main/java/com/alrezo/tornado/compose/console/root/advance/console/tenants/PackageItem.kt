/*
 * Renders one tenant package as a clickable, animated list row built from headline, supporting
 * text, id badge and check mark, tinting the row when it matches the picked package. A click hands
 * the package, lifecycle owner, view model and dismiss callback to onPackageClick.
 */
package com.alrezo.tornado.compose.console.root.advance.console.tenants

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.LifecycleOwner

import com.alrezo.tornado.R
import com.alrezo.tornado.model.api.console.Tenant_package

@Composable
fun LazyItemScope.PackageItem(
    index: Int,
    items: List<Tenant_package>,
    lifecycleOwner: LifecycleOwner,
    viewModel: TenantsEditViewModel,
    onDismissRequest: () -> Unit,
    pick: State<Tenant_package?>
) {
    // index must lie within items, otherwise this lookup throws.
    val tenantPackage = items[index]
    // Keyed on all four captured values, so the click lambda is rebuilt only when one of them
    // changes.
    val onClick = remember(tenantPackage, lifecycleOwner, viewModel, onDismissRequest) {
        { onPackageClick(tenantPackage, lifecycleOwner, viewModel, onDismissRequest) }
    }
    ListItem(
        headlineContent = { PackageHeadline(tenantPackage) },
        modifier = Modifier.clickable(onClick = onClick).animateItem(),
        supportingContent = { PackageSupporting(tenantPackage) },
        leadingContent = { PackageIdLabel(tenantPackage) },
        trailingContent = { PackageSelectedCheck(tenantPackage, pick) },
        // the picked package gets a light green background
        colors = ListItemDefaults.colors(
            containerColor = if (pick.value?.id == tenantPackage.id) {
                // Comparison is by id only, and a null pick leaves every row white.
                colorResource(id = R.color.green_v5).copy(alpha = 0.1f)
            } else {
                colorResource(id = R.color.white)
            }
        )
    )
}
