/*
 * Shows a paged goods list from AgencyDiscoverViewModel with pull-to-refresh and load-more, plus a
 * search mode switched by AgencyManageDest.showSearch. Both loaders call findGoodsInfoListByType,
 * then set the shared pageState to CONTENT or ERROR and clear the refresh widget's busy flag. The
 * first composition fetches only when no goods are held yet. While search is shown, back presses
 * go to handleBack, and focus is cleared whenever the keyboard hides.
 */
package com.lornera.app.v3.agency

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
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
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberImeVisible
import com.zj.statelayout.PageState

@Composable
fun AgencyDiscoverScreen(
    modifier: Modifier = Modifier,
    viewModel: AgencyDiscoverViewModel = viewModel(),
    searchViewModel: AgencyDiscoverSearchViewModel = viewModel(),
) {
    // region [全局状态]
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // Starts as LOADING and changes only through setPageState, from the loaders or the first-run
    // effect.
    val pageState = remember { mutableStateOf(PageState.LOADING.obtain()) }
    val goodsState = viewModel.goods.collectAsState()
    val hasMoreState = viewModel.hasMore.collectAsState()
    val showSearch = AgencyManageDest.showSearch.collectAsState(false)
    // Seeded once from the search keyword, with null becoming an empty string; later changes to
    // the view model's keyword are not read back here.
    val keyword = remember { mutableStateOf(searchViewModel.keyword.value.orEmpty()) }
    // Nearly hides the main content while the search is shown
    val alpha = animateFloatAsState(if (showSearch.value) 0.001f else 1f, label = "")
    // endregion [全局状态]

    // region [中间内容]
    val listState = rememberLazyListState()
    val controller = LocalSoftwareKeyboardController.current
    val manager = LocalFocusManager.current
    val requester = remember { FocusRequester() }
    val refreshState = rememberUltraSwipeRefreshState()
    val refreshData: suspend () -> Unit = remember(viewModel, refreshState) {
        suspend {
            // Resets hasMore and the page counter first, so a refresh always starts from page 1
            // even after earlier load-more calls.
            viewModel.hasMore.value = true
            viewModel.page = 1
            viewModel.findGoodsInfoListByType().run {
                onFailure {
                    setPageState(pageState, PageState.ERROR.obtain(StateData.defaultErrorData(it.message)))
                    // Cleared on both outcomes so the refresh spinner always stops.
                    refreshState.isRefreshing = false
                }
                onSuccess {
                    setPageState(pageState, PageState.CONTENT.obtain())
                    refreshState.isRefreshing = false
                    // Replaces the whole list rather than appending.
                    viewModel.goods.value = it
                }
            }
        }
    }
    // Appends to the current list. A failed page puts the page counter back, so the next call
    // asks for the same page again.
    val loadMore: suspend () -> Unit = remember(refreshState, viewModel, goodsState) {
        suspend {
            refreshState.isLoading = true
            // For example, if page is 3, this requests page 4, and a failure sets it back to 3.
            viewModel.page = viewModel.page + 1
            viewModel.findGoodsInfoListByType().run {
                onFailure {
                    viewModel.page = viewModel.page - 1
                    setPageState(pageState, PageState.ERROR.obtain(StateData.defaultErrorData(it.message)))
                    refreshState.isLoading = false
                }
                onSuccess {
                    setPageState(pageState, PageState.CONTENT.obtain())
                    refreshState.isLoading = false
                    // If no list is held yet, the safe call yields null, so the new page is
                    // dropped instead of starting a list.
                    viewModel.goods.value = goodsState.value?.plus(it)
                }
            }
        }
    }
    // endregion [中间内容]

    rememberImeVisible().also { imeVisibleState ->
        imeVisibleState.value.let { imeVisible ->
            LaunchedEffect(imeVisible) { if (!imeVisibleState.value) manager.clearFocus(true) }
            // Enabled only in search mode; otherwise back presses reach the default handling.
            BackHandler(enabled = showSearch.value) { handleBack(manager, searchViewModel, imeVisibleState, showSearch, keyword) }
        }
    }

    LaunchedEffect(Unit) {
        // Skips the network call when goods survived in the view model, for example when returning
        // to this screen.
        if (goodsState.value == null) refreshData() else setPageState(pageState, PageState.CONTENT.obtain())
    }

    Scaffold(
        topBar = { AgencyDiscoverTopBar(manager, searchViewModel, requester, showSearch, keyword, alpha, ctx) },
        content = { discoverContent(scope, refreshData, pageState, listState, refreshState, loadMore, hasMoreState, goodsState, showSearch, manager, it) }
    )
}
