/*
 * Renders one row of a lazy tenant list. It looks up the tenant at the given index and builds a
 * click handler from the focus manager, that tenant and the shared checkedItem state. The row is
 * tinted green at 10% alpha when checkedTenantOf(checkedItem) equals this tenant, and white
 * otherwise. The same tenant feeds the headline, supporting and trailing slot builders, and the
 * trailing slot also gets checkedItem.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource

import com.lornera.app.http.model.api.console.Tenant
import com.alrezo.tornado.R

internal class TenantListItemContent(
    private val items: List<Tenant>,
    private val focus: FocusManager,
    private val checkedItem: MutableState<Tenant?>
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or the lookup throws.
        val model = items[index];
        // Keyed on focus and model, so recomposition reuses the same handler until either of them
        // changes.
        val onClick = remember(focus, model) { ClearFocusAndCheckTenant(focus, model, checkedItem) }
        ListItem(
            modifier = with(scope) {
                Modifier
                    .clickable(
                        onClick = onClick
                    )
                    .animateItem()
            },
            colors = ListItemDefaults.colors(
                containerColor = if (checkedTenantOf(checkedItem) == model) colorResource(id = R.color.green_v5).copy(
                    alpha = 0.1f
                ) else colorResource(
                    id = R.color.white
                )
            ),
            headlineContent = TenantRowHeadline(model),
            supportingContent = TenantRowSupporting(model),
            trailingContent = TenantRowTrailing(model, checkedItem)
        )
    }
}
