package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults.topAppBarColors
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.DeviceApply
import com.lornera.app.http.model.api.agri.sys.DeviceCategory
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.ScrollableTabRow
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.TextFieldCopy
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.R
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.launch

private typealias Labels = ComposableSingletonsDeviceApplyScreenKt

/**
 * 设备申请记录: the console's device applications by first/second level device type, audit status
 * and keyword. A pending application is approved, or rejected with a remark that must not be blank.
 * The screen is put together from the pieces beside it (loaders, audits, filters, item card).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceApplyActivityContent(viewModel: DeviceApplyViewModel = activityViewModel()) {
    val scope = rememberCoroutineScope()
    val backOwner = LocalOnBackPressedDispatcherOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    val list = viewModel.list.collectAsState()
    val hasMore = viewModel.hasMore.collectAsState()
    val allUsers = viewModel.allUsers.collectAsState()
    val categories = viewModel.categories.collectAsState()
    val categoryOne = viewModel.categoryOne.collectAsState()
    val categoryTwo = viewModel.categoryTwo.collectAsState()
    val status = viewModel.selectedStatus.collectAsState()

    // A counter passed to every loader, filter change and the load-more action, together with
    // loadingMore. It lives in this composition, not in the view model.
    val loadGeneration = remember { mutableStateOf(0) }
    val loadingMore = remember { mutableStateOf(false) }
    val pageState = remember { mutableStateOf(PageState.LOADING.obtain()) }
    val searchActive = remember { mutableStateOf(false) }
    // Seeded once from the view model's keyword. Opening the search seeds it again, so unsent text
    // from an earlier search session is dropped.
    val searchText = remember { mutableStateOf(viewModel.keyword.value) }
    val refreshState = rememberUltraSwipeRefreshState()
    val lazyListState = rememberLazyListState()
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)

    val approveState = rememberCommonShowState()
    // The reject dialog is shown exactly while this holds an apply. Setting it to null closes the
    // dialog.
    val rejectApply = remember { mutableStateOf<DeviceApply?>(null) }
    val rejectRemark = remember { mutableStateOf("") }
    val rejectError = remember { mutableStateOf("") }

    // The first load runs once when the screen enters composition.
    LaunchedEffect(Unit) {
        loadDeviceApplyScreenData(viewModel, list, refreshState, loadGeneration, loadingMore, pageState, lazyListState)
    }
    // Back is taken over only while the search bar is open, where it closes the search. Otherwise
    // back works as usual.
    BackHandler(searchActive.value) {
        closeSearch(keyboardController, focusManager, viewModel, scope, searchActive, searchText, list, pageState,
            lazyListState, refreshState, loadGeneration, loadingMore)
    }

    // The target apply comes from other, set by showApproveDialog. The dialog is hidden first. If
    // other is not a DeviceApply, the tap only closes the dialog.
    SimpleDialog(
        approveState,
        confirmButton = {
            TextButton(onClick = {
                approveState.show = false
                val apply = approveState.other as? DeviceApply ?: return@TextButton
                scope.launch {
                    approveDeviceApply(apply, loadingState, viewModel, refreshState, loadGeneration, loadingMore, list,
                        pageState, lazyListState)
                }
            }, content = Labels.confirmButtonLabel)
        },
        dismissButton = { TextButton(onClick = { approveState.show = false }, content = Labels.cancelButtonLabel) },
    )

    // Captured in a local so the launched reject still has the apply after rejectApply is cleared
    // below.
    val rejecting = rejectApply.value
    if (rejecting != null) {
        AlertDialog(
            modifier = Modifier.background(colorResource(R.color.white), RoundedCornerShape(10.dp)),
            shape = RoundedCornerShape(10.dp),
            containerColor = Color.Transparent,
            onDismissRequest = { rejectApply.value = null },
            title = Labels.rejectApplyLabel,
            text = {
                Column {
                    // Any edit clears the error, so the message goes away as soon as the user
                    // starts typing.
                    OutlinedTextField(
                        value = rejectRemark.value,
                        onValueChange = {
                            rejectRemark.value = it
                            rejectError.value = ""
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = Labels.remarkRequiredLabel,
                        isError = rejectError.value.isNotEmpty(),
                        maxLines = 4,
                    )
                    if (rejectError.value.isNotEmpty()) {
                        Text(
                            text = rejectError.value,
                            modifier = Modifier.padding(top = 4.dp),
                            color = colorResource(R.color.red),
                            fontSize = 12.sp,
                        )
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    // A blank remark keeps the dialog open with its message; the trimmed remark is sent.
                    val remark = rejectRemark.value.trim()
                    if (remark.isEmpty()) {
                        rejectError.value = "请填写审核备注"
                    } else {
                        // The dialog closes before the request starts. The request uses the
                        // captured rejecting and the trimmed remark.
                        rejectApply.value = null
                        scope.launch {
                            rejectDeviceApply(rejecting, remark, loadingState, viewModel, refreshState, loadGeneration,
                                loadingMore, list, pageState, lazyListState)
                        }
                    }
                }, content = Labels.confirmRejectLabel)
            },
            dismissButton = { TextButton(onClick = { rejectApply.value = null }, content = Labels.dismissButtonLabel) },
        )
    }

    Scaffold(
        topBar = {
            if (!searchActive.value) {
                // In search mode this bar is replaced by the search field, and the title and
                // search button are gone until the search closes.
                TopAppBar(
                    title = Labels.recordTitle,
                    navigationIcon = {
                        IconButton(onClick = { backOwner?.onBackPressedDispatcher?.onBackPressed() }, content = Labels.backIcon)
                    },
                    actions = {
                        IconButton(onClick = {
                            setKeywordInput(searchText, viewModel.keyword.value)
                            setSearchActive(searchActive, true)
                        }) { Icon(painterResource(R.drawable.ic_outline_search_24)) }
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = topAppBarColors(scrolledContainerColor = colorResource(id = R.color.white)),
                )
            } else {
                TopAppBar(
                    title = {
                        TextFieldCopy(
                            value = searchText.value,
                            onValueChange = { searchText.value = it },
                            modifier = Modifier.padding(end = 10.dp).fillMaxWidth().height(40.dp),
                            placeholder = Labels.searchHintLabel,
                            trailingIcon = {
                                IconButton(onClick = {
                                    closeSearch(keyboardController, focusManager, viewModel, scope, searchActive,
                                        searchText, list, pageState, lazyListState, refreshState, loadGeneration, loadingMore)
                                }, content = Labels.closeIcon)
                            },
                            singleLine = true,
                            shape = CircleShape,
                            contentPadding = PaddingValues(16.dp, 4.dp),
                        )
                    },
                    actions = {
                        TextButton(onClick = {
                            focusManager.clearFocus(true)
                            submitSearch(viewModel, scope, searchText, pageState, lazyListState, refreshState,
                                loadGeneration, loadingMore, list)
                        }, content = Labels.searchButtonLabel)
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = topAppBarColors(scrolledContainerColor = colorResource(id = R.color.white)),
                )
            }
        },
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxWidth().background(colorResource(R.color.white))
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The first choice is always "全部", which maps to null (no first-level filter).
                // Null categories leave only that choice.
                DeviceCategoryDropdown(
                    displayText = categoryOne.value?.name ?: "全部",
                    label = "一级类型",
                    highlighted = categoryOne.value != null,
                    options = listOf<Pair<DeviceCategory?, String>>(null to "全部") +
                        (categories.value ?: emptyList()).map { it to it.name },
                    selected = categoryOne.value,
                    onSelect = {
                        selectCategoryOne(viewModel, scope, pageState, lazyListState, refreshState, loadGeneration,
                            loadingMore, list, it)
                    },
                    modifier = Modifier.weight(1f),
                )
                Spacer(modifier = Modifier.width(10.dp))
                // The second level is enabled only after a first-level type is picked, and its
                // options are that type's markers. With none picked the list is empty.
                DeviceCategoryDropdown(
                    displayText = categoryTwo.value?.name ?: "请选择",
                    label = "二级类型",
                    highlighted = categoryTwo.value != null,
                    enabled = categoryOne.value != null,
                    options = (categoryOne.value?.markers ?: emptyList()).map { it to it.name },
                    selected = categoryTwo.value,
                    onSelect = {
                        selectCategoryTwo(viewModel, scope, pageState, lazyListState, refreshState, loadGeneration,
                            loadingMore, list, it)
                    },
                    modifier = Modifier.weight(1f),
                )
            }
            // indexOfFirst gives -1 when the selected status matches none of the tabs.
            ScrollableTabRow(
                selectedTabIndex = statusTabs.indexOfFirst { it.first == status.value },
                modifier = Modifier.fillMaxWidth(),
                containerColor = colorResource(R.color.white),
                edgePadding = 10.dp,
                divider = {},
            ) {
                statusTabs.forEach { (value, name) ->
                    Tab(
                        selected = status.value == value,
                        onClick = {
                            selectStatus(viewModel, scope, pageState, lazyListState, refreshState, loadGeneration,
                                loadingMore, list, value)
                        },
                        text = { Text(text = name) },
                    )
                }
            }
            // On retry the loading page is set before the reload is launched, so the error page is
            // replaced at once.
            DefaultStateLayout(Modifier.weight(1f), pageState.value, {
                setPageState(pageState, PageState.LOADING.obtain())
                scope.launch {
                    refreshDeviceApplyList(refreshState, viewModel, loadGeneration, loadingMore, list, pageState, lazyListState)
                }
            }) {
                UltraSwipeRefresh(
                    state = refreshState,
                    onRefresh = {
                        refreshState.isRefreshing = true
                        scope.launch {
                            refreshDeviceApplyList(refreshState, viewModel, loadGeneration, loadingMore, list, pageState,
                                lazyListState)
                        }
                    },
                    onLoadMore = {
                        val action = DeviceApplyLoadMoreAction(refreshState, viewModel, hasMore, loadingMore,
                            loadGeneration, list, pageState)
                        scope.launch { action.invoke(this) }
                    },
                    modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.grey_v2)),
                    headerIndicator = Labels.refreshHeader,
                    footerIndicator = {
                        if (hasMore.value) ClassicRefreshFooter(it) else DefaultNoMoreRefreshFooter()
                    },
                ) {
                    // A list not loaded yet (null) is shown as empty.
                    val items = list.value ?: emptyList()
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = lazyListState,
                        verticalArrangement = Arrangement.spacedBy(1.dp),
                        contentPadding = PaddingValues(bottom = 20.dp),
                    ) {
                        // Built again whenever this block recomposes, so it always works on the
                        // current items and dialog states.
                        val content = DeviceApplyItemContent(items, approveState, allUsers, rejectApply, rejectRemark,
                            rejectError)
                        // Items are keyed by id. LazyColumn requires unique keys, so two applies
                        // with the same id in the list would make it throw.
                        items(
                            count = items.size,
                            key = DeviceApplyItemKey({ it.id }, items),
                            contentType = DeviceApplyItemContentType(DeviceApplyItemKeyDefault, items),
                        ) { content.invoke(this, it) }
                    }
                }
            }
        }
    }
}

/**
 * `show` is set last, after the title, content and target are filled in, so the dialog and
 * its confirm button never see a half-filled state.
 */
