/*
 * Shows a paged list of trace batches with a validity filter and a keyword search, and leads to an
 * edit screen. TraceBatchScreen hosts a navigation graph whose list destination,
 * TraceBatchListScreen, gets callbacks that open the edit destination with or without an id. The
 * list screen keeps rows, paging, search mode and keyword in TraceBatchViewModel. It keeps the
 * chosen filter, the typed text and the page state in composition. Every load runs through
 * refreshData or loadMore, which call viewModel.traceManage with the chosen option's id and write
 * the outcome into viewModel.list and the page state.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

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
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import com.alrezo.tornado.compose.helper.Icon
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
import com.alrezo.tornado.utils.getFontIconfont
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

/**
 * Hosts the list and edit destinations in one NavHost, starting at the list. The viewModel
 * parameter is not read here, since each destination resolves its own through activityViewModel().
 * The two navigation lambdas are built once per composition and passed down, so the list screen
 * never touches the controller itself.
 */
@Composable
fun TraceBatchScreen(
    modifier: Modifier = Modifier,
    viewModel: TraceBatchViewModel = activityViewModel()
) {
    val nav = rememberNavController()

    // Opens the edit destination with no argument, which the list screen uses for the add action.
    val nav2Add: () -> Unit = {
        nav.navigate(TraceBatchEditScreenDest())
    }

    // Opens the edit destination for an existing batch id. The list calls it only for rows whose
    // id is non-null.
    val nav2Edit: (Int) -> Unit = { id ->
        nav.navigate(TraceBatchEditScreenDest(id))
    }

    // The start destination is TraceBatchDest. Back navigation from the edit screen returns to the
    // list inside this same host.
    NavHost(navController = nav, startDestination = TraceBatchDest, modifier = modifier) {
        composableDef<TraceBatchDest> {
            TraceBatchListScreen(nav2Add = nav2Add, nav2Edit = nav2Edit)
        }
        composableDef<TraceBatchEditScreenDest> {
            TraceBatchEditScreen()
        }
    }
}


