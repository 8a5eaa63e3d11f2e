/*
 * Draws the product list body: a pull-to-refresh wrapper, a lazy list of product rows, a bottom
 * sheet opened by long press, and each row's status switch and delete dialogs. Refresh and
 * load-more both run in the caller's scope and pass the shared valid filter, page state and list
 * state to the list screen's helper functions. Rows read products through the State passed in,
 * while a status change writes the answered item back into the view model's list, so the list
 * recomposes with it.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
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
import androidx.lifecycle.viewmodel.compose.viewModel
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.zj.statelayout.PageStateData
import com.lornera.app.http.model.api.console.ValidModel
import androidx.compose.material3.Text
import androidx.compose.material3.ListItem
import com.alrezo.tornado.utils.ToastUtil
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.SimpleDialog
import androidx.compose.ui.Alignment
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.Switch
import androidx.compose.foundation.layout.Row

// Pull-to-refresh body of the product list, shown inside the back-to-top box.
@Composable
internal fun BoxScope.traceProductListRefresh(
    swipeRefreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    model: TraceProductViewModel,
    listState: LazyListState,
    hasMore: State<Boolean>,
    products: State<List<Trace_product>?>,
    searchMode: State<Boolean>,
    keyword: MutableState<String>,
    valid: MutableState<ValidModel>,
    pageState: MutableState<PageStateData>,
    onItemClick: (Int) -> Unit,
    loadingState: LoadingState,
    context: Context,
) {
    val modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.grey_v2))
    // Refreshing stays enabled unless search mode is on with an empty keyword.
    val refreshEnabled = !traceProductListScreenLambda8(searchMode) ||
            traceProductListScreenLambda10(keyword).isNotEmpty()
    // isRefreshing is set before the coroutine starts so the header shows at once, and the refresh
    // helper also receives the swipe state.
    UltraSwipeRefresh(
        state = swipeRefreshState,
        onRefresh = {
            swipeRefreshState.isRefreshing = true
            scope.launch {
                // A refresh restarts from page 1 and returns the list to its first item.
                traceProductListScreenRefreshData(model, valid, swipeRefreshState, pageState, listState)
            }
        },
        onLoadMore = {
            scope.launch {
                traceProductListScreenLoadMore(swipeRefreshState, model, hasMore, valid, pageState, products)
                // Clear the load-more flag on every path, including when no page was fetched, or
                // the footer would keep spinning.
                swipeRefreshState.isLoading = false
            }
        },
        modifier = modifier,
        refreshEnabled = refreshEnabled,
        loadMoreEnabled = true,
        headerIndicator = {
            ClassicRefreshHeader(it)
        },
        footerIndicator = {
            if (traceProductListScreenLambda4(hasMore)) {
                // While more pages remain, show the loading footer; otherwise show the no-more
                // footer.
                ClassicRefreshFooter(it)
            } else {
                // Load-more stays enabled even when hasMore is false, so only the footer changes
                // here.
                DefaultNoMoreRefreshFooter()
            }
        }
    ) {
        // The content receives the products State rather than its value, so the list is read
        // inside the item lambda.
        traceProductListContent(listState, onItemClick, loadingState, model, scope, context, products)
    }
}

@Composable
private fun traceProductListContent(
    listState: LazyListState,
    onItemClick: (Int) -> Unit,
    loadingState: LoadingState,
    model: TraceProductViewModel,
    scope: CoroutineScope,
    context: Context,
    products: State<List<Trace_product>?>,
) {
    val modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.grey_v2))
    // The 1.dp gaps between rows let the grey background of the column show through as thin lines
    // between rows.
    val vertical = Arrangement.spacedBy(1.dp)
    // The bottom padding keeps the last rows clear of whatever is drawn over the list's lower
    // edge.
    val values = PaddingValues(bottom = 90.dp)
    // The item lambda is remembered against its inputs so the LazyColumn gets the same content
    // object until one of them changes.
    val content = remember(products, onItemClick, loadingState, model, scope, context) {
        { lazy: LazyListScope ->
            val list = traceProductListScreenLambda3(products) ?: emptyList()
            // The key joins id and valid. For example, id 7 with valid 1 gives "7_1", and
            // switching it off gives "7_-1", which is a new key. Any state remembered for that
            // item, such as showSpecs, therefore starts fresh after a status change.
            lazy.items(
                list,
                key = { "${it.id}_${it.valid}" }
            ) { item ->
                var showSpecs by remember { mutableStateOf(false) }
                // A long press opens the specs sheet, while a plain click passes the item's id to
                // onItemClick.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .combinedClickable(onLongClick = { showSpecs = true }) { onItemClick(item.id) }
                ) {
                    TraceProductRow(item, model, scope, loadingState)
                }
                // The sheet is composed only while the flag is set; dismissing it clears the flag
                // and removes the sheet.
                if (showSpecs) {
                    // The list's view model is passed explicitly, so the sheet uses it instead of
                    // looking up its own default.
                    ShowSpecsSheet(item, { showSpecs = false }, viewModel = model)
                }
            }
        }
    }
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = values,
        verticalArrangement = vertical,
        content = content
    )
}

@Composable
private fun ShowSpecsSheet(
    product: Trace_product,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TraceProductViewModel = viewModel(),
) {
    // The sheet opens fully expanded and can be neither dragged nor hidden by swiping, so closing
    // always goes through onDismissRequest.
    BottomSheetDialog(
        onDismissRequest = onDismissRequest,
        properties = BottomSheetDialogProperties(
            enableEdgeToEdge = true,
            navigationBarProperties = NavigationBarProperties(
                darkIcons = true,
            ),
            behaviorProperties = BottomSheetBehaviorProperties(
                state = BottomSheetBehaviorProperties.State.Expanded,
                isDraggable = false,
                isHideable = false,
            )
        )
    ) {
        ShowSpecsSheetContent(product, viewModel, onDismissRequest)
    }
}

/**
 * One product: its name and variety, a switch that enables or disables it, and a delete button
 * that asks for confirmation first.
 */
