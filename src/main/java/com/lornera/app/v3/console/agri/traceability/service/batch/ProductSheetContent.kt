/*
 * Builds the product picker sheet: a swipe-refresh list of trace products that reloads the first
 * page from the header and the error view and loads the next page from the footer. Everything
 * works on state holders the caller owns, namely the page index, page state, error text, product
 * list and has-more flag. These holders are passed unchanged down every path, so the list, footer
 * and error view read back whatever each load writes. Every click or gesture handler launches a
 * coroutine on the supplied scope. That coroutine first adjusts the page index, resetting it to 1
 * for refresh and retries or incrementing it for load-more, and then calls loadData.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.DefaultErrorWithRetryLayout
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.withButtonStyle
import com.alrezo.tornado.R
import com.zj.statelayout.PageStateData
import com.zj.statelayout.StateLayoutData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.size

/**
 * The error, empty and button retries all restart from the first page through
 * loadFirstProductPage, so a retry discards any pages loaded earlier instead of resuming. The it
 * parameter is accepted but not used here.
 */
internal fun retryLoadFromError(
    scope: CoroutineScope,
    pageIndex: MutableIntState,
    model: TraceBatchEditViewModel,
    refreshState: UltraSwipeRefreshState,
    errorText: MutableState<String>,
    pageState: MutableState<PageStateData>,
    products: MutableState<List<Trace_product>?>,
    hasMore: MutableState<Boolean>,
    it: PageStateData,
) {
    // The load is launched on the caller's scope because it suspends, and click handlers cannot
    // suspend themselves.
    scope.launch {
        // Each call starts an independent coroutine, so repeated calls can run several first-page
        // loads at the same time.
        loadFirstProductPage(
            pageIndex = pageIndex,
            model = model,
            refreshState = refreshState,
            errorText = errorText,
            pageState = pageState,
            products = products,
            hasMore = hasMore,
        )
    }
}

/**
 * The error layout's own onRetry uses this; it launches the same first-page reload as the other
 * retries on the given scope.
 */
private fun retryLoadFromEmpty(
    scope: CoroutineScope,
    pageIndex: MutableIntState,
    model: TraceBatchEditViewModel,
    refreshState: UltraSwipeRefreshState,
    errorText: MutableState<String>,
    pageState: MutableState<PageStateData>,
    products: MutableState<List<Trace_product>?>,
    hasMore: MutableState<Boolean>,
) {
    scope.launch {
        loadFirstProductPage(
            pageIndex = pageIndex,
            model = model,
            refreshState = refreshState,
            errorText = errorText,
            pageState = pageState,
            products = products,
            hasMore = hasMore,
        )
    }
}

/**
 * The extra retry text in the error view uses this; it also resets the index to page 1 before
 * loading.
 */
private fun retryLoadFromButton(
    scope: CoroutineScope,
    pageIndex: MutableIntState,
    model: TraceBatchEditViewModel,
    refreshState: UltraSwipeRefreshState,
    errorText: MutableState<String>,
    pageState: MutableState<PageStateData>,
    products: MutableState<List<Trace_product>?>,
    hasMore: MutableState<Boolean>,
) {
    scope.launch {
        loadFirstProductPage(
            pageIndex = pageIndex,
            model = model,
            refreshState = refreshState,
            errorText = errorText,
            pageState = pageState,
            products = products,
            hasMore = hasMore,
        )
    }
}

/**
 * Error view of the product sheet. The tip text comes from the page state's tag when that tag is
 * StateData with a tipText, and falls back to a fixed text otherwise. It always has the layout's
 * retry and adds a tappable retry text when an error message exists. All retries share the
 * caller's holders.
 */