/**
 * Lists batches for the chosen validity option, with pull-to-refresh, load-more paging and a
 * search mode that swaps the top bar. The lists themselves sit in the view model. Only the filter
 * choice, search text and page state live in composition, so they reset whenever this destination
 * is recreated.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TraceBatchListScreen(
    modifier: Modifier = Modifier,
    viewModel: TraceBatchViewModel = activityViewModel(),
    nav2Add: () -> Unit,
    nav2Edit: (Int) -> Unit
) {
    val dispatcher = LocalOnBackPressedDispatcherOwner.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The chosen validity option starts at ValidModel.defList.first(). The close button in the
    // filter field returns it to that value.
    val item = remember { mutableStateOf(ValidModel.defList.first()) }


    val listResp = viewModel.list.observeAsState()
    // Defaults to true so that the first load-more is allowed and the normal footer shows before
    // the view model reports anything.
    val hasMore = viewModel.hasMore.observeAsState(true)
    // Computed once from the rows present at first composition. Null means nothing has loaded yet,
    // so LOADING. An empty list gives EMPTY, and any rows give CONTENT. After that, only the load
    // functions and the search handlers change it.
    val stateLayoutState = remember {
        mutableStateOf(
            if (listResp.value == null) PageState.LOADING.obtain()
            else listResp.value.let {
                if (it.isNullOrEmpty()) PageState.EMPTY.obtain()
                else PageState.CONTENT.obtain()
            }
        )
    }
    val listState = rememberLazyListState()
    val loadingModalState = rememberLoadingState()
    DefaultLoadingDialog(loadingModalState)

    val sheetState = rememberCommonShowState()

    SimpleDialog(
        state = sheetState,
        owner = dispatcher
    )

    val showSearch = viewModel.showSearch.observeAsState(false)
    // Seeded from the view model's keyword, so a search typed before this destination was
    // recreated appears in the field again.
    val search = remember { mutableStateOf(viewModel.keyword.value ?: "") }
    val keyboard = LocalSoftwareKeyboardController.current
    val focus = LocalFocusManager.current
    val requester = remember { FocusRequester() }

    // Enabled only while search is open, so a back press then leaves search instead of leaving the
    // screen. It does the same as the cancel text in the search bar. It restores the page number
    // from pageTemp, falling back to 1, and the rows from listTemp. It sets hasMore back to true
    // and derives the page state from the restored rows.
    BackHandler(showSearch.value) {
        focus.clearFocus(true)
        search.value = ""
        viewModel.keyword.value = ""
        viewModel.showSearch.value = false
        viewModel.page = viewModel.pageTemp.value ?: 1
        viewModel.list.value = viewModel.listTemp.value
        viewModel.hasMore.value = true
        listResp.value.let {
            stateLayoutState.value =
                if (it.isNullOrEmpty()) PageState.EMPTY.obtain()
                else PageState.CONTENT.obtain()
        }
    }

    val refreshState = rememberUltraSwipeRefreshState()

    // Reloads from page 1 for the current filter. On failure, the whole list is replaced by the
    // error state, and its retry calls this function again. On a non-null success, the rows are
    // replaced and the page state becomes EMPTY or CONTENT. Both branches stop the refresh
    // indicator.
    suspend fun refreshData() {
        // Reset before the request so that a list that had hit its end can page again after a
        // reload.
        viewModel.hasMore.value = true
        viewModel.page = 1
        // The result can be a success holding null. Then the list is left as it is, and the page
        // state follows the rows already shown.
        viewModel.traceManage(item.value.id).onFailure {
            stateLayoutState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            refreshState.isRefreshing = false
        }.onSuccess { result ->
            refreshState.isRefreshing = false
            if (result == null) stateLayoutState.value =
                if (listResp.value.isNullOrEmpty()) PageState.EMPTY.obtain() else PageState.CONTENT.obtain()
            result?.let {
                // A non-null result decides the page state by itself. For example, zero returned
                // rows show EMPTY even if rows were on screen before.
                stateLayoutState.value = if (it.isEmpty()) {
                    PageState.EMPTY.obtain()
                } else {
                    PageState.CONTENT.obtain()
                }
                refreshState.isRefreshing = false
                viewModel.list.value = it
                // Jumps back to the top, because the new first page replaces the rows the user had
                // scrolled through.
                listState.scrollToItem(0, 0)
            }
        }
    }

    // Appends the next page. The page counter is raised before the request, so traceManage sees
    // the new page number. For example, with 20 rows on page 1, page becomes 2. Ten more rows make
    // 30 and leave hasMore true. An empty page then sets hasMore false, which blocks further calls
    // and switches the footer.
    suspend fun loadMore() {
        // Guards against requests after an empty page has already been seen.
        if (!hasMore.value) return
        refreshState.isLoading = true
        viewModel.page++
        viewModel.traceManage(item.value.id).onFailure {
            // A failed page swaps the whole list for the error state, not just the footer.
            stateLayoutState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            refreshState.isLoading = false
        }.onSuccess { result ->
            result?.let {
                stateLayoutState.value = PageState.CONTENT.obtain()
                refreshState.isLoading = false
                viewModel.hasMore.value = !it.isEmpty()
                // If listResp is null here, the result of plus is also null, so the list stays
                // unloaded.
                viewModel.list.value = listResp.value?.plus(it)
            }
        }
    }

    // Reload when the validity filter changes, unless an empty search is open or nothing is loaded yet
    LaunchedEffect(item.value) {
        if (showSearch.value && search.value.isEmpty()) return@LaunchedEffect
        // These checks run on first composition too. The null check leaves that first load to the
        // Unit effect below, so one request is made, not two.
        if (listResp.value == null) return@LaunchedEffect
        refreshData()
    }

    // Initial load
    LaunchedEffect(Unit) {
        // When viewModel.list already holds rows, no request is made and the stateLayoutState
        // initializer shows them as they are.
        if (listResp.value == null) refreshData()
    }

    // The top bar holds two AnimatedVisibility blocks keyed on showSearch. One shows at a time,
    // and during the transition both can be drawn.
    Scaffold(
        modifier = modifier,
        topBar = {
            AnimatedVisibility(
                visible = !showSearch.value,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Normal bar. The add button appears only when the permission's curd string
                // contains "c". The search button only flips showSearch; the rows stay as they are
                // until a search is submitted.
                TopAppBar(
                    title = {
                        PermissionTitle(viewModel.permission)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { IconButton(onClick = { dispatcher?.onBackPressedDispatcher?.onBackPressed() }) { Icon(painterResource(id = R.drawable.ic_baseline_arrow_back_24)) } },
                    actions = {
                        if (viewModel.permission.curd?.contains("c") == true) IconButton(onClick = { nav2Add() }) { Icon(painterResource(id = R.drawable.ic_baseline_add_24)) }
                        IconButton(onClick = { viewModel.showSearch.value = true }) { Icon(painterResource(id = R.drawable.ic_baseline_search_24)) }
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(
                        scrolledContainerColor = colorResource(R.color.white)
                    ),
                )
            }
            AnimatedVisibility(
                visible = showSearch.value,
                enter = fadeIn() + slideInVertically { -it },
                exit = fadeOut() + slideOutVertically { -it }
            ) {
                // Search bar. Submitting with the keyboard's search action stores the text as the
                // keyword, shows LOADING and reloads from page 1. Leaving focus hides the
                // keyboard.
                TopAppBar(
                    title = {
                        TextFieldCopy(
                            value = search.value,
                            onValueChange = { search.value = it },
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .fillMaxWidth()
                                .height(40.dp)
                                .focusRequester(requester)
                                .onFocusChanged { if (!it.isFocused) keyboard?.hide() },
                            placeholder = { Text(text = "搜索") },
                            trailingIcon = {
                                if (search.value.isNotEmpty()) {
                                    // Clears the text and the keyword and empties the rows. The
                                    // page state is set to CONTENT, so the blank list shows rather
                                    // than the empty-state layout. Focus and keyboard requests run
                                    // in a launched coroutine.
                                    IconButton(
                                        onClick = {
                                            search.value = ""
                                            viewModel.keyword.value = ""
                                            viewModel.list.value = emptyList()
                                            stateLayoutState.value = PageState.CONTENT.obtain()
                                            scope.launch {
                                                requester.requestFocus()
                                                keyboard?.show()
                                            }
                                        }
                                    ) { Icon(painterResource(id = R.drawable.ic_baseline_cancel_24)) }
                                }
                            },
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(
                                onSearch = {
                                    focus.clearFocus(true)
                                    viewModel.keyword.value = search.value
                                    stateLayoutState.value = PageState.LOADING.obtain()
                                    scope.launch { refreshData() }
                                }
                            ),
                            singleLine = true,
                            shape = CircleShape,
                            colors = TextFieldDefaults.textFieldColors(
                                backgroundColor = colorResource(R.color.carbon_grey_200),
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent
                            ),
                            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp)
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    actions = {
                        Text(
                            text = "取消",
                            modifier = Modifier
                                .minimumInteractiveComponentSize()
                                .clickableNoRipple {
                                    // Same steps as the BackHandler above. Any change to how
                                    // search is left must be made in both places.
                                    focus.clearFocus(true)
                                    search.value = ""
                                    viewModel.keyword.value = ""
                                    viewModel.showSearch.value = false
                                    viewModel.page = viewModel.pageTemp.value ?: 1
                                    viewModel.list.value = viewModel.listTemp.value
                                    viewModel.hasMore.value = true
                                    listResp.value.let {
                                        stateLayoutState.value =
                                            if (it.isNullOrEmpty()) PageState.EMPTY.obtain()
                                            else PageState.CONTENT.obtain()
                                    }
                                },
                            color = colorResource(R.color.grey_v1),
                            fontFamily = FontFamily(getFontIconfont(context))
                        )
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(
                        scrolledContainerColor = colorResource(R.color.white)
                    )
                )
                // Runs each time the search bar enters composition. Focus and keyboard are
                // requested only when no keyword is stored, so reopening search with a previous
                // keyword does not pop up the keyboard.
                LaunchedEffect(Unit) {
                    if (viewModel.keyword.value.isNullOrEmpty()) {
                        requester.requestFocus()
                        keyboard?.show()
                    }
                }
            }
        },
    ) { pv ->
        WaitLoginScreen(Modifier.padding(pv).fillMaxSize()) {
            Column {
                // Filter row. A read-only text field acts as the anchor for a dropdown of
                // ValidModel.defList options.
                ListItem(
                    headlineContent = {
                        val halfScreenWidth = LocalConfiguration.current.screenWidthDp / 2
                        Row(
                            modifier = Modifier.height(48.dp).fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            Box(modifier = Modifier.weight(1f)) {
                                val fieldRequester = remember { FocusRequester() }
                                val menuState = rememberCommonShowState()
                                val rotate = animateFloatAsState(if (menuState.show) -180f else 0f)
                                // Holds the field's measured size in pixels. It stays null until
                                // the first layout, and then the menu width falls back to 0.dp.
                                val fieldSize = remember { mutableStateOf<IntSize?>(null) }
                                // The field cannot be edited. Gaining focus is what opens the
                                // menu, so every path that closes the menu also clears focus. That
                                // lets the next tap cause a fresh focus gain and open it again.
                                OutlinedTextFieldM3Copy(
                                    value = item.value.name,
                                    onValueChange = {},
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .onSizeChanged { fieldSize.value = it }
                                        .focusRequester(fieldRequester)
                                        .onFocusChanged {
                                            if (it.hasFocus) menuState.show = true
                                            if (!it.isFocused) keyboard?.hide()
                                        },
                                    readOnly = true,
                                    label = { Text(text = "状态") },
                                    placeholder = { Text(text = "请选择") },
                                    trailingIcon = {
                                        Crossfade(targetState = item.value.id == null || menuState.show) { showArrow ->
                                            if (showArrow) {
                                                // Requests focus, which opens the menu through the
                                                // onFocusChanged handler above instead of setting
                                                // menuState directly.
                                                IconButton(onClick = { fieldRequester.requestFocus() }) {
                                                    Icon(
                                                        painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                                                        Modifier.rotate(rotate.value)
                                                    )
                                                }
                                            } else {
                                                // Shown only when a non-null option is chosen and
                                                // the menu is closed. It resets to the first option
                                                // and reloads.
                                                IconButton(
                                                    onClick = {
                                                        item.value = ValidModel.defList.first()
                                                        scope.launch { refreshData() }
                                                    }
                                                ) {
                                                    Icon(
                                                        painterResource(id = R.drawable.ic_baseline_close_24),
                                                        Modifier.rotate(rotate.value).size(16.dp)
                                                    )
                                                }
                                            }
                                        }
                                    },
                                    colors = OutlinedTextFieldDefaults.colors(
                                        unfocusedTextColor = if (item.value.id == null) Color.Unspecified else colorResource(R.color.green_v5),
                                        unfocusedLabelColor = if (item.value.id == null) Color.Unspecified else colorResource(R.color.green_v5),
                                        unfocusedBorderColor = if (item.value.id == null) Color.Unspecified else colorResource(R.color.green_v5)
                                    ),
                                    contentPadding = OutlinedTextFieldDefaults.contentPadding(top = 10.dp, bottom = 10.dp)
                                )
                                // The menu width matches the field by converting the measured
                                // pixel width to dp.
                                DropdownMenu(
                                    expanded = menuState.show,
                                    onDismissRequest = {
                                        menuState.show = false
                                        focus.clearFocus(true)
                                    },
                                    modifier = Modifier.width(fieldSize.value?.width?.pxToDp() ?: 0.dp),
                                    shape = RoundedCornerShape(5.dp),
                                    containerColor = colorResource(R.color.white),
                                    border = BorderStroke(1.dp, colorResource(R.color.grey_v2))
                                ) {
                                    for (option in ValidModel.defList) {
                                        // The chosen option gets a 10% green background and a
                                        // visible check. Other options keep the check at zero
                                        // alpha, so every row reserves the same trailing space. A
                                        // click sets the option, closes the menu and reloads.
                                        DropdownMenuItem(
                                            modifier = Modifier.background(
                                                if (item.value.id == option.id) colorResource(R.color.green_v5).copy(alpha = 0.1f)
                                                else colorResource(R.color.white)
                                            ),
                                            text = { Text(text = option.name) },
                                            onClick = {
                                                item.value = option
                                                focus.clearFocus(true)
                                                menuState.show = false
                                                scope.launch { refreshData() }
                                            },
                                            trailingIcon = {
                                                Icon(
                                                    painterResource(id = R.drawable.ic_baseline_check_24),
                                                    Modifier.alpha(if (item.value.id == option.id) 1f else 0f),
                                                    colorResource(R.color.green_v5)
                                                )
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                )
                // Switches between loading, empty, error and content by stateLayoutState. Its
                // retry action reloads from page 1.
                DefaultStateLayout(
                    Modifier.weight(1f),
                    stateLayoutState.value,
                    { scope.launch { refreshData() } }
                ) {
                    BoxWithBackToTopButton(listState) {
                        // Pull-to-refresh is off only while search is open with empty text. For
                        // example, search open with "" disables it, and search open with "abc"
                        // enables it. Load-more is always enabled, and loadMore itself stops once
                        // hasMore is false.
                        UltraSwipeRefresh(
                            state = refreshState,
                            onRefresh = { scope.launch { refreshData() } },
                            onLoadMore = { scope.launch { loadMore() } },
                            modifier = Modifier.fillMaxSize().background(colorResource(R.color.grey_v2)),
                            refreshEnabled = !showSearch.value || search.value.isNotEmpty(),
                            loadMoreEnabled = true,
                            headerIndicator = { ClassicRefreshHeader(it) },
                            footerIndicator = {
                                if (hasMore.value) ClassicRefreshFooter(it)
                                else DefaultNoMoreRefreshFooter()
                            }
                        ) {
                            // Shares listState with the back-to-top button and with refreshData,
                            // which scrolls it to the first row after each reload.
                            LazyColumn(
                                modifier = Modifier.fillMaxSize().background(colorResource(R.color.grey_v2)),
                                state = listState,
                                contentPadding = PaddingValues(bottom = 90.dp),
                                verticalArrangement = Arrangement.spacedBy(1.dp)
                            ) {
                                // Each key joins id and valid, so rows that share an id but differ
                                // in valid stay distinct. LazyColumn needs every key to be unique
                                // within the list.
                                items(listResp.value ?: emptyList(), key = { "${it.id}_${it.valid}" }) { batch ->
                                    val expanded = remember { mutableStateOf(false) }
                                    // The row shows only the id. Tapping it opens the edit screen
                                    // when the id is non-null and does nothing otherwise.
                                    ListItem(
                                        headlineContent = { Text(text = "${batch.id}") },
                                        modifier = Modifier.clickable { batch.id?.let { nav2Edit(it) } },
                                        trailingContent = {
                                            IconButton(onClick = { expanded.value = !expanded.value }) {
                                                // The per-row expanded flag only turns this arrow,
                                                // and it is remembered per item key while the row
                                                // stays in the list.
                                                Icon(
                                                    painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                                                    Modifier.rotate(if (expanded.value) -180f else 0f)
                                                )
                                            }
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

}