internal fun showApproveDialog(dialog: CommonShowState, apply: DeviceApply) {
    dialog.title = "审核通过"
    dialog.content = "确定通过该设备申请吗？"
    dialog.other = apply
    dialog.show = true
}

/**
 * Setting selectedApply opens the reject dialog, since the dialog is shown exactly while that
 * value is non-null.
 */
internal fun showRejectDialog(
    selectedApply: MutableState<DeviceApply?>,
    rejectNote: MutableState<String>,
    rejectError: MutableState<String>,
    apply: DeviceApply
) {
    // The note and error are cleared along with the new selection, so text from an earlier
    // rejection does not carry over to this apply.
    selectedApply.value = apply
    rejectNote.value = ""
    rejectError.value = ""
}

/**
 * These small helpers only read or write the given state. They do no checks and start no loading.
 */
internal fun setPageState(state: MutableState<PageStateData>, value: PageStateData) { state.value = value }

internal fun readKeyword(state: MutableState<String>): String = state.value

internal fun setKeywordInput(state: MutableState<String>, value: String) { state.value = value }

internal fun setSearchActive(state: MutableState<Boolean>, value: Boolean) { state.value = value }

internal fun currentList(state: State<List<DeviceApply>?>): List<DeviceApply>? = state.value

internal fun canLoadMore(state: State<Boolean>): Boolean = state.value
