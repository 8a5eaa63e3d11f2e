/*
 * Shows a tenant list with a status filter, a keyword search mode, pull-to-refresh and paged
 * load-more. It also routes to an add or edit screen through a nested NavHost. TenantsListScreen
 * keeps the page state, the selected status and the typed keyword in remembered Compose state. The
 * list, page counter, hasMore flag, search flag and keyword live on TenantsViewModel. Every reload
 * goes through refreshData, which resets paging and replaces the list, while loadMore advances the
 * page and appends. Leaving search by back or the cancel action copies listTemp and pageTemp back
 * into the list and the page counter.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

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
import androidx.compose.foundation.lazy.LazyListState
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
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.toRoute
import androidx.navigation.compose.rememberNavController
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.v3.console.PermissionTitle
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.LoadingState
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
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.launch

/**
 * Hosts the tenant flow in its own NavController, so the list and edit destinations stack inside
 * this screen; the list screen is the start destination.
 */
@Composable
fun TenantsScreen(modifier: Modifier = Modifier, viewModel: TenantsViewModel = activityViewModel()) {
    val navController = rememberNavController()
    NavHost(navController, startDestination = TenantsDest, modifier = modifier) {
        composableDef<TenantsDest> {
            // Add navigates with a destination that carries no id; edit passes the tapped tenant's
            // id into the destination.
            TenantsListScreen(nav2Add = {
                navController.navigate(TenantsEditScreenDest())
            }, nav2Edit = {
                navController.navigate(TenantsEditScreenDest(it))
            })
        }
        // The route's arguments decode into the edit screen's destination: no id adds, an id edits.
        composableDef<TenantsEditScreenDest> {
            TenantsEditScreen(it.toRoute<TenantsEditScreenDest>())
        }
    }
}

/**
 * Builds the list page. The top bar swaps between a normal bar and a search bar on showSearch.
 * Below it sit the status dropdown and the state layout that wraps the refreshable list. Every
 * path that reloads calls refreshData with the same remembered state objects, so the page state,
 * refresh indicator and scroll position are updated in one place.
 */
