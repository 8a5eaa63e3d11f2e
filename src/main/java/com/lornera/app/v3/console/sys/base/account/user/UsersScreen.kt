/*
 * Implements a console user screen as a two-destination navigation graph: a paged, searchable user
 * list and a user edit screen. ConsoleUsersScreen hosts the graph, and UserListScreen reads list,
 * hasMore, showSearch and keyword from a UsersViewModel obtained through activityViewModel. The
 * local refreshData and loadMore functions set viewModel.page, call consoleUsers, write the result
 * into viewModel.list and set a local pageState that drives DefaultStateLayout. Search mode swaps
 * the top bar, and leaving it restores list and page from listTemp and pageTemp. doShare opens a
 * share sheet for an image file.
 */
package com.lornera.app.v3.console.sys.base.account.user

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ro.UpdateUserStatus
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
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.uiv2.common.ComposeShareSheetDialogFragment
import com.alrezo.tornado.uiv2.common.ShareSheetDialog
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.Platform
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.fontIconfont
import com.alrezo.tornado.utils.generatePlatform
import com.zj.statelayout.PageState
import java.io.File
import kotlinx.coroutines.launch

/**
 * Builds a NavController local to this composable, so the back stack between the list and edit
 * destinations lives here and not in any outer navigation graph.
 */
@Composable
fun ConsoleUsersScreen(
    modifier: Modifier = Modifier,
    viewModel: UsersViewModel = activityViewModel(),
) {
    val context = LocalContext.current

    val scope = rememberCoroutineScope()

    val controller = rememberNavController()

    // Adding navigates with UserEditScreenDest() and no id, while editing passes the tapped row's
    // id, for example UserEditScreenDest(12).
    val navHost: NavGraphBuilder.() -> Unit = {
        composableDef<UsersScreenDest> {
            UserListScreen(
                nav2UserAdd = { controller.navigate(UserEditScreenDest()) },
                nav2UserEdit = { controller.navigate(UserEditScreenDest(it)) }
            )
        }

        composableDef<UserEditScreenDest> {
            // toRoute decodes the back stack entry's arguments back into UserEditScreenDest, so
            // the id given at navigate time reaches the edit screen.
            UserEditScreen(it.toRoute<UserEditScreenDest>())
        }
    }

    // The list is the start destination, so a back press on the edit screen pops back to the list.
    NavHost(
        navController = controller,
        startDestination = UsersScreenDest,
        builder = navHost
    )
}

/**
 * State read here comes from the view model, while pageState, keyword and the scroll and refresh
 * states are local to this composition.
 */