@Composable
private fun TraceProductRow(
    item: Trace_product,
    model: TraceProductViewModel,
    scope: CoroutineScope,
    loadingState: LoadingState,
) {
    // Both dialog states are remembered per row. deleteConfirm carries a fixed title and message,
    // while actionResult starts blank and is handed to the delete action.
    val deleteConfirm = rememberCommonShowState(title = "请确认", content = "确定删除吗？")
    val actionResult = rememberCommonShowState()
    SimpleDialog(state = actionResult)
    // Confirm runs the delete in the caller's scope and gives the action both dialog states;
    // cancel only hides the confirmation.
    SimpleDialog(
        state = deleteConfirm,
        confirmButton = {
            TextButton(onClick = {
                scope.launch { deleteTraceProductAction(loadingState, model, item, deleteConfirm, actionResult) }
            }) {
                Text(text = "删除")
            }
        },
        dismissButton = {
            TextButton(onClick = { deleteConfirm.show = false }) {
                Text(text = "取消")
            }
        },
    )
    // The supporting text takes info.varietyName first and falls back to the item's varietyName,
    // the same order the editor uses; if both are null, the line is empty.
    ListItem(
        headlineContent = { Text(text = item.info.name.orEmpty()) },
        supportingContent = { Text(text = item.info.varietyName ?: item.varietyName.orEmpty()) },
        trailingContent = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Status 1 enables the product and -1 disables it; the list takes the answered item.
                Switch(checked = item.valid == 1, onCheckedChange = { checked ->
                    scope.launch {
                        // The loading dialog covers only the network call and is hidden again
                        // before success or failure is handled.
                        loadingState.show = true
                        val result = model.traceProductStatus(item.id, if (checked) 1 else -1)
                        loadingState.show = false
                        // On failure the list is left unchanged, and since checked is derived from
                        // item.valid, the switch returns to its old position.
                        result.onFailure { ToastUtil.showToast(it.message) }
                        // Only the row with the matching id is replaced, and a null list stays
                        // null. The new valid value changes that row's key, so the row is composed
                        // as a new item.
                        result.onSuccess { updated ->
                            model.list.value = model.list.value?.map { if (it.id == updated.id) updated else it }
                        }
                    }
                })
                // This button only opens the confirmation; the deletion itself starts from the
                // dialog.
                IconButton(onClick = { deleteConfirm.show = true }) {
                    Icon(imageVector = Icons.Default.Delete, contentDescription = "删除")
                }
            }
        },
    )
}
