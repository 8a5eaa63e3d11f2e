/*
 * Composable that renders one row of a lazy tenant list: it picks the tenant at index and forwards
 * it to itemContent, together with the dialog, loading, drawer, current-tenant, user and edit
 * states.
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

@Composable
fun tenantItem(
    scope: LazyItemScope,
    index: Int,
    items: List<Tenant>,
    applyDialogState: CommonShowState,
    composeScope: CoroutineScope,
    loadingState: LoadingState,
    drawerForMainActViewModel: DrawerForMainActViewModel,
    currentTenant: State<Tenant?>,
    user: State<User?>,
    editable: MutableState<Boolean>,
    editState: CommonShowState
) {
    // index must lie within items, or the lookup throws IndexOutOfBoundsException.
    val tenant = items[index]
    itemContent(
        scope, applyDialogState, composeScope, loadingState, drawerForMainActViewModel, currentTenant, user, editable, editState, tenant = tenant
    )
}
