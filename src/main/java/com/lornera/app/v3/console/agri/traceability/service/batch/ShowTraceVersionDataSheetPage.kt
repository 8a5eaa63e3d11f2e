/*
 * Picks the screen for each page of the version data pager and builds the farm task page.
 * TasksScreen reads the available tasks, the saved task ids and the edit list from
 * TraceDataViewModel. It keeps its own page state for the state layout and loads tasks once on
 * entry, when none are cached. A retry from the state layout runs the same load through
 * TasksScreenLambda15_0. TasksScreenComputeChanged compares the saved and edited id lists and sets
 * the change flag that the sheet's back handler reads.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.utils.ScreenUtils
import com.zj.statelayout.PageState
import kotlin.math.min

@Composable
internal fun ShowTraceVersionDataSheetPage(
    trace_batch: Trace_batch,
    model: TraceDataViewModel,
    versions: List<String>,
    scope: PagerScope,
    index: Int
) {

    // Pages 0 to 3 have fixed screens; any other index reads versions[index], so versions must
    // hold more than index entries.
    when (index) {
        0 -> TasksScreen(trace_batch, model = model)
        1 -> DevicesScreen(trace_batch, model = model)
        2 -> VideosScreen(trace_batch, model = model)
        3 -> ReportsScreen(trace_batch, model = model)
        else -> Text(text = versions[index])
    }

}

/**
 * taskViewModel comes from viewModel(), so it is scoped to the current ViewModelStoreOwner instead
 * of being passed in; here it supplies only the task icons.
 */
@Composable
private fun TasksScreen(
    trace_batch: Trace_batch,
    modifier: Modifier = Modifier,
    model: TraceDataViewModel,
    taskViewModel: TraceBatchViewModel = viewModel(),
) {
    val ctx = LocalContext.current
    // The smaller screen side, so it fits in either orientation.
    val radius = min(ScreenUtils.getWidth(ctx), ScreenUtils.getHeight(ctx))

    val scope = rememberCoroutineScope()
    val curr_version = model.version.collectAsState()
    val taskIcons = taskViewModel.taskIcons.collectAsState()
    val availableTasks = model.availableTasks.collectAsState()
    val taskIds = model.taskIds.collectAsState()
    // Until the edit flow emits, the edit list starts as the saved ids.
    val taskIdsForEdit = model.taskIdsForEdit.collectAsState(taskIds.value)
    val isTaskIdsChanged = model.isTaskIdsChanged.collectAsState(false)

    // Passed to the loader as its loading flag, which is true for one second after a non-empty
    // load, and handed on to the content.
    val showTip = remember { mutableStateOf(false) }

    // Evaluated once on first composition; null means loading, non-empty means content, empty list
    // means empty. Later changes to availableTasks do not recompute it, so the load and retry
    // calls must update it.
    val savePageState = remember {
        mutableStateOf(
            if (availableTasks.value == null) obtain(PageState.LOADING)
            else if (availableTasks.value?.isNotEmpty() == true) obtain(PageState.CONTENT)
            else obtain(PageState.EMPTY)
        )
    }
    val savePageData by savePageState
    val listState = rememberLazyListState()

    // One refresh state is shared by the first load, the retry lambda and the content, so they all
    // drive the same indicator.
    val refreshState = rememberUltraSwipeRefreshState()

    // Load only when no tasks have been fetched yet
    LaunchedEffect(Unit) {
        // When tasks are already in the view model, for example on a return to this page, the
        // fetch is skipped; savePageState was already set from those tasks.
        if (availableTasks.value == null)
            TasksScreenLoadData(refreshState, model, trace_batch, savePageState, showTip)
    }

    DefaultStateLayout(
        modifier = modifier,
        pageStateData = savePageData,
        onRetry = { TasksScreenLambda15_0(scope, refreshState, model, trace_batch, savePageState, showTip, it) }
    ) {
        // The content gets the saved ids, the edit list and the change flag together.
        // TasksScreenComputeChanged is the function that keeps that flag in step with the two
        // lists.
        TasksScreenLambda16(
            refreshState,
            scope,
            model,
            trace_batch,
            curr_version,
            savePageState,
            showTip,
            availableTasks,
            listState,
            taskIds,
            ctx,
            taskIdsForEdit,
            taskIcons,
            isTaskIdsChanged
        )
    }
}

/**
 * The flag is a stored value, not derived from the lists, so this must run after taskIds or
 * taskIdsForEdit changes for the back handler to see the right state.
 */
fun TasksScreenComputeChanged(model: TraceDataViewModel) {
    // Order is ignored but duplicates count: [3, 1] vs [1, 3] both join to "1, 3", so unchanged;
    // [1, 1] vs [1] differ.
    model.isTaskIdsChanged.value = model.taskIds.value.sorted().joinToString() != model.taskIdsForEdit.value.sorted().joinToString()
}
