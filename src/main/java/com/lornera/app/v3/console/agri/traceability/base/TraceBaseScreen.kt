/*
 * Shows a paged, filterable and searchable list of trace bases and routes to an add/edit screen,
 * with both screens getting TraceBaseViewModel from activityViewModel. TraceBaseScreen hosts a
 * NavHost that starts on the list, which pushes the edit destination without an id to add and with
 * an item id to edit. The list, page number, has-more flag, search flag and committed keyword sit
 * in the view model, so a list already held there is shown without reloading. The status filter,
 * the text being typed and the page state live in composition. A filter pick, search, retry or
 * pull calls refreshData to reload from page one, and scrolling to the end calls loadMore to
 * append. Both turn the Result into a page state and stop their swipe indicator, and leaving
 * search restores listTemp and pageTemp.
 */
package com.lornera.app.v3.console.agri.traceability.base

import androidx.navigation.toRoute
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.border
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.material.TextFieldDefaults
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
import androidx.compose.ui.Alignment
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
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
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
 * Hosts the list and edit destinations in one local NavHost; the viewModel parameter is not read
 * here.
 */
@Composable
fun TraceBaseScreen(
    modifier: Modifier = Modifier,
    viewModel: TraceBaseViewModel = activityViewModel()
) {

    // The controller is remembered in this composable, so the back stack belongs to this screen
    // only.
    val navController = rememberNavController()

    // TraceBaseDest is the start, so the list is shown first and the edit screen is always pushed
    // on top of it.
    NavHost(navController = navController, startDestination = TraceBaseDest, modifier = modifier) {
        // The add path calls TraceBaseEditScreenDest() with no argument, and the edit path passes
        // the id it receives from the list.
        composableDef<TraceBaseDest>{
            // Both callbacks only navigate; the list screen never builds routes itself.
            TraceBaseListScreen(nav2Add = { navController.navigate(TraceBaseEditScreenDest()) }, nav2Edit = {navController.navigate(TraceBaseEditScreenDest(it))})
        }
        // The route arguments are rebuilt from the back stack entry with toRoute, so the edit
        // screen gets the same object that was pushed.
        composableDef<TraceBaseEditScreenDest>{ entry ->
            TraceBaseEditScreen(entry.toRoute<TraceBaseEditScreenDest>())
        }
    }
}


/**
 * Draws the list with its top bar, status dropdown, search bar and pull-to-refresh. It keeps
 * paging and search in sync with the view model through the local functions exit, refreshData and
 * loadMore.
 */
