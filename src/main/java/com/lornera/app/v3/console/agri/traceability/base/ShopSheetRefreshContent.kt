/*
 * Builds the shop sheet's scrolling result list and its error page, and turns pull, load-more and
 * retry gestures into coroutines on a scope the caller supplies. Each gesture handler launches
 * exactly one of refreshA, refreshB, refreshC or loadMore with the same seven arguments, so every
 * path reads and writes one shared set of holders. As ShowShopSheetContent calls these
 * composables, errorText carries the search text, retryCount the page index and loading the
 * hasMore flag. The remaining private functions are single reads or writes of State holders.
 */
package com.lornera.app.v3.console.agri.traceability.base

import com.alrezo.tornado.model.bean.SearchDataBean
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.http.model.api.agri.trace.Trace_base
import com.lornera.app.v3.helper.DefaultErrorWithRetryLayout
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.withButtonStyle
import com.alrezo.tornado.R
import com.zj.statelayout.PageStateData
import com.zj.statelayout.StateLayoutData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launched on the caller's scope, the refresh-style reload is cancelled when that scope ends.
 */
private fun onShopSheetRefresh(
    coroutineScope: CoroutineScope,
    retryCount: MutableIntState,
    viewModel: TraceBaseEditViewModel,
    refreshState: UltraSwipeRefreshState,
    errorText: MutableState<String>,
    pageState: MutableState<PageStateData>,
    merchants: MutableState<List<SearchDataBean.MerchantData>?>,
    loading: MutableState<Boolean>
) {
    // The Job returned by launch is dropped, so nothing here can wait for or cancel this reload on
    // its own; a second tap starts a second coroutine.
    coroutineScope.launch {
        refreshA(
            retryCount, viewModel, refreshState, errorText,
            pageState, merchants, loading
        )
    }
}

/**
 * Same inputs as the refresh handler but routed to retryLoadData, used by the explicit retry
 * button.
 */
private fun onShopSheetRetry(
    coroutineScope: CoroutineScope,
    retryCount: MutableIntState,
    viewModel: TraceBaseEditViewModel,
    refreshState: UltraSwipeRefreshState,
    errorText: MutableState<String>,
    pageState: MutableState<PageStateData>,
    merchants: MutableState<List<SearchDataBean.MerchantData>?>,
    loading: MutableState<Boolean>
) {
    // Only a click on the retry text reaches this handler; the error layout's own onRetry goes to
    // onShopSheetRefresh instead.
    coroutineScope.launch {
        // Choosing refreshB instead of refreshA is the only difference from onShopSheetRefresh;
        // the holders are passed in the same order.
        refreshB(
            retryCount, viewModel, refreshState, errorText,
            pageState, merchants, loading
        )
    }
}

/**
 * Wraps the merchant list in a swipe container that takes the remaining column height through
 * weight(1f).
 */
