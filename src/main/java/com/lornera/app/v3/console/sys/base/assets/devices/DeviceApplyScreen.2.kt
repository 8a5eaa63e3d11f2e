/*
 * Shows a paged list of device applications read from a view model, with pull-to-refresh,
 * automatic loading of further pages near the bottom, and a dialog that sends free text for one
 * selected application. Full reloads share one pattern: bump a local generation number, call
 * loadList with true and that number, and, depending on the trigger, also clear the load-more
 * flag, scroll to the top and start the swipe-refresh state. Load-more calls pass the current
 * generation unchanged. The page state, the rows and the footer all follow the view model's flows,
 * so the screen reacts when those flows emit.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.DeviceApply
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.TextFieldCopy
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.R
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import com.zj.statelayout.StateLayout
import kotlinx.coroutines.launch

/**
 * The view model defaults to activityViewModel(), and the list, paging and filter values are read
 * from its flows. The search, dialog and paging flags are remembered here and live only as long as
 * this composition.
 */
@Composable
fun DeviceApplyScreen(
    viewModel: DeviceApplyViewModel = activityViewModel(),
    modifier: Modifier =  Modifier,
){
    val scope = rememberCoroutineScope()
    val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Each flow is collected as Compose state, so every emission recomposes the screen; list is
    // nullable, and null is read below as nothing loaded yet.
    val list by viewModel.list.collectAsState()
    val hasMore by viewModel.hasMore.collectAsState()
    val selectedStatus by viewModel.selectedStatus.collectAsState()
    val allUsers by viewModel.allUsers.collectAsState()
    val categories by viewModel.categories.collectAsState()
    val categoryOne by viewModel.categoryOne.collectAsState()
    val categoryTwo by viewModel.categoryTwo.collectAsState()

    var showSearch by remember { mutableStateOf(false) }
    // Seeded once from the view model's current keyword; remember has no key, so later changes to
    // viewModel.keyword do not reach this local copy.
    var keyword by remember {mutableStateOf(viewModel.keyword.value)}
    var loadingMore by remember { mutableStateOf(false) }
    // Passed to every loadList call; reloads increment it first, while loadMore passes it as is,
    // so a page request carries the number of the reload it follows.
    var loadGeneration by remember { mutableStateOf(0) }

    val loadingState = rememberLoadingState()
    // The dialog follows loadingState, which is shown and hidden around handleApply below.
    DefaultLoadingDialog(loadingState)

    // The state is picked from the list at first composition and again whenever the list changes.
    // A null list means nothing has loaded yet, and an empty list means the empty view.
    var pageState by remember { mutableStateOf(if (list == null) PageState.LOADING.obtain() else if (list.isNullOrEmpty()) PageState.EMPTY.obtain() else PageState.CONTENT.obtain() )}
    LaunchedEffect(list) {
        pageState = if (list == null) PageState.LOADING.obtain() else if (list.isNullOrEmpty()) PageState.EMPTY.obtain() else PageState.CONTENT.obtain()
    }

    // Kept across recompositions so the reload paths can scroll it back to item 0.
    val lazyListState = rememberLazyListState()
    val refreshState = rememberUltraSwipeRefreshState()

    val commonShowState = rememberCommonShowState()

    SimpleDialog(
        commonShowState,
        onBackPressedDispatcherOwner = backDispatcherOwner,
        confirmButton = {
            TextButton(
                onClick = {
                    commonShowState.show = false
                    scope.launch {
                        // The dialog is hidden first; the reload then runs inside a coroutine
                        // because scrollToItem is a suspend call.
                        loadGeneration++
                        loadingMore = false
                        viewModel.loadList(true, loadGeneration)
                        lazyListState.scrollToItem(0)
                        refreshState.refresh()
                    }
                },
                content = {
                    Text(
                        text = "",
                    )
                }
            )
        },
        dismissButton = {
            TextButton(
                onClick = {
                    commonShowState.show = false
                },
                content = {
                    Text(
                        text = "",
                    )
                }
            )
        },
    )

    // A non-null value opens the action dialog. A row tap sets it, and every close path resets it
    // together with inputText and inputError, so the next opening starts blank.
    var selectedApply by remember { mutableStateOf<DeviceApply?>(null) }
    var inputText by remember { mutableStateOf("") }
    var inputError by remember { mutableStateOf("")}

    // Copied to a local val because a delegated var cannot be smart cast to non-null.
    val apply = selectedApply
    if (apply != null){
        AlertDialog(
            modifier = Modifier
                .background(colorResource(R.color.white), RoundedCornerShape(10.dp)),
            shape = RoundedCornerShape(10.dp),
            containerColor = Color.Transparent,
            onDismissRequest = {
                selectedApply = null
                inputText = ""
                inputError = ""
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        scope.launch {
                            loadingState.show()
                            // A null or empty result counts as success: the dialog state is
                            // cleared and the list reloaded from the top. Any other string stays
                            // in inputError, and the dialog remains open with the typed text. The
                            // loading dialog is hidden before the branch, so it closes in both
                            // cases.
                            val error = viewModel.handleApply(apply, inputText)
                            loadingState.hide()
                            if (error.isNullOrEmpty()) {
                                selectedApply = null
                                inputText = ""
                                inputError = ""
                                loadGeneration++
                                loadingMore = false
                                viewModel.loadList(true, loadGeneration)
                                lazyListState.scrollToItem(0)
                                refreshState.refresh()
                            } else {
                                inputError = error
                            }
                        }
                    },
                    content = {
                        Text(
                            text = "",
                        )
                    }
                )
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        selectedApply = null
                        inputText = ""
                        inputError = ""
                    },
                    content = {
                        Text(
                            text = "",
                        )
                    }
                )
            },
            title = {
                Text(
                    text = "",
                )
            },
            text = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Typing clears a shown error, so the field's error look and the red message
                    // vanish on the first edit; the field grows from 2 to 4 lines.
                    TextFieldCopy(
                        value = inputText,
                        onValueChange = {
                            inputText = it
                            if (inputError.isNotEmpty()) inputError = ""
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = {
                            Text(
                                text = "",
                            )
                        },
                        isError = inputError.isNotEmpty(),
                        singleLine = false,
                        maxLines = 4,
                        minLines = 2,
                    )
                    // The message row exists only while inputError is non-empty, so the dialog's
                    // height changes when an error appears or is cleared.
                    if(inputError.isNotEmpty()){
                        Text(
                            modifier = Modifier.padding(top = 4.dp),
                            text = inputError,
                            color = colorResource(id = R.color.red),
                            fontSize = 12.sp,
                        )
                    }
                }
            }
        )
    }

    // Hides the keyboard and the search bar; a pending keyword is cleared and the list reloaded.
    fun closeSearch() {
        // The keyboard is hidden and focus cleared before the bar is hidden. A reload follows only
        // if the keyword was non-empty, so closing an empty search just hides the bar.
        keyboardController?.hide()
        focusManager.clearFocus()
        showSearch = false
        if (keyword.isNotEmpty()) {
            keyword = ""
            loadGeneration++
            loadingMore = false
            viewModel.loadList(true, loadGeneration)
            // loadList is called directly, while the scroll and refresh are suspend calls and are
            // launched in the remembered scope.
            scope.launch {
                lazyListState.scrollToItem(0)
                refreshState.refresh()
            }
        }
    }

    // The flag is set before loadList(false, …) and cleared after, and the trigger effect below
    // skips while it is true.
    suspend fun loadMore() {
        loadingMore = true
        viewModel.loadList(false, loadGeneration)
        loadingMore = false
    }

    // Enabled only while the search bar shows; at other times back presses fall through to the
    // other handlers.
    BackHandler(showSearch) {
        closeSearch()
    }

    // derivedStateOf reads layoutInfo on every scroll but only notifies when the boolean flips.
    // Example: 20 rows plus the footer give 21 items, so the threshold is 18 and it turns true
    // once index 18 is visible. With nothing laid out, the index falls back to 0 and 0 >= -3 is
    // true, which is why the effect also checks the list.
    val shouldLoadMore by remember {
        derivedStateOf {
            val layoutInfo = lazyListState.layoutInfo
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
            (lastVisibleItem?.index ?: 0) >= layoutInfo.totalItemsCount - 3
        }
    }

    // Restarts whenever a key changes and loads only when near the end, more pages are reported,
    // no page load is running and the list has rows. Keying on list lets the check run again after
    // a page arrives, so a short page that still leaves the end in view can trigger another load.
    LaunchedEffect(shouldLoadMore, hasMore, loadingMore, list) {
        if (shouldLoadMore && hasMore && !loadingMore && !list.isNullOrEmpty()) {
            loadMore()
        }
    }

    val bodyContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
        StateLayout(
            modifier = Modifier,
            pageState = pageState,
            placeholder = {
                // 占位视图
                PageStateData(
                    state = PageState.LOADING,
                    message = stringResource(R.string.page_state_prompt_data_loading),
                    subMessage = stringResource(R.string.page_state_prompt_try),
                )
            },
            empty = {
                // 空视图
                PageStateData(
                    image = R.drawable.default_empty_no_data_logo,
                    message = stringResource(R.string.page_state_prompt_no_data),
                    subMessage = stringResource(R.string.page_state_prompt_remove_search_refresh),
                    btnText = stringResource(R.string.page_state_btn_refresh),
                    onBack = {
                        loadGeneration++
                        loadingMore = false
                        viewModel.loadList(true, loadGeneration)
                        scope.launch {
                            // The empty view has no rows to scroll, so its button only reloads and
                            // starts the refresh state.
                            refreshState.refresh()
                        }
                    }
                )
            },
            error = {
                // 错误视图
                PageStateData(
                    state = PageState.ERROR,
                    message = stringResource(R.string.page_state_prompt_error_exception),
                    subMessage = stringResource(R.string.page_state_prompt_try),
                    btnText = stringResource(R.string.page_state_btn_refresh),
                    onBack = {
                        if (!refreshState.isRefreshing) {
                            // Both the retry button and pull-to-refresh skip while a refresh is
                            // running, so repeated triggers do not issue extra reloads.
                            loadGeneration++
                            viewModel.loadList(true, loadGeneration)
                            scope.launch {
                                refreshState.refresh()
                            }
                        }
                    }
                )
            },
            content = {
                // 内容视图
                UltraSwipeRefresh(
                    state = refreshState,
                    indicator = {
                        DefaultMDCIndicator(
                            refreshErrorTips = stringResource(id = R.string.page_state_prompt_load_fail),
                            state = refreshState
                        )
                    },
                    onLoadingMore = {},
                    onRefresh = {
                        if (!refreshState.isRefreshing) {
                            loadGeneration++
                            viewModel.loadList(true, loadGeneration)
                            scope.launch {
                                refreshState.refresh()
                            }
                        }
                    }
                ) {
                    // The Scaffold padding is applied here, inside the swipe-refresh, so only the
                    // content view receives it and the state views do not.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues),
                        state = lazyListState,
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        contentPadding = PaddingValues(1.dp)
                    ) {
                        // A null list renders no rows, but the footer item below is still added,
                        // so totalItemsCount is at least 1.
                        val items = list ?: emptyList()

                        itemsIndexed(items) { index, item ->
                            ListItemView(item) {
                                // A row tap sets selectedApply, which opens the action dialog
                                // above.
                                selectedApply = item
                            }
                        }

                        // One footer item is always present. It shows one of two captions
                        // depending on hasMore and shows nothing while the list is empty, and it
                        // counts toward the load-more threshold.
                        item {
                            if (!hasMore && items.isNotEmpty()){
                                Text(
                                    modifier = Modifier.fillMaxWidth(),
                                    textAlign = TextAlign.Center,
                                    text = "",
                                    fontSize = 12.sp,
                                    color = colorResource(R.color.text_color_dark_gray)
                                )
                            }

                            if (hasMore && items.isNotEmpty()){
                                Text(
                                    modifier = Modifier.fillMaxWidth(),
                                    textAlign = TextAlign.Center,
                                    text = "",
                                    fontSize = 12.sp,
                                    color = colorResource(R.color.text_color_dark_gray)
                                )
                            }
                        }
                    }
                }
            }
        )
    }

    // The Scaffold passes its inner padding to bodyContent; the top bar comes from topBarContent.
    Scaffold(
        modifier = modifier,
        topBar = {
            topBarContent()
        },
        content = bodyContent
    )

}
