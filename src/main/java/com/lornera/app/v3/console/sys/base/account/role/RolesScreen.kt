/*
 * Shows the console's role list with paging, keyword search and per-role enable switches, and
 * hosts a nested navigation graph that leads from that list to the role editor. RolesScreen owns a
 * NavController whose start destination is the list, and the list's add and edit callbacks push
 * RoleEditScreenDest either without or with a role id. RoleListScreen keeps the list, page, paging
 * flag, keyword, search flag and the saved list in RolesViewModel, while page state, refresh
 * indicators and the typed search text live in remembered composition state. First load,
 * pull-to-refresh, retry and keyword search all run refreshData, and scrolling to the end runs
 * loadMore, both calling consoleRoleTress and writing its result into viewModel.list.
 */
package com.lornera.app.v3.console.sys.base.account.role

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.TextFieldDefaults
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.toRoute
import androidx.navigation.compose.rememberNavController
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ro.UpdateRoleTreeInfoStatus
import com.lornera.app.v3.console.ConsoleViewModel
import com.lornera.app.v3.console.PermissionTitle
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.TextFieldCopy
import com.lornera.app.v3.helper.WaitLoginScreen
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.composableDef
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontIconfont
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

@Composable
fun RolesScreen(
    modifier: Modifier = Modifier,
    viewModel: RolesViewModel = activityViewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // The controller is remembered in this composable, so this screen has its own back stack that
    // starts at the list and is separate from any outer navigation.
    val controller = rememberNavController()
    NavHost(navController = controller, startDestination = RoleListScreenDest) {
        composableDef<RoleListScreenDest> {
            // nav2RoleAdd pushes the edit destination with its default arguments, and nav2RoleEdit
            // passes the tapped role's id, so one editor screen serves both adding and editing.
            RoleListScreen(
                nav2RoleAdd = {
                    controller.navigate(RoleEditScreenDest())
                },
                nav2RoleEdit = {
                    controller.navigate(RoleEditScreenDest(it))
                },
            )
        }

        composableDef<RoleEditScreenDest> {
            // toRoute rebuilds the typed destination from the back-stack entry's arguments, so the
            // editor receives the id given by nav2RoleEdit, or the default when adding.
            RoleEditScreen(it.toRoute<RoleEditScreenDest>())
        }
    }
}

/**
 * Renders the role list and wires refresh, load-more, search and switch actions to RolesViewModel;
 * navigation is left to the two callbacks supplied by the host NavHost.
 */
