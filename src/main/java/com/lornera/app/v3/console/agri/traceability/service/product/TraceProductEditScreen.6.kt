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

/**
 * 选择品种
 */
@Composable
private fun ShowVarietySheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TraceProductEditViewModel = viewModel(),
) {
    val coroutineScope = rememberCoroutineScope()
    val state by viewModel.pickVariety.collectAsState()

    // Page 0 is only a starting value; the keyword effect sets it to 1 before the first load.
    var page by remember { mutableIntStateOf(0) }
    var hasMore by remember { mutableStateOf(true) }
    var list: List<Common_variety>? by remember { mutableStateOf(null) }
    var keyword by remember { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current
    val localFocusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Before any search the sheet opens on the error layout, which carries the prompt to search
    // for a variety.
    var pageState by remember { mutableStateOf(PageState.ERROR.obtain(StateData.defaultErrorData("请搜索品种"))) }


    // 刷新状态管理
    val swipeRefreshState = rememberUltraSwipeRefreshState()

    // Loads the current page for the keyword; later pages are appended to the list
    suspend fun loadData() {
        // Only the first page swaps the view to the loading state, so later pages keep the current
        // list on screen while they load.
        if (page == 1) {
            pageState = PageState.LOADING.obtain()
        }

        // A blank keyword is sent as null rather than as an empty string.
        val result = viewModel.basicVarieties(page = page, keyword = keyword.takeIf { it.isNotEmpty() })

        // Both indicators are cleared before the result is checked, so a failure also stops the
        // refresh and load-more spinners.
        swipeRefreshState.isRefreshing = false
        swipeRefreshState.isLoading = false

        result.onFailure { throwable ->
            pageState = PageState.ERROR.obtain(StateData.defaultErrorData(throwable.message))
        }

        result.onSuccess { current ->
            if (current != null) {
                pageState = PageState.CONTENT.obtain()
                if (page > 1) {
                    // Later pages are appended, so page 2 with 10 rows after 20 gives 30 rows;
                    // page 1 replaces the list.
                    list = list.orEmpty() + current
                } else {
                    list = current
                }
            }
            // An empty or null page ends paging; a null result also keeps the existing list and
            // page state unchanged.
            hasMore = !current.isNullOrEmpty()
        }
    }

    // Keying on the keyword restarts this effect on every change, cancelling a load still in
    // flight and starting over from page 1.
    LaunchedEffect(keyword) {
        page = 1
        loadData()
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
            localFocusManager = localFocusManager,
            focusRequester = focusRequester,
            keyboardController = keyboardController,
            coroutineScope = coroutineScope,
            viewModel = viewModel,
            swipeRefreshState = swipeRefreshState,
            onDismissRequest = onDismissRequest,
            keyword = keyword,
            pageState = pageState,
            page = page,
            list = list,
            hasMore = hasMore,
            state = state
        )
    }
}
