/*
 * Two private helpers for the trace code screen. One launches a coroutine that passes the
 * swipe-refresh state, the view model and the screen's state holders to refreshTraceCodes. The
 * other draws the current list from the same list State in a LazyColumn, with its own expand flag
 * for each item.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.model.api.agri.trace.Trace_code
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts a refresh of the trace code list in the given scope.
private fun launchTraceCodesRefresh(
    scope: CoroutineScope,
    refreshState: UltraSwipeRefreshState,
    model: TraceCodesViewModel,
    state: State<List<Trace_code>?>,
    isRefreshing: MutableState<Boolean>,
    isInitialLoading: MutableState<Boolean>,
    handledEvent: State<Boolean?>,
) {
    // The call returns at once; the refresh runs in the caller's scope and is cancelled along with
    // that scope.
    scope.launch {
        refreshTraceCodes(
            refreshState,
            model,
            state,
            isRefreshing,
            isInitialLoading,
            handledEvent,
        )
    }
}

// Lazy list of trace codes, keyed by id and validity.
@Composable
private fun TraceCodesListContent(
    listState: LazyListState,
    state: State<List<Trace_code>?>,
    context: Context,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.grey_v2)),
        state = listState,
        contentPadding = PaddingValues(bottom = 90.dp),
        verticalArrangement = Arrangement.spacedBy(1.dp),
    ) {
        // A null list shows as empty. A key such as "5_true" becomes "5_false" when the code's
        // validity flips, so Compose treats it as a new item and the remembered state below
        // resets. Two codes with the same id and validity would produce duplicate keys, which
        // LazyColumn rejects.
        items(
            items = state.value ?: emptyList(),
            key = { "${it.id}_${it.valid}" },
        ) { traceCode ->
            var expanded by remember { mutableStateOf(false) }
            // Each item starts collapsed. The flag lives only while the item is composed, so it
            // resets after the item scrolls out of view.
            TraceCodeItem(
                traceCode = traceCode,
                context = context,
                expanded = expanded,
                onExpandedChange = { expanded = it },
            )
        }
    }
}
