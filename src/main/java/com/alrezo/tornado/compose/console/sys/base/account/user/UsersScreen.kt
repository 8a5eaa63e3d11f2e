/*
 * Shows the console's user list with paging, pull-to-refresh, keyword search and a per-user enable
 * switch, inside a small navigation host. The list, page number, hasMore flag, committed keyword
 * and search-bar visibility live in UsersViewModel, while the page state, typed keyword and
 * refresh indicators live in the composable. refreshData and loadMore are the two paths that fetch
 * list pages, and each writes both the view model and the page state. Closing search by back or by
 * the cancel text copies listTemp and pageTemp back into list and page. A private Context
 * extension builds a share sheet for a QR code image file.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import android.content.Context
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircleOutline
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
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
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.console.PermissionTitle
import com.alrezo.tornado.compose.helper.BoxWithBackToTopButton
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.TextFieldCopy
import com.alrezo.tornado.compose.helper.WaitLoginScreen
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.compose.helper.composableDef
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.api.console.ro.UpdateUserStatus
import com.alrezo.tornado.uiv2.common.BottomMenuSheetDialog
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.utils.Platform
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.fontIconfont
import com.alrezo.tornado.utils.generatePlatform
import com.zj.statelayout.PageState
import java.io.File
import kotlinx.coroutines.launch

/**
 * Owns its own navController, so the list and the edit destination switch inside this screen;
 * adding navigates to UserEditScreenDest() with no id, while the edit callback passes the user id.
 */
@Composable
fun ConsoleUsersScreen(modifier: Modifier = Modifier, viewModel: UsersViewModel = activityViewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = UsersScreenDest) {
        composableDef<UsersScreenDest> {
            UserListScreen(nav2UserAdd = { navController.navigate(UserEditScreenDest()) },
                nav2UserEdit = { navController.navigate(UserEditScreenDest(it)) })
        }
        composableDef<UserEditScreenDest> {
        }
    }
}

/**
 * Renders the list and wires search, paging and status toggles to the view model; the two
 * callbacks only request navigation and are supplied by the caller.
 */
