/*
 * Shows the console's role list with paging, keyword search and per-role enable switches, and
 * hosts navigation from that list to a role edit screen. RolesScreen builds a NavHost whose start
 * destination is RoleListScreen, and the add action or a row click pushes RoleEditScreenDest.
 * RoleListScreen keeps its data in RolesViewModel's LiveData (list, hasMore, showSearch, keyword)
 * plus page. Its local refreshData and loadMore set page before calling consoleRoleTress, then
 * replace or append the list. Leaving search restores list and page from listTemp and pageTemp,
 * and each row's switch sends a status change through consoleRoleTreeStatus and follows the
 * result.
 */
package com.alrezo.tornado.compose.console.sys.base.account.role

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
import androidx.compose.material.IconButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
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
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.console.ConsoleViewModel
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
import com.alrezo.tornado.model.api.console.ro.UpdateRoleTreeInfoStatus
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontIconfont
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

@Composable
fun RolesScreen(
    modifier: Modifier = Modifier,
    viewModel: RolesViewModel = activityViewModel()
) {
    val appCtx = LocalContext.current
    val scope = rememberCoroutineScope()
    val nav = rememberNavController()
    // Both destinations share this nav controller; the list screen gets two callbacks, one
    // building RoleEditScreenDest with no argument for the add action and one passing the clicked
    // role's id for editing.
    NavHost(navController = nav, startDestination = RoleListScreenDest) {
        composableDef<RoleListScreenDest> {
            RoleListScreen(nav2RoleAdd = { nav.navigate(RoleEditScreenDest()) }) {
                nav.navigate(RoleEditScreenDest(it))
            }
        }
        composableDef<RoleEditScreenDest> {
            RoleEditScreen()
        }
    }
}

