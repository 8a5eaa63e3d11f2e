/*
 * Shows a paged list of device applications with keyword search, status tabs and a recall bar.
 * Items come from the view model's records flow. Search and status changes first pass the keyword,
 * status and advanced-search state to the view model, then call data.refresh() to reload the
 * pager. A load-state effect turns the pager's refresh state into the StateLayout state string and
 * the swipe-refresh flags. The loaded snapshot is also filtered again on the client by the
 * submitted keyword and selected status, and the selection flags on loaded items decide whether
 * the recall bar shows.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.helper.TextFieldCopy
import com.alrezo.tornado.R
import com.zj.statelayout.StateLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps all screen state in remembered holders, so it survives recomposition but is recreated if
 * the composable leaves and re-enters composition.
 */
@Composable  // 设备申请
fun DeviceApplyScreen(viewModel: DeviceApplyViewModel) {
    val data = viewModel.records.collectAsLazyPagingItems()
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val refreshState = rememberUltraSwipeRefreshState()
    // A null status means no status filter, and it matches a tab whose first value is null.
    val selectedStatus = remember { mutableStateOf<Int?>(null) }
    val searchText = remember { mutableStateOf("") }
    // searchText follows every keystroke, while submittedText changes only on submit, reset or
    // status change; the client-side filter reads only submittedText.
    val submittedText = remember { mutableStateOf("") }
    val statusFilter = remember { mutableStateOf<Int?>(null) }
    // Read by StateLayout; it starts at "content" and is later overwritten by the load-state
    // effect below.
    val stateLayout = remember { mutableStateOf("content") }
    val showConfirmDialog = remember { mutableStateOf(false) }
    val showFailedDialog = remember { mutableStateOf(false) }
    val failedMessages = remember { mutableStateOf<List<String>>(emptyList()) }
    val showEmptySelectedToast = remember { mutableStateOf(false) }
    var showAdvancedSearch = remember { mutableStateOf(false) }
    var advancedSearch = remember {
        mutableStateOf(
            DeviceApplyViewModel.AdvancedSearchState()
        )
    }

    // The key is the constant true, so this runs once when the composable first enters composition
    // and asks the view model to start again from the first page.
    LaunchedEffect(true) {
        viewModel.appendRecord(resetPage = true)
    }

    // Restarts whenever the flag changes; each time it turns true it waits 1200 ms and then clears
    // it, and a false value does nothing.
    LaunchedEffect(showEmptySelectedToast.value) {
        if (showEmptySelectedToast.value) {
            delay(1200)
            showEmptySelectedToast.value = false
        }
    }

    // The keyword and advanced-search state are handed to the view model before data.refresh(), so
    // the reload is requested after both are set.
    fun refreshRecords(keyword: String, resetScroll: Boolean) {
        submittedText.value = keyword
        viewModel.setSearchKeyword(keyword)
        viewModel.setAdvancedSearch(advancedSearch.value)
        data.refresh()
        if (resetScroll) {
            // The scroll is launched in the composition scope and does not wait for the reloaded
            // data.
            scope.launch { listState.scrollToItem(0) }
        }
    }

    fun submitSearch() {
        refreshRecords(searchText.value, resetScroll = true)
    }

    // Clears the keyword and advanced search and closes the advanced panel, which shows the status
    // tabs again; selectedStatus is left unchanged, so the status filter stays.
    fun resetFilters() {
        advancedSearch.value = DeviceApplyViewModel.AdvancedSearchState()
        showAdvancedSearch.value = false
        searchText.value = ""
        submittedText.value = ""
        viewModel.setAdvancedSearch(advancedSearch.value)
        viewModel.setSearchKeyword("")
        data.refresh()
    }

    // Clears any keyword so the chosen status is not combined with an earlier search, then
    // reloads the list with data.refresh().
    fun selectStatus(status: Int?) {
        selectedStatus.value = status
        viewModel.selectStatus(status)
        searchText.value = ""
        submittedText.value = ""
        viewModel.setSearchKeyword("")
        data.refresh()
        scope.launch { listState.scrollToItem(0) }
        stateLayout.value = ""
    }

    // Restarts each time the pager's refresh load state changes and maps it to the StateLayout
    // strings.
    LaunchedEffect(data.loadState.refresh) {
        when (val state = data.loadState.refresh) {
            is LoadState.Loading -> {
                stateLayout.value = "loading"
            }
            is LoadState.Error -> {
                stateLayout.value = "error"
            }
            is LoadState.NotLoading -> {
                // For example, a finished refresh with 0 items gives "empty", and one with 3 items
                // gives "content".
                stateLayout.value = if (data.itemCount > 0) "content" else "empty"
                refreshState.isRefreshing = false
                if (state.endOfPaginationReached) {
                    // Load-more is turned on only when the view model's page is not 1; if
                    // pagination has not ended, at least one loaded item is also needed, so page 2
                    // with 0 items keeps it off.
                    refreshState.setEnableLoadMore(viewModel.page.value != 1 && data.itemCount >= 0)
                } else {
                    refreshState.setEnableLoadMore(viewModel.page.value != 1 && data.itemCount > 0)
                }
            }
        }
    }

    // 全选状态
    val filteredData: ArrayList<DeviceApplyVo> = data.itemSnapshotList.items.filter { (selectedStatus.value == null || it.status == selectedStatus.value)
            && (submittedText.value.isEmpty() || it.number.contains(submittedText.value) || it.applicantName.contains(submittedText.value) || it.projectName.contains(submittedText.value))
                 } as ArrayList<DeviceApplyVo>
    // Holds only items from the current snapshot that pass both the status check and the keyword
    // check (number, applicantName or projectName contains the submitted text).
    val currentPageSelectable = filteredData
    // False for an empty filtered list, so a screen with no visible items never counts as all
    // selected.
    val isAllSelected = currentPageSelectable.isNotEmpty() && currentPageSelectable.all { it.isSelected }
    // Checks every loaded item, not only the filtered ones, so a selected item hidden by the
    // keyword filter still shows the recall bar.
    val hasSelection = data.itemSnapshotList.items.any { it.isSelected }
    val focusManager = LocalFocusManager.current
    var keyboardController = LocalSoftwareKeyboardController.current
        Scaffold(
            bottomBar = {
                AnimatedVisibility(
                    visible = hasSelection,  // 显示撤回
                    enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
                    exit = slideOutVertically(targetOffsetY = { it }) + fadeOut()
                ) {
                    Surface(
                        color = Color.White,
                        shadowElevation = 8.dp
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Only raises showConfirmDialog; the recall itself does not happen
                            // here.
                            Button(
                                onClick = { showConfirmDialog.value = true },
                                modifier = Modifier.weight(1f),
                                shape = RoundedCornerShape(6.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.app_red)),
                                contentPadding = PaddingValues(0.dp)
                            ) {
                                Text(text = stringResource(R.string.device_apply_recall), fontSize = 14.sp, color = Color.White)
                            }
                        }
                    }
                }
            }
        ) { paddingValues ->
            // 筛选和选择状态
            StateLayout(
                currentState = stateLayout.value,
                onRetryClick = { scope.launch { data.refresh() } },
                modifier = Modifier
                    .padding(paddingValues)
                    .background(colorResource(R.color.white))
            ) {
                // Stacks the search row above the status tabs inside the StateLayout content, so
                // both are replaced when the state is loading, error or empty.
                Column(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // 搜索框
                    AnimatedVisibility(visible = true) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(colorResource(R.color.white))
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The IME action is Search, and pressing it clears focus and hides the
                            // keyboard before submitting, so the keyboard does not cover the
                            // reloaded list.
                            TextFieldCopy(
                                value = searchText.value,
                                onValueChange = { searchText.value = it },
                                modifier = Modifier
                                    .weight(1f)
                                    .height(40.dp),
                                trailingIcon = {
                                    if (searchText.value.isNotEmpty()) {
                                        // Clears only the typed text; submittedText and the view
                                        // model keyword stay, so the list stays filtered until the
                                        // next submit.
                                        IconButton(
                                            onClick = { searchText.value = "" }
                                        ) {
                                            Text("")
                                        }
                                    }
                                },
                                placeholder = { Text(stringResource(R.string.search_hint_device_name_id)) },
                                singleLine = true,
                                shape = CircleShape,
                                colors = TextFieldDefaults.textFieldColors(
                                    backgroundColor = colorResource(R.color.grey_v2),
                                    focusedIndicatorColor = Color.Transparent,
                                    unfocusedIndicatorColor = Color.Transparent
                                ),
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                                keyboardActions = KeyboardActions(onSearch = {
                                    focusManager.clearFocus(true)
                                    keyboardController?.hide()
                                    submitSearch()
                                })
                            )
                            Spacer(Modifier.width(10.dp))
                            // Submits the same way as the keyboard action but leaves focus and the
                            // keyboard as they are.
                            TextButton(
                                onClick = { submitSearch() }
                            ) {
                                Text("")
                            }
                        }
                    }

                    // 状态筛选
                    AnimatedVisibility(visible = !showAdvancedSearch.value) {
                        // Hidden while the advanced search panel is open, so status tabs and
                        // advanced search are not shown together.
                        Column {
                            // indexOfFirst returns -1 when selectedStatus matches no entry in
                            // statusTabs.
                            TabRow(
                                selectedTabIndex = statusTabs.indexOfFirst { it.first == selectedStatus.value },
                                indicator = { tabPositions ->
                                    val currentIndex = statusTabs.indexOfFirst { it.first == selectedStatus.value }
                                    if (currentIndex in tabPositions.indices) {
                                        // Drawn only for an index inside tabPositions, so a -1
                                        // index draws no indicator instead of reading past the
                                        // list.
                                        TabRowDefaults.Indicator(
                                            modifier = Modifier.tabIndicatorOffset(tabPositions[currentIndex]),
                                            color = colorResource(R.color.green_v5)
                                        )
                                    }
                                },
                                containerColor = Color.White,
                                contentColor = Color.Unspecified
                            ) {
                                // Clicking the already selected tab still calls selectStatus,
                                // which clears the keyword, reloads and scrolls to the top.
                                statusTabs.forEach { (status, title) ->
                                    Tab(
                                        selected = status == selectedStatus.value,
                                        onClick = { selectStatus(status) },
                                        text = {
                                            Text(
                                                text = title,
                                                color = if (status == selectedStatus.value) colorResource(R.color.green_v5) else colorResource(R.color.grey_v3),
                                                fontSize = 14.sp
                                            )
                                        }
                                    )
                                }
                            }
                        }
                    }

                }
            }
        }
}
