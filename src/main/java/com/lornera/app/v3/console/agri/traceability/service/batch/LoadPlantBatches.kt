/*
 * Fetches one page of plant batches for a farm through the view model's plantBatch call and writes
 * the outcome into Compose state holders that the caller owns. The private helpers each read or
 * write one holder, so the page number, keyword and current list are read at the moment they are
 * needed. The caller sets the page counter beforehand, 1 for a fresh load and higher for
 * load-more, and this function never changes it. It suspends while the fetch runs, so it must be
 * called from a coroutine.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.farm.batch.Agri_batch
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

private fun readKeyword(state: MutableState<String>): String = state.value

/**
 * Internal rather than private because the product sheet's error view also reads the page state's
 * tag through it.
 */
internal fun readPageState(state: MutableState<PageStateData>): PageStateData = state.value

private fun readPage(state: MutableIntState): Int = state.intValue

private fun writePageState(state: MutableState<PageStateData>, data: PageStateData) {
    state.value = data
}

private fun readBatches(state: MutableState<List<Agri_batch>?>): List<Agri_batch>? = state.value

private fun writeBatches(state: MutableState<List<Agri_batch>?>, list: List<Agri_batch>) {
    state.value = list
}

private fun setHasMore(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

// Loads one page of plant batches and updates the refresh/loading flags, the page state,
// the batch list (appended after the first page) and the has-more flag.
internal suspend fun loadPlantBatches(
    farmId: Int?,
    model: TraceBatchEditViewModel,
    refreshState: UltraSwipeRefreshState,
    pageCounter: MutableIntState,
    pageState: MutableState<PageStateData>,
    keywordState: MutableState<String>,
    batchListState: MutableState<List<Agri_batch>?>,
    hasMoreState: MutableState<Boolean>,
) {
    // Without a farm id nothing loads and all state stays untouched.
    farmId ?: return
    // Only the first page shows the full-screen loading state; later pages keep the list visible.
    if (readPage(pageCounter) == 1) {
        writePageState(pageState, PageState.LOADING.obtain())
    }

    // A blank keyword is sent as null rather than an empty filter.
    val result = model.plantBatch(farmId, readPage(pageCounter), readKeyword(keywordState).ifEmpty { null })
    // Both swipe flags are cleared before checking the result, so the spinner stops on failure
    // too.
    refreshState.isRefreshing = false
    refreshState.isLoading = false
    // A failure on any page, not only the first, switches the whole screen to the error state with
    // the exception message, and leaves the batch list and has-more flag as they were.
    result.exceptionOrNull()?.let {
        writePageState(
            pageState,
            PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
        )
    }
    if (result.isSuccess) {
        val batches = result.getOrNull()
        if (batches != null) {
            // Content is shown even when page 1 returns an empty list; only a null result skips
            // this branch.
            writePageState(pageState, PageState.CONTENT.obtain())
            // Pages after the first are appended to the current list, so page 2 of 10 items plus
            // 10 existing gives 20; page 1 replaces it, dropping stale rows on refresh.
            val totalBatches = if (readPage(pageCounter) > 1) {
                (readBatches(batchListState) ?: emptyList()) + batches
            } else {
                batches
            }
            // The list holder is written once with the finished list, so observers never see a
            // half-merged list.
            writeBatches(batchListState, totalBatches)
        }
        // Has-more is set on every success, including a null result; an empty or null page marks
        // the list as exhausted, so paging stops after the first empty response.
        setHasMore(hasMoreState, !(batches.isNullOrEmpty()))
    }
}