@Composable
fun UserListScreen(modifier: Modifier = Modifier,
    viewModel: UsersViewModel = activityViewModel(),
    nav2UserAdd: () -> Unit,
    nav2UserEdit: (id: Int) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val dispatcher = LocalOnBackPressedDispatcherOwner.current
    val userModel by getFengViewModel().userModel.observeAsState()

    val list by viewModel.list.observeAsState()
    val hasMore by viewModel.hasMore.observeAsState(true)

    // Derived once from the list already held by the view model: null means nothing was loaded yet
    // (LOADING), a non-empty list shows CONTENT, and an empty list shows EMPTY, so returning to
    // the screen does not flash a loader.
    var pageState by remember { mutableStateOf(if (list == null) PageState.LOADING.obtain() else if (!list.isNullOrEmpty()) PageState.CONTENT.obtain() else PageState.EMPTY.obtain()) }

    val lazyListState = rememberLazyListState()
    //操作用户状态
    val loading = rememberLoadingState()
    DefaultLoadingDialog(loading)

    //按钮切换上方搜索栏的展开
    val showSearch by viewModel.showSearch.observeAsState(false)
    // The typed text stays in this local state and reaches viewModel.keyword only when the IME
    // search action fires, so editing alone never triggers a request.
    var keyword by remember { mutableStateOf(viewModel.keyword.value ?: "") }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember {
        FocusRequester()
    }
    // 关闭搜索栏时恢复搜索前的列表与页码
    BackHandler(enabled = showSearch) {
        focusManager.clearFocus(true)
        keyword = ""
        viewModel.keyword.value = ""
        viewModel.showSearch.value = false
        // Restores the list and page saved in listTemp and pageTemp, falling back to page 1;
        // hasMore is set back to true so loadMore can page the restored list again.
        viewModel.list.value = viewModel.listTemp.value
        viewModel.page = viewModel.pageTemp.value ?: 1
        viewModel.hasMore.value = true
        // This reads the restored listTemp value, so CONTENT or EMPTY follows the list shown
        // after back is pressed.
        pageState = (if (!viewModel.listTemp.value.isNullOrEmpty()) PageState.CONTENT else PageState.EMPTY).obtain()
    }
    val refreshState = rememberUltraSwipeRefreshState()

    // 从第一页重新加载
    suspend fun refreshData() {
        // hasMore and page are reset before the request, so a refresh after reaching the end can
        // load more again.
        viewModel.hasMore.value = true
        viewModel.page = 1
        // consoleUsers returns a Result; a failure replaces the whole state layout with the error
        // view and its retry, not just the refresh header.
        val result = viewModel.consoleUsers()
        result.exceptionOrNull()?.also { e ->
            pageState = PageState.ERROR.obtain(StateData.defaultErrorData(e.message))
            refreshState.isRefreshing = false
        }
        result.onSuccess {
            pageState = (if (!it.isNullOrEmpty()) PageState.CONTENT else PageState.EMPTY).obtain()
            refreshState.isRefreshing = false
            viewModel.list.value = it
            // Scrolls to the first item after the new first page is stored, so the old scroll
            // offset is not applied to the new list. hasMore is not cleared here even if the first
            // page is short.
            lazyListState.scrollToItem(0)
        }
    }

    // 加载下一页并追加到当前列表
    suspend fun loadMore() {
        // Reads the observed hasMore, so once a page comes back empty every further load-more
        // gesture returns here without a request.
        if (!hasMore) {
            return
        }
        refreshState.isLoading = true
        // The page number is raised before the request is sent.
        viewModel.page++
        val result = viewModel.consoleUsers()
        result.exceptionOrNull()?.also { e ->
            pageState = PageState.ERROR.obtain(StateData.defaultErrorData(e.message))
            refreshState.isLoading = false
        }
        result.onSuccess {
            pageState = PageState.CONTENT.obtain()
            refreshState.isLoading = false
            // Example: 20 shown users and page 2 returns 20 gives 40 users and hasMore true; page
            // 3 returning empty leaves 40 users, sets hasMore false and switches the footer to
            // DefaultNoMoreRefreshFooter.
            viewModel.hasMore.value = !it.isNullOrEmpty()
            // Appends to the observed list; if that list is still null the result stays null and
            // nothing is shown.
            viewModel.list.value = list?.plus(it ?: emptyList())
        }
    }

    // Two AnimatedVisibility blocks swap the normal bar and the search bar on showSearch; the
    // search bar slides in from above its own height.
    Scaffold(modifier = modifier, topBar = {
        AnimatedVisibility(visible = !showSearch, enter = fadeIn(), exit = fadeOut()) {
            // The navigation icon sends a back press through the dispatcher; the BackHandler above
            // only catches it while search is shown, and then this bar is hidden.
            TopAppBar(
                title = {
                    PermissionTitle(viewModel.permission)
                },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = { dispatcher?.onBackPressedDispatcher?.onBackPressed() }) {
                        Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
                    }
                },
                actions = {
                    if (viewModel.permission.curd?.contains("c") == true) {
                        // The add action appears only when the permission's curd string contains
                        // "c"; a null curd hides it.
                        IconButton(onClick = { nav2UserAdd.invoke() }) {
                            Icon(imageVector = Icons.Default.AddCircleOutline, contentDescription = null)
                        }
                    }
                    IconButton(onClick = { viewModel.showSearch.value = true }) {
                        Icon(imageVector = Icons.Default.Search, contentDescription = null)
                    }
                },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(id = R.color.white)))
        }
        AnimatedVisibility(visible = showSearch, enter = fadeIn() + slideInVertically { height -> -height }, exit = fadeOut() + slideOutVertically { height -> -height }) {
            // The search field is tied to focusRequester so it can be focused when the bar opens
            // and after the clear icon is tapped.
            TopAppBar(title = {
                TextFieldCopy(
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .fillMaxWidth()
                        .height(40.dp)
                        .focusRequester(focusRequester)
                        .onFocusChanged {
                            // Hides the soft keyboard whenever the field loses focus, including
                            // after clearFocus on search or cancel.
                            if (!it.isFocused) {
                                keyboardController?.hide()
                            }
                        },
                    value = keyword,
                    onValueChange = { keyword = it },
                    placeholder = { Text(text = "输入用户的名称 / 用户编号") },
                    trailingIcon = {
                        if (keyword.isNotEmpty()) {
                            // Clearing empties both the typed and committed keyword and shows an
                            // empty list in the CONTENT state rather than the EMPTY placeholder,
                            // then refocuses the field with the keyboard open.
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
                                Icon(imageVector = Icons.Default.Close, contentDescription = null)
                            }
                        }
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {
                        focusManager.clearFocus(true)
                        model@ viewModel.keyword.value = keyword
                        pageState = PageState.LOADING.obtain()
                        scope.launch { refreshData() }
                    }),
                    singleLine = true,
                    shape = CircleShape,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = colorResource(id = R.color.carbon_grey_200),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                    contentPadding = PaddingValues(16.dp, 4.dp)
                )
            }, modifier = Modifier.fillMaxWidth(), actions = {
                Text(text = "取消", modifier = Modifier
                    .minimumInteractiveComponentSize()
                    .clickableNoRipple {
                        // Same steps as the BackHandler, so cancel and system back leave the
                        // screen in the same state.
                        focusManager.clearFocus(true)
                        keyword = ""
                        viewModel.keyword.value = ""
                        viewModel.showSearch.value = false
                        viewModel.list.value = viewModel.listTemp.value
                        viewModel.page = viewModel.pageTemp.value ?: 1
                        viewModel.hasMore.value = true
                        // Same as the back handler: the CONTENT or EMPTY choice uses the
                        // restored listTemp value.
                        pageState = (if (!viewModel.listTemp.value.isNullOrEmpty()) PageState.CONTENT else PageState.EMPTY).obtain()
                    }, color = colorResource(id = R.color.grey_v1), fontFamily = FontFamily(context.fontIconfont))
            },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(id = R.color.white)))
            // Keyed on Unit inside the animated content, so it runs each time the search bar
            // enters composition and opens the keyboard on the field.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
                keyboardController?.show()
            }
        }
    }) {
        // The list, its first load and all its gestures only compose inside WaitLoginScreen's
        // content.
        WaitLoginScreen(Modifier.padding(it).fillMaxSize()) {
            LaunchedEffect(Unit) {
                // Loads the first page only when the view model holds no list yet; an existing
                // list is shown as is.
                if (list == null) {
                    refreshData()
                }
            }
            // The retry action of the error and empty layouts reloads from page 1.
            DefaultStateLayout(Modifier.fillMaxSize(), pageState, { scope.launch { refreshData() } }) {
                BoxWithBackToTopButton(lazyListState) {
                    // refreshEnabled turns pull-to-refresh off while the search bar is open with
                    // no typed keyword, so an empty search cannot reload the full list.
                    UltraSwipeRefresh(
                        state = refreshState,
                        onRefresh = {
                            refreshState.isRefreshing = true
                            scope.launch { refreshData() }
                        },
                        onLoadMore = { scope.launch { loadMore() } },
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.grey_v2)),
                        refreshEnabled = !showSearch || keyword.isNotEmpty(),
                        loadMoreEnabled = true,
                        headerIndicator = {
                            ClassicRefreshHeader(it)
                        },
                        footerIndicator = {
                            if (hasMore) {
                                // The classic footer shows while hasMore is true; after an empty
                                // page the no-more footer replaces it.
                                ClassicRefreshFooter(it)
                            } else {
                                DefaultNoMoreRefreshFooter()
                            }
                        },
                    ) {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(id = R.color.grey_v2))
                                .pointerInput(Unit) {
                                    // Tapping anywhere on the list hides the soft keyboard without
                                    // touching focus or the keyword.
                                    detectTapGestures { keyboardController?.hide() }
                                },
                            state = lazyListState,
                            contentPadding = PaddingValues(bottom = 90.dp),
                            verticalArrangement = Arrangement.spacedBy(1.dp)
                        ) {
                            // The key joins id and valid, so an item whose valid value differs
                            // gets a new key and its remembered checked state starts fresh from
                            // valid.
                            items(list ?: emptyList(), key = { "${it.id}-${it.valid}" }) { user ->
                                var checked by remember { mutableStateOf(user.valid == 1) }

                                //启用禁用
                                suspend fun userStatus(changeValue: Int) {
                                    // The loading dialog covers the request; on failure checked is
                                    // reset from user.valid so the switch shows the stored status,
                                    // on success both checked and the user's valid field take the
                                    // new value.
                                    loading.show = true
                                    val bean = UpdateUserStatus(user.id, changeValue)
                                    val result = viewModel.consoleUserStatus(bean)
                                    loading.show = false
                                    result.exceptionOrNull()?.let { e ->
                                        checked = user.valid == 1
                                        ToastUtil.showToast(e.message)
                                    }
                                    result.onSuccess {
                                        ToastUtil.showToast("已${if (changeValue == 1) "启用" else "禁用"}")
                                        checked = changeValue == 1
                                        user.valid = changeValue
                                    }
                                }

                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(colorResource(id = R.color.white))
                                        .padding(16.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(text = user.id.toString(), modifier = Modifier.weight(1f))
                                    // The switch does not move on tap: checked changes only after
                                    // the request ends. Example: valid is 1, the user turns it
                                    // off, changeValue is 0; success makes checked false and valid
                                    // 0, failure keeps checked true.
                                    Switch(checked = checked, onCheckedChange = { isChecked ->
                                        scope.launch { userStatus(if (isChecked) 1 else 0) }
                                    })
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows a bottom share sheet for a local QR code image, with the platforms from
 * generatePlatform().
 */
private fun Context.doShare(image: File) {
    // Declared first as null so the click listener built in the same expression can reach the
    // dialog once the chain returns and assigns it.
    var shareDialog: BottomMenuSheetDialog? = null
    shareDialog = BottomMenuSheetDialog.newInstance("分享二维码到...", generatePlatform(), null)
        .setOnGetParamsListener(object : BottomMenuSheetDialog.OnGetParamsListener {
            override fun onGetParams(): BottomMenuSheetDialog.ShareParams {
                // The share text embeds the current tenant's name, read when the sheet asks for
                // parameters rather than when it is built.
                val content = "请点击下方链接加入我的「" + getFengViewModel().currentTenant.value!!.info.name + "」控制台，一起管理农场。"
                // Converts the file to a file URI string, matching isLocalImage = true below.
                val imageUri = image.toURI().toString()
                return BottomMenuSheetDialog.ShareParams("邀请加入控制台", content, imageUri, isLocalImage = true)
            }

            override fun onGetShareModel(): ShareModel {
                // Returns a ShareModel built with its defaults; the share parameters above carry
                // the content.
                return ShareModel()
            }
        })
        .setOnShareItemClickListener(object : BottomMenuSheetDialog.OnShareItemClickListener {
            override fun onShared(type: Platform) {
                // Dismisses the sheet after any platform is chosen.
                shareDialog?.dismiss()
            }

            override fun onSharePoster(qrcode: String) {
            }
        })
    // Shown on the fragment manager of the activity found from this Context, under the tag
    // "shareDialog".
    shareDialog.show(getActivity()!!.supportFragmentManager, "shareDialog")
}
