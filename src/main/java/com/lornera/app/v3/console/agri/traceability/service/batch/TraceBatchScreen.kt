/*
 * Shows trace batches as a filterable, searchable list with pull-to-refresh and paging, and hosts
 * the batch editor in a nested navigation graph. The list screen keeps its rows, page number,
 * keyword and search flag on a TraceBatchViewModel taken from the activity, so the loaded list is
 * still there after a trip to the editor. In that list, null means nothing has been loaded yet and
 * an empty list means nothing matched. Rows are fetched through refreshData and loadMore. Filter
 * changes, searches, retries and pulls all go through refreshData, and reaching the end goes
 * through loadMore. Each row's switch calls updateStatus, which writes the backend's answer back
 * to the shared checked state.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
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
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.IntSize
import androidx.navigation.compose.NavHost
import androidx.navigation.toRoute
import androidx.navigation.compose.rememberNavController
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.v3.console.PermissionTitle
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.OutlinedTextFieldM3Copy
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.TextFieldCopy
import com.lornera.app.v3.helper.WaitLoginScreen
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.composableDef
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.pxToDp
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontIconfont
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import com.alrezo.tornado.utils.ToastUtil
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.v3.helper.LoadingState

/**
 * Owns its own NavController, so moving between the list and the editor happens inside this
 * screen. The list is the start destination. Add opens the editor with a default route, and edit
 * passes the tapped batch's id. The viewModel parameter is not handed to either screen, and
 * TraceBatchListScreen falls back to its own activityViewModel() default.
 */
@Composable
fun TraceBatchScreen(
    modifier: Modifier = Modifier,
    viewModel: TraceBatchViewModel = activityViewModel()
) {
    val navController = rememberNavController()
    NavHost(navController, startDestination = TraceBatchDest, modifier) {
        composableDef<TraceBatchDest> {
            TraceBatchListScreen(nav2Add = {
                navController.navigate(TraceBatchEditScreenDest())
            }, nav2Edit = {
                navController.navigate(TraceBatchEditScreenDest(it))
            })
        }
        composableDef<TraceBatchEditScreenDest> {
            // The route's arguments are read back from the back stack entry, so the id given to
            // nav2Edit reaches the editor here.
            TraceBatchEditScreen(it.toRoute<TraceBatchEditScreenDest>())
        }
    }
}