@Composable
internal fun ColumnScope.shopSheetRefreshContent(
    refreshState: UltraSwipeRefreshState,
    coroutineScope: CoroutineScope,
    viewModel: TraceBaseEditViewModel,
    errorText: MutableState<String>,
    retryCount: MutableIntState,
    pageState: MutableState<PageStateData>,
    merchants: MutableState<List<SearchDataBean.MerchantData>?>,
    loading: MutableState<Boolean>,
    onRefresh: () -> Unit,
    listState: State<SearchDataBean.MerchantData?>
) {
    // Pull-to-refresh and load-more are both enabled only while errorText is non-empty, so an
    // empty errorText turns off both gestures.
    UltraSwipeRefresh(
        state = refreshState,
        onRefresh = {
            onShopSheetRefreshLoad(
                coroutineScope, retryCount, viewModel,
                refreshState, errorText, pageState, merchants, loading
            )
        },
        onLoadMore = {
            onShopSheetLoadMore(
                coroutineScope, retryCount, viewModel,
                refreshState, errorText, pageState, merchants, loading
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .background(colorResource(id = R.color.grey_v2)),
        refreshEnabled = errorText.value.isNotEmpty(),
        loadMoreEnabled = errorText.value.isNotEmpty(),
        headerIndicator = {
            ClassicRefreshHeader(it)
        },
        footerIndicator = {
            if (loading.value) {
                // While loading is true the footer shows the classic spinner; otherwise the
                // no-more footer replaces it, so loading also decides whether a further page is
                // signalled.
                ClassicRefreshFooter(it)
            } else {
                // ShowShopSheet passes its hasMore flag down as loading, so after loadData gets an
                // empty page and sets that flag to false, this footer replaces the spinner.
                DefaultNoMoreRefreshFooter()
            }
        }
    ) {
        // Bottom content padding of 50dp plus navigation-bar padding keeps the last merchant row
        // clear of the system bar and footer.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.white))
                .navigationBarsPadding(),
            contentPadding = PaddingValues(bottom = 50.dp),
            verticalArrangement = Arrangement.spacedBy(1.dp)
        ) {
            // The null check keeps an empty list rendering when merchants holds no value; an empty
            // list draws no rows, only the bottom padding.
            val list = merchants.value ?: emptyList()
            // Rows are created by index over the snapshot taken above, so a new merchants value
            // rebuilds the row count on the next recomposition.
            items(list.size) {
                // ShowShopSheetItemContent returns a lambda that is invoked at once with this item
                // scope and the index. As wired by the callers, onRefresh is the sheet's dismiss
                // callback and listState is the collected onlineMerchant value of the view model.
                ShowShopSheetItemContent(list, viewModel, onRefresh, listState)(this, it)
            }
        }
    }
}

/**
 * The merchants holder is nullable here, unlike the retry handlers, so the refresh loader must
 * accept a missing holder.
 */
private fun onShopSheetRefreshLoad(
    coroutineScope: CoroutineScope,
    retryCount: MutableIntState,
    viewModel: TraceBaseEditViewModel,
    refreshState: UltraSwipeRefreshState,
    errorText: MutableState<String>,
    pageState: MutableState<PageStateData>,
    merchants: MutableState<List<SearchDataBean.MerchantData>?>,
    loading: MutableState<Boolean>
) {
    // Each call launches a new coroutine without cancelling earlier ones, so repeated pulls can
    // overlap unless the loader guards against it.
    coroutineScope.launch {
        // Pull-to-refresh goes to refreshC, which is separate from the refreshA and refreshB used
        // by the error page's two retry paths.
        refreshC(
            retryCount, viewModel, refreshState, errorText,
            pageState, merchants, loading
        )
    }
}

/**
 * Load-more shares retryCount, errorText, pageState and loading with refresh, so both paths write
 * the same state.
 */
private fun onShopSheetLoadMore(
    coroutineScope: CoroutineScope,
    retryCount: MutableIntState,
    viewModel: TraceBaseEditViewModel,
    refreshState: UltraSwipeRefreshState,
    errorText: MutableState<String>,
    pageState: MutableState<PageStateData>,
    merchants: MutableState<List<SearchDataBean.MerchantData>?>,
    loading: MutableState<Boolean>
) {
    // This handler does not advance the page index; it hands retryCount, which is the page index
    // as wired by ShowShopSheetContent, to loadMore unchanged.
    coroutineScope.launch {
        loadMore(
            retryCount, viewModel, refreshState, errorText, pageState,
            merchants, loading
        )
    }
}

/**
 * Reading through a function defers the state read to the caller, so only that caller recomposes
 * when the offset changes.
 */
private fun yOffsetValue(yOffset: State<Float>): Float = yOffset.value

/**
 * Stores the measured container size; each new measurement overwrites the previous one.
 */
private fun updateContainerSize(containerSize: MutableState<IntSize>, it: IntSize) {
    // Each call replaces the stored size outright, so readers always see the most recent
    // measurement.
    containerSize.value = it
}

/**
 * Same deferred read as for the y offset, applied to the scroll position.
 */
private fun scrollYValue(scrollY: State<Float>): Float = scrollY.value

/**
 * Stores the measured sheet size, replacing any earlier value.
 */
private fun updateSheetSize(sheetSize: MutableState<IntSize>, it: IntSize) {
    sheetSize.value = it
}

/**
 * Error page for the shop sheet; it shares the same state holders as the list so a retry updates
 * the list in place.
 */
@Composable
internal fun ShopSheetErrorContent(
    coroutineScope: CoroutineScope,
    viewModel: TraceBaseEditViewModel,
    refreshState: UltraSwipeRefreshState,
    errorText: MutableState<String>,
    retryCount: MutableIntState,
    pageState: MutableState<PageStateData>,
    merchants: MutableState<List<SearchDataBean.MerchantData>?>,
    loading: MutableState<Boolean>,
    it: StateLayoutData
) {
    // The tip text comes from the page state's tag when it is a StateData with tipText set; any
    // other tag, or a null tipText, falls back to the default message.
    DefaultErrorWithRetryLayout(
        modifier = Modifier.fillMaxSize(),
        tip = {
            Text(
                text = (pageState.value.tag as? StateData)?.tipText ?: "加载异常",
                modifier = Modifier.padding(horizontal = 10.dp),
                color = colorResource(id = R.color.grey_v3),
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
        },
        onRetry = {
            onShopSheetRefresh(
                coroutineScope, retryCount, viewModel,
                refreshState, errorText, pageState, merchants, loading
            )
        },
        // The retry button is only offered while errorText is set
        retry = if (errorText.value.isNotEmpty()) {
            {
                // A null retryContent hides the button entirely instead of showing a disabled one.
                Text(
                    text = "重试",
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .then(
                            Modifier
                                .clickable {
                                    // The retry text goes through retryLoadData, while the
                                    // layout's own onRetry goes through retryLoadDataForRefresh,
                                    // so the two entry points run different loaders on the same
                                    // state.
                                    onShopSheetRetry(
                                        coroutineScope, retryCount, viewModel,
                                        refreshState, errorText, pageState, merchants, loading
                                    )
                                }
                                .widthIn(min = 80.dp)
                                .withButtonStyle()
                        ),
                    color = colorResource(id = R.color.black_v1),
                    textAlign = TextAlign.Center
                )
            }
        } else null
    )
}

/**
 * Returns the current trace base so callers read the state at the point of use.
 */
private fun traceValue(trace: State<Trace_base>): Trace_base = trace.value

/**
 * Replaces the whole page state, including its tag, which the error text reads.
 */
private fun updatePageState(pageState: MutableState<PageStateData>, data: PageStateData) {
    pageState.value = data
}

/**
 * A plain write into the given holder. The four update*Text functions are identical, so which text
 * changes depends only on the holder passed in.
 */
private fun updateFirstText(text: MutableState<String>, s: String) {
    text.value = s
}

private fun updateSecondText(text: MutableState<String>, s: String) {
    text.value = s
}

private fun updateThirdText(text: MutableState<String>, s: String) {
    text.value = s
}

/**
 * The same single write as the three setters above.
 */
private fun updateFourthText(text: MutableState<String>, s: String) {
    text.value = s
}
