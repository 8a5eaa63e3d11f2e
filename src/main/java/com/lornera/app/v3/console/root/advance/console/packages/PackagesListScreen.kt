/*
 * Shows a paged list of tenant packages with level and status filters, a search bar and an on/off
 * switch on each row. Every reload from the filters, the search action, pull-to-refresh, the error
 * retry and the first launch goes through refreshData. The footer goes through loadMore, which
 * appends to the current rows. Rows come from viewModel.list, collected as data, while pageState
 * is kept locally and decides what DefaultStateLayout draws. viewModel.showSearch switches the top
 * bar between the search field and the normal title bar, and closing the search puts back listTemp
 * and pageTemp from the view model.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import com.lornera.app.v3.helper.TextFieldCopy
import com.lornera.app.v3.helper.clickableNoRipple
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.http.model.api.console.Tenant_package
import com.lornera.app.v3.console.PermissionTitle
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.CustomISwitchCopy
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.WaitLoginScreen
import com.lornera.app.v3.helper.activityViewModel
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.http.model.api.console.allPackageLevel
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState

/**
 * Filter state lives in this composable rather than in the view model, so level and valid go back
 * to their first entries whenever the screen leaves composition and is built again.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PackagesListScreen(
    modifier: Modifier = Modifier,
    viewModel: PackagesViewModel = activityViewModel(),
    nav2Add: () -> Unit,
    nav2Edit: (Int) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    val data by viewModel.list.collectAsState()
    val hasMore by viewModel.hasMore.collectAsState()
    val swipeState = rememberUltraSwipeRefreshState()
    val listState = rememberLazyListState()
    // The first level stands for no filter, because its index 0 is dropped by takeIf in both
    // requests below.
    var level by remember {
        mutableStateOf(allPackageLevel.first())
    }
    var valid by remember {
        mutableStateOf(ValidModel.defList.first())
    }
    // This starts as CONTENT, and the first-launch load never sets LOADING, so the first fetch
    // shows an empty list rather than a loading state.
    var pageState by remember {
        mutableStateOf(obtain(PageState.CONTENT))
    }

    // Reloads the distributions and the first page, then scrolls back to the top
    suspend fun refreshData() {
        // A failed distributions request is ignored, and the list request still goes out after it;
        // the two run one after the other in the same coroutine.
        viewModel.packageDistributions().onSuccess {
            viewModel.distributions.value = it
        }
        // hasMore is reset before the request so a previous empty page doesn't keep loadMore
        // blocked after a refresh.
        viewModel.hasMore.value = true
        // Paging starts over at 1 here, and loadMore counts on from this value.
        viewModel.page = 1
        // indexOf returns -1 for a level not in allPackageLevel and 0 for its first entry; both
        // become null, so no level filter is sent.
        val l = allPackageLevel.indexOf(level).takeIf {
            it > 0
        }
        // Only the status id and the level index are passed as arguments. For example, the level
        // at index 2 with a status of id 1 sends (1, 2), and the first level sends (1, null).
        viewModel.consolePackage(valid.id, l).onFailure {
            // On failure the old rows stay in viewModel.list, but ERROR hides them on screen, and
            // the layout's retry calls refreshData again.
            pageState = obtain(PageState.ERROR, StateData.defaultErrorData(it.message))
            swipeState.isRefreshing = false
        }.onSuccess {
            // A null result counts as empty and is still stored as the list, so data is null again
            // afterwards.
            pageState = obtain(if (it.isNullOrEmpty()) PageState.EMPTY else PageState.CONTENT)
            swipeState.isRefreshing = false
            viewModel.list.value = it
            // The list is only scrolled back to the top after the new first page is in place.
            listState.scrollToItem(0)
        }
    }

    // Appends the next page to the current list
    suspend fun loadMore() {
        // hasMore is the collected value, so loading stops after an empty page until refreshData
        // sets it true again; this early return leaves the footer state untouched.
        if (!hasMore) {
            return
        }
        // isLoading keeps the footer in its loading state until the response clears it, on either
        // outcome.
        swipeState.isLoading = true
        // The page number is advanced before the request and isn't rolled back on failure, so a
        // retry asks for the following page.
        viewModel.page = viewModel.page + 1
        // The next page keeps the level and status filters of the first one.
        viewModel.consolePackage(valid.id, allPackageLevel.indexOf(level).takeIf { it > 0 }).onFailure {
            // A failed page replaces the whole list with the error state, even though the earlier
            // pages are still held in viewModel.list.
            pageState = obtain(PageState.ERROR, StateData.defaultErrorData(it.message))
            swipeState.isLoading = false
        }.onSuccess {
            pageState = obtain(PageState.CONTENT)
            swipeState.isLoading = false
            // An empty or null page is taken as the end of the list; it stops further loads until
            // the next refresh.
            viewModel.hasMore.value = !it.isNullOrEmpty()
            // If data is still null, the result stays null and the new page is dropped rather than
            // becoming the list.
            viewModel.list.value = data?.plus(it.orEmpty())
        }
    }


    // Loads only when nothing was fetched yet, so coming back from the edit screen keeps the list.
    LaunchedEffect(Unit) {
        // refreshData runs directly in the effect's coroutine rather than on scope, so leaving
        // composition before it finishes cancels it.
        if (data == null) refreshData()
    }

    // Leaving the search puts back the list and page kept from before it.
    val showSearch by viewModel.showSearch.collectAsState()
    // This is seeded once from the view model keyword; typing changes only this local value until
    // the search action copies it to viewModel.keyword.
    var keyword by remember { mutableStateOf(viewModel.keyword.value) }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val searchFocusRequester = remember { FocusRequester() }
    // The back handler and the cancel text both call this same lambda.
    val closeSearch = {
        focusManager.clearFocus(true)
        keyword = ""
        viewModel.keyword.value = ""
        viewModel.showSearch.value = false
        // The page goes back before the list, since setting the list stores page in pageTemp.
        viewModel.page = viewModel.pageTemp.value
        viewModel.list.value = viewModel.listTemp.value
        viewModel.hasMore.value = true
        pageState = obtain(if (viewModel.list.value.isNullOrEmpty()) PageState.EMPTY else PageState.CONTENT)
    }
    // While the search bar is closed, the handler is disabled and back goes on to the dispatcher's
    // other callbacks.
    BackHandler(showSearch) { closeSearch() }

    Scaffold(
        modifier = modifier,
        topBar = {
            if (showSearch) {
                TopAppBar(
                    title = {
                        TextFieldCopy(
                            keyword, { keyword = it },
                            Modifier
                                .padding(end = 10.dp)
                                .fillMaxWidth()
                                .height(40.dp)
                                .focusRequester(searchFocusRequester)
                                .onFocusChanged { if (!it.isFocused) keyboardController?.hide() },
                            placeholder = { Text(text = "搜索") },
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(onSearch = {
                                focusManager.clearFocus(true)
                                viewModel.keyword.value = keyword
                                pageState = obtain(PageState.LOADING)
                                scope.launch { refreshData() }
                            }),
                            singleLine = true,
                            shape = CircleShape,
                            colors = TextFieldDefaults.textFieldColors(
                                backgroundColor = colorResource(id = R.color.carbon_grey_200),
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent
                            ),
                            contentPadding = PaddingValues(16.dp, 4.dp)
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    actions = {
                        Text(
                            text = "取消",
                            modifier = Modifier
                                .minimumInteractiveComponentSize()
                                .clickableNoRipple { closeSearch() },
                            color = colorResource(id = R.color.grey_v1)
                        )
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(id = R.color.white))
                )
                // Focus the search field when the search bar opens
                LaunchedEffect(Unit) {
                    // This effect sits inside the search branch, so it runs again each time
                    // showSearch turns true and the branch enters composition.
                    searchFocusRequester.requestFocus()
                    keyboardController?.show()
                }
            } else TopAppBar(
                title = { PermissionTitle(viewModel.permission) },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = { backDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }) {
                        Icon(painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
                    }
                },
                actions = {
                    // Adding needs the create right on this feature.
                    if (viewModel.permission.curd?.contains("c") == true) {
                        // nav2Add is handed straight to the button. The list isn't reloaded on
                        // return, because the launch effect loads only when data is null.
                        IconButton(onClick = nav2Add) {
                            Icon(painterResource(id = R.drawable.ic_baseline_add_24))
                        }
                    }
                    IconButton(onClick = { viewModel.showSearch.value = true }) {
                        Icon(painterResource(id = R.drawable.ic_outline_search_24))
                    }
                },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(id = R.color.white))
            )
        }
    ) { innerPadding ->
        WaitLoginScreen(modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize()) {
            Column {
                // Level and status filters; picking one reloads from the first page.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.white))
                        .padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Options and selection are plain strings, so the highlight depends on the
                    // level string itself, and choosing the current level again still reloads.
                    PackagesFilterMenu("等级", allPackageLevel, level, Modifier.weight(1f)) {
                        level = it
                        scope.launch { refreshData() }
                    }
                    // The picked name is mapped back to its ValidModel with first, which finds a
                    // match because the names come from defList; if two entries shared a name, the
                    // first would be chosen.
                    PackagesFilterMenu("状态", ValidModel.defList.map { it.name }, valid.name, Modifier.weight(1f)) { name ->
                        valid = ValidModel.defList.first { it.name == name }
                        scope.launch { refreshData() }
                    }
                }
                // The retry reloads without setting LOADING first, so the error stays on screen
                // until the response arrives.
                DefaultStateLayout(Modifier.weight(1f), pageState, {
                    scope.launch { refreshData() }
                }) {
                    BoxWithBackToTopButton(listState) {
                        // onRefresh sets isRefreshing itself, and refreshData clears it on both
                        // success and failure. onLoadMore launches loadMore, which returns at once
                        // when hasMore is false.
                        UltraSwipeRefresh(
                            state = swipeState,
                            onRefresh = {
                                swipeState.isRefreshing = true
                                scope.launch { refreshData() }
                            },
                            onLoadMore = {
                                scope.launch { loadMore() }
                            },
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(id = R.color.grey_v2)),
                            headerIndicator = { ClassicRefreshHeader(it) },
                            footerIndicator = {
                                if (hasMore) ClassicRefreshFooter(it) else DefaultNoMoreRefreshFooter()
                            }
                        ) {
                            // The 1 dp spacing lets the grey background show between the white
                            // rows as dividers.
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(colorResource(id = R.color.grey_v2)),
                                state = listState,
                                contentPadding = PaddingValues(bottom = 90.dp),
                                verticalArrangement = Arrangement.spacedBy(1.dp)
                            ) {
                                // The key holds valid as well, so a status change gives a fresh row.
                                items(data.orEmpty(), key = { "${it.id}_${it.valid}" }) { item ->
                                    PackagesListItem(item, scope, viewModel, nav2Edit)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

// One package row: name, level, price and days; the switch turns the package on (1) or off (-1).
@Composable
private fun LazyItemScope.PackagesListItem(
    item: Tenant_package,
    scope: CoroutineScope,
    viewModel: PackagesViewModel,
    nav2Edit: (Int) -> Unit,
) {
    // remember has no key, but the row's list key includes valid. An updated item with a new valid
    // therefore gets a new row, and this state is rebuilt from it; for example, id 5 with valid 1
    // has key 5_1 and becomes 5_-1 after a successful switch-off.
    val checked = remember { mutableStateOf(item.valid == 1) }
    // Tapping the row passes the package id to nav2Edit.
    ListItem(
        modifier = Modifier
            .animateItem()
            .clickable { nav2Edit(item.id) },
        headlineContent = {
            Text(text = item.info.name, maxLines = 1, overflow = TextOverflow.Ellipsis)
        },
        supportingContent = {
            Text(
                text = "${item.info.levelString()}套餐\u3000${item.info.price}元/${item.info.days}天",
                color = colorResource(id = R.color.carbon_grey_500),
                fontSize = 12.sp
            )
        },
        trailingContent = {
            CustomISwitchCopy(checked.value, { check ->
                checked.value = check
                // The switch moves before the request is sent, so it shows the new state while the
                // call is pending.
                scope.launch {
                    // On success, the returned package replaces the one with the same id, and the
                    // order and the other rows stay as they are.
                    viewModel.consolePackageStatus(item.id, if (check) 1 else -1).onFailure {
                        // The switch goes back when the server refuses.
                        checked.value = !check
                        ToastUtil.showToast(it.message)
                    }.onSuccess { updated ->
                        viewModel.list.value = viewModel.list.value?.map { if (it.id == updated.id) updated else it }
                    }
                }
            })
        },
        colors = ListItemDefaults.colors(containerColor = colorResource(id = R.color.white))
    )
}

// A read-only filter field: shows the selection and opens a menu of the options.
@Composable
private fun PackagesFilterMenu(
    label: String,
    options: List<String>,
    selected: String,
    modifier: Modifier = Modifier,
    onSelect: (String) -> Unit,
) {
    // Each menu keeps its own open flag, and choosing an option closes it before onSelect runs.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clickable { expanded = true },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "$label：", color = colorResource(id = R.color.grey_v3), fontSize = 14.sp)
            Text(text = selected, modifier = Modifier.weight(1f), fontSize = 14.sp, maxLines = 1)
            Icon(painterResource(id = R.drawable.ic_outline_arrow_drop_down_24))
        }
        // The menu is anchored to the surrounding Box, so it opens under the field it belongs to.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            containerColor = colorResource(id = R.color.white)
        ) {
            // The selected option is tinted green at 10% alpha, matched to selected by string
            // equality.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(text = option) },
                    onClick = {
                        expanded = false
                        onSelect(option)
                    },
                    modifier = Modifier.background(
                        if (option == selected) colorResource(id = R.color.green_v5).copy(alpha = 0.1f)
                        else colorResource(id = R.color.white)
                    )
                )
            }
        }
    }
}
