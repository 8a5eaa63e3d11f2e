/*
 * Shows a bottom sheet for picking a trace batch and owns every state holder behind its
 * keyword-filtered, paged list. ShowTraceBatchSheet creates the page number, more-pages flag,
 * list, keyword and page-state holders and passes them through showTraceBatchSheetContent to the
 * list layer. loadBatches is the shared loader: it reads keyword and page from the holders, calls
 * traceManage on the view model, then writes the list, page state and more-pages flag back and
 * clears both swipe indicators. Every fresh load sets the page to 1 before calling it.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ScreenUtils
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlin.math.min
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import androidx.compose.runtime.MutableIntState

/**
 * The check is always laid out at full size and only its alpha changes, so rows line up whether or
 * not they are checked; it is opaque only when the uuid of the version held in state equals
 * version's uuid.
 */
@Composable
internal fun CheckIconForVersion(version: TraceVersion, state: State<TraceVersion?>){
    Icon(
        painterResource(R.drawable.ic_baseline_check_24),
        Modifier.alpha(if(selectedVersion(state)?.uuid == version.uuid) 1f else 0f),
        colorResource(R.color.green_v5)
    )
}

/**
 * 显示批次选择对话框
 */
@Composable
fun ShowTraceBatchSheet(pickTraceBatch: Trace_batch?, onDismissRequest: ()->Unit, onSaveRequest: (Trace_batch)->Unit, modifier: Modifier = Modifier, cleanButton:@Composable ()->Unit = {}, viewModel: TraceCodeEditViewModel = viewModel()){
    // Tied to the sheet's composition and passed down, so retry, refresh and load-more launches
    // end when the sheet leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Holds 0 until the first load sets 1; loadBatches treats 1 as a fresh load and any higher
    // page as an append.
    val page = remember { mutableIntStateOf(0) }

    // True while the last fetched page was non-empty; the list footer reads it to pick its
    // indicator.
    val hasMore = remember { mutableStateOf(true) }

    // null means nothing has arrived yet and keeps refresh and load-more off in the list; an empty
    // list means a load returned no batches.
    val list: MutableState<List<Trace_batch>?> = remember { mutableStateOf(null)}

    val searchingKeyword = remember { mutableStateOf("") }

    val softKeyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    val focusRequester = remember { FocusRequester()}

    // Starts as an error page with a search prompt, shown until the first load updates it.
    val pageStateData = remember { mutableStateOf(PageState.ERROR.obtain(StateData.defaultErrorData("请搜索溯源批次")))}

    // Shared by the list and every loader; each request path sets isRefreshing or isLoading back
    // to false when it returns.
    val refreshState = rememberUltraSwipeRefreshState()

    /**
     * 关键词变化时从第一页重新加载
     */
    val collectBatchBlock: suspend CoroutineScope.() -> Unit = remember (viewModel, refreshState){ {
        // Resets to page 1 before loading, so a new keyword always fetches from the first page
        // rather than continuing the old keyword's paging.
        setPage(page, 1)

        // With page now 1, loadBatches shows the loading page and replaces the list instead of
        // appending.
        loadBatches(
            model = viewModel,
            refreshState = refreshState,
            page = page,
            pageStateData = pageStateData,
            searchingKeyword = searchingKeyword,
            list = list,
            hasMore = hasMore
        )
    } }
    // Keyed on the keyword text, so each change cancels any load still running and starts this
    // block again; it also runs once on first display with the empty keyword.
    LaunchedEffect(keywordText(searchingKeyword), block = collectBatchBlock)

    val context = LocalContext.current

    val screenWidth = ScreenUtils.getWidth(context)
    val screenHeight = ScreenUtils.getHeight(context)

    // Uses the shorter screen side, so the value is the same in portrait and landscape.
    val maxWidth = min(screenWidth, screenHeight)

    val navigationBarProperties = NavigationBarProperties(navigationBarContrastEnforced = true)

    // Opens fully expanded and cannot be dragged or swiped away, so the sheet closes only through
    // onDismissRequest.
    val behaviorProperties = BottomSheetBehaviorProperties(state = BottomSheetBehaviorProperties.State.Expanded, isDraggable = false, isHideable = false)

    val properties = BottomSheetDialogProperties(enableEdgeToEdge = true, navigationBarProperties = navigationBarProperties, behaviorProperties = behaviorProperties)

    // All holders go down by reference, so writes from the search field, retry and list gestures
    // reach this composable and loadBatches without extra callbacks; onDismissRequest serves both
    // the dialog and the close button.
    BottomSheetDialog(onDismissRequest, properties){ showTraceBatchSheetContent(focusManager,
        focusRequester,
        softKeyboardController,
        coroutineScope,
        viewModel,
        refreshState,
        cleanButton,
        onDismissRequest,
        searchingKeyword,
        pageStateData,
        page,
        list,
        hasMore,
        onSaveRequest,
        pickTraceBatch
    ) }
}

private fun selectedVersion(state: State<TraceVersion?>): TraceVersion? = state.value

internal fun setPage(state: MutableIntState, value: Int) {
    state.intValue = value
}

private fun keywordText(state: MutableState<String>): String = state.value

/**
 * Loads the batch page held in page for the keyword; page 1 replaces the list, later pages are
 * appended, and an empty page ends paging.
 */
internal suspend fun loadBatches(
    model: TraceCodeEditViewModel,
    refreshState: UltraSwipeRefreshState,
    page: MutableIntState,
    pageStateData: MutableState<PageStateData>,
    searchingKeyword: MutableState<String>,
    list: MutableState<List<Trace_batch>?>,
    hasMore: MutableState<Boolean>,
) {
    // Later pages keep the list on screen and rely on the footer indicator instead.
    if (page.intValue == 1) {
        pageStateData.value = PageState.LOADING.obtain()
    }
    val result = model.traceManage(searchingKeyword.value.takeIf { it.isNotEmpty() }, true, page.intValue)
    // Both indicators are cleared before the result is handled, whichever gesture started the
    // load, so neither spinner outlives a failure.
    refreshState.isRefreshing = false
    refreshState.isLoading = false
    result.onFailure {
        // A failure on any page swaps the view to the error page, leaving list and page as they
        // were.
        pageStateData.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
    }
    result.onSuccess {
        // Example: page 1 holding 20 batches plus 20 more for page 2 gives 40; on page 1 the old
        // list is dropped.
        val merged = if (page.intValue > 1) list.value.orEmpty() + it else it
        list.value = merged
        // EMPTY only if the merged list has no batches, so an empty later page still shows
        // CONTENT.
        pageStateData.value = (if (merged.isEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
        // Judged on the fetched page, not the merged list: a page with 0 batches switches the
        // footer to its no-more form.
        hasMore.value = it.isNotEmpty()
    }
}