@Composable
internal fun ProductSheetErrorContent(
    scope: CoroutineScope,
    model: TraceBatchEditViewModel,
    refreshState: UltraSwipeRefreshState,
    errorText: MutableState<String>,
    pageIndex: MutableIntState,
    pageState: MutableState<PageStateData>,
    products: MutableState<List<Trace_product>?>,
    hasMore: MutableState<Boolean>,
    it: StateLayoutData,
) {
    // The extra retry button is only offered when an error message is set
    val hasError = readErrorText(errorText).isNotEmpty()
    // The layout's own retry reloads as on an empty page; the extra button below is the retry slot
    DefaultErrorWithRetryLayout(
        modifier = Modifier.fillMaxSize(),
        tip = {
            val data = readPageState(pageState).tag as? StateData
            Text(
                text = data?.tipText ?: "加载异常",
                modifier = Modifier.padding(horizontal = 10.dp),
                color = colorResource(R.color.grey_v3),
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            )
        },
        retry = if (hasError) {
            {
                // Top padding is applied before clickable, so the 20dp gap above the text is not
                // part of the tap area.
                Text(
                    text = "重试",
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .then(
                            Modifier
                                .clickable {
                                    // This retry reloads the first page, the same as the
                                    // empty-state retry.
                                    retryLoadFromButton(
                                        scope = scope,
                                        pageIndex = pageIndex,
                                        model = model,
                                        refreshState = refreshState,
                                        errorText = errorText,
                                        pageState = pageState,
                                        products = products,
                                        hasMore = hasMore,
                                    )
                                }
                                .widthIn(min = 80.dp)
                                .withButtonStyle()
                        ),
                    color = colorResource(R.color.black_v1),
                    textAlign = TextAlign.Center,
                )
            }
        } else {
            // Passing null rather than an empty lambda leaves the error layout without the extra
            // retry button when no error message is set.
            null
        },
        onRetry = {
            retryLoadFromEmpty(
                scope = scope,
                pageIndex = pageIndex,
                model = model,
                refreshState = refreshState,
                errorText = errorText,
                pageState = pageState,
                products = products,
                hasMore = hasMore,
            )
        },
    )
}

/**
 * Footer indicator for load-more; the swipe state arrives as it, so the classic footer can follow
 * the pull progress.
 */
@Composable
private fun ProductSheetFooterContent(
    hasMore: MutableState<Boolean>,
    it: UltraSwipeRefreshState,
) {
    // The footer swaps to the no-more indicator once hasMore is false, so a finished list shows
    // that state instead of a spinner that never completes.
    if (readFlag(hasMore)) {
        ClassicRefreshFooter(it)
    } else {
        DefaultNoMoreRefreshFooter()
    }
}

/**
 * Swipe-refresh product list in which each row shows one product, with the row equal to selected
 * tinted. Both pull gestures stay disabled while products is null, so before a list exists only
 * the retries can start a load. A tap passes the product to onItemClick, and this composable never
 * changes selected itself.
 */
@Composable
internal fun ProductSheetContent(
    refreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    model: TraceBatchEditViewModel,
    errorText: MutableState<String>,
    pageIndex: MutableIntState,
    pageState: MutableState<PageStateData>,
    products: MutableState<List<Trace_product>?>,
    hasMore: MutableState<Boolean>,
    onItemClick: (Trace_product?) -> Unit,
    selected: Trace_product?,
) {
    // Header refresh and footer load-more share the same state objects as the retries, so each of
    // them updates the same page index, list and hasMore flag that this screen reads back.
    UltraSwipeRefresh(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.grey_v2)),
        state = refreshState,
        onRefresh = {
            refreshFromHeader(
                scope = scope,
                pageIndex = pageIndex,
                model = model,
                refreshState = refreshState,
                errorText = errorText,
                pageState = pageState,
                products = products,
                hasMore = hasMore,
            )
        },
        onLoadMore = {
            loadMoreFromFooter(
                scope = scope,
                pageIndex = pageIndex,
                model = model,
                refreshState = refreshState,
                errorText = errorText,
                pageState = pageState,
                products = products,
                hasMore = hasMore,
            )
        },
        refreshEnabled = readProducts(products) != null,
        loadMoreEnabled = readProducts(products) != null,
        headerIndicator = { ClassicRefreshHeader(it) },
        footerIndicator = { ProductSheetFooterContent(hasMore = hasMore, it = it) },
    ) {
        // Navigation bar padding plus 50dp of bottom content padding keeps the last rows clear of
        // the system bar and the footer indicator.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.grey_v2))
                .navigationBarsPadding(),
            contentPadding = PaddingValues(bottom = 50.dp),
            verticalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            // A null list renders as zero rows rather than failing, so the column is simply empty
            // until the first page arrives.
            val safeProducts = readProducts(products).orEmpty()
            // isSelected uses ==, so it relies on Trace_product's equals rather than on list
            // position.
            items(safeProducts.size) { index ->
                ProductRow(
                    product = safeProducts[index],
                    onClick = onItemClick,
                    isSelected = selected == safeProducts[index],
                )
            }
        }
    }
}