@Composable
fun TraceBaseListScreen(
    modifier: Modifier = Modifier,
    viewModel: TraceBaseViewModel = activityViewModel(),
    nav2Add: () -> Unit,
    nav2Edit: (Int) -> Unit,
    ) {
    //region 基础
    val context = LocalContext.current
    // Network calls started from click handlers run in this scope, so they are cancelled when the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Used both by the back arrow and by SimpleDialog, so a back press goes through the same
    // dispatcher that BackHandler listens on.
    val onBackPressedOwner = LocalOnBackPressedDispatcherOwner.current
    //endregion

    //region 下拉筛选控件
    val valid = remember { mutableStateOf(ValidModel.defList.first()) }
    //endregion

    //region 列表和页面状态
    val list = viewModel.list.collectAsState()
    // The true default means the normal loading footer shows until the view model reports
    // otherwise.
    val hasMore = viewModel.hasMore.collectAsState(true)
    // Computed only once. A null list means nothing has loaded yet, so the page starts as LOADING.
    // For example, coming back from edit with 5 held items starts on CONTENT, and an empty list
    // starts on EMPTY.
    val pageState = remember { mutableStateOf(list.value.let { (if (it == null) PageState.LOADING else if (it.isEmpty()) PageState.EMPTY else PageState.CONTENT).obtain() }) }
    // Shared by the LazyColumn, the back-to-top button and refreshData, which scrolls it to the
    // top.
    val state = rememberLazyListState()
    //endregion

    //region 加载弹窗或页面
    val loadingState = rememberLoadingState()
    // The same loadingState is handed to each list row, so rows can show this dialog.
    DefaultLoadingDialog(loadingState = loadingState)
    //endregion

    //region 提示消息模态窗
    val dialogState = rememberCommonShowState()
    // Placed first in composition so it can sit over the whole screen when shown through
    // dialogState.
    SimpleDialog(state = dialogState, dispatcherOwner = onBackPressedOwner)
    //endregion

    //region 搜索

    //是否打开搜索
    val showSearch = viewModel.showSearch.collectAsState(false)
    //搜索框内显示内容
    val keyword = remember { mutableStateOf(viewModel.keyword.value ?: "") }
    //输入控件
    val keyboardController = LocalSoftwareKeyboardController.current
    // Forced focus clearing is how the search field and dropdown field close the soft keyboard,
    // through their onFocusChanged handlers.
    val focusManager = LocalFocusManager.current
    // Lets the clear button and the search bar's entry effect move focus back into the search
    // field.
    val textFieldFocusRequester = remember { FocusRequester() }
    //退出搜索
    fun exit(temp:Unit){
        // Clears focus before hiding the bar, so onFocusChanged hides the keyboard while the field
        // is still composed.
        focusManager.clearFocus(force = true)
        // Both the typed text and the committed keyword are cleared, so reopening search starts
        // empty.
        keyword.value = ""
        // Clears the committed keyword; the local field text was cleared on the line above.
        viewModel.keyword.value = ""
        // Setting this to false swaps back to the normal top bar and disables BackHandler.
        viewModel.showSearch.value = false
        // Restores the paging position saved alongside listTemp, so that after leaving search,
        // load-more continues from where the unfiltered list stopped instead of from the search's
        // page count. It goes back before the list, since setting the list stores page in pageTemp.
        viewModel.page = viewModel.pageTemp.value.toInt()
        // Puts back the list held before searching, replacing search results in one step.
        viewModel.list.value = viewModel.listTemp.value
        // Set to true so load-more is allowed again after a search that ran out of pages.
        viewModel.hasMore.value = true
        // The page state is rebuilt from the restored list, because the search may have left it on
        // LOADING, ERROR or EMPTY.
        pageState.value = (if (viewModel.list.value.isNullOrEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
    }

    // Only active while searching, so back closes search first and only then leaves the screen.
    BackHandler(enabled = showSearch.value) {
        // Unit is passed only to satisfy exit's parameter.
        exit(temp = Unit)
    }
    //endregion

    //region 列表
    val refreshState = rememberUltraSwipeRefreshState()

    // Reloads the first page for the current filter and replaces the list. Called by the filter
    // controls, search submit, pull-to-refresh, error retry and the first-load effect.
    suspend fun refreshData(){
        // Reset before the request, so the footer leaves its no-more state even while the reload
        // is pending.
        viewModel.hasMore.value = true
        // Every refresh restarts paging at 1. After three load-mores the page goes from 4 back to
        // 1.
        viewModel.page = 1
        // Only the filter id is passed explicitly; the result is a Result handled in the two
        // branches below.
        viewModel.traceBase(valid = valid.value.id)
            .onFailure {
                // A failure replaces the whole content with the error layout, whose retry calls
                // refreshData again.
                pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                // Both branches must stop the indicator, or the pull header would keep spinning.
                refreshState.isRefreshing = false
            }
            .getOrNull()?.let {
                // An empty first page shows the empty state. Any items show content.
                pageState.value = (if (it.isEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
                // The indicator is stopped before the list is swapped in.
                refreshState.isRefreshing = false
                // Replaces the list rather than appending, because this is page 1.
                viewModel.list.value = it
                // Jumps to the top so the new first page is visible. This is a suspend call, which
                // is why refreshData is suspend.
                state.scrollToItem(0)
            }
    }

    // Fetches the next page and appends it, using the has-more flag to stop once a page comes back
    // empty.
    suspend fun loadMore(){
        // Reads the collected has-more value, so once a page comes back empty, later load-more
        // pulls do nothing.
        if (!hasMore.value) return
        // Shows the footer spinner when the call did not come from the swipe gesture itself.
        refreshState.isLoading = true
        // Advanced before the request. From page 2 this requests page 3.
        viewModel.page = viewModel.page.plus(1)
        // Uses the same filter as the refresh that loaded the earlier pages.
        viewModel.traceBase(valid = valid.value.id)
            .onFailure {
                // A load-more failure also switches the whole page to the error layout, not just
                // the footer.
                pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                // Stops the footer spinner on failure.
                refreshState.isLoading = false
            }
            .getOrNull()?.let {
                // Content is forced here, since appended pages never make the list empty.
                pageState.value = PageState.CONTENT.obtain()
                // Stops the footer spinner on success.
                refreshState.isLoading = false
                // An empty page marks the end. With 20 items, page 3 returning 0 sets this to
                // false, and the footer switches to DefaultNoMoreRefreshFooter.
                viewModel.hasMore.value = it.isNotEmpty()
                // Appends to the current list. If the list is still null, plus on null keeps it
                // null, so nothing is added.
                viewModel.list.value = list.value?.plus(elements = it)
            }
    }

    // Runs on first composition and again whenever the filter object changes.
    LaunchedEffect(key1 = valid.value) {
        // With search open and nothing typed, no load is made. This keeps the search view empty
        // until a keyword is submitted.
        if (showSearch.value && keyword.value.isEmpty()) return@LaunchedEffect
        // Only loads when the list is still null. A list already held in the view model is kept,
        // and filter changes refresh through their own click handlers.
        if (list.value == null){
            // Runs the first-page load, which sets the page state from LOADING to content, empty
            // or error.
            refreshData()
        }
    }
    //endregion

    //region 内容主体

    Scaffold(
        modifier = modifier,
        topBar = {
            AnimatedVisibility(
                visible = !showSearch.value,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The normal bar is shown while search is closed; the two bars cross-fade on
                // showSearch.
                TopAppBar(
                    title = {
                        PermissionTitle(permission = viewModel.permission)
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    navigationIcon = {
                        IconButton(
                            onClick = { onBackPressedOwner?.onBackPressedDispatcher?.onBackPressed() },
                        ) {
                            // Sends back through the dispatcher, so an enabled BackHandler sees it
                            // like a system back.
                            Icon(painter = painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
                        }
                    },
                    actions = {
                        if (viewModel.permission.curd?.contains("c") == true){
                            // The add button is shown only when the permission's curd string
                            // contains "c".
                            IconButton(
                                onClick = { nav2Add() },
                            ) {
                                // Draws the plus icon for the add button.
                                Icon(painter = painterResource(R.drawable.ic_baseline_add_24))
                            }
                        }
                        IconButton(
                            onClick = { viewModel.showSearch.value = true },
                        ) {
                            // Only sets the flag. The search bar's own LaunchedEffect then focuses
                            // the field and opens the keyboard.
                            Icon(painter = painterResource(R.drawable.ic_outline_search_24))
                        }
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(id = R.color.white))
                )
            }
            // 搜索栏
            AnimatedVisibility(
                visible = showSearch.value,
                enter = fadeIn() + slideInVertically { -it },
                exit = fadeOut() + slideOutVertically { -it },
            ) {
                // The search bar slides down from above its own height while the normal bar fades
                // out.
                TopAppBar(
                    title = {
                        // 搜索框
                        TextFieldCopy(
                            value = keyword.value,
                            onValueChange = { keyword.value = it },
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .fillMaxWidth()
                                .height(40.dp)
                                .focusRequester(focusRequester = textFieldFocusRequester)
                                .onFocusChanged {
                                    // Losing focus, including the forced clears elsewhere, is what
                                    // hides the keyboard.
                                    if (!it.isFocused) keyboardController?.hide()
                                },
                            placeholder = {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The placeholder is drawn as an icon and text row inside the
                                    // field.
                                    Icon(painter = painterResource(R.drawable.ic_outline_search_24), modifier = Modifier.size(18.dp), tint = colorResource(R.color.grey))
                                    // Placeholder text shown while the field is empty.
                                    Text("搜索", color = colorResource(R.color.grey), fontSize = 14.sp, textAlign = TextAlign.Center, lineHeight = 14.sp)
                                    // Pushes the icon and text to the start of the placeholder
                                    // row.
                                    Spacer(modifier = Modifier.weight(1.0f))
                                }
                            },
                            trailingIcon = {
                                if (keyword.value.isNotEmpty()){
                                    // Shown only while text is present. It clears both keywords
                                    // and shows an empty list as content instead of restoring
                                    // listTemp, so search stays open.
                                    IconButton(
                                        onClick = {
                                            keyword.value = ""
                                            viewModel.keyword.value = ""
                                            viewModel.list.value = emptyList()
                                            pageState.value = PageState.CONTENT.obtain()
                                            coroutineScope.launch {
                                                // Launched so that focus is requested after the
                                                // click has finished being handled.
                                                textFieldFocusRequester.requestFocus()
                                                // Reopens the keyboard so the user can type the next
                                                // keyword at once.
                                                keyboardController?.show()
                                            }
                                        },
                                    ) {
                                        // Draws the close icon of the clear button.
                                        Icon(painter = painterResource(R.drawable.ic_baseline_close_24), tint = colorResource(R.color.grey))
                                    }
                                }
                            },
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(
                                onSearch = {
                                    //强制关闭软件输入
                                    focusManager.clearFocus(force = true)
                                    viewModel.keyword.value = keyword.value
                                    pageState.value = PageState.LOADING.obtain()
                                    coroutineScope.launch {
                                        // Runs the first-page load with the keyword committed
                                        // above, so the LOADING state set just before is resolved
                                        // by refreshData.
                                        refreshData()
                                    }
                                }
                            ),
                            singleLine = true,
                            shape = CircleShape,
                            colors = TextFieldDefaults.textFieldColors(
                                backgroundColor = colorResource(id = R.color.carbon_grey_200),
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                            ),
                            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    actions = {
                        Text(
                            text = "取消",
                            modifier = Modifier
                                .minimumInteractiveComponentSize()
                                .clickableNoRipple { exit(temp = Unit) },
                            color = colorResource(id = R.color.grey_v1),
                            fontFamily = FontFamily(getFontIconfont(context)),
                        )
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(id = R.color.white))
                )

                // Keyed on Unit inside the animated content, so it runs each time the search bar
                // enters composition.
                LaunchedEffect(key1 = Unit) {
                    // Focus is requested first, so the keyboard has a field to type into.
                    textFieldFocusRequester.requestFocus()
                    // Shows the keyboard once the search field holds focus.
                    keyboardController?.show()
                }
            }
        },
        content = {padding ->
            WaitLoginScreen(
                modifier = Modifier
                    .padding(paddingValues = padding)
                    .fillMaxSize(),
            ) {
                // The filter row sits above the state layout, which takes the remaining height
                // through weight.
                Column(
                    modifier = Modifier
                ) {

                    // 顶部控件
                    ListItem(
                        modifier = Modifier,
                        headlineContent = {
                            val halfScreenWidth = LocalConfiguration.current.screenWidthDp / 2
                            Row(
                                modifier = Modifier
                                    .height(height = 48.dp)
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                                verticalAlignment = Alignment.Top,
                            ) {
                                // The filter takes the full row width through weight 1f.
                                Box(
                                    modifier = Modifier.weight(1f),
                                    contentAlignment = Alignment.TopStart,
                                ) {
                                    // Lets the arrow button open the menu by focusing the
                                    // read-only field.
                                    val focusRequester = remember { FocusRequester() }
                                    // This menu-open state shadows the outer list state by name
                                    // but is separate from it.
                                    val state = rememberCommonShowState()
                                    // Turns the arrow upside down while the menu is open and
                                    // animates it back when closed.
                                    val arrowIconRotate = animateFloatAsState(targetValue = if (state.show) -180f else 0f)
                                    // 输入框尺寸，用于下拉菜单宽度
                                    val textFieldSize = remember { mutableStateOf<IntSize?>(null) }
                                    // The field always shows the selected entry's name; typing is
                                    // blocked by readOnly.
                                    val textName = valid.value.name
                                    // 下拉控件
                                    OutlinedTextFieldM3Copy(
                                        value = textName,
                                        onValueChange = { },
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .onSizeChanged { textFieldSize.value = it }
                                            .focusRequester(focusRequester = focusRequester)
                                            .onFocusChanged {
                                                // Gaining focus opens the menu. That is why
                                                // dismissing the menu must clear focus, or a second
                                                // tap would not reopen it.
                                                if (it.hasFocus) state.show = true
                                                // Hides the keyboard when the field loses focus.
                                                if (!it.isFocused) keyboardController?.hide()
                                            },
                                        readOnly = true,
                                        label = {
                                            Text("状态", modifier = Modifier.border(width = 1.dp, color = colorResource(R.color.grey_v2), shape = CircleShape).padding(horizontal = 5.dp, vertical = 1.dp), fontSize = 12.sp)
                                        },
                                        placeholder = { Text("请选择") },
                                        trailingIcon = {
                                            Crossfade(targetState = valid.value.id == null || state.show) {
                                                // Shows the dropdown arrow when no id is chosen or
                                                // the menu is open. Otherwise it shows a close
                                                // button that resets the filter.
                                                if (it){
                                                    // Requesting focus opens the menu through
                                                    // onFocusChanged.
                                                    IconButton(
                                                        onClick = { focusRequester.requestFocus() },
                                                    ) {
                                                        // Rotated by the animated value, so it points up
                                                        // while the menu is open.
                                                        Icon(
                                                            painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                                                            modifier = Modifier
                                                                .rotate(arrowIconRotate.value),
                                                        )
                                                    }
                                                }else{
                                                    // Resets to the first defList entry and reloads,
                                                    // without opening the menu.
                                                    IconButton(
                                                        onClick = {
                                                            valid.value = ValidModel.defList.first()
                                                            coroutineScope.launch {
                                                                // Reloads at once instead of waiting for the
                                                                // LaunchedEffect, which only loads when the list is
                                                                // null.
                                                                refreshData()
                                                            }
                                                        },
                                                    ) {
                                                        // The close icon shares the arrow's rotation value
                                                        // and is drawn at 16dp.
                                                        Icon(
                                                            painter = painterResource(id = R.drawable.ic_baseline_close_24),
                                                            modifier = Modifier
                                                                .rotate(arrowIconRotate.value)
                                                                .size(16.dp),
                                                        )
                                                    }
                                                }
                                            }
                                        },
                                        colors = OutlinedTextFieldDefaults.colors(
                                            unfocusedTextColor = if (valid.value.id == null) Color.Unspecified else colorResource(id = R.color.green_v5),
                                            unfocusedLabelColor = if (valid.value.id == null) Color.Unspecified else colorResource(id = R.color.green_v5),
                                            unfocusedBorderColor = if (valid.value.id == null) Color.Unspecified else colorResource(id = R.color.green_v5),
                                        ),
                                        contentPadding = OutlinedTextFieldDefaults.contentPadding(top = 10.dp, bottom = 10.dp),
                                    )
                                    // 下拉菜单
                                    DropdownMenu(
                                        expanded = state.show,
                                        onDismissRequest = {
                                            state.show = false
                                            //强制关闭软件输入
                                            focusManager.clearFocus(force = true)
                                        },
                                        modifier = Modifier
                                            .width(textFieldSize.value?.width?.pxToDp() ?: 0.dp),
                                        shape = RoundedCornerShape(5.dp),
                                        containerColor = colorResource(id = R.color.white),
                                        border = BorderStroke(1.dp, colorResource(id = R.color.grey_v2)),
                                    ) {
                                        // Lists every defList entry. The selected one, matched by
                                        // id, gets a tinted background and a visible check.
                                        ValidModel.defList
                                            .forEach {
                                                // Label shown for this entry.
                                                val text = it.name
                                                // Picking an item sets the filter, clears focus so
                                                // the field can reopen the menu later, closes the
                                                // menu and reloads.
                                                DropdownMenuItem(
                                                    text = { Text(text = text) },
                                                    onClick = {
                                                        valid.value = it
                                                        //强制关闭软件输入
                                                        focusManager.clearFocus(force = true)
                                                        state.show = false
                                                        coroutineScope.launch {
                                                            // Reloads for the picked filter, even when the same
                                                            // entry is picked again.
                                                            refreshData()
                                                        }
                                                    },
                                                    modifier = Modifier
                                                        .background(
                                                            color = if (valid.value.id == it.id) colorResource(id = R.color.green_v5).copy(alpha = 0.1f)
                                                            else colorResource(id = R.color.white)
                                                        ),
                                                    trailingIcon = {
                                                        Icon(
                                                            painter = painterResource(id = R.drawable.ic_baseline_check_24),
                                                            modifier = Modifier
                                                                .alpha(if (valid.value.id == it.id) 1f else 0f),
                                                            tint = colorResource(id = R.color.green_v5),
                                                        )
                                                    },
                                                )
                                            }

                                    }
                                }
                            }
                        },
                    )

                    // Switches between loading, empty, error and content from pageState. The
                    // lambda is the retry action.
                    DefaultStateLayout(
                        Modifier
                            .weight(1f),
                        pageState.value,
                        {
                            // Retry reloads from the first page.
                            coroutineScope.launch {
                                // Runs the first-page reload for the retry.
                                refreshData()
                            }
                        },
                    ) {
                        // Shares the list state, so the back-to-top button can scroll the same
                        // LazyColumn.
                        BoxWithBackToTopButton(
                            lazyListState = state,
                        ) {
                            // 内容
                            UltraSwipeRefresh(
                                state = refreshState,
                                onRefresh = {
                                    refreshState.isRefreshing = true
                                    coroutineScope.launch {
                                        // The refreshing flag is set before the call, and
                                        // refreshData clears it in both result branches.
                                        refreshData()
                                    }
                                },
                                onLoadMore = {
                                    coroutineScope.launch {
                                        // The has-more check inside loadMore stops extra requests
                                        // once the end is reached.
                                        loadMore()
                                    }
                                },
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(color = colorResource(id = R.color.grey_v2)),
                                // 搜索中且未输入关键字时不允许下拉刷新
                                refreshEnabled = !showSearch.value || keyword.value.isNotEmpty(),
                                loadMoreEnabled = true,
                                headerIndicator = {
                                    ClassicRefreshHeader(it)
                                },
                                footerIndicator = {
                                    if (hasMore.value){
                                        // Normal loading footer while more pages may exist.
                                        ClassicRefreshFooter(it)
                                    }else{
                                        // Shown once a load-more returns an empty page.
                                        DefaultNoMoreRefreshFooter()
                                    }
                                },
                            ) {
                                // The 90dp bottom padding keeps the last row clear of the
                                // back-to-top button area, and rows are split by 1dp gaps.
                                LazyColumn(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(color = colorResource(id = R.color.grey_v2)),
                                    state = state,
                                    contentPadding = PaddingValues(bottom = 90.dp),
                                    verticalArrangement = Arrangement.spacedBy(1.dp),
                                ) {
                                    // A null list draws no rows; the state layout handles the
                                    // LOADING case.
                                    items(
                                        items = list.value ?: emptyList(),
                                        key = { "${it.id}_${it.valid}" },
                                    ) { item ->
                                        var expanded by remember { mutableStateOf(false) }
                                        // The item is wrapped in a one-element list, and the
                                        // returned content is invoked with this item scope and
                                        // index 0, its only index. The edit callback forwards the
                                        // id of what the row reports.
                                        TraceBaseListItemContent(listOf(item), { nav2Edit(it.id) }, coroutineScope, loadingState, viewModel)(this, 0)

                                    }
                                }
                            }
                        }

                    }
                }

            }
        }
    )
    //endregion
}