/**
 * Lists batches for the chosen validity filter and, while search is open, for the typed keyword.
 * listData chooses which layout DefaultStateLayout shows: loading, content, empty or error. It is
 * set by hand at each place the list changes, so any new path that changes viewModel.list must
 * also set listData, or the screen shows a stale state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TraceBatchListScreen(
    modifier: Modifier = Modifier,
    viewModel: TraceBatchViewModel = activityViewModel(),
    nav2Add: () -> Unit,
    nav2Edit: (id: Int) -> Unit,
) {
    val ctx = LocalContext.current


    // The scope is tied to this composition, so work launched from clicks and pulls is cancelled
    // when the list leaves composition.
    val coroutineScope = rememberCoroutineScope()

    val owner = LocalOnBackPressedDispatcherOwner.current
    // The validity filter starts at the first entry of ValidModel.defList. It is held with a plain
    // remember in this composition, not in the view model.
    var curSelectedItem by remember { mutableStateOf(ValidModel.defList.first()) }

    // A null value means not loaded yet. The initial listData choice and both LaunchedEffects
    // below rely on null to tell "not loaded" apart from "loaded but empty".
    val pageData = viewModel.list.collectAsState()
    // The initial true keeps load-more live until the view model says a page came back empty.
    val hasMore = viewModel.hasMore.collectAsState(true)
    // Computed once when the screen composes. Coming back with cached rows shows CONTENT at once,
    // a cached empty list shows EMPTY, and null shows LOADING until the first refresh ends.
    val listData = remember { mutableStateOf(if (pageData.value == null) PageState.LOADING.obtain() else if (pageData.value?.isNotEmpty()==true) PageState.CONTENT.obtain() else PageState.EMPTY.obtain()) }
    val listState = rememberLazyListState()
    // This loading state is shared with every row's content and with updateStatus, so a switch
    // toggle shows the same dialog.
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)
    SimpleDialog(rememberCommonShowState(), dispatcherOwner = owner)

    // Holds showSearch. It swaps the two top bars, turns the BackHandler on and off, and limits
    // refreshing while the query is empty.
    val keywordState = viewModel.showSearch.collectAsState(false)
    // The typed text is seeded from any stored keyword, so a search in progress shows its text
    // again. It reaches viewModel.keyword only on the IME search action.
    val queryState = remember { mutableStateOf(viewModel.keyword.value ?: "") }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Shared by the search field's first focus and by its clear button, which both focus the field
    // and raise the keyboard.
    val focusRequester = remember { FocusRequester() }
    // Enabled only while search is open. Otherwise back goes on to the dispatcher's other
    // callbacks.
    BackHandler(keywordState.value) {
        // Forcing focus off lets the field's onFocusChanged handler hide the keyboard.
        focusManager.clearFocus(true)
        queryState.value = ""
        viewModel.keyword.value = ""
        viewModel.showSearch.value = false

        // The list must be restored before listData is recomputed below, because that check reads
        // viewModel.list. The page goes back first, since setting the list stores page in pageTemp.
        viewModel.page = viewModel.pageTemp.value
        viewModel.list.value = viewModel.listTemp.value

        // The restored list can page again, whatever the search left hasMore at.
        viewModel.hasMore.value = true
        // The state is recomputed from the restored list: rows give CONTENT, and a null or empty
        // list gives EMPTY.
        listData.value = if (viewModel.list.value?.isNotEmpty()==true) PageState.CONTENT.obtain() else PageState.EMPTY.obtain()
    }
    // Carries both the header's isRefreshing and the footer's isLoading. refreshData and loadMore
    // each clear the one they set.
    val ultraSwipeRefreshState: UltraSwipeRefreshState = rememberUltraSwipeRefreshState()

    // Resets paging to page 1 and replaces the whole list. isRefreshing is cleared on both success
    // and failure so the header indicator never stays spinning. A successful null result leaves
    // the list as it is, and the page state follows the rows already shown.
    suspend fun refreshData() {
        // Set before the request, so a refresh after the end was reached can page again.
        viewModel.hasMore.value = true
        // The page is not passed to traceManage, so it is set on the view model before the call.
        viewModel.page = 1
        viewModel.traceManage(curSelectedItem.id).onSuccess {
            if (it == null) {
                listData.value = if (pageData.value.isNullOrEmpty()) PageState.EMPTY.obtain() else PageState.CONTENT.obtain()
                ultraSwipeRefreshState.isRefreshing = false
            } else {
                listData.value = if (it.isEmpty()) PageState.EMPTY.obtain() else PageState.CONTENT.obtain()
                ultraSwipeRefreshState.isRefreshing = false
                // The rows are replaced first, then the list jumps to the top. Otherwise the
                // scroll position kept from the old rows would land mid-list.
                viewModel.list.value = it
                listState.scrollToItem(0)
            }
        }.onFailure {
            // A failure replaces the list with the error layout and its message. That layout's
            // retry runs refreshData again.
            listData.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            ultraSwipeRefreshState.isRefreshing = false
        }
    }

    suspend fun loadMore() {
        // Once a page comes back empty, further load-more pulls return here. Only refreshData or
        // closing search set hasMore back to true.
        if (!hasMore.value) return
        ultraSwipeRefreshState.isLoading = true
        // The page moves forward before the call. Example: after page 3 this asks for page 4. If
        // page 4 is empty, hasMore becomes false, the footer swaps to DefaultNoMoreRefreshFooter,
        // and later pulls stop at the check above.
        viewModel.page += 1
        viewModel.traceManage(curSelectedItem.id).onSuccess {
            if (it != null) {
                listData.value = PageState.CONTENT.obtain()
                ultraSwipeRefreshState.isLoading = false
                viewModel.hasMore.value = it.isNotEmpty()
                // The new page is appended to the rows already shown, not put in their place.
                viewModel.list.value =
                    pageData.value?.plus(it)
            }
        }.onFailure {
            listData.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            ultraSwipeRefreshState.isLoading = false
        }
    }

    // Keyed on the filter, so it runs when the screen first composes and again on each filter
    // change.
    LaunchedEffect(curSelectedItem) {

        // While search is open with no text, the list stays as the clear button left it.
        if (keywordState.value && queryState.value.isEmpty()){
            return@LaunchedEffect
        }
        // Before anything is loaded, the Unit effect below makes the first request, so this one
        // stays out.
        if (pageData.value == null) return@LaunchedEffect

        refreshData()
    }

    // Fetches only when the view model holds no list, so returning from the editor keeps the
    // cached rows and scroll-free state.
    LaunchedEffect(Unit) {
        if (pageData.value == null) {
            refreshData()
        }
    }

    Scaffold(
        modifier,
        topBar = {
            AnimatedVisibility(
                !keywordState.value,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The back arrow goes through the activity's dispatcher, so any registered back
                // callbacks run before the screen closes.
                TopAppBar(title = { PermissionTitle(viewModel.permission) }, modifier = Modifier.fillMaxWidth(), navigationIcon = {
                    IconButton(onClick = {
                        owner?.onBackPressedDispatcher?.onBackPressed()
                    }) {
                        Icon(Icons.Default.ArrowBack, null)
                    }
                }, actions = {
                    //权限 - 管理
                    if (viewModel.permission.curd?.contains("c") == true) {
                        // Shown only when the permission's curd string contains "c".
                        IconButton(onClick = {
                            nav2Add()
                        }) {
                            Icon(
                                Icons.Default.Add,
                                null,
                            )
                        }
                    }
                    IconButton(onClick = {
                        viewModel.showSearch.value = true
                    }) {
                        Icon(Icons.Default.Search, null)
                    }
                },
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(R.color.white)),
                )
            }

            //搜索界面
            AnimatedVisibility(
                keywordState.value,
                enter = fadeIn() + slideInVertically { -it },
                exit = fadeOut() + slideOutVertically { -it },
            ) {
                // The search bar slides down over the normal bar's place. Its field text is
                // queryState, not the stored keyword.
                TopAppBar(
                    title = {
                        TextFieldCopy(
                            value = queryState.value,
                            onValueChange = { queryState.value = it },
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .fillMaxWidth()
                                .height(40.dp)
                                .focusRequester(focusRequester)
                                .onFocusChanged {
                                    // Losing focus hides the keyboard, so clearing focus anywhere
                                    // on this screen also dismisses it.
                                    if (!it.isFocused) keyboardController?.hide()
                                },
                            placeholder = { Text("查询") },
                            trailingIcon = {
                                if (queryState.value.isNotEmpty()) {
                                    // Clearing empties both the text and the keyword, then shows
                                    // an empty list as CONTENT rather than the empty layout. No
                                    // request is made, and the field takes focus again for new
                                    // text.
                                    IconButton(onClick = {
                                        queryState.value = ""
                                        viewModel.keyword.value = ""
                                        viewModel.list.value = emptyList()
                                        listData.value = PageState.CONTENT.obtain()
                                        coroutineScope.launch {
                                            focusRequester.requestFocus()
                                            keyboardController?.show()
                                        }
                                    }) {
                                        Icon(Icons.Default.Clear, null)
                                    }
                                }
                            },
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(onSearch = {
                                focusManager.clearFocus(true)
                                viewModel.keyword.value = queryState.value
                                listData.value = PageState.LOADING.obtain()
                                coroutineScope.launch {
                                    // The keyword is already stored and LOADING shown. The list
                                    // jumps to the top before refreshData replaces the rows with
                                    // the search result.
                                    listState.scrollToItem(0)
                                    refreshData()
                                }
                            }),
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
                            "取消",
                            Modifier
                                .minimumInteractiveComponentSize()
                                .clickableNoRipple {
                                    // Cancel does the same restore as the BackHandler above, so a
                                    // change to one must be made to the other.
                                    focusManager.clearFocus(true)
                                    queryState.value = ""
                                    viewModel.keyword.value = ""
                                    viewModel.showSearch.value = false

                                    viewModel.page = viewModel.pageTemp.value
                                    viewModel.list.value = viewModel.listTemp.value

                                    viewModel.hasMore.value = true
                                    listData.value =
                                        if (viewModel.list.value?.isNotEmpty() == true) PageState.CONTENT.obtain() else PageState.EMPTY.obtain()
                                },
                            color = colorResource(R.color.grey_v1),
                            fontFamily = FontFamily(getFontIconfont(ctx)),
                        )
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(R.color.white)),
                )
                // Runs each time the search bar enters composition. It focuses the field and
                // raises the keyboard only when no keyword is stored, so an open search with a
                // result is not interrupted.
                LaunchedEffect(Unit) {
                    if (viewModel.keyword.value.isNullOrEmpty()) {
                        focusRequester.requestFocus()
                        keyboardController?.show()
                    }
                }
            }
        }) { paddingValues ->

        WaitLoginScreen(Modifier
            .padding(paddingValues)
            .fillMaxSize()) {
            Column(Modifier) {

                // The filter row sits above the list. The list fills the rest of the height
                // through the weight on DefaultStateLayout.
                ListItem(headlineContent = {
                    val halfScreenWidth = LocalConfiguration.current.screenWidthDp / 2
                    Row(
                        Modifier
                            .height(48.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        //有效状态筛选
                        Box(Modifier.weight(1f)) {
                            // Focus on the read-only field is what opens the menu. This requester
                            // lets the arrow button open it too.
                            val validFocusRequester = remember { FocusRequester() }
                            val menuShowState = rememberCommonShowState()
                            // Turns the arrow upside down while the menu is open and back when it
                            // closes.
                            val arrowRotation by animateFloatAsState(if (menuShowState.show) -180f else 0f)
                            // Null until the field is first measured. The menu reads it to match
                            // the field's width.
                            var textFieldSize by remember { mutableStateOf<IntSize?>(null) }
                            // Read-only and ignoring edits, the field only shows the chosen
                            // filter's name and anchors the menu. Its unfocused text, label and
                            // border turn green whenever the filter's id is not null.
                            OutlinedTextFieldM3Copy(
                                value = curSelectedItem.name,
                                onValueChange = {},
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .onSizeChanged { textFieldSize = it }
                                    .focusRequester(validFocusRequester)
                                    .onFocusChanged {
                                        // Only the gain of focus opens the menu. This is why
                                        // closing the menu must also clear focus, or the next tap
                                        // would bring no focus change.
                                        if (it.hasFocus) menuShowState.show = true
                                        if (!it.isFocused) keyboardController?.hide()
                                    },
                                readOnly = true,
                                label = { Text("状态") },
                                placeholder = { Text("全部") },
                                trailingIcon = {
                                    Crossfade(curSelectedItem.id == null || menuShowState.show) { showArrow ->
                                        if (showArrow) {
                                            // Requests focus instead of opening the menu directly,
                                            // so the onFocusChanged handler stays the single place
                                            // that opens it.
                                            IconButton(onClick = { validFocusRequester.requestFocus() }) {
                                                Icon(
                                                    painterResource(R.drawable.ic_outline_arrow_drop_down_24),
                                                    Modifier.rotate(arrowRotation)
                                                )
                                            }
                                        } else {
                                            // Resets the filter to the list's first entry and
                                            // refreshes with it.
                                            IconButton(onClick = {
                                                curSelectedItem = ValidModel.defList.first()
                                                coroutineScope.launch {
                                                    refreshData()
                                                }
                                            }) {
                                                Icon(
                                                    painterResource(R.drawable.ic_baseline_close_24),
                                                    Modifier
                                                        .rotate(arrowRotation)
                                                        .size(16.dp)
                                                )
                                            }
                                        }
                                    }
                                },
                                colors = OutlinedTextFieldDefaults.colors(
                                    unfocusedTextColor = if (curSelectedItem.id == null) Color.Unspecified else colorResource(R.color.green_v5),
                                    unfocusedLabelColor = if (curSelectedItem.id == null) Color.Unspecified else colorResource(R.color.green_v5),
                                    unfocusedBorderColor = if (curSelectedItem.id == null) Color.Unspecified else colorResource(R.color.green_v5),
                                ),
                                contentPadding = OutlinedTextFieldDefaults.contentPadding(top = 10.dp, bottom = 10.dp),
                            )
                            // The width follows the measured field, converted from pixels, and
                            // stays at 0.dp until the first measure. Dismissing clears focus so
                            // that focusing the field can open the menu again.
                            DropdownMenu(
                                expanded = menuShowState.show,
                                onDismissRequest = {
                                    menuShowState.show = false
                                    focusManager.clearFocus(true)
                                },
                                modifier = Modifier.width(textFieldSize?.width?.pxToDp() ?: 0.dp),
                                shape = RoundedCornerShape(5.dp),
                                containerColor = colorResource(R.color.white),
                                border = BorderStroke(1.dp, colorResource(R.color.grey_v2)),
                            ) {
                                // Each entry is matched to the current filter by id. The match
                                // gets a 10% green background and a visible check mark. The check
                                // keeps its space at alpha 0 on the other entries, so all rows
                                // stay the same width.
                                ValidModel.defList.forEach { item ->
                                    DropdownMenuItem(
                                        onClick = {
                                            curSelectedItem = item
                                            focusManager.clearFocus(true)
                                            menuShowState.show = false
                                            coroutineScope.launch {
                                                refreshData()
                                            }
                                        },
                                        modifier = Modifier.background(
                                            if (curSelectedItem.id == item.id) colorResource(R.color.green_v5).copy(alpha = 0.1f)
                                            else colorResource(R.color.white)
                                        ),
                                        text = { Text(item.name) },
                                        trailingIcon = {
                                            Icon(
                                                painterResource(R.drawable.ic_baseline_check_24),
                                                Modifier.alpha(if (curSelectedItem.id == item.id) 1f else 0f),
                                                colorResource(R.color.green_v5)
                                            )
                                        },
                                    )
                                }
                            }
                        }
                    }
                })
                // The retry from the error or empty layout shows the header spinner, then
                // refreshes.
                DefaultStateLayout(Modifier.weight(1f), listData.value, {
                    coroutineScope.launch {
                        ultraSwipeRefreshState.isRefreshing = true
                        refreshData()
                    }
                }) {
                    BoxWithBackToTopButton(listState) {
                        // Pull-to-refresh is off while search is open with an empty query, so a
                        // pull cannot fetch a list that doesn't match the bar.
                        UltraSwipeRefresh(
                            state = ultraSwipeRefreshState,
                            onRefresh = {
                                coroutineScope.launch {
                                    ultraSwipeRefreshState.isRefreshing = true
                                    refreshData()
                                }
                            },
                            onLoadMore = {
                                coroutineScope.launch {
                                    loadMore()
                                }
                            },
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(R.color.grey_v2)),
                            refreshEnabled = !keywordState.value || queryState.value.isNotEmpty(),
                            loadMoreEnabled = true,
                            headerIndicator = { ClassicRefreshHeader(it) },
                            footerIndicator = {
                                if (hasMore.value) ClassicRefreshFooter(it) else DefaultNoMoreRefreshFooter()
                            },
                        ) {
                            LazyColumn(
                                Modifier
                                    .fillMaxSize()
                                    .background(colorResource(R.color.grey_v2)),
                                state = listState,
                                contentPadding = PaddingValues(bottom = 90.dp),
                                verticalArrangement = Arrangement.spacedBy(1.dp),
                            ) {
                                // Reads the view model's list directly, so appends from loadMore
                                // and restores from search show without listData changing.
                                val items = pageData.value ?: emptyList()
                                // called as its class's composable: handed on as a lambda, its generic invoke is missing
                                val itemContent = TraceBatchItemContent(items, { nav2Edit(it.id) }, coroutineScope, loadingState, viewModel, ctx)
                                // Keys join id and valid. For example, id 12 with valid 1 gives
                                // "12_1". Turning a batch off gives a new key, so the row is
                                // recomposed from scratch. Keys must be unique, or LazyColumn
                                // throws.
                                items(items.size, key = { "${items[it].id}_${items[it].valid}" }) { itemContent.invoke(this, it) }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** The row's title: the batch's id and name, with the switch that turns the batch on or off. */