@Composable
fun TenantsListScreen(modifier: Modifier = Modifier, viewModel: TenantsViewModel = activityViewModel(),
                      nav2Add: () -> Unit, nav2Edit: (id: Int) -> Unit) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current

    // Selected status filter, starting at the first entry of ValidModel.defList. Its id is what
    // refreshData and loadMore pass to consoleTenants. A null id leaves the field in its default
    // colours and shows the dropdown arrow instead of the clear button.
    val validWatcher = remember {
        mutableStateOf(ValidModel.defList.first())
    }

    val listWatcher = viewModel.list.collectAsState()
    // Remembered once from the list as it is at first composition: null gives LOADING, an empty
    // list EMPTY, anything else CONTENT. After that it does not follow the list on its own; each
    // action here that changes the list also sets this value explicitly.
    val pageStateWatcher = remember {
        mutableStateOf(
            if (listWatcher.value == null)
                PageState.LOADING.obtain()
            else if (listWatcher.value?.isEmpty() == true)
                PageState.EMPTY.obtain()
            else
                PageState.CONTENT.obtain()
        )
    }
    // Reads as true until the view model's hasMore emits, so the footer starts as the normal load
    // footer.
    val hasMoreWatcher = viewModel.hasMore.collectAsState(true)

    // Shared with the back-to-top button and with refreshData, which scrolls it to the top after a
    // reload.
    val lazyListState = rememberLazyListState()

    val commonLoadingState: LoadingState = rememberLoadingState()

    DefaultLoadingDialog(commonLoadingState)


    val commonDialogState = rememberCommonShowState()
    SimpleDialog(commonDialogState, dispatcherOwner = backDispatcherOwner)

    val showSearchWatcher = viewModel.showSearch.collectAsState(false)
    // Seeded from the view model's keyword, so a keyword already committed shows again when this
    // screen is composed anew. Typing only changes this local copy until the search action commits
    // it.
    val keywordWatcher = remember {
        mutableStateOf<String>(viewModel.keyword.value ?: "")
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Requester for the search field; used when the bar opens and again after the keyword is
    // cleared.
    val focusRequester: FocusRequester = remember { FocusRequester() }

    // Only enabled while search is open, so outside search a back press goes to the next handler.
    // It leaves search the same way the cancel action does. It clears the keyword in both places,
    // hides the bar, and puts listTemp back as the list and pageTemp back as the page. It also
    // re-enables load-more. A null or empty listTemp gives the EMPTY page.
    BackHandler(showSearchWatcher.value, onBack = {
        focusManager.clearFocus(true)
        keywordWatcher.value = ""
        viewModel.keyword.value = ""
        viewModel.showSearch.value = false
        viewModel.list.value = viewModel.listTemp.value
        viewModel.page = viewModel.pageTemp.value
        viewModel.hasMore.value = true
        pageStateWatcher.value = if (viewModel.listTemp.value?.isNotEmpty() == true)
            PageState.CONTENT.obtain()
        else
            PageState.EMPTY.obtain()
    })

    // One refresh state is shared by the swipe layout, refreshData and loadMore, which set
    // isRefreshing and isLoading to drive the header and footer indicators.
    val refreshState: UltraSwipeRefreshState = rememberUltraSwipeRefreshState()
    // Keyed on the selected status, so it also runs once on first composition; that first run is
    // skipped and the initial load is left to the Unit effect.
    val validFirstRun = remember { mutableStateOf(true) }
    LaunchedEffect(validWatcher.value) {
        if (validFirstRun.value) {
            validFirstRun.value = false
            return@LaunchedEffect
        }
        // In search mode with no keyword, changing the status does not reload; the new status is
        // applied by the next search or refresh.
        if (showSearchWatcher.value) {
            if (keywordWatcher.value.length == 0) {
                return@LaunchedEffect
            }
        }
        // No list yet means the first load is still pending from the Unit effect, which reads the
        // status at the time it runs.
        if (listWatcher.value == null) {
            return@LaunchedEffect
        }
        refreshData(viewModel, validWatcher, refreshState, pageStateWatcher, lazyListState)
    }

    // Runs each time this screen enters composition, but only loads while the list is still null,
    // so a list already held by the view model is shown as it is rather than reloaded.
    LaunchedEffect(Unit) {
        if (listWatcher.value == null) {
            refreshData(viewModel, validWatcher, refreshState, pageStateWatcher, lazyListState)
        }
    }

    Scaffold(modifier = modifier,
        topBar = {
            AnimatedVisibility(!showSearchWatcher.value, enter = fadeIn(), exit = fadeOut()) {
                TopAppBar(title = {
                    PermissionTitle(viewModel.permission)
                },modifier = Modifier.fillMaxWidth(), navigationIcon = {
                    IconButton(onClick = {
                        backDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                    }) {
                        Text(text = "←")
                    }
                }, actions = {
                    val userCurd = viewModel.permission.curd
                    if (userCurd?.contains("c") == true) {
                        IconButton(onClick = {
                            nav2Add()
                        }) {
                            Text(text = "+")
                        }
                    }

                    IconButton(onClick = {
                        viewModel.showSearch.value = true
                    }) {
                        Text(text = "\uD83D\uDD0D")
                    }
                }, windowInsets = WindowInsets.statusBars, colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(id = R.color.white)))
            }

            AnimatedVisibility(showSearchWatcher.value, enter = fadeIn() + slideInVertically {
                -it
            }, exit = fadeOut() + slideOutVertically {
                -it
            }) {
                TopAppBar(title = {
                    TextFieldCopy(keywordWatcher.value, {
                        // Only the local keyword changes while typing; no request is made until
                        // the IME search action.
                        keywordWatcher.value = it
                    }, Modifier
                        .padding(end = 10.dp)
                        .fillMaxWidth()
                        .height(40.dp)
                        .focusRequester(focusRequester)
                        .onFocusChanged {
                            // Losing focus, for example through clearFocus on search or cancel,
                            // also hides the soft keyboard.
                            if (it.isFocused.not()) {
                                keyboardController?.hide()
                            }
                        },
                        placeholder = {
                            Text(text = "搜索")
                        },
                        trailingIcon = {
                            if (keywordWatcher.value.isNotEmpty()) {
                                // Clearing the keyword empties the list and the committed keyword
                                // but sets CONTENT, not EMPTY, so the blank list shows without the
                                // empty page. Focus and keyboard are then requested again so
                                // typing can continue at once.
                                IconButton(onClick = {
                                    keywordWatcher.value = ""
                                    viewModel.keyword.value = ""
                                    viewModel.list.value = emptyList()
                                    pageStateWatcher.value = PageState.CONTENT.obtain()
                                    coroutineScope.launch {
                                        focusRequester.requestFocus()
                                        keyboardController?.show()
                                    }
                                }) {
                                    Text(text = "×")
                                }
                            }
                        },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = {
                            focusManager.clearFocus(true)
                            viewModel.keyword.value = keywordWatcher.value
                            pageStateWatcher.value = PageState.LOADING.obtain()
                            coroutineScope.launch {
                                refreshData(viewModel, validWatcher, refreshState, pageStateWatcher, lazyListState)
                            }
                        }),
                        singleLine = true,
                        shape = CircleShape,
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = colorResource(id = R.color.carbon_grey_200),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent
                        ),
                        contentPadding = PaddingValues(16.dp, 4.dp))
                }, modifier = Modifier.fillMaxWidth(), actions = {
                    Text(
                        text = "取消",
                        modifier = Modifier
                            .minimumInteractiveComponentSize()
                            .clickableNoRipple {
                                // Same restore as the search BackHandler; the two blocks must be
                                // kept in step when either is changed.
                                focusManager.clearFocus(true)
                                keywordWatcher.value = ""
                                viewModel.keyword.value = ""
                                viewModel.showSearch.value = false
                                viewModel.list.value = viewModel.listTemp.value
                                viewModel.page = viewModel.pageTemp.value
                                viewModel.hasMore.value = true
                                pageStateWatcher.value = if (viewModel.listTemp.value?.isNotEmpty() == true)
                                    PageState.CONTENT.obtain()
                                else
                                    PageState.EMPTY.obtain()
                            },
                        color = colorResource(id = R.color.grey_v1),
                        fontFamily = FontFamily(getFontIconfont(context))
                    )
                }, windowInsets = WindowInsets.statusBars, colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(id = R.color.white)))

                // Focus the search field when the search bar opens
                LaunchedEffect(Unit) {
                    // Sits inside the search bar's AnimatedVisibility content, so it runs again
                    // each time the bar is shown, not only once per screen.
                    focusRequester.requestFocus()
                    keyboardController?.show()
                }
            }
        }, content = { innerPadding ->
        WaitLoginScreen(modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize()) {
            Column {
                ListItem(headlineContent = {
                    val halfScreenWidth = LocalConfiguration.current.screenWidthDp / 2
                    Row(
                        modifier = Modifier
                            .height(48.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        Box(modifier = Modifier.weight(1f)) {
                            val validFocusRequester = remember { FocusRequester() }
                            val menuShowState = rememberCommonShowState()
                            // Turns the dropdown arrow upside down while the menu is open and back
                            // when it closes.
                            val arrowRotation = animateFloatAsState(if (menuShowState.show) -180f else 0f)
                            // Measured size of the status field, used to give the menu the same width
                            val fieldSize = remember {
                                mutableStateOf<IntSize?>(null)
                            }
                            // Read-only with a no-op change handler, the field only displays the
                            // selected status name and anchors the menu. Gaining focus opens the
                            // menu, which is how both a tap on the field and the arrow button open
                            // it. A status with a non-null id turns the unfocused text, label and
                            // border green.
                            OutlinedTextFieldM3Copy(
                                validWatcher.value.name,
                                {},
                                Modifier
                                    .fillMaxWidth()
                                    .onSizeChanged {
                                        fieldSize.value = it
                                    }
                                    .focusRequester(validFocusRequester)
                                    .onFocusChanged {
                                        if (it.hasFocus) {
                                            menuShowState.show = true
                                        }
                                        if (it.isFocused.not()) {
                                            keyboardController?.hide()
                                        }
                                    },
                                readOnly = true,
                                label = {
                                    Text(text = "状态")
                                },
                                placeholder = {
                                    Text(text = "请选择")
                                },
                                trailingIcon = {
                                    Crossfade(validWatcher.value.id == null || menuShowState.show) { showArrow ->
                                        if (showArrow) {
                                            // Requests focus rather than setting the menu flag,
                                            // and onFocusChanged then opens the menu. The menu's
                                            // dismiss clears focus, so the next request counts as
                                            // a new focus gain.
                                            IconButton(onClick = {
                                                validFocusRequester.requestFocus()
                                            }) {
                                                Icon(
                                                    painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                                                    Modifier.rotate(arrowRotation.value)
                                                )
                                            }
                                        } else {
                                            // Resets the filter to the first entry and reloads at
                                            // once with that status.
                                            IconButton(onClick = {
                                                validWatcher.value = ValidModel.defList.first()
                                                coroutineScope.launch {
                                                    refreshData(viewModel, validWatcher, refreshState, pageStateWatcher, lazyListState)
                                                }
                                            }) {
                                                Icon(
                                                    painterResource(id = R.drawable.ic_baseline_close_24),
                                                    Modifier
                                                        .rotate(arrowRotation.value)
                                                        .size(16.dp)
                                                )
                                            }
                                        }
                                    }
                                },
                                colors = OutlinedTextFieldDefaults.colors(
                                    unfocusedTextColor = if (validWatcher.value.id == null) Color.Unspecified else colorResource(id = R.color.green_v5),
                                    unfocusedLabelColor = if (validWatcher.value.id == null) Color.Unspecified else colorResource(id = R.color.green_v5),
                                    unfocusedBorderColor = if (validWatcher.value.id == null) Color.Unspecified else colorResource(id = R.color.green_v5)
                                ),
                                contentPadding = OutlinedTextFieldDefaults.contentPadding(top = 10.dp, bottom = 10.dp)
                            )
                            // The width follows the field's measured width converted from pixels,
                            // so the menu lines up with the field; before the first measure it is
                            // 0.dp.
                            DropdownMenu(
                                expanded = menuShowState.show,
                                onDismissRequest = {
                                    menuShowState.show = false
                                    focusManager.clearFocus(true)
                                },
                                modifier = Modifier.width(fieldSize.value?.width?.pxToDp() ?: 0.dp),
                                shape = RoundedCornerShape(5.dp),
                                containerColor = colorResource(id = R.color.white),
                                border = BorderStroke(1.dp, colorResource(id = R.color.grey_v2))
                            ) {
                                // Each entry is marked selected by matching its id with the
                                // current status, through a tinted background and the check icon.
                                // The icon stays laid out with alpha 0 on other rows, so every row
                                // keeps the same width.
                                ValidModel.defList.forEach { item ->
                                    DropdownMenuItem(
                                        text = {
                                            Text(text = item.name)
                                        }, onClick = {
                                            validWatcher.value = item
                                            focusManager.clearFocus(true)
                                            menuShowState.show = false
                                            coroutineScope.launch {
                                                // Reloads with the newly picked status; the field
                                                // text has already changed through validWatcher.
                                                refreshData(viewModel, validWatcher, refreshState, pageStateWatcher, lazyListState)
                                            }
                                        },
                                        modifier = Modifier.background(
                                            if (validWatcher.value.id == item.id)
                                                colorResource(id = R.color.green_v5).copy(alpha = 0.1f)
                                            else
                                                colorResource(id = R.color.white)
                                        ),
                                        trailingIcon = {
                                            Icon(
                                                painterResource(id = R.drawable.ic_baseline_check_24),
                                                Modifier.alpha(if (validWatcher.value.id == item.id) 1f else 0f),
                                                colorResource(id = R.color.green_v5)
                                            )
                                        })
                                }
                            }
                        }
                    }
                })

                // Shows the loading, empty or error page from pageStateWatcher, and the list for
                // CONTENT; its retry action reloads through refreshData.
                DefaultStateLayout(Modifier.weight(1f), pageStateWatcher.value, {
                    coroutineScope.launch {
                        refreshData(viewModel, validWatcher, refreshState, pageStateWatcher, lazyListState)
                    }
                }) {
                    BoxWithBackToTopButton(lazyListState) {
                        // Pull-to-refresh sets the indicator running before the reload;
                        // refreshData turns it off on failure or on a non-null result.
                        UltraSwipeRefresh(
                            state = refreshState,
                            onRefresh = {
                                refreshState.isRefreshing = true
                                coroutineScope.launch {
                                    refreshData(viewModel, validWatcher, refreshState, pageStateWatcher, lazyListState)
                                }
                            },
                            onLoadMore = {
                                coroutineScope.launch {
                                    // Load-more is always enabled on the swipe layout; loadMore
                                    // itself returns at once when hasMore is false.
                                    loadMore(
                                        refreshState, viewModel, hasMoreWatcher, validWatcher, pageStateWatcher, listWatcher
                                    )
                                }
                            },
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(id = R.color.grey_v2)),
                            // In search mode, pull-to-refresh only works once a keyword has been entered
                            refreshEnabled = !showSearchWatcher.value || keywordWatcher.value.isNotEmpty(),
                            loadMoreEnabled = true,
                            headerIndicator = {
                                ClassicRefreshHeader(it)
                            },
                            footerIndicator = {
                                if (hasMoreWatcher.value) {
                                    ClassicRefreshFooter(it)
                                } else {
                                    DefaultNoMoreRefreshFooter()
                                }
                            }
                        ) {
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(colorResource(id = R.color.grey_v2)),
                                state = lazyListState,
                                contentPadding = PaddingValues(bottom = 90.dp),
                                verticalArrangement = Arrangement.spacedBy(1.dp)
                            ) {
                                // A null list, as before the first load, renders as no rows.
                                val list = listWatcher.value ?: listOf()
                                // Keys join id and valid, so the same tenant with a changed valid
                                // value gets a new key and a fresh item. The pair must be unique
                                // in the list, since LazyColumn rejects duplicate keys.
                                items(list, key = { "${it.id}_${it.valid}" }) { item ->
                                    ListItem(colors = ListItemDefaults.colors(
                                        containerColor = colorResource(id = R.color.white),
                                    ),
                                        headlineContent = {
                                            Row(modifier = Modifier.background(Color.White)) {
                                                // Only this weighted box is clickable, and it opens
                                                // the edit destination for the tenant's id.
                                                Box(modifier = Modifier.clickable {
                                                    nav2Edit(item.id)
                                                }.weight(1f)) {
                                                    Row(
                                                        verticalAlignment = Alignment.CenterVertically,
                                                        horizontalArrangement = Arrangement.spacedBy(
                                                            5.dp
                                                        )
                                                    ) {
                                                        // Long names are cut to one line with an ellipsis.
                                                        Text(
                                                            text = item.info.name,
                                                            maxLines = 1,
                                                            overflow = TextOverflow.Ellipsis
                                                        )
                                                    }
                                                }
                                            }
                                        })
                                }
                            }
                        }
                    }
                }
            }
        }
    })
}

