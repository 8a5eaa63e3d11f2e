/*
 * Shows a business partner list with a status filter, keyword search, pull-to-refresh and paged
 * loading, and moves from it to an add or edit screen through a local navigation host. The list,
 * page number, more-pages flag, search flag and submitted keyword live in the view model, so a
 * list already held there is shown without a new request. The chosen status, the typed text and
 * the page state live in composition. refreshData resets paging to page 1 and replaces the list,
 * and loadMore advances the page and appends to it; both map each request result onto the page
 * state and the refresh indicator flags. Leaving search, by back press or by the cancel text, runs
 * the same reset steps in two places, which must be kept matched.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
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
import androidx.compose.ui.graphics.vector.rememberVectorPainter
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

/**
 * Hosts two destinations, with the list as the start. The list opens the edit destination with no
 * argument for adding and with a partner id for editing, and the edit screen reads its arguments
 * back from the route with toRoute.
 */
@Composable
fun BusinessPartnerScreen(
    modifier: Modifier = Modifier,
    viewModel: BusinessPartnerViewModel = activityViewModel(),
) {
    // The controller is remembered, so its back stack survives recomposition. It belongs to this
    // host, so these two routes are kept apart from any outer navigation.
    val controller = rememberNavController()
    NavHost(
        navController = controller,
        startDestination = BusinessPartnerDest,
        modifier = modifier,
    ) {
        composableDef<BusinessPartnerDest> {
            BusinessPartnerListScreen(
                nav2Add = {
                    controller.navigate(BusinessPartnerEditScreenDest())
                },
                nav2Edit = { id ->
                    controller.navigate(BusinessPartnerEditScreenDest(id))
                },
            )
        }
        composableDef<BusinessPartnerEditScreenDest> {
            BusinessPartnerEditScreen(it.toRoute<BusinessPartnerEditScreenDest>())
        }
    }
}

/**
 * Draws the list page. nav2Add and nav2Edit are its only exits, and nav2Edit is called only for
 * rows whose id is non-null.
 */
