/*
 * Hosts the variety picker in a bottom sheet dialog that opens expanded and can be neither dragged
 * nor hidden by gesture, so it closes only through onDismissRequest. The composable owns every
 * paging holder: the page number, the hasMore flag, the loaded list, the keyword and the page
 * state. It passes them by reference to the content, which reads them. loadVarieties is the one
 * routine that turns a page request into new list, hasMore and page-state values. A keyword
 * change, a retry, a refresh or a load-more all reach it after setting page.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.farm.basic.Common_variety
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.utils.ScreenUtils
import com.zj.statelayout.PageState
import kotlin.math.min
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.zj.statelayout.PageStateData

/**
 * 选择品种
 */
@Composable
internal fun ShowVarietySheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TraceProductEditViewModel = viewModel(),
) {
    val coroutineScope = rememberCoroutineScope()
    // The pick is collected from the view model, so it already holds any variety picked earlier
    // when the sheet opens, and that row starts highlighted.
    val state = viewModel.pickVariety.collectAsState()

    // page starts at 0, but the keyword effect sets it to 1 before the first request, so page 0 is
    // never sent.
    val page = remember { mutableIntStateOf(0) }
    val hasMore = remember { mutableStateOf(true) }
    // A null list means no page has loaded yet. The content uses that to keep refresh and
    // load-more switched off.
    val list = remember { mutableStateOf<List<Common_variety>?>(null) }
    val keyword = remember { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current
    val localFocusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // This error-style prompt is only an initial value. The keyword effect runs on first
    // composition and replaces it with LOADING at once.
    val pageState = remember { mutableStateOf(PageState.ERROR.obtain(StateData.defaultErrorData("请搜索品种"))) }


    val swipeRefreshState = rememberUltraSwipeRefreshState()

    // The effect runs on first composition with the empty keyword and again on each keyword
    // change. Each keystroke cancels a load still in flight and starts a new first-page request.
    LaunchedEffect(keyword.value) {
        page.intValue = 1
        loadVarieties(viewModel, swipeRefreshState, page, pageState, keyword, list, hasMore)
    }

    val context = LocalContext.current
    // The smaller screen side is used, so the limit holds in both portrait and landscape.
    val maxSheetHeight = min(ScreenUtils.getWidth(context), ScreenUtils.getHeight(context))

    com.holix.android.bottomsheetdialog.compose.BottomSheetDialog(
        onDismissRequest = onDismissRequest,
        properties = com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties(
            enableEdgeToEdge = true,
            navigationBarProperties = com.holix.android.bottomsheetdialog.compose.NavigationBarProperties(
                darkIcons = true,
            ),
            behaviorProperties = com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties(
                state = com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties.State.Expanded,
                isDraggable = false,
                isHideable = false,
            ),
        ),
    ) {
        showVarietySheetContent(
            localFocusManager,
            focusRequester,
            keyboardController,
            coroutineScope,
            viewModel,
            swipeRefreshState,
            onDismissRequest,
            keyword,
            pageState,
            page,
            list,
            hasMore,
            state,
        )
    }
}

/** Loads the variety page held in page for the keyword; page 1 replaces the list, later pages are appended. */
internal suspend fun loadVarieties(
    viewModel: TraceProductEditViewModel,
    swipeRefreshState: UltraSwipeRefreshState,
    page: MutableIntState,
    pageState: MutableState<PageStateData>,
    keyword: MutableState<String>,
    list: MutableState<List<Common_variety>?>,
    hasMore: MutableState<Boolean>,
) {
    // Only a first-page load swaps the layout to LOADING. Refresh and load-more keep the current
    // list on screen while their indicator spins.
    if (page.intValue == 1) {
        pageState.value = PageState.LOADING.obtain()
    }

    // An empty keyword is sent as null, not as an empty string.
    val result = viewModel.basicVarieties(page = page.intValue, keyword = keyword.value.takeIf { it.isNotEmpty() })

    // Both indicators are cleared before the result is checked, so they stop on failure as well as
    // on success.
    swipeRefreshState.isRefreshing = false
    swipeRefreshState.isLoading = false

    // A failure on any page, including a load-more, replaces the whole layout with the error
    // state. page keeps the number that failed.
    result.onFailure { throwable ->
        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(throwable.message))
    }

    result.onSuccess { current ->
        pageState.value = PageState.CONTENT.obtain()
        // For example, 20 items on page 1 followed by 20 on page 2 give 40. A null list counts as
        // empty when appending.
        list.value = if (page.intValue > 1) list.value.orEmpty() + current else current
        // hasMore turns false only when a page comes back empty. After the last full page, one
        // more request is needed before the no-more footer shows.
        hasMore.value = current.isNotEmpty()
    }
}
