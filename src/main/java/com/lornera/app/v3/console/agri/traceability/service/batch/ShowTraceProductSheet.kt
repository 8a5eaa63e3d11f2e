/*
 * Shows a fixed, expanded bottom sheet for searching and picking a trace product, and holds the
 * loader for its pages. The composable remembers the page, hasMore, list, keyword and page-state
 * holders and passes them to ShowTraceProductSheetContent, which reads and writes the same
 * holders. A LaunchedEffect keyed on the keyword calls loadData. loadData asks the view model for
 * one page and clears both swipe indicators. On success it sets the content state and either
 * replaces or appends the list; on failure it sets the error state with the failure's message. The
 * picked product is only passed down for display, and onSaveRequest is what the content calls when
 * a product is chosen.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.viewmodel.compose.viewModel
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.utils.ScreenUtils
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlin.math.min

// Bottom sheet that searches for and picks a trace product.
@Composable
fun ShowTraceProductSheet(
    pickTraceProduct: Trace_product?,
    onDismissRequest: () -> Unit,
    onSaveRequest: (Trace_product) -> Unit,
    modifier: Modifier = Modifier,
    // By default the slot beside the title draws nothing
    cleanButton: @Composable () -> Unit = {},
    viewModel: TraceBatchEditViewModel = viewModel()
) {
    // Coroutines launched on this scope from the content, such as retries, are cancelled when the
    // sheet leaves composition.
    val scope = rememberCoroutineScope()
    // Starts at 0 and is set to 1 by the keyword effect before the first load.
    val page = remember { mutableIntStateOf(0) }
    // Assumes more pages exist until a load reports otherwise.
    val hasMore = remember { mutableStateOf(true) }
    // Null means nothing has been loaded yet, which is kept apart from an empty result list.
    val list = remember { mutableStateOf<List<Trace_product>?>(null) }

    // 搜索关键字
    val keyword = remember { mutableStateOf("") }
    //设置软件键盘
    val localSoftwareKeyboardController = LocalSoftwareKeyboardController.current
    //清除焦点
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester instance stays attached to the search field across
    // recompositions.
    val focusRequest = remember { FocusRequester() }
    val pageState = remember {
        // Starts in the error state with a search prompt, so the sheet shows guidance until the
        // first load replaces this state.
        mutableStateOf<PageStateData>(PageState.ERROR.obtain(StateData.defaultErrorData("请搜索溯源产品")))
    }

    //下拉刷新
    val ultraSwipeRefreshState = rememberUltraSwipeRefreshState()

    // The screen size helpers read their values through this context.
    val localContext = LocalContext.current
    // Takes the smaller screen dimension so the value is the same in portrait and landscape.
    val screenWidth = min(ScreenUtils.getWidth(localContext), ScreenUtils.getHeight(localContext))
    val navigationBarProperties = NavigationBarProperties(
        darkIcons = true
    )
    // Always expanded and neither draggable nor hideable, so the sheet can only close through
    // onDismissRequest, not by swiping it down.
    val sheetBehaviorProperties = BottomSheetBehaviorProperties(state = BottomSheetBehaviorProperties.State.Expanded, isDraggable = false, isHideable = !true)
    // Edge-to-edge drawing lets the sheet draw behind the system bars, and darkIcons keeps the
    // navigation bar icons visible over the sheet's white background.
    val properties = BottomSheetDialogProperties(
        enableEdgeToEdge = true,
        navigationBarProperties = navigationBarProperties,
        behaviorProperties = sheetBehaviorProperties
    )

    // Re-runs whenever the keyword changes, including the initial empty keyword on first
    // composition. The page is reset to 1 before loading, so a new search always starts from the
    // first page instead of appending to the previous keyword's results.
    LaunchedEffect(keyword.value) {
        page.intValue = 1
        // When the keyword changes, the effect's coroutine for the previous keyword is cancelled
        // before the new one starts this load.
        loadData(viewModel, ultraSwipeRefreshState, page, pageState, keyword, list, hasMore)
    }

    // The content's noMoreData parameter receives hasMore, which is true while more pages may
    // follow. Its onProductSelected parameter receives onSaveRequest, so choosing a row hands the
    // product straight to the caller.
    BottomSheetDialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
        content = { ShowTraceProductSheetContent(
            modifier = modifier,
            selectedProduct = pickTraceProduct,
            focusManager = focusManager,
            focusRequester = focusRequest,
            softwareKeyboardController = localSoftwareKeyboardController,
            scope = scope,
            viewModel = viewModel,
            refreshState = ultraSwipeRefreshState,
            titleContent = cleanButton,
            onClose = onDismissRequest,
            query = keyword,
            products = list,
            page = page,
            pageState = pageState,
            noMoreData = hasMore,
            onProductSelected = onSaveRequest
        ) }
    )
}

// Fetches the current page of trace products for the keyword; later pages are appended to the list.
internal suspend fun loadData(
    model: TraceBatchEditViewModel,
    refreshState: UltraSwipeRefreshState,
    page: MutableIntState,
    pageState: MutableState<PageStateData>,
    keyword: MutableState<String>,
    list: MutableState<List<Trace_product>?>,
    hasMore: MutableState<Boolean>,
) {
    // The full loading state shows only for the first page; later pages keep the list visible.
    if (page.intValue == 1) pageState.value = PageState.LOADING.obtain()
    // An empty keyword is sent as null, so the view model gets no keyword instead of an empty one.
    // For example, "" becomes null, while "abc" is passed unchanged.
    val result = model.traceProduct(page.intValue, keyword.value.ifEmpty { null })
    // Both indicator flags are cleared before the result is checked, so neither a failed refresh
    // nor a failed load-more leaves its indicator spinning.
    refreshState.isRefreshing = false
    refreshState.isLoading = false
    // On failure only the page state changes. The list keeps the items it already had, but the
    // layout switches to the error branch, even when the failure was for a later page.
    result.exceptionOrNull()?.let {
        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
    }
    result.onSuccess { data ->
        pageState.value = PageState.CONTENT.obtain()
        // Page 1 replaces the list, and later pages append to it, with a null list counted as
        // empty. For example, 20 items on page 1 give a list of 20, and 20 more on page 2 give 40.
        // Page 0 or lower also replaces the list.
        list.value = if (page.intValue > 1) list.value.orEmpty() + data else data
        // An empty page ends paging
        hasMore.value = data.isNotEmpty()
    }
}
