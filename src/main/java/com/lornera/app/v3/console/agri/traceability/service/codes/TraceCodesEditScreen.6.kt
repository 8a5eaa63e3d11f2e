/*
 * Shows a searchable, paged list of trace batches with pull-to-refresh and load-more, plus a
 * bottom bar whose edit button passes a batch to TraceCodeEditPage. The screen keeps the page
 * number, keyword, list, page state and a has-more flag in remembered state. It hands all of them
 * to loadData, which reads and writes them through the small helpers at the end. Loads start by
 * setting refreshState flags: isRefreshing restarts from page 1, isLoading advances one page, and
 * loadData clears both flags when the call returns.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
@Composable
fun TraceCodesEditScreen(
    nav: NavHostController,
    paddingValues: PaddingValues,
    farm: Farm,
    batch: Trace_batch?) {

    // The request is keyed, so every call with this same key inside one ViewModelStoreOwner gets
    // the same TraceCodeEditViewModel instance.
    val model: TraceCodeEditViewModel = viewModel(key = ("console/agri/traceability"))
    val refreshState = rememberUltraSwipeRefreshState()
    // The page starts at 1 and hasMore at true, so load-more can fire before any page has come
    // back empty.
    val batches = remember { mutableStateOf<List<Trace_batch>> (emptyList()) }
    val page = remember { mutableIntStateOf(1) }
    val pageState = remember { mutableStateOf<PageStateData> (obtain(PageState.CONTENT)) }
    val keyword = remember { mutableStateOf("") }
    val hasMore = remember { mutableStateOf (true) }

    // Runs whenever isRefreshing changes but loads only when it became true; resetting to page 1
    // makes loadData replace the list instead of appending.
    LaunchedEffect (refreshState.isRefreshing) {
        if (refreshState.isRefreshing) {
            writePage(page, 1)
            loadData(model, refreshState, page, pageState, keyword, batches, hasMore)
        }
    }

    // Advances the page before loading, so page 2 becomes 3; if that load fails, loadData steps it
    // back to 2.
    LaunchedEffect(refreshState.isLoading) {
        if (refreshState.isLoading) {
            writePage(page, readPage(page) + 1)
            loadData(model, refreshState, page, pageState, keyword, batches, hasMore)
        }
    }

    // Loads page 1 without touching the refresh flags.
    SoilLaunchedEffect {
        writePage(page, 1)
        loadData(model, refreshState, page, pageState, keyword, batches, hasMore)
    }

    Column (modifier = Modifier.padding(paddingValues)) {
        val traceBatch = singleSelectedBatch(batch, batches)

        // A search stores the keyword and triggers a refresh, so results restart at page 1 with
        // the new keyword.
        DataSearchBar(
            placeholder = "编号/标题",
            onSearch = { Kw ->
                writeKeyword(keyword, Kw)
                refreshState.isRefreshing = true
            }
        )
        // The retry callback's boolean is written straight into isRefreshing, so passing true
        // reloads page 1.
        StateLayout(
            modifier = Modifier.weight(1f).animateContentSize(),
            state = readPageState(pageState),
            onRefresh = { reCallback -> refreshState.isRefreshing = reCallback }
        ) {
            SmartSwipeRefresh(
                state = refreshState,
                onLoadMore = {
                    if (readHasMore(hasMore)) {
                        // Load-more is requested only while the last successful page was
                        // non-empty; after an empty page, further swipes leave isLoading false.
                        refreshState.isLoading = true
                    }
                }
            ) {
                LazyColumn {
                    items(readBatches(batches).orEmpty()) { item ->
                        Text(text = item.toString())
                    }
                }
            }
        }
        TraceCodeEditBottomBar (nav, traceBatch)
    }
}

@Composable
fun TraceCodeEditBottomBar(
    nav: NavHostController,
    batch: Trace_batch?
) {
    Row (
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Passes the batch chosen by singleSelectedBatch, which may be null.
        Button (onClick = { TraceCodeEditPage(nav = nav, item = batch)}) {
            Text(text = "编辑")
        }
    }
}

// Loads one page of trace batches; page 1 replaces the list, later pages are appended.
private suspend fun loadData(
    model: TraceCodeEditViewModel,
    refreshState: UltraSwipeRefreshState,
    page: MutableIntState,
    pageState: MutableState<PageStateData>,
    keyword: MutableState<String>,
    batches: MutableState<List<Trace_batch>>,
    hasMore: MutableState<Boolean>
) {
    // Only a first-page load shows the full-page loading state; later pages keep the current list
    // visible.
    if (readPage(page) == 1) {
        writePageState(pageState, obtain(PageState.LOADING))
    }
    // An empty keyword is sent as null rather than as an empty string.
    val result = model.traceManage(
        readKeyword(keyword).takeIf { it.isNotEmpty() },
        page = readPage(page)
    )
    // Both flags are cleared on success and failure alike, ending whichever indicator was running
    // and letting the next swipe set its flag to true again, which restarts the matching
    // LaunchedEffect.
    refreshState.isRefreshing = false
    refreshState.isLoading = false
    result.onFailure { e ->
        if (readPage(page) > 1) {
            // Rolling the page back makes the next load-more retry the failed page; page 1 is
            // never decremented.
            writePage(page, readPage(page) - 1)
        }
        // The error state replaces the content even when only an appended page failed.
        writePageState(pageState, obtain(PageState.ERROR, StateData.defaultErrorData(e.message)))
    }
    result.onSuccess { list ->
        if (list != null) {
            writePageState(pageState, obtain(PageState.CONTENT))
            // Page 1 replaces the list and later pages append, so 20 held items plus a 20-item
            // page 3 give 40.
            writeBatches(
                batches,
                if (readPage(page) > 1) (readBatches(batches) ?: emptyList()) + list else list
            )
        }
        // An empty or null page stops load-more until a refresh, which reloads page 1 and sets the
        // flag again from that result.
        writeHasMore(hasMore, !list.isNullOrEmpty())
    }
}

private fun readPage(state: MutableIntState): Int = state.intValue

private fun writePage(state: MutableIntState, value: Int) { state.intValue = value }

private fun readHasMore(state: MutableState<Boolean>): Boolean = state.value

private fun writeHasMore(state: MutableState<Boolean>, value: Boolean) { state.value = value }

private fun readBatches(state: MutableState<List<Trace_batch>>): List<Trace_batch>? = state.value

private fun writeBatches(state: MutableState<List<Trace_batch>>, value: List<Trace_batch>) { state.value = value }

private fun readKeyword(state: MutableState<String>): String = state.value

private fun writeKeyword(state: MutableState<String>, value: String) { state.value = value }

private fun readPageState(state: MutableState<PageStateData>): PageStateData { return state.value }

private fun writePageState(state: MutableState<PageStateData>, value: PageStateData) { state.value = value }
