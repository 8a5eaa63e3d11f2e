/*
 * Shows common units in a lazy list inside a swipe-refresh container that handles pull-to-refresh
 * and load-more. A pull sets the refresh state's isRefreshing flag and then launches doOnRefresh
 * in the given scope, while reaching the end launches doOnLoadMore. Both handlers get the view
 * model, the valid and category selections and the page state. The footer and the rows only read
 * the shared State values, so the list and the footer follow whatever the handlers and view model
 * write into them.
 */
package com.lornera.app.v3.console.sys.base.data.unit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.lornera.app.http.model.api.agri.sys.Common_unit
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.R
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Swipe-refresh wrapper around the lazy list of common units, with its
// refresh / load-more handlers and footers.
@Composable
private fun BoxScope.commonUnitListSwipeContent(
    ultraRefreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    viewModel: CommonUnitViewModel,
    listState: LazyListState,
    loading: State<Boolean>,
    commonUnits: State<List<Common_unit>?>,
    isRefreshing: State<Boolean>,
    searchText: MutableState<String>,
    validModel: MutableState<ValidModel>,
    categoryModel: MutableState<SelectAllCategory>,
    pageState: MutableState<PageStateData>,
    onItemClick: (String) -> Unit,
    loadingState: LoadingState,
) {
    // Refresh is blocked only when isRefreshing is true and the search text is empty. For example,
    // isRefreshing true with search "ab" gives false || true, so refresh stays enabled.
    UltraSwipeRefresh(
        state = ultraRefreshState,
        onLoadMore = {
            scope.launch {
                // Load-more runs in a coroutine from the caller's scope, so its work outlives this
                // callback but not that scope.
                doOnLoadMore(
                    ultraRefreshState, viewModel, loading, validModel, categoryModel, pageState, commonUnits
                )
            }
        },
        onRefresh = {
            ultraRefreshState.isRefreshing = true
            scope.launch {
                // The flag is set before the coroutine is launched, so the header shows as
                // refreshing right away, without waiting for the coroutine to start.
                doOnRefresh(viewModel, validModel, categoryModel, ultraRefreshState, pageState, listState)
            }
        },
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.grey_v2)),
        // Pull-to-refresh stays available while a search text is entered
        refreshEnabled = !isRefreshing.value || searchText.value.isNotEmpty(),
        loadMoreEnabled = true,
        headerIndicator = {
            PrimaryMaterialSwipeHeader(refreshState = it, contentColor = PrimaryLayer)
        },
        footerIndicator = {
            if (loading.value) {
                // While loading is true, the footer is the classic indicator bound to the current
                // refresh state.
                ClassicRefreshFooter(refreshState = it)
            } else {
                // Whenever loading is false, this footer is shown instead, even on a list that
                // still has more pages.
                DefaultNoMoreRefreshFooter()
            }
        },
        content = {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = colorResource(id = R.color.grey_v2)),
                state = listState,
                contentPadding = PaddingValues(bottom = 90.dp),
                verticalArrangement = Arrangement.spacedBy(1.dp),
            ) {
                // A null unit list is treated as empty, so nothing is drawn rather than failing.
                val list = commonUnits.value ?: emptyList()
                // The key joins id and valid, so an item whose valid value changes gets a new key
                // and new item state. Two items with the same id and valid would give duplicate
                // keys, which LazyColumn rejects.
                items(
                    items = list,
                    key = { "${it.id}_${it.valid}" },
                ) { item ->
                    ItemCommonUnit(data = item, onItemClick = onItemClick, scope = scope, loading = loadingState, viewModel = viewModel)
                }
            }
        },
    )
}