@Composable
internal fun TraceBatchHeadline(
    model: Trace_batch,
    composeScope: CoroutineScope,
    loadingState: LoadingState,
    viewModel: TraceBatchViewModel,
    checked: MutableState<Boolean>,
) {
    // The id sits first, the name takes all space left by the id and the switch, and the switch is
    // pushed to the end.
    Row(verticalAlignment = Alignment.CenterVertically) {
        TraceBatchIdText(model).invoke()
        // A null name shows as empty text and cut to one line, so long names never push the switch
        // off the row.
        Text(model.info.name.orEmpty(), modifier = Modifier.weight(1f).padding(horizontal = 10.dp), maxLines = 1)
        // The row's checked state goes in here, and updateStatus also writes to it.
        TraceBatchSwitchContent(composeScope, loadingState, viewModel, model, checked).invoke()
    }
}

/** The row's detail: the batch's code and when it expires. */
@Composable
internal fun TraceBatchSupporting(model: Trace_batch) {
    // Null parts are dropped before joining with two spaces. With a code X and no expiry the line
    // reads "X"; with both it reads "X  Y"; with neither it is empty.
    Text(listOfNotNull(model.info.uuid, model.info.expireTime).joinToString("  "), maxLines = 1)
}

/** A row's tap opens the batch's editor. */
internal class TraceBatchNavigate(private val nav2Edit: (Trace_batch) -> Unit, private val model: Trace_batch) : () -> Unit {
    /**
     * Binds one batch to the shared editor callback, so each row gets a no-argument click handler.
     */
    override fun invoke() = nav2Edit(model)
}

/**
 * Sends the switch's new state (1 on, -1 off); the switch has already moved, so a failure moves it
 * back and shows why, and a success keeps the state the backend returns on the row.
 */
suspend fun updateStatus(
    loadingState: LoadingState,
    viewModel: TraceBatchViewModel,
    model: Trace_batch,
    checked: MutableState<Boolean>,
    action: Int,
) {
    // The dialog goes up before the request and comes down before either branch runs, so both
    // outcomes close it.
    loadingState.show = true
    val result = viewModel.traceManageStatus(model.id, action)
    loadingState.show = false
    result.onSuccess {
        // The backend's valid is written onto the batch object the row holds, so a later failure
        // rolls back to this new value.
        model.valid = it.valid
        checked.value = it.valid == 1
    }.onFailure {
        // On failure the switch returns to the valid value still held on the batch. Example: valid
        // is -1 and the user turns the switch on with action 1. The call fails, so checked becomes
        // false again and the error message is shown as a toast.
        checked.value = model.valid == 1
        ToastUtil.showToast(it.message)
    }
}
