/*
 * Renders a searchable, paginated package list whose rows, paging flag and search state all live
 * in PackagesViewModel LiveData. The rows in model.list decide the page state (loading, empty or
 * content), and the list is drawn inside a pull-to-refresh layout. Two top bars, a normal one and
 * a search one, take turns according to model.showSearch. The keyword is held both in local state
 * and in model.keyword, and model.isSearch records whether the rows shown are filtered. Each
 * search, refresh, retry or exit from search ends in getPackages(page 1, isRefresh true) with the
 * matching search flag, while paging calls it with isRefresh false.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.console.PermissionTitle
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.WaitLoginScreen
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.model.api.console.ValidModel
import com.alrezo.tornado.model.api.console.allPackageLevel
import com.alrezo.tornado.model.api.console.getPackageLevel
import com.zj.statelayout.PageState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * nav2RoleAdd is only reachable from the Add action, which is shown only when the permission's
 * curd string contains "c"; nav2RoleEdit is passed unchanged to PackageList.
 */
@Composable
fun PackagesListScreen(
    modifier: Modifier = Modifier,
    model: PackagesViewModel = activityViewModel(),
    nav2RoleAdd: () -> Unit,
    nav2RoleEdit: (Int) -> Unit,
) {
    val mContext = LocalContext.current
    val scope = rememberCoroutineScope()
    val distributions by model.distributions.observeAsState()
    val data by model.list.observeAsState()
    // The initial value true lets PackageList treat the list as having more pages until the model
    // first emits hasMore.
    val hasMoreData by model.hasMore.observeAsState(true)
    // Both selections start at the first entry of their lists, so first() needs allPackageLevel
    // and ValidModel.defList to be non-empty; a tapped row's updateWidgetState and the AddAppRole
    // callbacks overwrite them later.
    var selectedLevel by remember {
        mutableStateOf(allPackageLevel.first())
    }
    var selectedValid by remember {
        mutableStateOf(ValidModel.defList.first())
    }
    // The page state is computed from whatever the list holds (null means loading, non-empty
    // means content, empty means empty) and recomputed whenever data changes; other transitions
    // assign stateData explicitly.
    var stateData by remember(data) {
        mutableStateOf(
            when {
                data == null -> {
                    PageState.LOADING.obtain()
                }

                data?.isNotEmpty() == true -> {
                    PageState.CONTENT.obtain()
                }

                else -> {
                    PageState.EMPTY.obtain()
                }
            },
        )
    }
    // One list state is shared by PackageList and by the scrollToItem(0) calls in search and
    // pull-to-refresh, so both of those reset the visible list to its top.
    val listState = rememberLazyListState()

    // The dialog is shown only by a manual pull-to-refresh outside search mode.
    val dialogState = rememberLoadingState()
    DefaultLoadingDialog(state = dialogState)
    val showSearchField by model.showSearch.observeAsState(false)
    var keyword by remember {
        // The local keyword is seeded from model.keyword only once, because remember has no key;
        // after that the two stay in step only because onStateChange and the back handler write
        // both.
        mutableStateOf(model.keyword.value ?: "")
    }
    val imm = LocalSoftwareKeyboardController.current
    val manager = LocalFocusManager.current
    //焦点请求
    var focusRequester = remember { FocusRequester() }
    // 获取 UltraSwipeRefresh 的状态
    val ultraSwipeRefreshState = rememberUltraSwipeRefreshState()
    // 当输入框显示时监听返回事件
    BackHandler(
        enabled = showSearchField,
        onBack = {
            when {
                // Worked example: with "abc" typed, the first back press runs the else branch and
                // only clears the text; a second press finds the keyword empty, closes the search
                // bar and, if filtered rows were showing, reloads page 1 unfiltered.
                keyword.isEmpty() -> {
                    model.showSearch.value = false
                    // 如果搜索框处于搜索状态，返回时现实面板
                    if (model.isSearch.value == true) {
                        model.isSearch.value = false
                        model.keyword.value = ""
                        // Leaving search mode refetches page 1 so the unfiltered rows replace
                        // the search results.
                        model.getPackages(
                            _page = 1,
                            isRefresh = true,
                            isSearch = false,
                        )
                    }
                }

                else -> {
                    // isSearch is not reset here, so the search bar stays open and search mode
                    // continues with an empty keyword.
                    keyword = ""
                    model.keyword.value = ""
                    // A refetch happens only when nothing is loaded; otherwise the existing rows
                    // are kept and only the page state is forced back to CONTENT.
                    if (data.isNullOrEmpty()) model.getPackages(
                        _page = 1,
                        isRefresh = true,
                        isSearch = false,
                    ) else {
                        // This manual assignment lasts only until data changes, because
                        // remember(data) then recomputes stateData from the new rows.
                        stateData = PageState.CONTENT.obtain()
                    }
                    manager.clearFocus(true)
                }
            }
        },
    )
    // The two AnimatedVisibility top bars use opposite visible flags, so once the animations
    // finish exactly one of them is visible.
    Scaffold(
        modifier = modifier,
        topBar = {
            val dispatcher = LocalOnBackPressedDispatcherOwner.current
            // 动画显示或隐藏 TopAppBar
            AnimatedVisibility(
                visible = !showSearchField,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                TopAppBar(
                    modifier = Modifier
                        .fillMaxWidth(),
                    title = {
                        PermissionTitle(permission = model.permission)
                    },
                    navigationIcon = {
                        IconButton(onClick = {
                            dispatcher?.onBackPressedDispatcher?.onBackPressed()
                        }) {
                            Icon(
                                imageVector = Icons.Default.ArrowBack,
                                contentDescription = stringResource(id = R.string.backspace),
                            )
                        }
                    },
                    actions = {
                        model.permission.curd?.let {
                            // A null curd string shows no Add button at all, the same as a string
                            // without "c".
                            if (it.contains("c")) {
                                IconButton(onClick = { nav2RoleAdd() }) {
                                    Icon(
                                        imageVector = Icons.Default.Add,
                                        contentDescription = null,
                                    )
                                }
                            }
                        }
                        IconButton(onClick = { model.showSearch.value = true }) {
                            // The search button only flips model.showSearch; the animated swap of
                            // the top bars and the enabling of the BackHandler both follow from
                            // that one value.
                            Icon(
                                imageVector = Icons.Default.Search,
                                contentDescription = null,
                            )
                        }
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(
                        scrolledContainerColor = colorResource(id = R.color.white),
                    ),
                )
            }
            // 动画显示或隐藏搜索框
            AnimatedVisibility(
                visible = showSearchField,
                enter = fadeIn() + slideInVertically { -it },
                exit = fadeOut() + slideOutVertically { -it },
            ) {
                // Typing updates local and model keyword on every change, but nothing is fetched
                // until the search action is clicked.
                TopAppBar(
                    title = {
                        SearchView(
                            state = keyword,
                            onStateChange = {
                                keyword = it
                                model.keyword.value = keyword
                            },
                            hint = stringResource(id = R.string.hint_search),
                            modifier = Modifier
                                .fillMaxWidth(),
                            textStyle = TextStyle.Default.copy(fontSize = 18.sp),
                            onSearchClick = {
                                if (keyword.isNotEmpty()) {
                                    // isSearch and keyword are written to the model before
                                    // getPackages is called, so the model's search state is
                                    // already set when the request starts.
                                    model.isSearch.value = true
                                    model.keyword.value = keyword
                                    // Scrolling to the top is skipped while nothing has loaded
                                    // yet, since data is still null then.
                                    data?.let {
                                        scope.launch { listState.scrollToItem(0) }
                                    }
                                    model.getPackages(
                                        _page = 1,
                                        isRefresh = true,
                                        isSearch = true,
                                    )
                                    // The keyboard is hidden and focus is forced off only after a
                                    // real search; an empty search just closes the bar.
                                    imm?.hide()
                                    manager.clearFocus(true)
                                }
                                // 隐藏输入框和残留操作
                                model.showSearch.value = false
                            },
                            onClearClick = {
                                imm?.hide()
                                manager.clearFocus(force = true)
                                model.showSearch.value = false
                                // 如果搜索框处于搜索状态
                                when (model.isSearch.value) {
                                    // Clearing while filtered rows are shown leaves search mode
                                    // and reloads page 1 unfiltered; if no search was run, closing
                                    // the bar is the only effect.
                                    true -> {
                                        model.isSearch.value = false
                                        model.keyword.value = ""
                                        model.getPackages(
                                            _page = 1,
                                            isRefresh = true,
                                            isSearch = false,
                                        )
                                    }

                                    else -> {
                                        // nothing
                                    }
                                }
                            },
                            focusRequester = focusRequester,
                        )
                    },
                    navigationIcon = {
                        val dispatcher = LocalOnBackPressedDispatcherOwner.current
                        IconButton(onClick = {
                            dispatcher?.onBackPressedDispatcher?.onBackPressed()
                        }) {
                            // This arrow also dispatches a back press, but the search bar is
                            // visible here, so the enabled BackHandler takes it and applies the
                            // two-step keyword and close logic.
                            Icon(
                                imageVector = Icons.Default.ArrowBack,
                                contentDescription = stringResource(id = R.string.backspace),
                            )
                        }
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = colorResource(id = R.color.white),
                    ),
                )
            }
        },
    ) {
        // Scaffold padding is applied to the WaitLoginScreen, so the list starts below whichever
        // top bar is showing.
        WaitLoginScreen(
            modifier = Modifier
                .padding(it)
                .fillMaxSize(),
            content = {
                val context = LocalContext.current
                Column(
                    modifier = Modifier
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The Spacer reserves status-bar height at the top of the column, in addition
                    // to the Scaffold padding above it.
                    Spacer(modifier = Modifier.windowInsetsTopHeight(insets = WindowInsets.statusBars))
                    var canRefresh by remember { mutableStateOf(true) }
                    // Two refresh callbacks exist: the indicator's onRefresh and the layout's own
                    // onRefresh, each calling getPackages for page 1 with the current search flag.
                    UltraSwipeRefresh(
                        state = ultraSwipeRefreshState,
                        indicator = {
                            Indicator(
                                modifier = Modifier
                                    .align(Alignment.Center),
                                state = ultraSwipeRefreshState,
                                page = it,
                                onRefresh = {
                                    model.getPackages(
                                        _page = 1,
                                        isRefresh = true,
                                        isSearch = model.isSearch.value!!,
                                    )
                                    scope.launch {
                                        // The refreshing flag is cleared 3000 ms after the request
                                        // is sent, whether or not the fetch has finished by then.
                                        delay(3000)
                                        ultraSwipeRefreshState.isRefreshing = false
                                    }
                                },
                            )
                        },
                        swipeEnabled = canRefresh, /* The case where UltraSwipeRefresh nested UltraSwipeRefresh. */
                        // set the height of the refresh layout.
                        refreshHeight = 110.dp,
                        // 如果全屏则请使用这个
                        modifier = Modifier,
                        onRefresh = {
                            when {
                                // Pull-to-refresh needs "r" in the permission's curd string;
                                // without it a toast is shown and isRefreshing is reset at once,
                                // so the indicator does not stay in the refreshing state.
                                model.permission.curd?.contains("r") == true -> {
                                    data?.let {
                                        scope.launch { listState.scrollToItem(0) }
                                    }
                                    model.getPackages(
                                        _page = 1,
                                        isRefresh = true,
                                        model.isSearch.value!!,
                                    )
                                    // The loading dialog appears only for unfiltered refreshes, so
                                    // refreshing search results shows just the swipe indicator.
                                    if (!model.isSearch.value!!) dialogState.show()
                                }

                                else -> {
                                    MsgToast.show(context, context.getString(R.string.permission_denied))
                                    ultraSwipeRefreshState.isRefreshing = false
                                }
                            }
                        },
                    ) {
                        // Rendering follows stateData rather than data directly, so a manual
                        // CONTENT assignment from the back handler takes effect without new rows.
                        when (val state = stateData.state) {
                            PageState.EMPTY -> {
                                EmptyScreen(title = stringResource(id = R.string.no_data))
                            }

                            // Retry keeps the current search mode and reloads page 1 as a refresh.
                            PageState.ERROR -> {
                                EmptyScreen(
                                    title = stringResource(id = R.string.no_network),
                                    icon = Icons.Default.WifiOff,
                                ) { model.getPackages(1, true, model.isSearch.value!!) }
                            }

                            // LOADING is the state computed while the list LiveData is still null.
                            PageState.LOADING -> {
                                LoadingLayout()
                            }

                            PageState.CONTENT -> {
                                // CONTENT is only computed, or assigned by the back handler, when
                                // data is non-null, which is what data!! here relies on; loadMore
                                // is the only getPackages call in this file with isRefresh false,
                                // and the page number comes from PackageList; updateWidgetState
                                // reads the row at position.inverse(), copies its level and valid
                                // into the selections, with a null valid becoming "always", then
                                // updates the model's widget state and sets curModule to
                                // MODULE_TANENT_PACKAGE.
                                PackageList(
                                    isSearch = model.isSearch.value!!,
                                    state = listState,
                                    modifier = Modifier,
                                    data = data!!,
                                    nav2RoleEdit = nav2RoleEdit,
                                    isFool = state == PageState.LOADING &&
                                        ultraSwipeRefreshState.swipeState ==
                                        SwipeState.IDLE,
                                    updateWidgetState = { position ->
                                        selectedLevel = getPackageLevel(
                                            data!![position.inverse()].level,
                                        )
                                        selectedValid = ValidModel.getValid(
                                            data!![position.inverse()].valid ?: "always",
                                        )
                                        model.updateWidgetState()
                                        model.curModule.value = MODULE_TANENT_PACKAGE
                                    },
                                    loadMore = {
                                        model.getPackages(
                                            _page = it,
                                            isRefresh = false,
                                            isSearch = model.isSearch.value!!,
                                        )
                                    },
                                    hasMore = { hasMoreData },
                                )
                            }
                        }
                    }
                }
                // 添加软件角色叠加面板
                AddAppRole(
                    distributions,
                    model.allTenantType,
                    allPackageLevel,
                    ValidModel.defList,
                    selectedLevel,
                    selectedValid,
                    model.showFloatPanelForApp,
                    model.currentState,
                    model.data,
                    { selectedValid = it },
                    { selectedLevel = it },
                    model::addRole2App,
                    { mInt ->
                        // 更新选中的模块项
                        distributions?.let { onModuleSelected(it, mInt) }
                    },
                ) {
                }
            },
        )
    }
}
