/*
 * Turns a tenant list and shared dialog, loading, drawer, user and edit state into a per-position
 * composable for a lazy list. Each invoke call takes the tenant at that position and passes it,
 * with every captured value, to the consoleTenantsItemContent extension on the given item scope.
 */
package com.alrezo.tornado.compose.console

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.console.Tenant
import kotlinx.coroutines.CoroutineScope

// Item content of the tenant list: renders the tenant at the given index.
class ConsoleTenantsItemContent(
    val items: List<Tenant>,
    val applyDialogState: CommonShowState,
    val composeScope: CoroutineScope,
    val loadingState: LoadingState,
    val drawerForMainActViewModel: DrawerForMainActViewModel,
    val currentTenant: State<Tenant?>,
    val user: State<User>,
    val editable: MutableState<Boolean>,
    val editState: CommonShowState

) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, otherwise this throws IndexOutOfBoundsException.
        val tenant = items[index]
        scope.consoleTenantsItemContent(
            applyDialogState,
            composeScope,
            loadingState,
            drawerForMainActViewModel,
            currentTenant,
            user,
            editable,
            editState,
            tenant = tenant
        )
    }
}
