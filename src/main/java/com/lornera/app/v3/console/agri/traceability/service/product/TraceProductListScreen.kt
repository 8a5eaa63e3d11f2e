/*
 * Hosts the product list screen, using an activity-scoped TraceProductViewModel that supplies the
 * cached list, the has-more flag, the search flag and the saved keyword. The screen-level states
 * (valid filter, page state, scroll position, loading and refresh states, and keyword) are created
 * here and passed to the top bar and the content. Two effects decide when data loads: one on entry
 * when nothing is cached, and one whenever the valid filter changes. While search is shown, back
 * clears the search instead of leaving the screen.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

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
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.zj.statelayout.PageState

@Composable
fun TraceProductListScreen(
    modifier: Modifier = Modifier,
    viewModel: TraceProductViewModel = activityViewModel(),
    nav2Add: () -> Unit,
    nav2Edit: (Int) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val dispatcher = LocalOnBackPressedDispatcherOwner.current

    //region data:list
    val cacheValid = remember { mutableStateOf(ValidModel.defList.first()) }
    val cacheList = viewModel.list.collectAsState()
    // Collected with true as its initial value, so more pages count as available until the view
    // model reports otherwise.
    val cacheMore = viewModel.hasMore.collectAsState(true)
    // The initial page state is computed once from the cached list: null means nothing loaded yet
    // (loading), a non-empty list shows content, and an empty list shows the empty page. Later
    // changes go through pageState, not this block.
    val pageState = remember {
        mutableStateOf(
            when {
                cacheList.value == null -> PageState.LOADING.obtain()
                cacheList.value?.isNotEmpty() == true -> PageState.CONTENT.obtain()
                else -> PageState.EMPTY.obtain()
            }
        )
    }
    val state = rememberLazyListState()
    // progress is the loading state drawn by the dialog below, and it is also passed to the
    // content.
    val progress = rememberLoadingState()
    DefaultLoadingDialog(progress)
    // Passing the back dispatcher lets the dialog take part in back handling alongside the search
    // BackHandler.
    SimpleDialog(rememberCommonShowState(), dispatcherOwner = dispatcher)
    //endregion

    //region search
    val showSearch = viewModel.showSearch.collectAsState(false)
    // The keyword is seeded from the view model, so a query survives this screen being recomposed
    // from scratch; null becomes an empty string.
    val keyword = remember { mutableStateOf(viewModel.keyword.value ?: "") }
    val controller = LocalSoftwareKeyboardController.current
    val manger = LocalFocusManager.current
    val requester = remember { FocusRequester() }
    // Remembered against the focus manager, view model and list state. keyword and pageState are
    // remembered states themselves, so the lambda reads their current values when it runs.
    val onBack =
        remember(manger, viewModel, cacheList) { { traceProductListScreenClearSearch(manger, viewModel, keyword, cacheList, pageState) } }
    // Back is intercepted only while search is shown; otherwise it reaches the dispatcher as
    // usual.
    BackHandler(showSearch.value, onBack)
    //endregion

    //region swipe refresh
    val refreshState = rememberUltraSwipeRefreshState()
    // Keyed on the selected valid filter, so picking another filter restarts this effect and
    // reloads the list. It also runs once on entry; the null-list check below leaves that first
    // load to the Unit effect, so the list is never requested twice.
    LaunchedEffect(cacheValid.value) { // 监听 valid 变化刷新
        if (showSearch.value && keyword.value.isEmpty()) return@LaunchedEffect // 搜索模式下，没有搜索关键字则不触发刷新
        if (cacheList.value == null) return@LaunchedEffect
        traceProductListScreenRefreshData(viewModel, cacheValid, refreshState, pageState, state)
    }
    //endregion

    LaunchedEffect(Unit) { // 第一次加载、初始化页面的时候执行刷新
        // Runs once per entry into composition. If the activity-scoped view model already holds a
        // list, it is shown as is and no refresh starts.
        if (cacheList.value == null) { // 第一次加载无数据则开启刷新
            traceProductListScreenRefreshData(viewModel, cacheValid, refreshState, pageState, state)
        }
    }

    // nav2Add goes to the top bar and nav2Edit to the content, and both slots share the same state
    // objects created above.
    Scaffold(modifier = modifier,
        topBar = {
            TraceProductListTopBar(
                showSearch,
                viewModel,
                dispatcher,
                nav2Add,
                controller,
                manger,
                scope,
                state,
                refreshState,
                requester,
                keyword,
                pageState,
                cacheValid,
                context,
                cacheList
            )
        },
        content = { self ->
            traceProductListContent(
                scope,
                viewModel,
                refreshState,
                state,
                controller,
                manger,
                cacheValid,
                pageState,
                cacheMore,
                cacheList,
                showSearch,
                keyword,
                nav2Edit,
                progress,
                context,
                self
            )
        })
}
