/*
 * Renders one row of a lazy tenant list by taking the tenant at the given index and building its
 * headline, supporting and trailing content from it. A remembered click handler is attached to the
 * row. The checkedItem state is shared with the toggle and trailing content. The row whose tenant
 * matches selectedTenant(checkedItem) gets a faint green background, and every other row stays
 * white.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.devices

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

import com.alrezo.tornado.R
import com.alrezo.tornado.model.api.console.Tenant

internal class TenantListItem(
    private val items: List<Tenant>,
    private val focus: FocusManager,
    private val checkedItem: MutableState<Tenant?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Keyed on focus and item, so the handler is rebuilt only when this slot shows a different
        // tenant or focus manager.
        val onClick = remember(focus, item) {
            TenantToggle(focus = focus, item = item, checkedItem = checkedItem)
        }
        ListItem(
            headlineContent = TenantHeadline(item = item),
            modifier = with(scope) {
                // with(scope) is required because animateItem is only callable on a LazyItemScope
                // receiver.
                Modifier
                    .clickable(onClick = onClick)
                    .animateItem()
            },
            supportingContent = TenantSupporting(item = item),
            trailingContent = TenantTrailing(
                item = item,
                checkedItem = checkedItem,
            ),
            colors = ListItemDefaults.colors(
                containerColor = if (item == selectedTenant(checkedItem)) {
                    // A 0.1 alpha keeps the selected tint light behind the row's text.
                    colorResource(R.color.green_v5).copy(alpha = 0.1f)
                } else {
                    colorResource(R.color.white)
                }
            )
        )
    }
}