@Composable
fun BusinessPartnerListScreen(
    modifier: Modifier = Modifier,
    viewModel: BusinessPartnerViewModel = activityViewModel(),
    nav2Add: () -> Unit,
    nav2Edit: (ID: Int) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current
    // The chosen status filter starts as the first entry of ValidModel.defList. Each change made
    // from the filter row is followed by a refresh, and this value is also the key of the loading
    // effect below.
    var validModel by remember {
        mutableStateOf(
            ValidModel.defList.first()
        )
    }
    // A null list means no load has happened yet, which is different from an empty list. The
    // effect below fetches only on null, and the initial page state maps null to loading and empty
    // to the empty view.
    val list by viewModel.list.collectAsState()
    // Starts as true before the view model emits, so the footer shows the loading indicator rather
    // than the no-more footer.
    val hasMore by viewModel.hasMore.collectAsState(true)
    // Computed once, from the list at first composition. After that it changes only where the code
    // assigns it, never from list updates by themselves. Example: coming back to this screen with
    // 12 rows already in the view model starts at CONTENT and fires no request.
    var pageState by remember {
        mutableStateOf(
            when {
                list == null -> PageState.LOADING.obtain()
                list.isNullOrEmpty() -> PageState.EMPTY.obtain()
                else -> PageState.CONTENT.obtain()
            }
        )
    }
    // Shared by the list, the back-to-top button and the scroll calls in refreshData and in the
    // search action.
    val lazyListState = rememberLazyListState()
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)
    val showState = rememberCommonShowState()
    SimpleDialog(
        state = showState,
        dispatcherOwner = onBackPressedDispatcher,
    )
    val showSearch by viewModel.showSearch.collectAsState(false)
    // The typed text stays local until the search key is pressed, and only then is it copied into
    // viewModel.keyword. So the view model holds the last submitted text, not the text currently
    // in the field.
    var keyword by remember { mutableStateOf(viewModel.keyword.value ?: "") }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Shared by the search field, its clear button and the entry effect, to put the cursor back
    // into the field.
    val focusRequester = remember {
        FocusRequester()
    }
    // Leaving search restores the list and page saved before searching
    BackHandler(showSearch) {
        // Enabled only while search is shown; otherwise back presses go to outer handlers.
        // Clearing focus first lets the field's focus listener hide the keyboard.
        focusManager.clearFocus(force = true)
        keyword = ""
        viewModel.keyword.value = ""
        viewModel.showSearch.value = false
        viewModel.list.value = viewModel.listTemp.value
        viewModel.page = viewModel.pageTemp.value
        // Set to true because the restored list may have further pages even if the search results
        // had run out.
        viewModel.hasMore.value = true
        // This reads the list value held in the view model, which is the value restored above.
        pageState = if (viewModel.list.value.isNullOrEmpty()) PageState.EMPTY.obtain() else PageState.CONTENT.obtain()
    }
    // One state drives both the header, through isRefreshing, and the footer, through isLoading.
    // Each request path must set its flag back to false, or that indicator keeps spinning.
    val refreshState = rememberUltraSwipeRefreshState()

    // Resets paging and replaces the list with the first page for the chosen status. hasMore and
    // page are set on the view model before the request is made. A success with data sets EMPTY or
    // CONTENT, stores the rows and scrolls to the top. A successful result carrying null changes
    // nothing here, including the refreshing flag.
    suspend fun refreshData() {
        viewModel.hasMore.value = true
        viewModel.page = 1
        val result =
            viewModel.businessPartner(
                valid = validModel.id,
            )
        // On failure the error view takes the result's message and the header stops. The list in
        // the view model is left as it was.
        result.onFailure {
            pageState = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            refreshState.isRefreshing = false
        }
        result.onSuccess {
            it?.let { data ->
                pageState = if (data.isEmpty()) PageState.EMPTY.obtain() else PageState.CONTENT.obtain()
                refreshState.isRefreshing = false
                viewModel.list.value = data
                // Scrolling runs after the new rows are stored, so a refresh started from deep in
                // the list begins again at the first row.
                lazyListState.scrollToItem(0)
            }
        }
    }

    // Appends the next page. When hasMore is false it returns at once: no request is made and
    // isLoading is not touched. page is raised before the request is made.
    suspend fun loadMore() {
        if (!hasMore) {
            return
        }
        refreshState.isLoading = true
        viewModel.page++
        val result =
            viewModel.businessPartner(
                valid = validModel.id,
            )
        result.onFailure {
            // A failed page sets the same error state as a failed refresh, and retry there reloads
            // from page 1.
            pageState = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            refreshState.isLoading = false
        }
        result.onSuccess {
            it?.let { data ->
                pageState = PageState.CONTENT.obtain()
                refreshState.isLoading = false
                // An empty page ends paging. Example: 20 rows are shown and page 2 returns 20, so
                // the list grows to 40 and hasMore stays true. Page 3 returns none, so hasMore
                // turns false and the footer switches to the no-more footer.
                viewModel.hasMore.value = data.isNotEmpty()
                // Appends to the collected list value. When that value is null, plus is not called
                // and the list stays null.
                viewModel.list.value = list?.plus(data)
            }
        }
    }

    // Runs on first composition and whenever validModel changes, but requests only while the list
    // is still null, so a list already held in the view model is kept. The filter handlers call
    // refreshData themselves, so once a list exists this effect does not repeat their request.
    LaunchedEffect(validModel) {
        // While search is open with no typed text, no initial load is made.
        if (showSearch) {
            if (keyword.isEmpty()) {
                return@LaunchedEffect
            }
        }
        if (list == null) {
            refreshData()
        }
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            AnimatedVisibility(
                visible = !showSearch,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Shown only outside search. The back arrow sends the press to the dispatcher; the
                // search back handler is disabled at that point, so the press reaches outer
                // handlers.
                TopAppBar(
                    title = {
                        PermissionTitle(viewModel.permission)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        IconButton(onClick = {
                            onBackPressedDispatcher?.onBackPressedDispatcher?.onBackPressed()
                        }) {
                            Icon(rememberVectorPainter(Icons.Default.ArrowBack), Modifier)
                        }
                    },
                    actions = {
                        viewModel.permission.curd?.let { curd ->
                            if (curd.contains("c")) {
                                // The add action appears only when the permission's curd string
                                // contains "c".
                                IconButton(onClick = {
                                    nav2Add()
                                }) {
                                    Icon(rememberVectorPainter(Icons.Default.Add), Modifier)
                                }
                            }
                        }
                        IconButton(onClick = {
                            viewModel.showSearch.value = true
                        }) {
                            Icon(rememberVectorPainter(Icons.Default.Search), Modifier)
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
                // Search-mode bar: the text field replaces the title, and the trailing text closes
                // search.
                TopAppBar(
                    title = {
                        TextFieldCopy(
                            value = keyword,
                            onValueChange = {
                                keyword = it
                            },
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .fillMaxWidth()
                                .height(40.dp)
                                .focusRequester(focusRequester)
                                .onFocusChanged {
                                    // Losing focus, which happens whenever a handler clears focus,
                                    // hides the keyboard.
                                    if (!it.isFocused) {
                                        keyboardController?.hide()
                                    }
                                },
                            placeholder = {
                                Text("搜索")
                            },
                            trailingIcon = {
                                if (keyword.isNotEmpty()) {
                                    // Clearing sets the list to an empty list rather than null,
                                    // and the page state to CONTENT. So no rows show, the empty
                                    // view is not used, and the null-only loading effect does not
                                    // fire. Focus and the keyboard are then requested again so
                                    // typing can resume.
                                    IconButton(onClick = {
                                        keyword = ""
                                        viewModel.keyword.value = ""
                                        viewModel.list.value = emptyList()
                                        pageState = PageState.CONTENT.obtain()
                                        scope.launch {
                                            focusRequester.requestFocus()
                                            keyboardController?.show()
                                        }
                                    }) {
                                        Icon(painterResource(R.drawable.ic_baseline_close_24), Modifier)
                                    }
                                }
                            },
                            keyboardOptions = KeyboardOptions(
                                imeAction = ImeAction.Search,
                            ),
                            keyboardActions = KeyboardActions(
                                onSearch = {
                                    focusManager.clearFocus(force = true)
                                    viewModel.keyword.value = keyword
                                    pageState = PageState.LOADING.obtain()
                                    scope.launch {
                                        // By now the keyword has been copied into the view model
                                        // and the page state set to LOADING. refreshData then also
                                        // passes the current status filter, so a search is
                                        // narrowed by the chosen status.
                                        lazyListState.scrollToItem(0)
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
                            contentPadding = PaddingValues(16.dp, 4.dp),
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    actions = {
                        Text(
                            "取消",
                            modifier = Modifier
                                .minimumInteractiveComponentSize()
                                .clickableNoRipple {
                                    // Same steps, in the same order, as the back handler above.
                                    // Both exits must leave the same list, page, more-pages flag
                                    // and page state.
                                    focusManager.clearFocus(force = true)
                                    keyword = ""
                                    viewModel.keyword.value = ""
                                    viewModel.showSearch.value = false
                                    viewModel.list.value = viewModel.listTemp.value
                                    viewModel.page = viewModel.pageTemp.value
                                    viewModel.hasMore.value = true
                                    pageState = if (viewModel.list.value.isNullOrEmpty()) PageState.EMPTY.obtain() else PageState.CONTENT.obtain()
                                },
                            color = colorResource(R.color.grey_v1),
                            fontFamily = FontFamily(getFontIconfont(context)),
                        )
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(
                        scrolledContainerColor = colorResource(R.color.white),
                    ),
                )
                // Runs each time the search bar enters composition, since AnimatedVisibility drops
                // its content once hidden. Focus and the keyboard come up only when no keyword has
                // been submitted, so reopening search with a kept keyword leaves the keyboard
                // closed.
                LaunchedEffect(Unit) {
                    if (viewModel.keyword.value.isNullOrEmpty()) {
                        focusRequester.requestFocus()
                        keyboardController?.show()
                    }
                }
            }
        },
    ) { paddingValues ->
        WaitLoginScreen(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
        ) {
            // The filter row sits above the state layout, which takes the remaining height through
            // its weight.
            Column {
                ListItem(headlineContent = {
                    val menuWidth = LocalConfiguration.current.screenWidthDp / 3
                    Row(
                        modifier = Modifier
                            .height(48.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // A read-only field that acts as the dropdown anchor for the status
                        // filter.
                        Box(modifier = Modifier.weight(1f)) {
                            val validFocusRequester = remember { FocusRequester() }
                            val validShowState = rememberCommonShowState()
                            // The arrow turns to -180 degrees while the menu is open and back to 0
                            // when it closes.
                            val rotation by animateFloatAsState(if (validShowState.show) -180f else 0f)
                            // The field's pixel size, used to give the menu the same width. It is
                            // null until first measured, so until then the menu width is 0.dp.
                            var textFieldSize by remember { mutableStateOf<IntSize?>(null) }
                            // Green text, label and border mark a chosen status with a non-null
                            // id; a null id keeps the default colors.
                            OutlinedTextFieldM3Copy(
                                value = validModel.name,
                                colors = OutlinedTextFieldDefaults.colors(
                                    unfocusedTextColor = if (validModel.id == null) Color.Unspecified else colorResource(R.color.green_v5),
                                    unfocusedLabelColor = if (validModel.id == null) Color.Unspecified else colorResource(R.color.green_v5),
                                    unfocusedBorderColor = if (validModel.id == null) Color.Unspecified else colorResource(R.color.green_v5),
                                ),
                                contentPadding = OutlinedTextFieldDefaults.contentPadding(top = 10.dp, bottom = 10.dp),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .onSizeChanged {
                                        textFieldSize = it
                                    }
                                    .focusRequester(validFocusRequester)
                                    .onFocusChanged {
                                        // The menu opens on gaining focus, so tapping the field,
                                        // or the arrow, which requests focus, opens it. Every
                                        // close path clears focus, because the menu can reopen
                                        // only through a new focus change.
                                        if (it.hasFocus) {
                                            validShowState.show = true
                                        }
                                        if (!it.isFocused) {
                                            keyboardController?.hide()
                                        }
                                    },
                                onValueChange = {},
                                readOnly = true,
                                label = {
                                    Text("状态")
                                },
                                placeholder = {
                                    Text("全部")
                                },
                                trailingIcon = {
                                    Crossfade(validModel.id == null || validShowState.show) {
                                        // The arrow shows when the id is null or the menu is open.
                                        // With a status chosen and the menu closed, a small close
                                        // icon shows instead.
                                        if (it) {
                                            IconButton(onClick = {
                                                validFocusRequester.requestFocus()
                                            }) {
                                                Icon(
                                                    painterResource(R.drawable.ic_outline_arrow_drop_down_24),
                                                    Modifier.rotate(rotation)
                                                )
                                            }
                                        } else {
                                            // Resets the filter to the first entry of defList and
                                            // reloads from page 1.
                                            IconButton(onClick = {
                                                validModel = ValidModel.defList.first()
                                                scope.launch {
                                                    refreshData()
                                                }
                                            }) {
                                                Icon(
                                                    painterResource(R.drawable.ic_baseline_close_24),
                                                    Modifier
                                                        .rotate(rotation)
                                                        .size(16.dp)
                                                )
                                            }
                                        }
                                    }
                                },
                            )
                            // The menu width is the measured field width, converted from pixels.
                            DropdownMenu(
                                expanded = validShowState.show,
                                shape = RoundedCornerShape(5.dp),
                                containerColor = colorResource(R.color.white),
                                border = BorderStroke(1.dp, colorResource(R.color.grey_v2)),
                                modifier = Modifier.width(textFieldSize?.width?.pxToDp() ?: 0.dp),
                                onDismissRequest = {
                                    validShowState.show = false
                                    focusManager.clearFocus(force = true)
                                },
                            ) {
                                // One menu row per entry in defList. The chosen entry gets a light
                                // green background and a visible check mark. The others keep the
                                // check at zero alpha, so every row lays out the same.
                                ValidModel.defList.forEach { item ->
                                    DropdownMenuItem(
                                        modifier = Modifier.background(
                                            if (validModel.id == item.id)
                                                colorResource(R.color.green_v5).copy(alpha = 0.1f)
                                            else
                                                colorResource(R.color.white)
                                        ),
                                        text = {
                                            Text(item.name)
                                        },
                                        onClick = {
                                            validModel = item
                                            focusManager.clearFocus(force = true)
                                            validShowState.show = false
                                            scope.launch {
                                                // The filter is already set when this coroutine
                                                // runs, so the request uses the newly picked status
                                                // id.
                                                refreshData()
                                            }
                                        },
                                        trailingIcon = {
                                            Icon(
                                                painterResource(R.drawable.ic_baseline_check_24),
                                                Modifier.alpha(if (validModel.id == item.id) 1f else 0f),
                                                colorResource(R.color.green_v5)
                                            )
                                        },
                                    )
                                }
                            }
                        }
                    }
                })
                // Shows loading, empty, error or content from pageState. Retry reloads from page
                // 1.
                DefaultStateLayout(
                    modifier = Modifier.weight(1f),
                    pageStateData = pageState,
                    onRetry = {
                        scope.launch {
                            refreshData()
                        }
                    },
                ) {
                    BoxWithBackToTopButton(lazyListState) {
                        // Pull-to-refresh is off while search is open with an empty field. Load
                        // more is always enabled, and loadMore itself stops once hasMore is false.
                        UltraSwipeRefresh(
                            state = refreshState,
                            onRefresh = {
                                refreshState.isRefreshing = true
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
                                    // The classic footer shows while more pages may exist. After
                                    // an empty page, the no-more footer replaces it.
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
                                // Keys join id and valid, so one id with two valid values gives
                                // two rows. Each pair must be unique within the list, since a lazy
                                // list rejects duplicate keys. A null list shows no rows.
                                items(
                                    items = list ?: emptyList(),
                                    key = { "${it.id}_${it.valid}" }
                                ) { item ->
                                    var showMenu by remember { mutableStateOf(false) }
                                    // Each row keeps its own menu flag, remembered under its key.
                                    // Tapping the row opens a menu holding the edit entry.
                                    Box {
                                        ListItem(
                                            headlineContent = {
                                                Text(item.info.name)
                                            },
                                            modifier = Modifier.clickable {
                                                showMenu = true
                                            },
                                        )
                                        DropdownMenu(
                                            expanded = showMenu,
                                            onDismissRequest = { showMenu = false },
                                        ) {
                                            // The edit entry closes the menu and navigates only
                                            // when the row has an id.
                                            DropdownMenuItem(
                                                text = {
                                                    Text("编辑")
                                                },
                                                onClick = {
                                                    showMenu = false
                                                    item.id?.let(nav2Edit)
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
    }
}
