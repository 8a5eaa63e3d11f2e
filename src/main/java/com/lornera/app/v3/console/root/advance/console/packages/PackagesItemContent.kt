/*
 * Renders one row of a lazy list of tenant packages, given the row index. The row reads its item
 * from the shared list, keeps a local checked flag seeded from the item's valid field, and starts
 * a one-time effect with that flag. The click handler, headline and supporting content are each
 * built from the same item, and the headline also gets the shared coroutine scope, loading state,
 * view model and distributions state.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.lornera.app.http.model.api.console.Tenant_package
import com.lornera.app.v3.helper.LoadingState

import kotlinx.coroutines.CoroutineScope

private class PackagesItemContent(
    private val items: List<Any?>,
    private val nav2RoleEdit: (role: Tenant_package) -> Unit,
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: PackagesViewModel,
    private val distributionsDelegate: State<Any?>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, it: Int) {
        // Every entry at a rendered index must be a Tenant_package; any other value or null makes
        // this cast throw.
        val item = items[it] as Tenant_package
        // The flag is built only on first composition and kept across recompositions, so valid 1
        // gives true and 0 gives false, and later changes to item.valid don't reset it.
        val checked = remember {
            mutableStateOf(item.valid == 1)
        }
        // The constant Unit key launches the block once, when the row enters composition, and does
        // not restart it on recomposition.
        LaunchedEffect(
            key1 = Unit,
            block = PackagesListItemEffect(item, checked)
        )
        ListItem(
            modifier = with(scope) {
                Modifier
                    .clickable(onClick = PackagesListItemClick(item, nav2RoleEdit))
                    .animateItem()
            },
            headlineContent = PackagesListItemHeadline(
                checked,
                composeScope,
                loadingState,
                viewModel,
                item,
                distributionsDelegate,
            ),
            supportingContent = PackagesListItemSupporting(item),
        )
    }
}