/**
 * These plain readers fetch one state value each; a read inside a composable subscribes that
 * composable to the state.
 */
private fun readErrorText(state: MutableState<String>): String = state.value

private fun readFlag(state: MutableState<Boolean>): Boolean = state.value

private fun readProducts(state: MutableState<List<Trace_product>?>): List<Trace_product>? = state.value

// Restarts the product list from the first page
private suspend fun loadFirstProductPage(
    pageIndex: MutableIntState,
    model: TraceBatchEditViewModel,
    refreshState: UltraSwipeRefreshState,
    errorText: MutableState<String>,
    pageState: MutableState<PageStateData>,
    products: MutableState<List<Trace_product>?>,
    hasMore: MutableState<Boolean>,
) {
    // The index is set before loadData runs, so a refresh or retry asks for page 1 however far
    // paging had gone.
    pageIndex.intValue = 1
    loadData(model, refreshState, pageIndex, pageState, errorText, products, hasMore)
}

private fun refreshFromHeader(
    scope: CoroutineScope,
    pageIndex: MutableIntState,
    model: TraceBatchEditViewModel,
    refreshState: UltraSwipeRefreshState,
    errorText: MutableState<String>,
    pageState: MutableState<PageStateData>,
    products: MutableState<List<Trace_product>?>,
    hasMore: MutableState<Boolean>,
) {
    // Pull-down goes through the same first-page reset as the retries, inside a new coroutine on
    // the caller's scope.
    scope.launch { loadFirstProductPage(pageIndex, model, refreshState, errorText, pageState, products, hasMore) }
}

// Loads the page after the current one; the list grows by what it returns
private fun loadMoreFromFooter(
    scope: CoroutineScope,
    pageIndex: MutableIntState,
    model: TraceBatchEditViewModel,
    refreshState: UltraSwipeRefreshState,
    errorText: MutableState<String>,
    pageState: MutableState<PageStateData>,
    products: MutableState<List<Trace_product>?>,
    hasMore: MutableState<Boolean>,
) {
    scope.launch {
        // The increment happens inside the launched coroutine just before loadData, so after page
        // 2 the next pull asks for page 3.
        pageIndex.intValue++
        loadData(model, refreshState, pageIndex, pageState, errorText, products, hasMore)
    }
}

// One product of the sheet: name and id, tinted while it is the picked one; a tap picks it.
@Composable
private fun ProductRow(
    product: Trace_product,
    onClick: (Trace_product?) -> Unit,
    isSelected: Boolean,
) {
    // A null info name gives an empty headline, and the whole item, not only its text, is the tap
    // target.
    ListItem(
        headlineContent = { Text(text = product.info.name.orEmpty()) },
        modifier = Modifier.clickable { onClick(product) },
        supportingContent = { Text(text = "ID: ${product.id}", color = colorResource(R.color.grey_v3)) },
        colors = ListItemDefaults.colors(
            containerColor = if (isSelected) colorResource(R.color.green_v5).copy(alpha = 0.1f) else colorResource(R.color.white),
        ),
    )
}