/**
 * Reloads from the first page for the selected status. On failure the page turns to ERROR with the
 * error's message and the refresh indicator stops. On success with a non-null list, the page
 * becomes EMPTY or CONTENT, the indicator stops, the list is replaced and the view jumps to the
 * top. A null success value changes none of this, the indicator included.
 */
private suspend fun refreshData(model: TenantsViewModel, validWatcher: MutableState<ValidModel>, refreshState: UltraSwipeRefreshState, pageStateWatcher: MutableState<PageStateData>, lazyListState: LazyListState) {
    model.hasMore.value = true
    // Paging restarts before the request. For example, after loading pages 1 to 3, page is 3; a
    // refresh sets it to 1 and the next load-more makes it 2.
    model.page = 1
    // The status id may be null and is passed through as it is.
    val valid = validWatcher.value.id
    model.consoleTenants(valid).onFailure {
        pageStateWatcher.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
        refreshState.isRefreshing = false
    }.onSuccess {
        it?.let {
            pageStateWatcher.value = (if (it.isEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
            refreshState.isRefreshing = false
            model.list.value = it
            // Scrolling after the list is replaced keeps a refresh from leaving the view partway
            // down the new, possibly shorter list.
            lazyListState.scrollToItem(0)
        }
    }
}

/**
 * Fetches the next page for the selected status and appends it, returning at once when no more
 * pages are expected. The page counter is advanced before the request and is not put back on
 * failure, which shows the ERROR page with the message in place of the list.
 */
private suspend fun loadMore(refreshState: UltraSwipeRefreshState, model: TenantsViewModel, hasMoreWatcher: State<Boolean>, validWatcher: MutableState<ValidModel>, pageStateWatcher: MutableState<PageStateData>, listWatcher: State<List<Tenant>?>) {
    if (hasMoreWatcher.value.not()) {
        return
    }
    refreshState.isLoading = true
    model.page++
    val valid = validWatcher.value.id
    model.consoleTenants(valid).onFailure {
        pageStateWatcher.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
        refreshState.isLoading = false
    }.onSuccess {
        it?.let {
            // A page that loads after an earlier error returns the page to CONTENT.
            pageStateWatcher.value = PageState.CONTENT.obtain()
            refreshState.isLoading = false
            // An empty page ends paging. For example, pages 1 and 2 return rows and page 3 returns
            // none, so hasMore turns false, the footer shows no-more and later load-more calls
            // return at the start.
            model.hasMore.value = it.isNotEmpty()
            // Appends to the list as currently read. If that list is null the result stays null,
            // and an empty page leaves the rows unchanged.
            model.list.value = listWatcher.value?.plus(it)
        }
    }
}
