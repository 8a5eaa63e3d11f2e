/*
 * Shows a paged, filterable list of tenants and routes to an add or edit form. TenantsScreen hosts
 * a NavHost whose start page is TenantsListScreen. That page reads and writes the list, paging,
 * search and keyword state held in TenantsViewModel. Loading goes through two local suspend
 * functions: refreshData reloads from page 1, and loadMore appends the next page. The status
 * dropdown, search bar, pull-to-refresh, retry and first composition all trigger these functions.
 * The search bar saves the current list and page when it opens, and restores them when it is
 * cancelled or dismissed with back.
 */
package com.alrezo.tornado.compose.console.root.advance.console.tenants

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.console.PermissionTitle
import com.alrezo.tornado.compose.helper.BoxWithBackToTopButton
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.OutlinedTextFieldM3Copy
import com.alrezo.tornado.compose.helper.SimpleDialog
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.TextFieldCopy
import com.alrezo.tornado.compose.helper.WaitLoginScreen
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.compose.helper.composableDef
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.pxToDp
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.model.api.console.ValidModel
import com.alrezo.tornado.utils.fontIconfont
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch
import com.alrezo.tornado.compose.helper.Icon as HelperIcon

/**
 * Builds a nav controller local to this composable, so tenant navigation stays inside this screen.
 * The list page and the edit page each get their TenantsViewModel from activityViewModel() rather
 * than from this function's parameter.
 */
@Composable
fun TenantsScreen(
    modifier: Modifier = Modifier,
    viewModel: TenantsViewModel = activityViewModel(),
) {
    val nav = rememberNavController()

    NavHost(
        navController = nav,
        startDestination = TenantsDest,
        modifier = modifier,
    ) {
        // The add action navigates to TenantsEditScreenDest with no argument. The edit action
        // passes the tapped tenant's id.
        composableDef<TenantsDest> {
            TenantsListScreen(
                nav2Add = {
                    nav.navigate(TenantsEditScreenDest())
                },
                nav2Edit = { id: Int ->
                    nav.navigate(TenantsEditScreenDest(id))
                }
            )
        }

        composableDef<TenantsEditScreenDest> {
            TenantsEditScreen()
        }
    }
}


