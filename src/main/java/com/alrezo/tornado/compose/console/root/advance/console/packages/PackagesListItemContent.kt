/*
 * Renders one package row of a lazy list. The item at the given index is cast to Tenant_package. A
 * remembered validity flag is seeded from its valid field. The same flag state goes to both a
 * PackagesListValidityEffect, run in a LaunchedEffect, and the headline content, so both see one
 * value per item. Clicking the row goes through PackagesListClick with the nav2RoleEdit callback.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.console.Tenant_package

import kotlinx.coroutines.CoroutineScope

internal class PackagesListItemContent(
    val items: List<Any?>,
    val nav2RoleEdit: (Tenant_package) -> Unit,
    val composeScope: CoroutineScope,
    val loadingState: LoadingState,
    val viewModel: PackagesViewModel,
    val distributions: State<*>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Throws ClassCastException if the element at index is not a Tenant_package. Index must
        // lie within items.
        item as Tenant_package
        // Keyed on item, so a slot reused for another package takes that package's validity flag.
        val tmpValid = remember(item) {
            // Only a value of exactly 1 counts as valid. Any other value, such as 0 or 2, starts
            // the flag as false.
            mutableStateOf(item.valid == 1)
        }
        val tmpEffect1 = remember(item) {
            PackagesListValidityEffect(item, tmpValid)
        }
        // Keyed on the effect, so it is restarted when item changes.
        LaunchedEffect(tmpEffect1) {
            tmpEffect1(this)
        }
        // Rebuilt when either the callback or the item changes, so a click never goes to a stale
        // package.
        val tmpClick = remember(nav2RoleEdit, item) {
            PackagesListClick(nav2RoleEdit, item)
        }
        // The clickable modifier is passed through animateItem, so the row keeps its click
        // handling while the lazy list animates its placement.
        val modifier = scope.animateItem(
            modifier = Modifier.clickable(onClick = tmpClick)
        )
        ListItem(
            headlineContent = PackagesListHeadline(
                composeScope, loadingState, viewModel, item, distributions, tmpValid
            ), modifier = modifier, supportingContent = PackagesListSupporting(item)
        )
    }
}
