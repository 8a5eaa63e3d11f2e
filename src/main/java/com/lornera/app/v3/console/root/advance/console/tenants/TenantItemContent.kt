/*
 * Renders one row of the tenant list inside a lazy list. The caller passes the item scope and
 * index. The row takes the matching tenant, keeps local switch state seeded from the tenant's
 * valid flag, and builds a headline and supporting text. A tap on the row opens the edit screen
 * for that tenant's id.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.v3.helper.LoadingState
import kotlinx.coroutines.CoroutineScope

class TenantItemContent(
    private val items: List<Tenant>,
    private val nav2Edit: (Int) -> Unit,
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: TenantsViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val tenant = items[index]
        // Seeded once as true only when valid equals 1. With no remember keys, later changes to
        // tenant.valid do not reset it while this row stays composed.
        val checked = remember { mutableStateOf(tenant.valid == 1) }
        ListItem(
            modifier = with(scope) {
                Modifier
                    .animateItem()
                    .clickable { nav2Edit(tenant.id) }
            },
            headlineContent = {
                TenantHeadline(
                    tenant = tenant,
                    composeScope = composeScope,
                    loadingState = loadingState,
                    viewModel = viewModel,
                    checked = checked
                )
            },
            supportingContent = {
                TenantSupporting(tenant = tenant)
            }
        )
    }
}