/**
 * Draws the tenant list with a status filter, a swappable normal/search top bar, pull-to-refresh
 * and load-more. The lists and flags live in the view model, so they outlast this composable; the
 * filter, keyword text and page state are remembered locally. Navigation is left to the caller
 * through nav2Add and nav2Edit.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TenantsListScreen(
    modifier: Modifier = Modifier,
    viewModel: TenantsViewModel = activityViewModel(),
    nav2Add: () -> Unit,
    nav2Edit: (Int) -> Unit,
) {
    val context = LocalContext.current

    val scope = rememberCoroutineScope()

    val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current

    // The selected status filter, which starts at the first ValidModel.defList entry. Its id goes
    // to every consoleTenants call, and changing it re-keys the LaunchedEffect below.
    var valid by remember {
        mutableStateOf(ValidModel.defList.first())
    }

    val list by viewModel.list.observeAsState()

    // Defaults to true, so paging is allowed until a page comes back empty.
    val hasMore by viewModel.hasMore.observeAsState(true)

    // Computed only once, from the list as it was at first composition. A list already held by the
    // view model shows CONTENT or EMPTY straight away instead of LOADING. After that, only the
    // handlers below assign it.
    var pageState by remember {
        mutableStateOf(
            if (list == null) {
                PageState.LOADING.obtain()
            } else if (!list.isNullOrEmpty()) {
                PageState.CONTENT.obtain()
            } else {
                PageState.EMPTY.obtain()
            }
        )
    }

    val lazyListState = rememberLazyListState()

    val loadingState = rememberLoadingState()

    DefaultLoadingDialog(loadingState)

    val state = rememberCommonShowState()

    SimpleDialog(state, onBackPressedDispatcherOwner = onBackPressedDispatcherOwner)

    val showSearch by viewModel.showSearch.observeAsState(false)

    // A local copy of the keyword being typed. It is written to viewModel.keyword only when a
    // search is submitted, so typing alone does not change what refreshData requests.
    var keyword by remember {
        mutableStateOf(viewModel.keyword.value ?: "")
    }

    val keyboardController = LocalSoftwareKeyboardController.current

    val focusManager = LocalFocusManager.current

    val focusRequester = remember { FocusRequester() }

    // Active only while the search bar is shown, so back first closes the search and does not
    // leave the screen. The steps match the cancel text in the search bar: clear the keyword,
    // close search, put back the saved list and page, and allow paging again.
    BackHandler(showSearch) {
        focusManager.clearFocus(true)

        keyword = ""
        viewModel.keyword.value = ""
        viewModel.showSearch.value = false
        viewModel.list.value = viewModel.listTemp.value
        // Falls back to page 1 if the search bar never saved a page.
        viewModel.page = viewModel.pageTemp.value ?: 1

        viewModel.hasMore.value = true

        // This decision reads list as captured in the current composition, not the list just
        // restored.
        pageState = (if (!list.isNullOrEmpty()) PageState.CONTENT else PageState.EMPTY).obtain()
    }

    // Both refreshData and loadMore reset this state's isRefreshing and isLoading flags when they
    // finish, so the indicators stop.
    val ultraSwipeRefreshState = rememberUltraSwipeRefreshState()

    /** 实际刷新 */
    suspend fun refreshData() {
        /** 置空. */
        viewModel.hasMore.value = true
        // Resetting the page to 1 before the request makes consoleTenants fetch the first page.
        // The result replaces the list instead of being appended to it.
        viewModel.page = 1

        // A failure shows the error page with the exception message. A success with a null result
        // changes nothing, so pageState and the refreshing flag keep their values.
        viewModel.consoleTenants(valid.id)
            .onFailure {
                /** 接口响应失败. */
                pageState = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                ultraSwipeRefreshState.isRefreshing = false
            }
            .onSuccess { result ->
                /** 接口响应成功. */
                result?.let { tenants ->
                    pageState = (if (tenants.isEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
                    ultraSwipeRefreshState.isRefreshing = false
                    // The new page replaces the whole list. An empty result shows the EMPTY page.
                    viewModel.list.value = tenants

                    // Jumps back to the top, because the old scroll position has no meaning in a
                    // replaced list.
                    lazyListState.scrollToItem(0)
                }
            }
    }

    suspend fun loadMore() {
        // Once a page has come back empty, further load-more calls return here without a request
        // until a refresh or search exit sets hasMore back to true.
        if (!hasMore) return

        /** 设置为加载中 */
        ultraSwipeRefreshState.isLoading = true

        /** 加页码. */
        viewModel.page = viewModel.page + 1

        // The page number is raised before the request is sent. For example, with page 2 loaded,
        // this call asks for page 3.
        viewModel.consoleTenants(valid.id)
            .onFailure {
                /** 接口响应失败. */
                pageState = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                ultraSwipeRefreshState.isLoading = false
            }
            .onSuccess { result ->
                result?.let { tenants ->
                    pageState = PageState.CONTENT.obtain()
                    ultraSwipeRefreshState.isLoading = false

                    /** 判断是否还有更多数据 */
                    viewModel.hasMore.value = tenants.isNotEmpty()
                    // Appends the new page to the current list. If the list is still null, it
                    // stays null. An empty page sets hasMore false, so the footer switches to
                    // DefaultNoMoreRefreshFooter.
                    viewModel.list.value = list?.plus(tenants)
                }
            }
    }

    // This effect reruns whenever the status filter changes. Its run on first composition is
    // skipped, because the Unit effect below does the initial load, and this avoids a double
    // request. It also skips when no list exists yet, and while the search bar is open with an
    // empty keyword.
    val validFirstRun = remember { mutableStateOf(true) }
    LaunchedEffect(key1 = valid) {
        if (validFirstRun.value) {
            validFirstRun.value = false
            return@LaunchedEffect
        }
        // With the search bar open and no keyword submitted, a filter change does not reload.
        if (showSearch && keyword.isEmpty()) return@LaunchedEffect

        list ?: return@LaunchedEffect

        refreshData()
    }

    // Runs once for this composable. It loads only when the view model has no list yet, so coming
    // back to the screen keeps the cached list and its scroll-free state.
    LaunchedEffect(key1 = Unit) {
        if (list == null) {
            refreshData()
        }
    }

    // The top bar slot holds two AnimatedVisibility blocks keyed on opposite values of showSearch,
    // so the normal bar fades out while the search bar slides down from above.
    Scaffold(
        modifier = modifier,
        topBar = {
            AnimatedVisibility(
                visible = !showSearch,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The normal bar's back arrow sends a back press to the dispatcher. The add button
                // appears only when the permission's curd string contains "c". The search button
                // only sets showSearch, and the search bar's own effect handles everything else.
                TopAppBar(
                    title = {
                        PermissionTitle(viewModel.permission)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        IconButton(onClick = {
                            onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                        }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        if (viewModel.permission.curd?.contains("c") == true) {
                            IconButton(onClick = { nav2Add() }) {
                                Icon(Icons.Default.Add, contentDescription = null)
                            }
                        }
                        IconButton(onClick = {
                            viewModel.showSearch.value = true
                        }) {
                            Icon(Icons.Default.Search, contentDescription = null)
                        }
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(
                        scrolledContainerColor = colorResource(R.color.white),
                    ),
                )
            }

            AnimatedVisibility(
                visible = showSearch,
                enter = fadeIn() + slideInVertically { -it },
                exit = fadeOut() + slideOutVertically { -it },
            ) {
                // A single-line search field with a Search IME action. Submitting clears focus,
                // stores the keyword in the view model, shows LOADING and refreshes from page 1.
                TopAppBar(
                    title = {
                        TextFieldCopy(
                            value = keyword,
                            onValueChange = { keyword = it },
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .fillMaxWidth()
                                .height(40.dp)
                                .focusRequester(focusRequester)
                                .onFocusChanged {
                                    // Losing focus hides the soft keyboard, which also happens
                                    // when the field is cleared by search submit or cancel.
                                    if (!it.isFocused) keyboardController?.hide()
                                },
                            placeholder = {
                                Text(text = "搜索")
                            },
                            trailingIcon = {
                                if (keyword.isNotEmpty()) {
                                    // Shown only while there is text. It clears both copies of the
                                    // keyword and empties the list. It sets CONTENT rather than
                                    // EMPTY, so a blank list appears instead of the empty page. It
                                    // then refocuses the field for a new query.
                                    IconButton(onClick = {
                                        keyword = ""
                                        viewModel.keyword.value = ""
                                        viewModel.list.value = emptyList()
                                        pageState = PageState.CONTENT.obtain()
                                        scope.launch {
                                            // Runs in a coroutine so the focus request comes after
                                            // the click has been handled.
                                            focusRequester.requestFocus()
                                            keyboardController?.show()
                                        }
                                    }) {
                                        Icon(Icons.Default.Close, contentDescription = null)
                                    }
                                }
                            },
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(
                                onSearch = {
                                    focusManager.clearFocus(true)
                                    viewModel.keyword.value = keyword
                                    pageState = PageState.LOADING.obtain()
                                    scope.launch {
                                        refreshData()
                                    }
                                }
                            ),
                            singleLine = true,
                            shape = CircleShape,
                            colors = TextFieldDefaults.textFieldColors(
                                backgroundColor = colorResource(R.color.carbon_grey_200),
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                            ),
                            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    actions = {
                        Text(
                            text = "取消",
                            modifier = Modifier
                                .minimumInteractiveComponentSize()
                                .clickableNoRipple {
                                    // Cancelling the search restores the state saved when the
                                    // search bar opened. The steps are the same as in the
                                    // BackHandler above.
                                    focusManager.clearFocus(true)

                                    keyword = ""
                                    viewModel.keyword.value = ""
                                    viewModel.showSearch.value = false
                                    viewModel.list.value = viewModel.listTemp.value
                                    viewModel.page = viewModel.pageTemp.value ?: 1

                                    // Paging is allowed again because the restored list came from
                                    // the pre-search pages.
                                    viewModel.hasMore.value = true

                                    pageState = (if (!list.isNullOrEmpty()) PageState.CONTENT else PageState.EMPTY).obtain()
                                },
                            color = colorResource(R.color.grey_v1),
                            fontFamily = FontFamily(context.fontIconfont),
                        )
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(
                        scrolledContainerColor = colorResource(R.color.white),
                    ),
                )

                // Keep the current list so cancelling the search can restore it, then focus the field.
                LaunchedEffect(Unit) {
                    // Runs each time the search bar enters composition, because AnimatedVisibility
                    // removes its content after the exit animation.
                    viewModel.listTemp.value = viewModel.list.value
                    viewModel.pageTemp.value = viewModel.page
                    focusRequester.requestFocus()
                    keyboardController?.show()
                }
            }
        },
    ) { paddingValues ->
        WaitLoginScreen(
            Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // A status filter row sits above the list area, and the list area takes the remaining
            // height.
            Column {
                ListItem(
                    headlineContent = {
                        val halfScreenWidth = LocalConfiguration.current.screenWidthDp / 2

                        Row(
                            modifier = Modifier
                                .height(48.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                        ) {
                            // The read-only field acts as the anchor for the dropdown. Gaining
                            // focus opens the menu, and dismissing the menu clears focus, so the
                            // next tap can refocus the field and open it again.
                            Box(modifier = Modifier.weight(1f)) {
                                val validFocusRequester = remember { FocusRequester() }

                                val menuState = rememberCommonShowState()

                                // Turns the arrow icon upside down while the menu is open and
                                // animates it back when the menu closes.
                                val rotation by animateFloatAsState(if (menuState.show) -180f else 0f)

                                // Holds the field's measured size in pixels, so the dropdown can
                                // match its width. It stays null until the first measurement.
                                var fieldSize by remember { mutableStateOf<IntSize?>(null) }

                                /** M3 */
                                OutlinedTextFieldM3Copy(
                                    value = valid.name,
                                    onValueChange = {},
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .onSizeChanged { fieldSize = it }
                                        .focusRequester(validFocusRequester)
                                        .onFocusChanged {
                                            // hasFocus is checked instead of isFocused, so focus
                                            // on a child of the field also opens the menu.
                                            if (it.hasFocus) {
                                                menuState.show = true
                                            }
                                            if (!it.isFocused) keyboardController?.hide()
                                        },
                                    readOnly = true,
                                    label = {
                                        Text(text = "状态")
                                    },
                                    placeholder = {
                                        Text(text = "全部")
                                    },
                                    trailingIcon = {
                                        Crossfade(valid.id == null || menuState.show) { showArrow ->
                                            if (showArrow) {
                                                // Tapping the arrow only requests focus, and the
                                                // focus listener above is what opens the menu.
                                                IconButton(onClick = {
                                                    validFocusRequester.requestFocus()
                                                }) {
                                                    HelperIcon(
                                                        painterResource(R.drawable.ic_outline_arrow_drop_down_24),
                                                        Modifier.rotate(rotation),
                                                    )
                                                }
                                            } else {
                                                // Resets the filter to the first defList entry and
                                                // reloads. The change to valid also re-keys the
                                                // filter LaunchedEffect.
                                                IconButton(onClick = {
                                                    valid = ValidModel.defList.first()
                                                    scope.launch {
                                                        refreshData()
                                                    }
                                                }) {
                                                    HelperIcon(
                                                        painterResource(R.drawable.ic_baseline_close_24),
                                                        Modifier
                                                            .rotate(rotation)
                                                            .size(16.dp),
                                                    )
                                                }
                                            }
                                        }
                                    },
                                    colors = OutlinedTextFieldDefaults.colors(
                                        unfocusedTextColor = if (valid.id == null) Color.Unspecified else colorResource(R.color.green_v5),
                                        unfocusedLabelColor = if (valid.id == null) Color.Unspecified else colorResource(R.color.green_v5),
                                        unfocusedBorderColor = if (valid.id == null) Color.Unspecified else colorResource(R.color.green_v5),
                                    ),
                                    contentPadding = OutlinedTextFieldDefaults.contentPadding(
                                        top = 10.dp,
                                        bottom = 10.dp,
                                    ),
                                )

                                // The menu width is the field's width converted from pixels to dp.
                                // It is 0.dp before the field has been measured.
                                DropdownMenu(
                                    expanded = menuState.show,
                                    onDismissRequest = {
                                        menuState.show = false
                                        focusManager.clearFocus(true)
                                    },
                                    modifier = Modifier.width(fieldSize?.width?.pxToDp() ?: 0.dp),
                                    shape = RoundedCornerShape(5.dp),
                                    containerColor = colorResource(R.color.white),
                                    border = BorderStroke(1.dp, colorResource(R.color.grey_v2)),
                                ) {
                                    // Each entry sets the filter, closes the menu, clears focus
                                    // and reloads from page 1.
                                    ValidModel.defList.forEach { item ->
                                        DropdownMenuItem(
                                            text = {
                                                Text(text = item.name)
                                            },
                                            onClick = {
                                                valid = item
                                                focusManager.clearFocus(true)
                                                menuState.show = false
                                                scope.launch {
                                                    refreshData()
                                                }
                                            },
                                            modifier = Modifier.background(
                                                if (valid.id == item.id) {
                                                    colorResource(R.color.green_v5).copy(alpha = 0.1f)
                                                } else {
                                                    colorResource(R.color.white)
                                                }
                                            ),
                                            trailingIcon = {
                                                HelperIcon(
                                                    painterResource(R.drawable.ic_baseline_check_24),
                                                    Modifier.alpha(if (valid.id == item.id) 1f else 0f),
                                                    colorResource(R.color.green_v5),
                                                )
                                            },
                                        )
                                    }
                                }
                            }
                        }
                    }
                )

                // Shows loading, empty or error pages according to pageState. The lambda passed in
                // reruns refreshData, which the layout can use as a retry action.
                DefaultStateLayout(
                    Modifier.weight(1f),
                    pageState,
                    {
                        scope.launch {
                            refreshData()
                        }
                    },
                ) {
                    BoxWithBackToTopButton(lazyListState) {
                        // Pull-to-refresh is disabled while the search bar is open with an empty
                        // keyword, so the saved list is not replaced before a query is submitted.
                        // Load-more stays enabled and relies on hasMore inside loadMore.
                        UltraSwipeRefresh(
                            state = ultraSwipeRefreshState,
                            onRefresh = {
                                ultraSwipeRefreshState.isRefreshing = true
                                scope.launch {
                                    refreshData()
                                }
                            },
                            onLoadMore = {
                                scope.launch {
                                    loadMore()
                                }
                            },
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(R.color.grey_v2)),
                            refreshEnabled = !showSearch || keyword.isNotEmpty(),
                            loadMoreEnabled = true,
                            headerIndicator = {
                                ClassicRefreshHeader(it)
                            },
                            footerIndicator = {
                                if (hasMore) {
                                    // While more pages may exist, the normal loading footer is
                                    // shown. Otherwise a no-more footer is shown.
                                    ClassicRefreshFooter(it)
                                } else {
                                    DefaultNoMoreRefreshFooter()
                                }
                            },
                        ) {
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(colorResource(R.color.grey_v2)),
                                state = lazyListState,
                                contentPadding = PaddingValues(bottom = 90.dp),
                                verticalArrangement = Arrangement.spacedBy(1.dp),
                            ) {
                                // A null list renders as no rows. The item key joins id and valid,
                                // so each id and valid pair must appear only once in the list.
                                items(
                                    items = list ?: emptyList(),
                                    key = { "${it.id}_${it.valid}" },
                                ) { tenant ->
                                    ListItem(
                                        headlineContent = {
                                            Text(text = tenant.name.orEmpty())
                                        },
                                        modifier = Modifier.clickableNoRipple {
                                            // A tenant without an id does nothing when tapped.
                                            // Otherwise its id is passed to the edit navigation.
                                            tenant.id?.let(nav2Edit)
                                        },
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
