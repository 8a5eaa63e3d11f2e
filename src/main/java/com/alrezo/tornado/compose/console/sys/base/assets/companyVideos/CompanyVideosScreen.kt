/*
 * Shows a paged list of company video records that can be filtered by status, searched by keyword
 * and pulled to refresh, and leads to an edit screen for adding or changing an entry. A small
 * NavHost switches between the list and the edit screen, and both get CompanyVideosViewModel
 * through activityViewModel(). The list screen keeps the list, page number, hasMore flag, keyword
 * and search flag in that view model. It keeps the page state, the chosen status and the typed
 * keyword in local Compose state. Every load goes through refreshData or loadMore, which call
 * baseCompanyVideos with the chosen status id and then update the list, the page state and the
 * swipe indicators.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.companyVideos

import android.widget.Toast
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
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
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
import com.alrezo.tornado.model.api.agri.sys.inflateState
import com.alrezo.tornado.model.api.console.ValidModel
import com.alrezo.tornado.utils.getFontIconfont
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

/**
 * Hosts the two destinations, with CompanyVideosDest passed as the start destination, so the list
 * is shown first and the edit screen is pushed on top of it.
 */
@Composable
fun CompanyVideosScreen(
    modifier: Modifier = Modifier,
    viewModel: CompanyVideosViewModel = activityViewModel()
) {
    // The controller is remembered here, so its back stack lasts only while this composable stays
    // in composition.
    val navHostController = rememberNavController()
    NavHost(navHostController, CompanyVideosDest) {
        composableDef<CompanyVideosDest> {
            // Adding navigates with a default CompanyVideosEditScreenDest() and editing passes the
            // tapped row's id. CompanyVideosEditScreen itself is called with no arguments here.
            CompanyVideosListScreen(nav2Add = {
                navHostController.navigate(CompanyVideosEditScreenDest())
            }, nav2Edit = {
                navHostController.navigate(CompanyVideosEditScreenDest(it))
            })
        }

        composableDef<CompanyVideosEditScreenDest> {
            CompanyVideosEditScreen()
        }
    }
}

