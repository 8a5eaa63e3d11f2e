/*
 * Reloads the trace record screen in two stages. refreshData first fetches the product list and
 * sets the page state to error, content or empty. On success it stores the list and picks the
 * first product if none is picked, then calls loadData. loadData turns the year and month wheel
 * indexes into a period string and looks up the statistics for that product and period in
 * model.cache. On a miss it requests them, adds each entry's share of the total and caches the
 * result. It then clears the loading and refresh indicators and publishes the list to model.list.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.ScanList
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.lornera.myktx.simple_yyyy
import com.sd.lib.compose.wheel_picker.FWheelPickerState
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import java.util.Date

private fun currentPageState(pageStateManager: MutableState<PageStateData>): PageStateData {
    return pageStateManager.value
}

/**
 * The cache key is the product id, an underscore and the period, so product 12 in March 2026 gives
 * "12_2026-03" and the whole of 2025 gives "12_2025".
 */
private suspend fun loadData(
    model: TraceRecordViewModel,
    loadingState: LoadingState,
    state_year: FWheelPickerState,
    state_month: FWheelPickerState,
    uiSwipeRefreshState: UltraSwipeRefreshState
) {
    // Without a picked product, nothing loads and the loading and refresh indicators stay as they
    // are.
    val pickProduct = model.pickProduct.value?.id ?: return

    // The spinner is turned on only after a product id is known, so the early return above never
    // leaves it showing.
    loadingState.show = true
    // An index of -1 means no year is picked, so the current year is used; otherwise index 0 is
    // 2025, so index 1 gives "2026".
    val year =
        if (state_year.currentIndex == -1) simple_yyyy.format(Date())
            .toInt().toString() else (state_year.currentIndex + 2025).toString()
    // Month index 0 or -1 means the whole year with no suffix; index 3 gives "-03", so baseDate
    // becomes "2026-03".
    val month =
        if (state_month.currentIndex == 0 || state_month.currentIndex == -1) "" else "-" + state_month.currentIndex.toString()
            .padStart(2, '0')
    // Year index 0 with month index 0 gives just "2025", which asks for the whole year.
    val baseDate = "$year$month"
    // Statistics are cached per product and period
    var response: List<ScanList>? = model.cache.value["$pickProduct" + "_$baseDate"]
    // Only a cache miss reaches the network. A list already stored for this key is reused without
    // a request.
    if (response == null) {
        // Both handlers run on the Result before getOrNull, so the percentages are already filled
        // in when the content is cached.
        model.traceRecordStatistics(traceProductId = pickProduct, byTime = baseDate)
            .onFailure {
                // A failed request ends the pull-to-refresh here and shows the exception message
                // as a toast. The lines after the cache lookup still run.
                uiSwipeRefreshState.isRefreshing = false
                ToastUtil.showToast(it.message)
            }.onSuccess { it ->
                val total = (it.content?.sumOf { it.count.toLong() } ?: 1L)
                // Each share is count over the period total, e.g. counts 3 and 1 give 0.75 and
                // 0.25.
                it.content?.forEach { it.localPercentage = (it.count * 1.0f) / total.toFloat() }
            }.getOrNull()?.content.also {
                // putIfAbsent keeps an entry another load stored first, and that entry is the one
                // shown.
                response = model.cache.value.putIfAbsent("$pickProduct" + "_$baseDate", it) ?: it
            }
    }
    // These three steps run on every path past the early return, whether the list came from the
    // cache, a fresh request or a failed one.
    uiSwipeRefreshState.isRefreshing = false
    loadingState.show = false
    model.list.value = response
}

/**
 * If the product list request fails, the page shows the error state with the exception message,
 * and loadData is not called.
 */
internal suspend fun refreshData(
    model: TraceRecordViewModel,
    pageStateManager: MutableState<PageStateData>,
    pickProductManager: State<Trace_product?>,
    loadingState: LoadingState,
    state_year: FWheelPickerState,
    state_month: FWheelPickerState,
    uiSwipeRefreshState: UltraSwipeRefreshState
) {
    model.traceProduct()
        .onFailure {
            setPageState(
                pageStateManager,
                PageState.ERROR.obtain(StateData.defaultErrorData(tipTex = it.message))
            )
        }.onSuccess { body ->
            setPageState(
                pageStateManager,
                (if (!body.isNullOrEmpty()) PageState.CONTENT else PageState.EMPTY).obtain()
            )
            // The list is stored as returned, even when it is null or empty.
            model.allProduct.value = body
            // Select the first product when none is picked yet
            if (selectedProduct(pickProductManager) == null)
                // An empty or null list leaves the pick null, so the following loadData returns at
                // once without showing the spinner.
                model.pickProduct.value = body?.firstOrNull()

            // Statistics load only after the product list succeeds.
            loadData(
                model,
                loadingState,
                state_year,
                state_month,
                uiSwipeRefreshState
            )
        }
}

private fun selectedProduct(state: State<Trace_product?>): Trace_product? = state.value