@Composable
fun RoleListScreen(
    modifier: Modifier = Modifier,
    viewModel: RolesViewModel = activityViewModel(),
    consoleViewModel: ConsoleViewModel = viewModel(),
    nav2RoleAdd: () -> Unit,
    nav2RoleEdit: (id: Int) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // A null list means nothing has been loaded yet, which is what the initial page state and the
    // first-load effect below both test.
    val list by viewModel.list.collectAsState()
    // Starts as true until the flow emits, so the load-more footer is shown before the first
    // answer arrives.
    val hasMore by viewModel.hasMore.collectAsState(true)
    // Computed only once, at first composition; after that every change of page state is set
    // explicitly by the handlers. For example, a list of three roles already held in the view
    // model starts in CONTENT, and no first request is made.
    var stateData by remember {
        mutableStateOf(
            when {
                list == null -> obtain(PageState.LOADING)
                list?.isNotEmpty() == true -> obtain(PageState.CONTENT)
                else -> obtain(PageState.EMPTY)
            }
        )
    }
    // Shared by the LazyColumn, the back-to-top button and refreshData, which scrolls it back to
    // the first item after a reload.
    val lazyListState = rememberLazyListState()
    val loadingState = rememberLoadingState()
    // The dialog follows loadingState.show, which roleTreeStatus raises and lowers around each
    // status request.
    DefaultLoadingDialog(loadingState)

    val showSearch by viewModel.showSearch.collectAsState(false)
    // The field edits this local copy, which is copied into viewModel.keyword only on the keyboard
    // search action, so typing alone starts no request; a null keyword gives an empty field.
    var keywordSearch by remember { mutableStateOf(viewModel.keyword.value ?: "") }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester is attached to the search field and used both by the effect
    // that opens search and by the clear button.
    val focusRequester = remember { FocusRequester() }

    // Leaving search restores the list and page saved before searching
    BackHandler(enabled = showSearch) {
        // Clearing focus also hides the keyboard through the field's onFocusChanged handler.
        focusManager.clearFocus(true)
        keywordSearch = ""
        viewModel.keyword.value = ""
        viewModel.showSearch.value = false
        // listTemp and pageTemp hold the list and page to restore, so the browsing position comes
        // back without a new request. The page state is read from listTemp, as the collected list
        // still holds the search result here. The page goes back before the list, since setting
        // the list stores the current page in pageTemp.
        viewModel.page = viewModel.pageTemp.value
        viewModel.list.value = viewModel.listTemp.value
        // hasMore is set back to true whatever the search left it as, so loading more can go on
        // from the restored page.
        viewModel.hasMore.value = true
        stateData = obtain(if (!viewModel.listTemp.value.isNullOrEmpty()) PageState.CONTENT else PageState.EMPTY)
    }

    val refreshState = rememberUltraSwipeRefreshState()

    // Reloads from the first page: on success the result replaces the list and the view returns to
    // the top; on failure the whole page switches to the error layout with the failure message.
    // Both branches end the pull-to-refresh indicator.
    suspend fun refreshData() {
        // Reset first, so paging works again after an earlier request had turned hasMore off.
        viewModel.hasMore.value = true
        // Set before the request, so any read of page while it runs sees the first page.
        viewModel.page = 1
        viewModel.consoleRoleTress().onFailure {
            stateData = obtain(PageState.ERROR, StateData.defaultErrorData(it.message))
            refreshState.isRefreshing = false
        }.onSuccess {
            stateData = obtain(if (!it.isNullOrEmpty()) PageState.CONTENT else PageState.EMPTY)
            refreshState.isRefreshing = false
            viewModel.list.value = it
            // Runs after the new list is set, so a refreshed or searched result is shown from its
            // first item.
            lazyListState.scrollToItem(0)
        }
    }

    // Asks for the next page and appends it. For example, with page 2 loaded, a call sets page 3;
    // if that returns empty, hasMore becomes false, the list keeps its items, the footer switches
    // to the no-more footer, and later calls return at the guard.
    suspend fun loadMore() {
        // The guard reads the collected hasMore, so it follows the last value seen in composition.
        if (!hasMore) return
        refreshState.isLoading = true
        viewModel.page = viewModel.page + 1
        viewModel.consoleRoleTress().onFailure {
            stateData = obtain(PageState.ERROR, StateData.defaultErrorData(it.message))
            refreshState.isLoading = false
        }.onSuccess {
            stateData = obtain(PageState.CONTENT)
            refreshState.isLoading = false
            // Paging stops at the first null or empty page.
            viewModel.hasMore.value = !it.isNullOrEmpty()
            // Appends to the collected list, taking a null page as empty; if the list itself is
            // still null, the result stays null.
            viewModel.list.value = list?.plus(it ?: emptyList())
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
            AnimatedVisibility(
                visible = !showSearch,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Shown only while search is closed; the two AnimatedVisibility blocks swap this
                // bar with the search bar. Its navigation button sends a back press through the
                // activity dispatcher rather than popping the controller, so whichever enabled
                // back callback is on top handles it.
                TopAppBar(
                    title = {
                        PermissionTitle(viewModel.permission)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        IconButton(onClick = {
                            onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                        }) {
                            FontIcon("")
                        }
                    },
                    actions = {
                        if (viewModel.permission.curd?.contains("c") == true) {
                            IconButton(onClick = { nav2RoleAdd() }) {
                                FontIcon("")
                            }
                        }

                        IconButton(onClick = {
                            viewModel.showSearch.value = true
                        }) {
                            FontIcon("")
                        }
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(R.color.white)),
                )
            }

            AnimatedVisibility(
                visible = showSearch,
                enter = fadeIn() + slideInVertically { -it },
                exit = fadeOut() + slideOutVertically { -it },
            ) {
                // The search bar: an input field plus a text action that closes search, with focus
                // and keyboard requested by the effect at the end of this block.
                TopAppBar(
                    title = {
                        TextFieldCopy(
                            value = keywordSearch,
                            onValueChange = { keywordSearch = it },
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .fillMaxWidth()
                                .height(40.dp)
                                .focusRequester(focusRequester)
                                .onFocusChanged {
                                    // Any clearFocus call elsewhere also closes the keyboard
                                    // through this handler.
                                    if (!it.isFocused) keyboardController?.hide()
                                },
                            placeholder = { Text(stringResource(R.string.type_to_search)) },
                            trailingIcon = {
                                if (keywordSearch.isNotEmpty()) {
                                    // Clearing empties both the keyword and the shown list but
                                    // keeps search open in CONTENT with no rows, then gives focus
                                    // and the keyboard back to the field for a new query.
                                    IconButton(onClick = {
                                        keywordSearch = ""
                                        viewModel.keyword.value = ""
                                        viewModel.list.value = emptyList()
                                        stateData = obtain(PageState.CONTENT)
                                        scope.launch {
                                            focusRequester.requestFocus()
                                            keyboardController?.show()
                                        }
                                    }) {
                                        FontIcon("")
                                    }
                                }
                            },
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(onSearch = {
                                focusManager.clearFocus(true)
                                viewModel.keyword.value = keywordSearch
                                stateData = obtain(PageState.LOADING)
                                scope.launch {
                                    // Search reuses refreshData, so a keyword query starts at page
                                    // 1 with hasMore on, and its result replaces the list shown.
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
                                    // Repeats the BackHandler body step for step, page before list
                                    // included; the two exits from search must be kept alike.
                                    focusManager.clearFocus(true)
                                    keywordSearch = ""
                                    viewModel.keyword.value = ""
                                    viewModel.showSearch.value = false
                                    viewModel.page = viewModel.pageTemp.value
                                    viewModel.list.value = viewModel.listTemp.value
                                    viewModel.hasMore.value = true
                                    stateData = obtain(if (!viewModel.listTemp.value.isNullOrEmpty()) PageState.CONTENT else PageState.EMPTY)
                                },
                            color = colorResource(R.color.grey_v1),
                            fontFamily = FontFamily(getFontIconfont(context)),
                        )
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(R.color.white)),
                )

                // AnimatedVisibility removes its content once hidden, so this effect starts again
                // each time the search bar opens and focuses the field with the keyboard up.
                LaunchedEffect(Unit) {
                    focusRequester.requestFocus()
                    keyboardController?.show()
                }
            }
        },
    ) { paddingValues ->
        WaitLoginScreen(modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
        ) {
            LaunchedEffect(Unit) {
                // Loads only when nothing is held yet; a list kept in the view model is shown as
                // it is.
                if (list == null) refreshData()
            }

            // stateData chooses which layout DefaultStateLayout shows; the lambda given here
            // reloads from the first page.
            DefaultStateLayout(Modifier.fillMaxSize(), stateData, {
                scope.launch {
                    refreshData()
                }
            }) {
                BoxWithBackToTopButton(lazyListState) {
                    // onRefresh raises isRefreshing itself before starting refreshData, which
                    // lowers it on success or failure.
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
                                // Load-more is always enabled at this level; loadMore returns
                                // early once hasMore is false.
                                loadMore()
                            }
                        },
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(R.color.grey_v2)),
                        // While searching, pull-to-refresh is only available once a keyword is entered
                        refreshEnabled = !showSearch || keywordSearch.isNotEmpty(),
                        loadMoreEnabled = true,
                        headerIndicator = {
                            ClassicRefreshHeader(it)
                        },
                        footerIndicator = {
                            if (hasMore) {
                                // The footer follows hasMore: the loading footer while more pages
                                // may follow, the no-more footer after an empty page.
                                ClassicRefreshFooter(it)
                            } else {
                                DefaultNoMoreRefreshFooter()
                            }
                        },
                    ) {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(R.color.grey_v2))
                                .pointerInput(Unit) {
                                    // A tap on the list hides the keyboard but keeps focus, so the
                                    // typed keyword stays in the field.
                                    detectTapGestures {
                                        keyboardController?.hide()
                                    }
                                },
                            state = lazyListState,
                            contentPadding = PaddingValues(bottom = 90.dp),
                            verticalArrangement = Arrangement.spacedBy(1.dp),
                        ) {
                            // The key joins id and valid, so when a reload brings a role with
                            // another valid value its row gets a new key and checked is rebuilt
                            // from the new item. For example, role 7 turns from key "7-1" into
                            // "7-0", and its switch starts unchecked.
                            items(list ?: emptyList(), key = { "${it.id}-${it.valid}" }) { item ->
                                var checked by remember { mutableStateOf(item.valid == 1) }

                                // Sends the new valid value with the loading dialog shown. On
                                // failure the switch goes back to the item's stored value; on
                                // success the switch and the item both take the value that comes
                                // back.
                                suspend fun roleTreeStatus(valid: Int) {
                                    loadingState.show = true
                                    val result = viewModel.consoleRoleTreeStatus(item.id, UpdateRoleTreeInfoStatus(valid))
                                    loadingState.show = false
                                    result.onFailure {
                                        // For example, with item.valid 1, turning the switch off
                                        // shows it unchecked at once; if the request then fails,
                                        // it is checked again.
                                        checked = item.valid == 1
                                        ToastUtil.showToast(it.message)
                                    }
                                    result.onSuccess {
                                        // The toast text is chosen by whether the returned valid
                                        // is 1.
                                        ToastUtil.showToast("已" + if (it?.valid!! == 1) "启用" else "禁用")
                                        checked = it.valid == 1
                                        // valid is written into the item in place, so the list
                                        // keeps the new value without a new list and later
                                        // failures go back to it.
                                        item.valid = it.valid
                                    }
                                }

                                // The switch moves at once and then sends its request; editing
                                // passes the role's id to the host.
                                AppPermissionHelper.RoleItem(
                                    item = item,
                                    checked = checked,
                                    onCheckedChange = {
                                        checked = it
                                        scope.launch {
                                            roleTreeStatus(if (it) 1 else 0)
                                        }
                                    },
                                    navFixRole = {
                                        nav2RoleEdit(item.id)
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
