/*
 * Builds the trace code list screen from a view model scoped to the activity. It creates the
 * validity, product and batch filter states, the page state, the keyword and the swipe and list
 * states, and passes them to the top bar and content. One effect fetches the first page only when
 * the shared list is still null. The other refetches when the validity filter changes. Back
 * presses close search while it is shown.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.myktx.getActivity
import com.zj.statelayout.PageState

/**
 * The default view model comes from the activity found through getActivity, and error() throws
 * when none is found.
 */
@Composable
fun TraceCodesListScreen(
    modifier: Modifier = Modifier,
    viewModel: TraceCodesViewModel = viewModel(LocalContext.current.getActivity() ?: error("Current context is not a viewModelStoreOwner.")),
    nav2Add: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val backOwner = LocalOnBackPressedDispatcherOwner.current
    // Holds the selected validity filter, starting from the first default entry; changing it is
    // what drives the refresh effect.
    val nullValid = remember { mutableStateOf(ValidModel.defList.first()) }
    // The list is null until the first load succeeds, and several checks below depend on that.
    val codes = viewModel.list.collectAsState()
    val hasMore = viewModel.hasMore.collectAsState(initial = true)
    val currentProduct = remember { mutableStateOf<Trace_product?>(null) }
    val currentBatch = remember { mutableStateOf<Trace_batch?>(null) }
    // The first page state comes from the shared list: null means nothing has been fetched yet, so
    // loading is shown; a non-empty list shows content straight away instead of reloading.
    val page = remember { mutableStateOf(when {
        codes.value == null -> PageState.LOADING.obtain()
        // The !! cannot fail here, because the previous branch already handled null.
        codes.value!!.isNotEmpty() -> PageState.CONTENT.obtain()
        else -> PageState.EMPTY.obtain()
    }) }
    val lazyListState = rememberLazyListState()

    DefaultLoadingDialog(rememberLoadingState())
    SimpleDialog(state = rememberCommonShowState(), dispatcherOwner = backOwner)
    
    val showSearch = viewModel.showSearch.collectAsState(initial = false)
    // Restores the keyword from the view model so an open search keeps its text when the screen is
    // recomposed from scratch.
    val keyword = remember { mutableStateOf(viewModel.keyword.value ?: "") }
    val controller = LocalSoftwareKeyboardController.current
    val manager = LocalFocusManager.current
    // The same FocusRequester is passed to the top bar, which uses it to move focus into its
    // fields.
    val requester = remember { FocusRequester() }
    // Back is intercepted only while search is shown, so it closes search instead of leaving the
    // screen.
    BackHandler(
        enabled = showSearch.value,
        onBack = { onCancelSearch(manager,viewModel, keyword, page)}
    )
    // Shared by both effects and the list, so refreshData clears the same flag that the pull
    // indicator shows.
    val swipeState = rememberUltraSwipeRefreshState()
    
    // Reruns each time nullValid changes, including when it is set back to an equal value it does
    // not. Skips refreshing while search is open with an empty keyword, and when no list has been
    // fetched yet, since the Unit effect handles that.
    LaunchedEffect(nullValid.value) {
        // 空校验,什么都不做并且只需要在显示列表的时候才检测
        if (!showSearch.value || keyword.value.isNotEmpty()) {
            // no data
            if (codes.value == null) return@LaunchedEffect
            // Reloads with the new validity value and whatever product and batch are currently
            // picked.
            refreshData(viewModel, nullValid, currentProduct, currentBatch, swipeState, page, lazyListState)
        }
    }
    
    // Initial load when no list has been fetched yet
    LaunchedEffect(Unit) {
        // The view model is scoped to the activity, so a list fetched earlier survives this screen
        // leaving composition; only a null list triggers the initial fetch.
        if (codes.value != null) return@LaunchedEffect
        // Keyed on Unit, so this runs once each time the screen enters composition.
        refreshData(viewModel, nullValid, currentProduct, currentBatch, swipeState, page, lazyListState)
    }
    
    Scaffold(
        modifier = modifier,
        topBar = { TraceCodesListTopBar(showSearch,viewModel,backOwner!!,nav2Add,controller,manager,scope,lazyListState,swipeState,requester,keyword,page,nullValid,currentProduct,currentBatch,context,codes) },
        content = { ScreenContent(scope,viewModel,swipeState,lazyListState,manager,controller,currentProduct,nullValid,currentBatch,page,hasMore,codes,showSearch,keyword,context,it) }
    )
}