@Composable
fun UserListScreen(
    modifier: Modifier = Modifier,
    viewModel: UsersViewModel = activityViewModel(),
    nav2UserAdd: () -> Unit,
    nav2UserEdit: (id: Int) -> Unit
) {
    val context = LocalContext.current


    val scope = rememberCoroutineScope()

    // The navigation icon goes through this dispatcher rather than finishing directly, so the
    // search BackHandler and the NavHost both get the chance to handle the press.
    val owner = LocalOnBackPressedDispatcherOwner.current

    val vm = fengViewModel
    val userModel by vm.userModel.collectAsState()

    val list by viewModel.list.collectAsState()
    // The initial value true is used until the flow emits, so loadMore is allowed on first
    // composition.
    val hasMore by viewModel.hasMore.collectAsState(true)

    // Computed once, with no remember key: a null list means not yet fetched and shows LOADING, an
    // empty list shows EMPTY, and anything else shows CONTENT. Later list changes don't recompute
    // this, so every path that replaces the list also sets pageState itself.
    var pageState by remember {
        mutableStateOf(
            if (list == null) PageState.LOADING.obtain()
            else if (list.isNullOrEmpty()) PageState.EMPTY.obtain()
            else PageState.CONTENT.obtain()
        )
    }

    // Shared by the back-to-top button, the LazyColumn, and refreshData, which scrolls it to the
    // top.
    val listState = rememberLazyListState()

    // The dialog is shown only while a per-row status request is running.
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)


    val showSearch by viewModel.showSearch.collectAsState(false)

    // Holds the text being typed. viewModel.keyword changes only when a search is submitted or
    // cleared, so typing alone sends no query.
    var keyword by remember { mutableStateOf(viewModel.keyword.value ?: "") }

    val keyboardController = LocalSoftwareKeyboardController.current
    val manager = LocalFocusManager.current
    val requester = remember { FocusRequester() }

    // Enabled only in search mode, so back closes the search instead of leaving the screen. It
    // restores the list and page saved in listTemp and pageTemp and resets hasMore to true.
    BackHandler(enabled = showSearch, onBack = {
        manager.clearFocus(true)
        keyword = ""
        viewModel.keyword.value = ""
        viewModel.showSearch.value = false
        viewModel.list.value = viewModel.listTemp.value
        viewModel.page = viewModel.pageTemp.value
        viewModel.hasMore.value = true
        // Read from listTemp: the collected list still holds the search result here.
        pageState = (if (viewModel.listTemp.value.isNullOrEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
    })

    // The library does not reset isRefreshing and isLoading here, so refreshData and loadMore
    // clear them on both success and failure.
    val refreshState = rememberUltraSwipeRefreshState()

    // Restarts from page 1 with hasMore reset to true. Success replaces the whole list, and
    // failure puts the entire page into ERROR, where DefaultStateLayout offers a retry.
    suspend fun refreshData() {
        viewModel.hasMore.value = true
        viewModel.page = 1
        viewModel.consoleUsers()
            .onFailure { pageState = PageState.ERROR.obtain(StateData.defaultErrorData(it.message)); refreshState.isRefreshing = false }
            .onSuccess {
                // An empty first page shows EMPTY, and any rows show CONTENT.
                pageState = (if (it.isNullOrEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
                refreshState.isRefreshing = false
                viewModel.list.value = it
                // Runs after the list is replaced, so item 0 is the first row of the new result.
                listState.scrollToItem(0)
            }
    }

    // Guarded by the collected hasMore value. The page is incremented before the request, so a
    // successful second call asks for page 3 after page 2.
    suspend fun loadMore() {
        if (!hasMore) return
        refreshState.isLoading = true
        viewModel.page++
        viewModel.consoleUsers()
            .onFailure { pageState = PageState.ERROR.obtain(StateData.defaultErrorData(it.message)); refreshState.isLoading = false }
            .onSuccess {
                // A failed page still switches the whole screen to ERROR, but a successful one
                // always returns to CONTENT.
                pageState = PageState.CONTENT.obtain()
                refreshState.isLoading = false
                // End of data is detected by an empty page: if page 3 returns nothing, hasMore
                // becomes false, the footer changes to DefaultNoMoreRefreshFooter, and later
                // loadMore calls return at once.
                viewModel.hasMore.value = !it.isNullOrEmpty()
                // Drop locally added entries before appending the next page
                viewModel.list.value = list?.filter { it.localTag == null }?.plus(it.orEmpty())
            }
    }


    // Both top bars are composed, and AnimatedVisibility on showSearch shows only one. The search
    // bar slides in from above because the offset is minus its full height.
    Scaffold(
        modifier = modifier,
        topBar = {
            AnimatedVisibility(visible = !showSearch, enter = fadeIn(), exit = fadeOut()) {
                // The add action appears only when permission.curd contains "c". The search action
                // only sets showSearch; the list shown stays unchanged until a search is
                // submitted.
                TopAppBar(
                    title = { PermissionTitle(viewModel.permission) },
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { IconButton(onClick = { owner?.onBackPressedDispatcher?.onBackPressed() }) { Text(text = "\ue900") } },
                    actions = {
                        if (viewModel.permission.curd?.contains("c") == true) IconButton(onClick = { nav2UserAdd() }) { Text(text = "\ue901") }
                        IconButton(onClick = { viewModel.showSearch.value = true }) { Text(text = "\ue902") }
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(id = R.color.white))
                )
            }
            AnimatedVisibility(
                visible = showSearch,
                enter = fadeIn().plus(slideInVertically { -it }),
                exit = fadeOut().plus(slideOutVertically { -it }),
            ) {
                // Submitting a search commits keyword to the view model, shows LOADING and reloads
                // from page 1. The clear icon empties the keyword, shows an empty list as CONTENT
                // and refocuses the field. Cancel restores the saved list in the same way as the
                // BackHandler. Losing focus hides the keyboard.
                TopAppBar(
                    modifier = Modifier.fillMaxWidth(),
                    title = {
                        TextFieldCopy(
                            value = keyword,
                            onValueChange = { keyword = it },
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .fillMaxWidth()
                                .height(40.dp)
                                .focusRequester(requester)
                                .onFocusChanged { if (!it.isFocused) keyboardController?.hide() },
                            placeholder = { Text(text = "搜索") },
                            keyboardActions = KeyboardActions(
                                onSearch = {
                                    manager.clearFocus(true)
                                    viewModel.keyword.value = keyword
                                    pageState = PageState.LOADING.obtain()
                                    scope.launch { refreshData() }
                                }
                            ),
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                            trailingIcon = {
                                if (keyword.isNotEmpty()) IconButton(onClick = { keyword = ""; viewModel.keyword.value = ""; viewModel.list.value = emptyList(); pageState = PageState.CONTENT.obtain(); scope.launch { requester.requestFocus(); keyboardController?.show() } }) { Text(text = "\ue903") }
                            },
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
                    actions = {
                        Text(
                            text = "取消",
                            modifier = Modifier
                                .minimumInteractiveComponentSize()
                                .clickableNoRipple { manager.clearFocus(true); keyword = ""; viewModel.keyword.value = ""; viewModel.showSearch.value = false; viewModel.list.value = viewModel.listTemp.value; viewModel.page = viewModel.pageTemp.value; viewModel.hasMore.value = true; pageState = (if (viewModel.listTemp.value.isNullOrEmpty()) PageState.EMPTY else PageState.CONTENT).obtain() },
                            color = colorResource(id = R.color.grey_v1),
                            fontFamily = FontFamily(context.fontIconfont)
                        )
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(id = R.color.white))
                )
                // Runs each time the search bar enters composition. It focuses the field and opens
                // the keyboard only when no keyword has been committed.
                LaunchedEffect(Unit) {
                    if (viewModel.keyword.value.isNullOrEmpty()) {
                        requester.requestFocus()
                        keyboardController?.show()
                    }
                }
            }
        }
    ) { padding ->
        WaitLoginScreen(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
        ) {
            // Fetches only when the list is still null, so coming back to this destination with a
            // loaded list sends no request.
            LaunchedEffect(key1 = Unit) { if (list == null) refreshData() }

            // Chooses between the loading, empty, error and content layouts from pageState, and
            // the retry button reruns refreshData.
            DefaultStateLayout(
                modifier = Modifier.fillMaxSize(),
                pageStateData = pageState,
                onRetry = { scope.launch { refreshData() } }
            ) {
                // Pull-to-refresh is off while the search bar is open with an empty field.
                // Load-more is always enabled because loadMore checks hasMore itself.
                BoxWithBackToTopButton(
                    lazyListState = listState,
                    content = {
                        UltraSwipeRefresh(
                            state = refreshState,
                            onRefresh = { refreshState.isRefreshing = true; scope.launch { refreshData() } },
                            onLoadMore = { scope.launch { loadMore() } },
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(id = R.color.grey_v2)),
                            refreshEnabled = !showSearch || keyword.isNotEmpty(),
                            loadMoreEnabled = true,
                            headerIndicator = { ClassicRefreshHeader(it) },
                            footerIndicator = { if (hasMore) ClassicRefreshFooter(it) else DefaultNoMoreRefreshFooter() }
                        ) {
                            // The 1dp spacing over the grey background shows as dividers between
                            // white rows. Any tap on the list hides the keyboard.
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(colorResource(id = R.color.grey_v2))
                                    .pointerInput(Unit) { detectTapGestures { keyboardController?.hide() } },
                                state = listState,
                                contentPadding = PaddingValues(bottom = 90.dp),
                                verticalArrangement = Arrangement.spacedBy(1.dp)
                            ) {
                                // The key joins id, valid and localTag, for example "12-1-null".
                                // When a reloaded list changes a row's valid value, the key
                                // changes and checked is rebuilt from the new item.
                                items(list ?: emptyList(), key = { "${it.id}-${it.valid}-${it.localTag}" }) { item ->
                                    var checked by remember { mutableStateOf(item.valid == 1) }

                                    // The switch is not flipped before the request: checked
                                    // changes only on success, and on failure it is set back from
                                    // item.valid. On success item.valid is also changed in place,
                                    // so later reads of the item match the switch.
                                    suspend fun userStatus(valid: Int) {
                                        loadingState.show = true
                                        val result = viewModel.consoleUserStatus(UpdateUserStatus(item.id, valid))
                                        loadingState.show = false
                                        result
                                            .onFailure {
                                                checked = item.valid == 1
                                                ToastUtil.showToast(it.message)
                                            }
                                            .onSuccess {
                                                // Toggling on gives userStatus(1), which shows "已启用"
                                                // on success, and toggling off shows "已禁用".
                                                ToastUtil.showToast("已" + if (valid == 1) "启用" else "禁用")
                                                checked = valid == 1
                                                item.valid = valid
                                            }
                                    }

                                    // Tapping anywhere on the row outside the switch opens the
                                    // edit screen for that user's id.
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(colorResource(id = R.color.white))
                                            .clickable { nav2UserEdit(item.id) }
                                            .padding(16.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // The weight takes the free width, which pushes the switch
                                        // to the end of the row.
                                        Text(text = item.id.toString(), modifier = Modifier.weight(1f))
                                        // Maps the requested state to 1 or 0 and leaves the
                                        // displayed state to userStatus.
                                        Switch(checked = checked, onCheckedChange = { scope.launch { userStatus(if (it) 1 else 0) } })
                                    }
                                }
                            }
                        }
                    }
                )
            }


        }
    }
}

/**
 * lateinit lets the click listener refer to the dialog that the same chained expression is still
 * building, so it can dismiss the sheet after a platform is chosen.
 */
private fun doShare(context: Context, image: File) {
    lateinit var shareDialog: ComposeShareSheetDialogFragment
    shareDialog = ShareSheetDialog(ComposeShareSheetDialogFragment.newInstance())
        .setTitle("分享二维码到...")
        .setPlatforms(generatePlatform())
        .setOnGetParamsListener(object : ShareSheetDialog.OnGetParamsListener {
            // Called by the dialog when it needs share content, so the tenant name is read at that
            // point and not when doShare runs.
            override fun onGetParams(): ShareSheetDialog.ShareParams {
                // Throws if there is no current tenant when the parameters are requested.
                val currentTenant = fengViewModel.currentTenant.value!!
                val title = "邀请加入控制台"
                val content = "请点击下方链接加入我的「${currentTenant.info.name}」控制台，一起管理农场。"
                // The image is passed as a file: URI string built from the given File.
                val imagurl = image.toURI().toString()
                return ShareSheetDialog.ShareParams(title, content, imagurl, null, true)
            }

            override fun onGetShareModel(): ShareModel {
                // Returns a default ShareModel with no fields set here.
                return ShareModel()
            }
        })
        .setOnShareItemClickListener(object : ShareSheetDialog.OnShareItemClickListener {
            override fun onShared(type: Platform) { shareDialog.dismiss() }
            // Poster sharing does nothing and leaves the sheet open.
            override fun onSharePoster(qrcode: String) {}
        })
        .build()
    // The cast fails unless the context resolves to a FragmentActivity, whose fragment manager
    // hosts the dialog under the tag "shareDialog".
    shareDialog.show((context.getActivity() as androidx.fragment.app.FragmentActivity).supportFragmentManager, "shareDialog")
}
