/*
 * Renders one tenant row of a lazy list. The item at the given index becomes an animated,
 * clickable list item. Its headline gets the scope, loading state, view model and a per-row switch
 * state, and its supporting text comes from the tenant alone. The checked state is created here
 * and handed down, so the headline and its switch share it.
 */
package com.alrezo.tornado.compose.console.root.advance.console.tenants

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.console.Tenant

import kotlinx.coroutines.CoroutineScope

class TenantsListItemContent(
    private val items: List<Tenant>,
    private val nav2Edit: (Int) -> Unit,
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: TenantsViewModel,
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // Index must be within items; an out-of-range index throws.
        val model = items[index]
        // The switch state is seeded from model.valid and reseeded whenever the tenant or its
        // valid flag in this slot changes, because remember is keyed on both.
        val checked = remember(model.id, model.valid) { mutableStateOf(model.valid == 1) }
        // Clicking passes the tenant id, not the row index, to nav2Edit, and the click lambda is
        // rebuilt only when nav2Edit or the model changes.
        ListItem(
            modifier = Modifier
                .animateItem()
                .clickable(onClick = remember(nav2Edit, model) { { nav2Edit(model.id) } }),
            headlineContent = TenantsListItemHeadline(
                model = model,
                composeScope = composeScope,
                loadingState = loadingState,
                viewModel = viewModel,
                checked = checked
            ),
            supportingContent = TenantsListItemSupporting(model = model),
        )
    }
}