/**
 * The list screen. nav2Add is fired by the add action in the top bar, which appears only with
 * create permission. nav2Edit gets a row id from the row menu and is never called when that id is
 * null.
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
    val owner = LocalOnBackPressedDispatcherOwner.current
    // Status filter, starting at the first entry of ValidModel.defList. An entry with a null id is
    // treated as no filter by the colour and icon logic below. Each change restarts the
    // LaunchedEffect keyed on it, which reloads the list.
    val selectedModel = remember{ mutableStateOf(ValidModel.defList.first()) }

    val listState = viewModel.list.observeAsState()
    val hasMoreState = viewModel.hasMore.observeAsState(true)

    // Computed once, with no keys, from the list held in the view model when the screen is first
    // composed: null gives LOADING, an empty list gives EMPTY and anything else gives CONTENT.
    // After that, only the load functions and the search actions change it, so a list kept from an
    // earlier visit shows at once.
    val pageState = remember {
        with(listState.value){
            mutableStateOf(
                when{
                    this == null -> PageState.LOADING.obtain()
                    this.isEmpty() -> PageState.EMPTY.obtain()
                    else -> PageState.CONTENT.obtain()
                }
            )
        }
    }
    val lazyListState = rememberLazyListState()

    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)

    val commonShowState = rememberCommonShowState()
    SimpleDialog(commonShowState, owner = owner)

    val showSearchState = viewModel.showSearch.observeAsState(false)
    // Local copy of the typed text, seeded from viewModel.keyword or "" when that is null. It is
    // written back to viewModel.keyword only when the search key is pressed or the text is
    // cleared, so typing alone starts no request.
    val keywordState = remember{ mutableStateOf(viewModel.keyword.value ?: "") }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // Leaving the search restores the list and page kept before searching
    BackHandler(showSearchState.value){
        // Clearing focus also hides the keyboard, through the search field's onFocusChanged
        // handler.
        focusManager.clearFocus(true)
        keywordState.value = ""
        viewModel.keyword.value = ""

        viewModel.showSearch.value = false
        // Puts back the list from listTemp and the page from pageTemp, with a null pageTemp
        // falling back to page 1. hasMore is set to true so load more is allowed again on the
        // restored list.
        viewModel.list.value = viewModel.listTemp.value
        viewModel.page = viewModel.pageTemp.value ?: 1
        viewModel.hasMore.value = true
        // CONTENT when the observed list has items, EMPTY when it is empty or null.
        pageState.value = (if (listState.value?.isNotEmpty() == true) PageState.CONTENT else PageState.EMPTY).obtain()
    }

    val swipeState = rememberUltraSwipeRefreshState()

    // Reloads from page 1 with the chosen status. Both the failure path and the success path clear
    // isRefreshing, which closes the header that onRefresh opened. A success with a null payload
    // leaves every state as it was.
    suspend fun refreshData() {
        viewModel.hasMore.value = true
        viewModel.page = 1
        // Only the status id is passed. Page and hasMore are reset on the lines above, so a list
        // that had reached its end can page again after a refresh.
        val result = viewModel.baseCompanyVideos(selectedModel.value.id)
        result.exceptionOrNull()?.let {
            pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            swipeState.isRefreshing = false
        }
        // inflateState runs on the new items before they are published to viewModel.list. The list
        // then scrolls to its first row, so a new filter or keyword starts from the top. For
        // example, an empty result sets the page state to EMPTY and the list to an empty list.
        result.onSuccess { data ->
            data?.let {
                pageState.value = (if (it.isEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
                swipeState.isRefreshing = false
                it.inflateState()
                viewModel.list.value = it
                lazyListState.scrollToItem(0)
            }
        }
    }

    // Appends the next page. The page number goes up before the request, so the first load more
    // after a refresh asks with page 2. On failure, the page state becomes ERROR and the footer's
    // loading flag is cleared.
    suspend fun loadMore() {
        // Returns at once after a page has come back empty, because hasMore is then false. This
        // keeps the always-enabled load more from sending further requests.
        if (!hasMoreState.value) return
        swipeState.isLoading = true
        viewModel.page = viewModel.page + 1

        val result = viewModel.baseCompanyVideos(selectedModel.value.id)
        result.exceptionOrNull()?.let {
            pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            swipeState.isLoading = false
        }
        result.onSuccess { data ->
            data?.let {
                pageState.value = PageState.CONTENT.obtain()
                swipeState.isLoading = false
                // An empty page marks the end. For example, if pages 1 and 2 return rows and page
                // 3 returns none, hasMore becomes false, page stays at 3, and the footer switches
                // to DefaultNoMoreRefreshFooter until the next refresh resets it.
                viewModel.hasMore.value = it.isNotEmpty()

                it.inflateState()
                // Joins the new items onto the observed list. If that list is null the result is
                // null too, so appending relies on a loaded first page.
                viewModel.list.value = listState.value?.plus(it)
            }
        }
    }

    // The two top bars are driven by showSearch in opposite directions. The normal bar fades, and
    // the search bar also slides in from above its own height, so only one of them remains once
    // the animations end.
    Scaffold(
        modifier = modifier,
        topBar = {
            AnimatedVisibility(
                visible = !showSearchState.value,
                enter = fadeIn(),
                exit = fadeOut()
            ){
                TopAppBar(
                    title = {
                        PermissionTitle(viewModel.permission)
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    navigationIcon = {
                        IconButton(onClick = {
                            owner?.onBackPressedDispatcher?.onBackPressed()
                        }) {
                            Icon(rememberVectorPainter(Icons.AutoMirrored.Filled.ArrowBack))
                        }
                    },
                    actions = {
                        if (viewModel.permission.curd?.contains("c") == true){
                            // Shown only when permission.curd contains "c". It opens the edit
                            // screen with no id.
                            IconButton(onClick = nav2Add) {
                                Icon(painterResource(id = R.drawable.ic_add))
                            }
                        }
                        IconButton(onClick = {
                            viewModel.showSearch.value = true
                        }) {
                            // Tapping this only sets showSearch. The search bar then appears and
                            // focuses itself through the LaunchedEffect at its end.
                            Icon(painterResource(id = R.drawable.ic_search))
                        }
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(
                        scrolledContainerColor = colorResource(id = R.color.white)
                    )
                )
            }

            AnimatedVisibility(
                visible = showSearchState.value,
                enter = fadeIn() + slideInVertically {
                    -it
                },
                exit = fadeOut() + slideOutVertically {
                    -it
                }
            ){
                // Search bar. The text field is bound to keywordState, and focusRequester is
                // attached so the bar can take focus when it opens and again after the text is
                // cleared.
                TopAppBar(
                    title = {
                        val keyword = keywordState.value
                        TextFieldCopy(
                            value = keyword,
                            onValueChange = {
                                keywordState.value = it
                            },
                            shape = CircleShape,
                            colors = TextFieldDefaults.textFieldColors(
                                backgroundColor = colorResource(id = R.color.carbon_grey_200),
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent
                            ),
                            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
                            placeholder = {
                                Text(text = "搜索")
                            },
                            trailingIcon = {
                                if (keywordState.value.isNotEmpty()) {
                                    // Shown only while there is text. It clears both keyword
                                    // copies and empties the list, and sets the page state to
                                    // CONTENT rather than EMPTY. It then refocuses the field and
                                    // shows the keyboard for the next query.
                                    IconButton(onClick = {
                                        keywordState.value = ""
                                        viewModel.keyword.value = ""
                                        viewModel.list.value = emptyList()
                                        pageState.value = PageState.CONTENT.obtain()
                                        scope.launch {
                                            focusRequester.requestFocus()
                                            keyboardController?.show()
                                        }
                                    }) {
                                        Icon(painterResource(id = R.drawable.ic_baseline_close_24))
                                    }
                                }
                            },
                            keyboardOptions = KeyboardOptions(
                                imeAction = ImeAction.Search
                            ),
                            keyboardActions = KeyboardActions(
                                onSearch = {
                                    focusManager.clearFocus(true)
                                    viewModel.keyword.value = keywordState.value
                                    pageState.value = PageState.LOADING.obtain()
                                    scope.launch {
                                        // Search action. It commits the typed keyword to the view
                                        // model, shows LOADING and reloads from page 1 with that
                                        // keyword and the chosen status.
                                        refreshData()
                                    }
                                }
                            ),
                            singleLine = true,
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .fillMaxWidth()
                                .height(40.dp)
                                .focusRequester(focusRequester)
                                .onFocusChanged {
                                    // Hides the keyboard whenever the field loses focus, so the
                                    // clearFocus calls elsewhere also close it.
                                    if (!it.isFocused) keyboardController?.hide()
                                },
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    actions = {
                        Text(
                            text = "取消",
                            modifier = Modifier
                                .minimumInteractiveComponentSize()
                                .clickableNoRipple {
                                    // Repeats the BackHandler steps above, in the same order, so
                                    // that cancel and system back leave the same state. A change
                                    // to one should be made to the other.
                                    focusManager.clearFocus(true)
                                    keywordState.value = ""
                                    viewModel.keyword.value = ""

                                    viewModel.showSearch.value = false
                                    viewModel.list.value = viewModel.listTemp.value
                                    viewModel.page = viewModel.pageTemp.value ?: 1
                                    viewModel.hasMore.value = true
                                    pageState.value = (if (listState.value?.isNotEmpty() == true) PageState.CONTENT else PageState.EMPTY).obtain()
                                },
                            color = colorResource(id = R.color.grey_v1),
                            fontFamily = FontFamily(getFontIconfont(context))
                        )
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(
                        scrolledContainerColor = colorResource(id = R.color.white)
                    )
                )
                // Runs each time the search bar content enters composition. AnimatedVisibility
                // adds this content when showSearch becomes true and removes it after hiding, so
                // every opening focuses the field and shows the keyboard.
                LaunchedEffect(Unit) {
                    focusRequester.requestFocus()
                    keyboardController?.show()
                }
            }
        }
    ){
        WaitLoginScreen(
            modifier = Modifier
                .padding(it)
                .fillMaxSize(),
        ){
            // Keyed on the chosen status, so it runs when this content is first composed and again
            // on every filter change. It is skipped while the search bar is open with an empty
            // keyword, so a filter change there does not load a list before a keyword is entered.
            LaunchedEffect(selectedModel.value) {
                if (!showSearchState.value || keywordState.value.isNotEmpty()) {
                    refreshData()
                }
            }
            Column {
                ListItem(
                    headlineContent = {
                        val halfScreenWidth = LocalConfiguration.current.screenWidthDp / 2
                        Row(
                            modifier = Modifier
                                .height(48.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(10.dp)
                        ){
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                            ){
                                // State used only by the filter field: a requester that lets the
                                // arrow button open the menu, the menu's open flag, the arrow's
                                // rotation and the field's measured size.
                                val filterFocusRequester = remember { FocusRequester() }
                                val filterShowState = rememberCommonShowState()
                                // Animates the arrow from 0 to -180 degrees while the menu is
                                // open, and back when it closes.
                                val rotation by animateFloatAsState(if (filterShowState.show) -180f else 0f)
                                var filterSize by remember {
                                    mutableStateOf<IntSize?>(null)
                                }
                                // A read-only field that acts as the dropdown trigger. It shows
                                // the chosen status name, gaining focus opens the menu, and its
                                // measured width sizes the menu.
                                OutlinedTextFieldM3Copy(
                                    value = selectedModel.value.name,
                                    onValueChange = {},
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .onSizeChanged { filterSize = it }
                                        .focusRequester(filterFocusRequester)
                                        .onFocusChanged {
                                            // Tapping the field or the arrow gives it focus and
                                            // opens the menu. The menu's dismiss clears focus, so
                                            // the next tap can focus the field again.
                                            if (it.hasFocus) filterShowState.show = true
                                            if (!it.isFocused) keyboardController?.hide()
                                        },
                                    readOnly = true,
                                    label = {
                                        Text(text = "状态")
                                    },
                                    placeholder = {
                                        Text(text = "请选择")
                                    },
                                    trailingIcon = {
                                        Crossfade(selectedModel.value.id == null || filterShowState.show) { isDefault ->
                                            if (isDefault) {
                                                // The arrow appears when no status is chosen (null
                                                // id) or while the menu is open. Otherwise a close
                                                // button appears. The arrow opens the menu by
                                                // requesting focus rather than by setting the show
                                                // flag.
                                                IconButton(onClick = {
                                                    filterFocusRequester.requestFocus()
                                                }) {
                                                    Icon(
                                                        painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                                                        Modifier.rotate(rotation)
                                                    )
                                                }
                                            } else {
                                                // Resets the filter to the first entry and reloads
                                                // from page 1.
                                                IconButton(onClick = {
                                                    selectedModel.value = ValidModel.defList.first()
                                                    scope.launch {
                                                        refreshData()
                                                    }
                                                }) {
                                                    Icon(
                                                        painterResource(id = R.drawable.ic_baseline_close_24),
                                                        Modifier
                                                            .rotate(rotation)
                                                            .size(16.dp)
                                                    )
                                                }
                                            }
                                        }
                                    },
                                    colors = OutlinedTextFieldDefaults.colors(
                                        unfocusedTextColor = if (selectedModel.value.id == null) Color.Unspecified else colorResource(id = R.color.green_v5),
                                        unfocusedLabelColor = if (selectedModel.value.id == null) Color.Unspecified else colorResource(id = R.color.green_v5),
                                        unfocusedBorderColor = if (selectedModel.value.id == null) Color.Unspecified else colorResource(id = R.color.green_v5),
                                    ),
                                    contentPadding = OutlinedTextFieldDefaults.contentPadding(top = 10.dp, bottom = 10.dp),
                                )
                                // The menu's width matches the field's measured width, converted
                                // from pixels by pxToDp. Before the first measurement, the width
                                // is 0.dp.
                                DropdownMenu(
                                    expanded = filterShowState.show,
                                    onDismissRequest = {
                                        filterShowState.show = false
                                        focusManager.clearFocus(true)
                                    },
                                    modifier = Modifier
                                        .width(filterSize?.width?.pxToDp() ?: 0.dp),
                                    shape = RoundedCornerShape(5.dp),
                                    containerColor = colorResource(id = R.color.white),
                                    border = BorderStroke(1.dp, colorResource(id = R.color.grey_v2)),
                                ){
                                    // Entries are matched to the selection by id. The selected one
                                    // gets a 10% green tint and a fully opaque check, while the
                                    // others keep an invisible check so the rows stay aligned.
                                    // Choosing an entry changes selectedModel, which starts the
                                    // reload in the LaunchedEffect above.
                                    ValidModel.defList.forEach { option ->
                                        DropdownMenuItem(
                                            text = {
                                                Text(text = option.name)
                                            },
                                            onClick = {
                                                selectedModel.value = option
                                                focusManager.clearFocus(true)
                                                filterShowState.show = false
                                            },
                                            modifier = Modifier
                                                .background(
                                                    if (selectedModel.value.id == option.id) colorResource(id = R.color.green_v5).copy(alpha = 0.1f)
                                                    else colorResource(id = R.color.white)
                                                ),
                                            trailingIcon = {
                                                Icon(
                                                    painterResource(id = R.drawable.ic_baseline_check_24),
                                                    Modifier.alpha(if (selectedModel.value.id == option.id) 1f else 0f),
                                                    colorResource(id = R.color.green_v5)
                                                )
                                            },
                                        )
                                    }
                                }
                            }
                        }
                    }
                )
                // Shows the content that matches pageState. The retry lambda reloads from page 1.
                DefaultStateLayout(
                    Modifier.weight(1f),
                    pageState.value,
                    {
                        scope.launch {
                            refreshData()
                        }
                    }
                ){
                    BoxWithBackToTopButton(lazyListState){
                        // Pull to refresh sets isRefreshing before the reload, and refreshData
                        // clears it. Load more is always enabled, and loadMore itself stops after
                        // the last page.
                        UltraSwipeRefresh(
                            state = swipeState,
                            onRefresh = {
                                swipeState.isRefreshing = true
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
                            // Pull to refresh stays off while searching with an empty keyword
                            refreshEnabled = !showSearchState.value || keywordState.value.isNotEmpty(),
                            loadMoreEnabled = true,
                            headerIndicator = {
                                ClassicRefreshHeader(it)
                            },
                            footerIndicator = {
                                if (hasMoreState.value){
                                    // The classic loading footer is shown while more pages may
                                    // exist, and the no-more footer after an empty page.
                                    ClassicRefreshFooter(it)
                                }
                                else{
                                    DefaultNoMoreRefreshFooter()
                                }
                            },
                        ){
                            // White rows, 1.dp apart on the grey list background, leave thin grey
                            // lines between rows.
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(colorResource(id = R.color.grey_v2)),
                                state = lazyListState,
                                contentPadding = PaddingValues(bottom = 90.dp),
                                verticalArrangement = Arrangement.spacedBy(1.dp)
                            ) {
                                // The key joins position, id and valid, so a row whose state changes
                                // gets a new key and its menu state is reset, e.g. id 12 at position 0
                                // goes from "0_12_1" to "0_12_-1", and a repeated row still gets its own key.
                                itemsIndexed(listState.value ?: emptyList(), key = { index, it -> index.toString() + "_" + it.id + "_" + it.valid }){ _, item ->
                                    var showDropMenu by remember {
                                        // Whether this row's menu is open. It is remembered under
                                        // the row key, so a row whose key changes starts with the
                                        // menu closed.
                                        mutableStateOf(false)
                                    }
                                    // A null valid counts as 0, so only a negative valid marks the
                                    // row as deleted. For example, valid -1 greys the texts and
                                    // the container and shows the deleted label, while valid 0 or
                                    // 1 keeps the normal colours.
                                    val isShown = (item.valid ?: 0) >= 0
                                    ListItem(
                                        modifier = Modifier
                                            .background(color = colorResource(id = R.color.white))
                                            .fillMaxSize(),
                                        headlineContent = {
                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                            ){
                                                Text(text = "ID：", color = if (isShown) Color.Unspecified else colorResource(
                                                    id = R.color.grey
                                                ))
                                                Box {
                                                    // Tapping the ID number opens this row's menu,
                                                    // anchored to the surrounding Box.
                                                    Text(text = item.id.toString(), modifier = Modifier
                                                        .clickableNoRipple {
                                                            showDropMenu = true
                                                        }, color = if (isShown) Color.Unspecified else colorResource(
                                                        id = R.color.grey
                                                    )
                                                    )
                                                    DropdownMenu(
                                                        expanded = showDropMenu,
                                                        onDismissRequest = {
                                                            showDropMenu = false
                                                        },
                                                    ){
                                                        // Closes the menu and opens the edit screen for this
                                                        // row. A null id only closes the menu.
                                                        DropdownMenuItem(
                                                            text = {
                                                                Text(text = "编辑")
                                                            },
                                                            onClick = {
                                                                showDropMenu = false
                                                                item.id?.let { nav2Edit(it) }
                                                            },
                                                        )
                                                        // Sends state 1 for this row, showing the loading
                                                        // dialog while the call runs.
                                                        DropdownMenuItem(
                                                            text = {
                                                                Text(text = "恢复")
                                                            },
                                                            onClick = {
                                                                showDropMenu = false
                                                                scope.launch {
                                                                    loadingState.show("正在恢复数据...")
                                                                    runCatching {
                                                                        // Any exception, including the one from item.id!!
                                                                        // when the id is null, is caught by runCatching and
                                                                        // shown as a toast with its message or the fallback
                                                                        // text. The dialog is hidden in both cases, and
                                                                        // nothing here reloads the list afterwards.
                                                                        viewModel.changeState(id = item.id!!, state = 1)
                                                                    }.onFailure {
                                                                        Toast.makeText(context, it.message ?: "恢复失败", Toast.LENGTH_SHORT).show()
                                                                    }
                                                                    loadingState.hide()
                                                                }
                                                            },
                                                        )
                                                        DropdownMenuItem(
                                                            text = {
                                                                Text(text = "删除")
                                                            },
                                                            onClick = {
                                                                showDropMenu = false
                                                                scope.launch {
                                                                    loadingState.show("正在删除数据...")
                                                                    runCatching {
                                                                        // Same flow with state -1, a negative value like the
                                                                        // ones the row styling treats as deleted.
                                                                        viewModel.changeState(id = item.id!!, state = -1)
                                                                    }.onFailure {
                                                                        Toast.makeText(context, it.message ?: "删除失败", Toast.LENGTH_SHORT).show()
                                                                    }
                                                                    loadingState.hide()
                                                                }
                                                            },
                                                        )
                                                    }
                                                }

                                                Spacer(modifier = Modifier.weight(1f))
                                                // The deleted label and its 10.dp gap appear only
                                                // for rows with a negative valid.
                                                if (!isShown) {
                                                    Text(text = "(已删除)", color = colorResource(id = R.color.error))
                                                    Spacer(modifier = Modifier.width(10.dp))
                                                }
                                                Text(text = "排序：", color = if (isShown) Color.Unspecified else colorResource(
                                                    id = R.color.grey
                                                )
                                                )
                                                // A null sortno is shown as "0".
                                                Text(
                                                    text = item.sortno?.toString() ?: "0",
                                                    color = if (isShown) Color.Unspecified else colorResource(
                                                        id = R.color.grey
                                                    )
                                                )
                                            }
                                        },
                                        trailingContent = {
                                            Icon(painterResource(id = R.drawable.ic_arrow_right), Modifier, MaterialTheme.colorScheme.primary)
                                        },
                                        colors = ListItemDefaults.colors(
                                            containerColor = if (isShown) Color.Unspecified else colorResource(
                                                id = R.color.grey_v2_d
                                            )
                                        )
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