/**
 * Search, paging and status toggles all write to viewModel, so a list already held there is shown
 * again when this destination is recomposed rather than fetched anew.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoleListScreen(
    modifier: Modifier = Modifier, viewModel: RolesViewModel = activityViewModel(),
    consoleViewModel: ConsoleViewModel = viewModel(),
    nav2RoleAdd: () -> Unit,
    nav2RoleEdit: (Int) -> Unit
) {
    val appCtx = LocalContext.current
    val scope = rememberCoroutineScope()
    // A null list means nothing has been loaded yet; it drives both the first state chosen below
    // and the one-time fetch in the LaunchedEffect further down.
    val list by viewModel.list.observeAsState()
    // Starts as true so the first load-more is allowed before the LiveData has any value.
    val hasMore by viewModel.hasMore.observeAsState(true)
    // remember has no key, so this choice is made only on first composition; later state changes
    // come only from the explicit assignments in refreshData, loadMore, the search handlers and
    // the back handler.
    var state by remember {
        mutableStateOf(
            if (list == null) PageState.LOADING.obtain() else if (list!!.isEmpty()) PageState.EMPTY.obtain() else PageState.CONTENT.obtain()
        )
    }
    val listState = rememberLazyListState()
    // Shared by every row's status toggle: the dialog is shown while a consoleRoleTreeStatus call
    // is in flight.
    val loading = rememberLoadingState()
    DefaultLoadingDialog(loading)

    val showSearch by viewModel.showSearch.observeAsState(false)
    // The text field edits only this local copy; viewModel.keyword is written only on the search
    // action, clear, cancel and back, so typing alone starts no query.
    var keyword by remember { mutableStateOf(viewModel.keyword.value ?: "") }
    val softInputController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val searchFocusRequester = remember { FocusRequester() }
    // Enabled only while the search bar is shown, so outside search the back press goes to the
    // normal dispatcher and leaves the screen.
    BackHandler(showSearch) {
        // Clearing focus first makes the onFocusChanged handler of the search field hide the soft
        // keyboard.
        focusManager.clearFocus(true)
        keyword = ""
        viewModel.keyword.value = ""
        viewModel.showSearch.value = false
        // When no page was saved, paging restarts at page 1. The page goes back before the list,
        // since setting the list stores the current page in pageTemp.
        viewModel.page = viewModel.pageTemp.value ?: 1
        viewModel.list.value = viewModel.listTemp.value
        // Reset to true so load-more works again on the restored unfiltered list even if the
        // search results had run out.
        viewModel.hasMore.value = true
        // At this point list is still the value read during the last composition, not the listTemp
        // value assigned above, so the state is decided from listTemp directly.
        state = if (!viewModel.listTemp.value.isNullOrEmpty()) PageState.CONTENT.obtain() else PageState.EMPTY.obtain()
    }

    // Its isRefreshing and isLoading flags are set by hand below, and each path through
    // refreshData and loadMore clears the flag it uses so the indicator stops on success and
    // failure alike.
    val ultraSwipeState = rememberUltraSwipeRefreshState()

    // Reloads from the first page: hasMore and page are reset before the call, consoleRoleTress
    // takes no arguments, and the result replaces the whole list.
    suspend fun refreshData() {
        viewModel.hasMore.value = true
        viewModel.page = 1
        viewModel.consoleRoleTress().onFailure {
            // A failed reload replaces the page content with the error layout, whose retry action
            // calls refreshData again.
            state = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            ultraSwipeState.isRefreshing = false
        }.onSuccess { roleTress ->
            state =
                if (!roleTress.isNullOrEmpty()) PageState.CONTENT.obtain() else PageState.EMPTY.obtain()
            ultraSwipeState.isRefreshing = false
            // The list is replaced, not appended, so a refresh after several loaded pages leaves
            // only the first page.
            viewModel.list.value = roleTress
            // Jumps back to the top so the reloaded first page is in view; scrollToItem suspends,
            // which is why this is a suspend function.
            listState.scrollToItem(0)
        }
    }

    // Appends the next page. It does nothing once hasMore is false, which stays so until
    // refreshData or a search exit sets it to true again.
    suspend fun loadMore() {
        if (!hasMore) return
        ultraSwipeState.isLoading = true
        // The page is advanced before the request; for example, with page 2 loaded this asks for
        // page 3.
        viewModel.page += 1
        viewModel.consoleRoleTress().onFailure {
            state = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            ultraSwipeState.isLoading = false
        }.onSuccess { roleTress ->
            state = PageState.CONTENT.obtain()
            ultraSwipeState.isLoading = false
            // An empty or null page ends paging: say page 3 returns no roles, then hasMore becomes
            // false, the footer switches to the no-more view and later load-more calls return at
            // once.
            viewModel.hasMore.value = !roleTress.isNullOrEmpty()
            // list is the value read at the last composition; if it is still null the result stays
            // null and nothing is shown.
            viewModel.list.value = list?.plus(roleTress ?: emptyList())
        }
    }

    Scaffold(modifier = modifier,
        topBar = {
            val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
            AnimatedVisibility(
                !showSearch,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The normal bar and the search bar below sit in two AnimatedVisibility blocks
                // with opposite conditions, so exactly one is visible and they cross-fade when
                // showSearch flips.
                TopAppBar(
                    title = {
                        PermissionTitle(viewModel.permission)
                    }, modifier = Modifier.fillMaxWidth(), navigationIcon = {
                        IconButton(onClick = {
                            backDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                        }) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                                contentDescription = null
                            )
                        }
                    },
                    actions = {
                        if (viewModel.permission.curd?.contains("c") == true) {
                            // Shown only when the permission's curd string contains "c".
                            IconButton(
                                onClick = {
                                    nav2RoleAdd()
                                }) {
                                Icon(Icons.Filled.Add, contentDescription = null)
                            }
                        }
                        IconButton(
                            onClick = {
                                viewModel.showSearch.value = true
                            }) {
                            // Only flips showSearch; the search bar that appears takes focus in
                            // its own LaunchedEffect.
                            Icon(Icons.Filled.Search, contentDescription = null)
                        }
                    }, windowInsets = WindowInsets.statusBars, colors = TopAppBarDefaults.topAppBarColors(
                        scrolledContainerColor = colorResource(id = R.color.white)
                    )
                )
            }

            AnimatedVisibility(
                showSearch, enter = fadeIn() + slideInVertically { -it },
                exit = fadeOut() + slideOutVertically { -it }
            ) {
                // The search bar slides in from above its own height. Its IME search action clears
                // focus, copies the typed keyword into viewModel.keyword, switches to LOADING and
                // runs refreshData, so results start from page 1.
                TopAppBar(
                    title = {
                        TextFieldCopy(
                            value = keyword,
                            onValueChange = { keyword = it },
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .fillMaxWidth()
                                .height(40.dp)
                                .focusRequester(searchFocusRequester)
                                .onFocusChanged {
                                    // Focus loss is the single place the keyboard is hidden for
                                    // this field, so every path that calls clearFocus also closes
                                    // the keyboard.
                                    if (!it.isFocused) softInputController?.hide()
                                },
                            placeholder = {
                                Icon(Icons.Filled.Search, contentDescription = null)
                            },
                            trailingIcon = {
                                if (keyword.isNotEmpty()) {
                                    // Clearing empties the list and sets CONTENT rather than
                                    // EMPTY, so a blank list is shown instead of the empty
                                    // placeholder while a new keyword is typed.
                                    IconButton(onClick = {
                                        keyword = ""
                                        viewModel.keyword.value = ""
                                        viewModel.list.value = emptyList()
                                        state = PageState.CONTENT.obtain()
                                        scope.launch {
                                            // Done in a coroutine after the click so the field is
                                            // focused again and the keyboard reopens for the next
                                            // keyword.
                                            searchFocusRequester.requestFocus()
                                            softInputController?.show()
                                        }
                                    }) {
                                        Icon(Icons.Filled.Clear, contentDescription = null)
                                    }
                                }
                            },
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(onSearch = {
                                focusManager.clearFocus(true)
                                viewModel.keyword.value = keyword
                                state = PageState.LOADING.obtain()
                                scope.launch { refreshData() }
                            }),
                            singleLine = true,
                            shape = CircleShape,
                            colors = TextFieldDefaults.textFieldColors(
                                backgroundColor = colorResource(id = R.color.carbon_grey_200),
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent
                            ),
                            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp)
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    actions = {
                        Text(
                            text = "\u53d6\u6d88",
                            modifier = Modifier
                                .minimumInteractiveComponentSize()
                                .clickableNoRipple {
                                    // Runs the same steps in the same order as the BackHandler
                                    // block above; a change to one needs the same change in the
                                    // other.
                                    focusManager.clearFocus(true)
                                    keyword = ""
                                    viewModel.keyword.value = ""
                                    viewModel.showSearch.value = false
                                    viewModel.page = viewModel.pageTemp.value ?: 1
                                    viewModel.list.value = viewModel.listTemp.value
                                    viewModel.hasMore.value = true
                                    state = if (!viewModel.listTemp.value.isNullOrEmpty()) PageState.CONTENT.obtain() else PageState.EMPTY.obtain()
                                },
                            color = colorResource(id = R.color.grey_v1),
                            fontFamily = FontFamily(getFontIconfont(appCtx))
                        )
                    }, windowInsets = WindowInsets.statusBars, colors = TopAppBarDefaults.topAppBarColors(
                        scrolledContainerColor = colorResource(id = R.color.white)
                    )
                )
                // Runs each time the search bar enters composition; focus and keyboard are
                // requested only when no keyword has been committed yet.
                LaunchedEffect(Unit) {
                    if (viewModel.keyword.value.isNullOrEmpty()) {
                        searchFocusRequester.requestFocus()
                        softInputController?.show()
                    }
                }
            }
        }) { innerPadding ->
        WaitLoginScreen(Modifier.padding(innerPadding).fillMaxSize()) {
            // Runs once when the logged-in content first composes and fetches only if no list is
            // held yet, so a list already in viewModel is reused.
            LaunchedEffect(Unit) {
                if (list == null) refreshData()
            }
            // The retry action of the layout's error state reruns refreshData in this screen's
            // coroutine scope.
            DefaultStateLayout(
                Modifier.fillMaxSize(),
                state,
                { scope.launch { refreshData() } }
            ) {
                BoxWithBackToTopButton(listState) {
                    // onRefresh raises isRefreshing itself before refreshData, while loadMore sets
                    // isLoading on its own only when hasMore allows a request.
                    UltraSwipeRefresh(
                        state = ultraSwipeState,
                        onRefresh = {
                            ultraSwipeState.isRefreshing = true
                            scope.launch { refreshData() }
                        },
                        onLoadMore = {
                            scope.launch { loadMore() }
                        },
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.grey_v2)),
                        // While searching, pull-to-refresh is only available once a keyword is entered
                        refreshEnabled = !showSearch || keyword.isNotEmpty(),
                        loadMoreEnabled = true,
                        headerIndicator = {
                            ClassicRefreshHeader(it)
                        },
                        footerIndicator = {
                            if (hasMore) {
                                // The footer is picked from hasMore: the classic loading footer
                                // while more pages may follow.
                                ClassicRefreshFooter(it)
                            } else {
                                // Shown once a load-more returned an empty page.
                                DefaultNoMoreRefreshFooter()
                            }
                        }) {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(id = R.color.grey_v2))
                                .pointerInput(Unit) {
                                    // Any tap on the list hides the soft keyboard without clearing
                                    // focus from the search field.
                                    detectTapGestures { softInputController?.hide() }
                                },
                            state = listState,
                            contentPadding = PaddingValues(bottom = 90.dp),
                            verticalArrangement = Arrangement.spacedBy(1.dp)
                        ) {
                            // The key joins id and valid, so keys must be unique across the list,
                            // and when a role's valid changes the row gets a new key and its
                            // remembered switch state is rebuilt from role.valid.
                            items(list ?: emptyList(), key = { "${it.id}-${it.valid}" }) { role ->
                                var enabled by remember { mutableStateOf(role.valid == 1) }

                                // Sends the new status (1 or 0) for this row's role while the
                                // shared loading dialog is shown, then settles the switch from the
                                // result.
                                suspend fun roleTreeStatus(status: Int) {
                                    loading.show = true
                                    val result = viewModel.consoleRoleTreeStatus(role.id, UpdateRoleTreeInfoStatus(status))
                                    loading.show = false
                                    result.onFailure {
                                        // On failure the switch goes back to the role's stored
                                        // valid value, undoing the optimistic flip made in
                                        // onCheckedChange.
                                        enabled = role.valid == 1
                                        ToastUtil.showToast(it.message)
                                    }.onSuccess { updated ->
                                        ToastUtil.showToast("\u5df2" + if (updated?.valid!! == 1) "\u542f\u7528" else "\u7981\u7528")
                                        enabled = updated.valid == 1
                                        // The role object in the list is changed in place, so the
                                        // list LiveData is not reassigned and the change shows
                                        // through enabled.
                                        role.valid = updated.valid
                                    }
                                }

                                // Clicking anywhere on the row except the switch opens the edit
                                // destination with this role's id.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(colorResource(id = R.color.white))
                                        .clickable { nav2RoleEdit(role.id) }
                                        .padding(horizontal = 16.dp, vertical = 12.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = role.name ?: "",
                                        modifier = Modifier.weight(1f)
                                    )
                                    // Toggling flips the switch before the request. For example, a
                                    // role with valid 1 switched off shows off at once and sends
                                    // 0; if the call fails, enabled returns to true.
                                    Switch(
                                        checked = enabled,
                                        onCheckedChange = {
                                            enabled = it
                                            scope.launch { roleTreeStatus(if (it) 1 else 0) }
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
