/*
 * Shows a company video list with a status filter, keyword search, pull-to-refresh and paged
 * loading, and opens an edit screen to add or edit an entry. CompanyVideosScreen hosts a local
 * NavHost that starts on the list and can push the edit screen, built from its typed route. The
 * list screen keeps rows, search flags, keyword, page counters and a saved list and page in
 * CompanyVideosViewModel, and keeps the chosen filter and the page state for DefaultStateLayout in
 * composition state. refreshData and loadMore both call baseCompanyVideos with the filter id and
 * write the result back to the view model, and the LazyColumn redraws from the collected list.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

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
import androidx.compose.foundation.lazy.itemsIndexed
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
import androidx.compose.material3.TopAppBarDefaults.topAppBarColors
import androidx.compose.material3.minimumInteractiveComponentSize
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
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.toRoute
import androidx.navigation.compose.rememberNavController
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.inflateState
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.v3.console.PermissionTitle
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.DisplayRemoteGif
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

@Composable
fun CompanyVideosScreen(
    modifier: Modifier = Modifier,
    viewModel: CompanyVideosViewModel = activityViewModel(),
    ) {

    // The NavController is remembered here, so the back stack between list and edit lives only
    // inside this composable.
    val navController = rememberNavController()
    // The list destination is the start, so the edit screen is reached only through the two
    // callbacks passed to it.
    NavHost(navController = navController, startDestination = CompanyVideosDest) {
        composableDef<CompanyVideosDest> {
            // Add navigates with the route built by its default constructor, edit with the tapped
            // row's id, and both push onto this local stack.
            CompanyVideosListScreen(nav2Add = { navController.navigate(CompanyVideosEditScreenDest()) },
                nav2Edit = { navController.navigate(CompanyVideosEditScreenDest(it)) })
        }
        composableDef<CompanyVideosEditScreenDest> {
            // toRoute rebuilds the typed route from the back stack entry's arguments, so the edit
            // screen gets the id passed to nav2Edit, or the route's default when it was opened
            // through add.
            CompanyVideosEditScreen(it.toRoute<CompanyVideosEditScreenDest>())
        }
    }
}

/**
 * Lists company videos for one status filter, with a search mode that swaps the top bar. nav2Add
 * is offered only when the permission's curd string contains "c", and nav2Edit is called with a
 * row's id only when that id is not null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CompanyVideosListScreen(
    modifier: Modifier = Modifier,
    viewModel: CompanyVideosViewModel = activityViewModel(),
    nav2Add: () -> Unit,
    nav2Edit: (Int) -> Unit,
) {

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    // The filter starts at the first entry of ValidModel.defList. remember keeps the choice across
    // recompositions, and each change restarts the LaunchedEffect keyed on it further down, which
    // reloads page 1.
    var validModel by remember { mutableStateOf(ValidModel.defList.first()) }
    // list stays null until the view model holds rows. The page state, the append in loadMore and
    // the item loop each treat null apart from an empty list.
    val list by viewModel.list.collectAsState()
    // hasMore counts as true until the view model's flow emits. loadMore reads it to stop paging
    // after a page comes back empty.
    val hasMore by viewModel.hasMore.collectAsState(true)
    // The first page state comes once from the list already in the view model: null gives LOADING,
    // an empty list gives EMPTY and anything else gives CONTENT. After that, only the explicit
    // assignments in this function change it.
    var pageData by remember {
        mutableStateOf((list?.let {
            if (it.isEmpty()) PageState.EMPTY.obtain() else PageState.CONTENT.obtain()
        } ?: PageState.LOADING.obtain()))
    }
    val listState = rememberLazyListState()
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)
    val baseCommonState = rememberCommonShowState()
    SimpleDialog(baseCommonState, dispatcherOwner = onBackPressedDispatcherOwner)

    // showSearch picks which top bar is shown. It also gates pull-to-refresh and the initial load,
    // together with the search text.
    val showSearch by viewModel.showSearch.collectAsState(false)
    // The search box starts from the keyword already held in the view model, or from empty text
    // when that keyword is null.
    var inputStr by remember { mutableStateOf(viewModel.keyword.value ?: "") }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Shared by the search field, its clear icon and the LaunchedEffect that focuses the field
    // when the search bar appears.
    val focusRequester = remember { FocusRequester() }

    // 退出搜索时恢复搜索前的列表与页码
    BackHandler(showSearch) {
        // The handler is active only while showSearch is true, so outside search a back press goes
        // on to the host. Clearing focus first hides the keyboard through the field's
        // onFocusChanged handler before the search bar animates out.
        focusManager.clearFocus(true)
        inputStr = ""
        viewModel.keyword.value = ""
        viewModel.showSearch.value = false
        // Rows and page come back from listTemp and pageTemp, and hasMore is reset to true so
        // paging can go on from the restored page. The cancel action repeats these same writes, so
        // both exits must be changed together.
        viewModel.list.value = viewModel.listTemp.value
        viewModel.page = viewModel.pageTemp.value
        viewModel.hasMore.value = true
        // This reads the value just written on the line above. So CONTENT or EMPTY reflects the
        // restored list.
        pageData = (if (!viewModel.list.value.isNullOrEmpty()) PageState.CONTENT else PageState.EMPTY).obtain()
    }
    // Shared by refreshData, loadMore and the swipe layout. Its isRefreshing and isLoading flags
    // drive the header and footer indicators, and the fetch callbacks clear them.
    val ultraSwipeRefreshState = rememberUltraSwipeRefreshState()

    // Reloads page 1 for the current filter. hasMore and page are reset before the request, so a
    // page number that loadMore raised to 4 goes back to 1. Only a non-null result changes the
    // screen: it replaces the list, picks EMPTY or CONTENT and scrolls to the top. A failure shows
    // the error layout, whose retry calls this function again.
    suspend fun refreshData() {
        viewModel.hasMore.value = true
        viewModel.page = 1
        viewModel
            .baseCompanyVideos(validModel.id)
            .onSuccess { list ->
                list?.let {
                    pageData = (if (it.isEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
                    ultraSwipeRefreshState.isRefreshing = false
                    // inflateState runs on the new rows before they are stored in the view model,
                    // so the stored list already holds them in that form.
                    it.inflateState()
                    viewModel.list.value = it
                    // scrollToItem suspends, and it runs after the list is stored, so a refreshed
                    // list comes back to its first row.
                    listState.scrollToItem(0, 0)
                }
            }
            .onFailure {
                // The error data carries the exception message for the error layout, and the
                // refresh indicator is stopped so the header closes.
                pageData = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                ultraSwipeRefreshState.isRefreshing = false
            }
    }

    // Fetches the next page and appends it. hasMore is read from the collected state, so once a
    // page has come back empty, later calls return before any request.
    suspend fun loadMore() {
        if (!hasMore) return
        ultraSwipeRefreshState.isLoading = true
        // The page is raised before the request, so with page 1 loaded this asks baseCompanyVideos
        // for page 2.
        viewModel.page++
        viewModel.baseCompanyVideos(validModel.id)
            .onSuccess {
                it?.let {
                    pageData = PageState.CONTENT.obtain()
                    val mutableList = it.toMutableList()
                    // An empty page sets hasMore to false. The footer then switches to
                    // DefaultNoMoreRefreshFooter, and later loadMore calls return early.
                    viewModel.hasMore.value = mutableList.isNotEmpty()
                    ultraSwipeRefreshState.isLoading = false
                    it.inflateState()
                    // The new rows are added after the current ones, so 20 rows plus a page of 10
                    // gives 30. If the current list is null, the result stays null.
                    viewModel.list.value = list?.let { it1 -> it1 + it }
                }
            }
            .onFailure {
                // A failed page swaps the whole list area for the error layout, even when rows
                // were already shown.
                pageData = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                ultraSwipeRefreshState.isLoading = false
            }
    }

    // The top bar holds two AnimatedVisibility blocks driven by showSearch. Once the animations
    // settle, the titled bar shows when not searching and the search field bar shows when
    // searching.
    Scaffold(modifier = modifier,
        topBar = {
            AnimatedVisibility(visible = !showSearch, enter = fadeIn(), exit = fadeOut()) {
                TopAppBar(
                    title = {
                        PermissionTitle(viewModel.permission)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        IconButton(onClick = {
                            onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                        }) {
                            // The back icon sends a back press through the dispatcher, the same
                            // path the system back button takes.
                            DisplayRemoteGif(modifier = Modifier.size(24.dp))
                        }
                    },
                    actions = {
                        viewModel
                            .permission
                            .curd
                            ?.takeIf { it.contains("c") }
                            ?.let {
                                // Shown only when the permission's curd string exists and contains
                                // "c".
                                IconButton(onClick = {
                                    nav2Add.invoke()
                                }) {
                                    DisplayRemoteGif(modifier = Modifier.size(24.dp),
                                        model = R.raw.add_shadow)
                                }
                            }
                        IconButton(onClick = {
                            viewModel.showSearch.value = true
                        }) {
                            DisplayRemoteGif(modifier = Modifier.size(24.dp),
                                model = R.raw.magnifier)
                        }
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = topAppBarColors(
                        scrolledContainerColor = colorResource(id = R.color.white),
                    )
                )
            }

            AnimatedVisibility(visible = showSearch, enter = fadeIn() + slideInVertically {
                -it
            }, exit = fadeOut() + slideOutVertically {
                -it
            }) {

                // The search bar slides in from above and leaves upward, because both offset
                // lambdas return minus its own height.
                TopAppBar(
                    title = {
                        TextFieldCopy(
                            value = inputStr,
                            onValueChange = { v ->
                                inputStr = v
                            },
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .fillMaxWidth()
                                .height(40.dp)
                                .focusRequester(focusRequester)
                                .onFocusChanged {
                                    // Losing focus hides the soft keyboard. For this reason the
                                    // exits and the search action clear focus rather than hiding
                                    // the keyboard themselves.
                                    if (!it.isFocused) {
                                        keyboardController?.hide()
                                    }
                                },
                            placeholder = {
                                Text(text = "搜索")
                            },
                            trailingIcon = {
                                if (inputStr.isNotEmpty()) {
                                    // Clearing empties the text, the keyword and the shown rows,
                                    // and sets CONTENT so the empty list shows without the EMPTY
                                    // layout. Focus and the keyboard are requested again in a
                                    // coroutine so typing can go on.
                                    IconButton(onClick = {
                                        inputStr = ""
                                        viewModel.keyword.value = ""
                                        viewModel.list.value = emptyList()
                                        pageData = PageState.CONTENT.obtain()
                                        scope.launch {
                                            focusRequester.requestFocus()
                                            keyboardController?.show()
                                        }
                                    }) {
                                        Icon(
                                            painter = painterResource(R.drawable.ic_baseline_close_24),
                                            modifier = Modifier.size(16.dp),
                                        )
                                    }
                                }
                            },
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(
                                onSearch = {
                                    focusManager.clearFocus(true)
                                    viewModel.keyword.value = inputStr
                                    pageData = PageState.LOADING.obtain()
                                    scope.launch {
                                        // The keyword is stored and LOADING is shown before
                                        // refreshData starts, so the view model already holds the
                                        // typed keyword when the request runs, and the loading
                                        // layout covers the old rows.
                                        refreshData()
                                    }
                                }),
                            singleLine = true,
                            shape = CircleShape,
                            colors = TextFieldDefaults.textFieldColors(
                                backgroundColor = colorResource(id = R.color.carbon_grey_200),
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                            ),
                            contentPadding = PaddingValues(16.dp, 4.dp),
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    actions = {
                        Text(
                            text = "取消",
                            modifier = Modifier
                                .minimumInteractiveComponentSize()
                                .clickableNoRipple {
                                    // The cancel action does the same restore as the back handler,
                                    // so keep the two in step.
                                    focusManager.clearFocus(true)
                                    inputStr = ""
                                    viewModel.keyword.value = ""
                                    viewModel.showSearch.value = false
                                    viewModel.list.value = viewModel.listTemp.value
                                    viewModel.page = viewModel.pageTemp.value
                                    viewModel.hasMore.value = true
                                    // Like the back handler, this tests the restored list just
                                    // written above.
                                    pageData = (if (!viewModel.list.value.isNullOrEmpty()) PageState.CONTENT else PageState.EMPTY).obtain()
                                },
                            color = colorResource(id = R.color.grey_v1),
                            fontFamily = FontFamily(getFontIconfont(context)),
                        )
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = topAppBarColors(scrolledContainerColor = colorResource(id = R.color.white))
                )
                // Keyed on Unit, this runs each time the search bar enters composition, so the
                // field gets focus and the keyboard opens as search opens.
                LaunchedEffect(Unit) {
                    focusRequester.requestFocus()
                    keyboardController?.show()
                }
            }
        }
    ) { contentPadding ->
        WaitLoginScreen(modifier = Modifier.padding(contentPadding).fillMaxSize()) {
            // Runs when this content first composes and again whenever the filter changes. It is
            // skipped while searching with an empty box, so a screen reopened in search mode with
            // no text does not load the list.
            LaunchedEffect(validModel) {
                if (!showSearch || inputStr.isNotEmpty()) {
                    refreshData()
                }
            }
            Column {
                ListItem(headlineContent = {
                    val halfScreenWidth = LocalConfiguration.current.screenWidthDp / 2
                    Row(
                        modifier = Modifier
                            .height(48.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // The filter field is read-only, and gaining focus opens the dropdown. So
                        // a tap on the field or on its arrow icon opens the menu through
                        // validFocusRequester.
                        Box(modifier = Modifier.weight(1f)) {
                            val validFocusRequester = remember { FocusRequester() }
                            val validShowState = rememberCommonShowState()
                            // The arrow turns to -180 degrees while the menu is open and back to 0
                            // when it closes.
                            val rotation by animateFloatAsState(if (validShowState.show) -180f else 0f)
                            // Measured width of the field in pixels, used to give the menu the
                            // same width. It is null until the first layout, which makes the menu
                            // 0.dp wide for that moment.
                            var size by remember { mutableStateOf<IntSize?>(null) }
                            OutlinedTextFieldM3Copy(
                                value = validModel.name,
                                onValueChange = {},
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .onSizeChanged { size = it }
                                    .focusRequester(validFocusRequester)
                                    .onFocusChanged {
                                        if (it.hasFocus) {
                                            validShowState.show = true
                                        }
                                        if (!it.isFocused) {
                                            keyboardController?.hide()
                                        }
                                    },
                                readOnly = true,
                                label = {
                                    Text(text = "状态")
                                },
                                placeholder = {
                                    Text(text = "全部")
                                },
                                trailingIcon = {
                                    Crossfade(targetState = validModel.id == null || validShowState.show) { showArrow ->
                                        if (showArrow) {
                                            // The arrow shows when the filter id is null or the
                                            // menu is open. Otherwise a close icon takes its place
                                            // and resets the filter.
                                            IconButton(onClick = { validFocusRequester.requestFocus() }) {
                                                Icon(
                                                    painter = painterResource(R.drawable.ic_outline_arrow_drop_down_24),
                                                    modifier = Modifier.rotate(rotation),
                                                )
                                            }
                                        } else {
                                            // Resetting picks the first defList entry and reloads
                                            // page 1.
                                            IconButton(onClick = {
                                                validModel = ValidModel.defList.first()
                                                scope.launch {
                                                    refreshData()
                                                }
                                            }) {
                                                Icon(
                                                    painter = painterResource(R.drawable.ic_baseline_close_24),
                                                    modifier = Modifier
                                                        .rotate(rotation)
                                                        .size(16.dp),
                                                )
                                            }
                                        }
                                    }
                                },
                                colors = OutlinedTextFieldDefaults.colors(
                                    unfocusedTextColor = if (validModel.id == null) Color.Unspecified else colorResource(id = R.color.green_v5),
                                    unfocusedLabelColor = if (validModel.id == null) Color.Unspecified else colorResource(id = R.color.green_v5),
                                    unfocusedBorderColor = if (validModel.id == null) Color.Unspecified else colorResource(id = R.color.green_v5),
                                ),
                                contentPadding = OutlinedTextFieldDefaults.contentPadding(top = 10.dp, bottom = 10.dp),
                            )
                            // Dismissing closes the menu and clears focus, so the next tap on the
                            // field gains focus again and reopens it.
                            DropdownMenu(
                                expanded = validShowState.show,
                                onDismissRequest = {
                                    validShowState.show = false
                                    focusManager.clearFocus(true)
                                },
                                modifier = Modifier.width(size?.width?.pxToDp() ?: 0.dp),
                                shape = RoundedCornerShape(5.dp),
                                containerColor = colorResource(id = R.color.white),
                                border = BorderStroke(1.dp, colorResource(id = R.color.grey_v2)),
                            ) {
                                // Each entry only sets the filter and closes the menu, and the
                                // reload comes from the LaunchedEffect keyed on validModel. The
                                // entry whose id matches the filter gets a tinted background and a
                                // visible check. The others keep the check at alpha 0, so all rows
                                // keep the same layout.
                                for (item in ValidModel.defList) {
                                    DropdownMenuItem(
                                        text = {
                                            Text(text = item.name)
                                        },
                                        onClick = {
                                            validModel = item
                                            focusManager.clearFocus(true)
                                            validShowState.show = false
                                        },
                                        modifier = Modifier.background(
                                            if (validModel.id == item.id) colorResource(id = R.color.green_v5).copy(alpha = 0.1f)
                                            else colorResource(id = R.color.white)
                                        ),
                                        trailingIcon = {
                                            Icon(
                                                painter = painterResource(R.drawable.ic_baseline_check_24),
                                                modifier = Modifier.alpha(if (validModel.id == item.id) 1f else 0f),
                                                tint = colorResource(id = R.color.green_v5),
                                            )
                                        },
                                    )
                                }
                            }
                        }
                    }
                })
                // DefaultStateLayout picks loading, empty, error or the list from pageData, and
                // its retry action reloads page 1.
                DefaultStateLayout(Modifier.weight(1f), pageData, {
                    scope.launch {
                        refreshData()
                    }
                }) {
                    BoxWithBackToTopButton(listState) {
                        // Pulling down sets isRefreshing before refreshData runs. refreshData
                        // clears it on failure or when a non-null list arrives. Refresh is off
                        // under the same condition that skips the filter LaunchedEffect: searching
                        // with an empty box.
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
                                .background(colorResource(id = R.color.grey_v2)),
                            refreshEnabled = !showSearch || inputStr.isNotEmpty(),
                            loadMoreEnabled = true,
                            headerIndicator = {
                                ClassicRefreshHeader(it)
                            },
                            footerIndicator = {
                                if (hasMore) {
                                    // While hasMore is true the classic loading footer shows.
                                    // After an empty page, the no-more footer takes its place.
                                    ClassicRefreshFooter(it)
                                } else {
                                    DefaultNoMoreRefreshFooter()
                                }
                            },
                        ) {
                            // The 1.dp gap over the grey background draws a thin line between
                            // rows, and the 90.dp bottom padding leaves space under the last row.
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()// 撑满外层内容区
                                    .background(colorResource(id = R.color.grey_v2)),
                                state = listState, // 滚动状态控制
                                contentPadding = PaddingValues(bottom = 90.dp),
                                verticalArrangement = Arrangement.spacedBy(1.dp),
                            ) {
                                // The key combines position, id and valid, so rows with the same
                                // id and valid still get distinct keys.
                                itemsIndexed(list ?: emptyList(), key = { index, it -> "${index}_${it.id}_${it.valid}" }) { _, video ->
                                    ListItem(
                                        headlineContent = {
                                            Text(text = "${video.id}")
                                        },
                                        modifier = Modifier.clickableNoRipple {
                                            // Only a row with a non-null id opens the edit screen.
                                            // A tap on a row whose id is null does nothing.
                                            video.id?.let { nav2Edit(it) }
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
