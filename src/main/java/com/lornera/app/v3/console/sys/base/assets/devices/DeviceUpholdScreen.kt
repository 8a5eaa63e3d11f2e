package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults.topAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.device.qoto.Qoto_device
import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState
import com.lornera.app.http.model.api.agri.sys.ConcentratorDevice
import com.lornera.app.http.model.api.agri.sys.DeviceCategoryMakers
import com.lornera.app.http.model.api.agri.sys.JiaJia9Device
import com.lornera.app.http.model.api.agri.sys.OBiaoDevice
import com.lornera.app.http.model.api.agri.sys.ScientoSwitchSelectAllByAdmin
import com.lornera.app.http.model.api.agri.sys.ShengdaGwFertilizer
import com.lornera.app.http.model.api.agri.sys.YunnognfuSluice
import com.lornera.app.http.model.api.agri.sys.inflateState
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.v3.console.PermissionTitle
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.TextFieldCopy
import com.lornera.app.v3.helper.TooltipBoxDef
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.launch

// This file is not named AssetsDevicesScreen.kt: the Compose compiler would give it a generated
// class ComposableSingletons$AssetsDevicesScreenKt, the name the hand-kept object below already has.
private typealias Singletons = `ComposableSingletons$AssetsDevicesScreenKt`

/**
 * 设备维护：按一级/二级类型分页列出设备；基础版可设置每个设备的可见用户，增值版可把设备转移到其他控制台。
 */
@Composable
fun AssetsDevicesScreen() {
    Singletons.`lambda$_709709266`()
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceUpholdListScreen(
    modifier: Modifier = Modifier,
    viewModel: DeviceUpholdViewModel = activityViewModel(),
) {
    val scope = rememberCoroutineScope()
    val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }

    // categories, categoryTwo, list and hasMore are kept as State objects rather than unwrapped
    // with by, because the suspend helpers below read .value when they run, not when they are
    // launched.
    val categories = viewModel.categories.collectAsState()
    val categoryOne by viewModel.categoryOne.collectAsState()
    val categoryTwo = viewModel.categoryTwo.collectAsState()
    val list = viewModel.list.collectAsState()
    val hasMore = viewModel.hasMore.collectAsState()
    val showSearch by viewModel.showSearch.collectAsState()
    val onSelect by viewModel.onSelect.collectAsState()
    // The field is seeded from the view model's keyword, so a screen that is rebuilt during search
    // keeps its text.
    var inputStr by remember { mutableStateOf(viewModel.keyword.value) }

    // The start state follows the list held in the view model: null means no type is chosen yet
    // and shows a prompt, empty shows EMPTY, and anything else shows CONTENT.
    val pageState = remember {
        mutableStateOf(list.value?.let {
            if (it.isEmpty()) PageState.EMPTY.obtain() else PageState.CONTENT.obtain()
        } ?: PageState.EMPTY.obtain(StateData.defaultErrorData("请选择设备类型")))
    }
    val refreshState = rememberUltraSwipeRefreshState()
    val lazyListState = rememberLazyListState()
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)
    val notAvailableState = rememberCommonShowState()
    SimpleDialog(notAvailableState, dispatcherOwner = onBackPressedDispatcherOwner)
    // 多选后批量设置可见用户 / 批量转移
    val batchState = rememberCommonShowState()

    // This runs once each time the screen enters composition.
    LaunchedEffect(Unit) {
        loadCategoriesIfMissing(categories, loadingState, viewModel, notAvailableState)
        // A type chosen before the screen was rebuilt (e.g. rotation) whose list never arrived
        if (categoryTwo.value != null && list.value == null) {
            pageState.value = PageState.LOADING.obtain()
            deviceUpholdRefreshOnce(viewModel, categoryTwo, pageState, refreshState, lazyListState)
        }
    }

    // 退出搜索时恢复搜索前的列表与页码
    fun closeSearch() {
        focusManager.clearFocus(true)
        inputStr = ""
        viewModel.keyword.value = ""
        viewModel.showSearch.value = false
        // This restores the list and page kept in listTemp and pageTemp. hasMore is reset to true
        // so paging can resume from the restored page.
        viewModel.list.value = viewModel.listTemp.value
        viewModel.page = viewModel.pageTemp.value
        viewModel.hasMore.value = true
        // A null or empty restored list shows the empty state.
        pageState.value = (if (!viewModel.list.value.isNullOrEmpty()) PageState.CONTENT else PageState.EMPTY).obtain()
    }
    // Only one of these handlers is enabled at a time. Back first leaves search, then leaves
    // multi-select, and otherwise falls through to the dispatcher.
    BackHandler(showSearch) { closeSearch() }
    BackHandler(!showSearch && onSelect) { viewModel.onSelect.value = false }

    Scaffold(
        modifier = modifier,
        topBar = {
            if (!showSearch) {
                TopAppBar(
                    title = { PermissionTitle(viewModel.permission) },
                    navigationIcon = {
                        IconButton(onClick = { onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() },
                            content = Singletons.`lambda$_227506898`)
                    },
                    actions = {
                        // The console's own devices (base mode) lead to the applications for them
                        if (!viewModel.advance) {
                            TextButton(onClick = { context.startActivity(DeviceApplyActivity.newIntent(context)) },
                                content = Singletons.`lambda$_1502581477`)
                        }
                        IconButton(onClick = {
                            viewModel.showSearch.value = true
                            scope.launch { focusAfterDelay(focusRequester, keyboardController) }
                        }, content = Singletons.`lambda$_1985161631`)
                        TooltipBoxDef(Singletons.`lambda$962777184`) {
                            // Turning multi-select on or off flips the view model flag; turning it
                            // off also unchecks every row, so the next selection starts empty.
                            IconButton(onClick = {
                                val on = !viewModel.onSelect.value
                                // 关闭多选时清空勾选
                                if (!on) list.value?.forEach { it.localState?.checkedState?.value = false }
                                viewModel.onSelect.value = on
                            }) { Singletons.`lambda$_636298394`(onSelect) }
                        }
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = topAppBarColors(scrolledContainerColor = colorResource(id = R.color.white)),
                )
            } else {
                TopAppBar(
                    title = {
                        TextFieldCopy(
                            value = inputStr,
                            onValueChange = { inputStr = it },
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .fillMaxWidth()
                                .height(40.dp)
                                .focusRequester(focusRequester),
                            placeholder = Singletons.`lambda$_462602635`,
                            trailingIcon = {
                                if (inputStr.isNotEmpty()) {
                                    IconButton(onClick = {
                                        inputStr = ""
                                        viewModel.keyword.value = ""
                                        pageState.value = PageState.CONTENT.obtain()
                                        scope.launch { clearAndFocusAfterDelay(viewModel, focusRequester, keyboardController) }
                                    }, content = Singletons.`lambda$_769412432`)
                                }
                            },
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(onSearch = {
                                focusManager.clearFocus(true)
                                viewModel.keyword.value = inputStr
                                pageState.value = PageState.LOADING.obtain()
                                scope.launch {
                                    // The keyword is written to the view model before this reload
                                    // is launched.
                                    deviceUpholdRefreshAgain(viewModel, categoryTwo, pageState, refreshState, lazyListState)
                                }
                            }),
                            singleLine = true,
                            shape = CircleShape,
                            colors = TextFieldDefaults.textFieldColors(
                                backgroundColor = colorResource(id = R.color.carbon_grey_200),
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                            ),
                            contentPadding = PaddingValues(16.dp, 4.dp),
                        )
                    },
                    actions = {
                        Text(text = "取消", modifier = Modifier
                            .clickable { closeSearch() }
                            .padding(10.dp), color = colorResource(id = R.color.grey_v1))
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = topAppBarColors(scrolledContainerColor = colorResource(id = R.color.white)),
                )
            }
        },
        bottomBar = {
            AnimatedVisibility(visible = onSelect, enter = fadeIn(), exit = fadeOut()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.white))
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TooltipBoxDef(Singletons.`lambda$_1132295694`) {
                        IconButton(onClick = { list.value?.forEach { it.localState?.checkedState?.value = true } },
                            content = Singletons.`lambda$_1407626677`)
                    }
                    TooltipBoxDef(Singletons.`lambda$_1544336535`) {
                        IconButton(onClick = { list.value?.forEach { it.localState?.checkedState?.value = false } },
                            content = Singletons.`lambda$150561154`)
                    }
                    Box(modifier = Modifier.weight(1f))
                    // The batch dialog opens only when at least one row is checked; otherwise a
                    // toast asks for a selection first.
                    Button(onClick = {
                        if (list.value?.any { it.localState?.checkedState?.value == true } == true) batchState.show = true
                        else ToastUtil.showToast("请先勾选设备")
                    }) {
                        Text(text = if (viewModel.isAdvance) "转移" else "设置可见用户")
                    }
                }
            }
        },
    ) { contentPadding ->
        Column(modifier = Modifier
            .padding(contentPadding)
            .fillMaxSize()) {
            if (!showSearch) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.white))
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    DeviceCategoryMenu(
                        modifier = Modifier.weight(1f),
                        label = Singletons.`lambda$_1316763329`,
                        placeholder = Singletons.`lambda$_307361856`,
                        selected = categoryOne?.name,
                        items = categories.value?.map { it.name } ?: emptyList(),
                    ) { index ->
                        val one = categories.value!![index]
                        // Choosing another first-level type clears the second-level one. Choosing
                        // the same type again keeps it.
                        if (one != categoryOne) {
                            viewModel.categoryOne.value = one
                            viewModel.categoryTwo.value = null
                        }
                    }
                    DeviceCategoryMenu(
                        modifier = Modifier.weight(1f),
                        label = Singletons.`lambda$_424483992`,
                        placeholder = Singletons.`lambda$_1052277335`,
                        selected = categoryTwo.value?.name,
                        items = categoryOne?.markers?.map { it.name } ?: emptyList(),
                    ) { index ->
                        val two = categoryOne!!.markers!![index]
                        // A second-level type that is not valid == 1, or has no permissionId,
                        // cannot be listed; its desc, or a default text, is shown instead.
                        if (two.valid != 1 || two.permissionId == null) {
                            notAvailableState.title = two.name
                            notAvailableState.content = two.desc ?: "该类型暂不可用"
                            notAvailableState.show = true
                        } else if (two != categoryTwo.value) {
                            viewModel.categoryTwo.value = two
                            // Checks belong to the old list, so a new type leaves multi-select.
                            viewModel.onSelect.value = false
                            // A list never shown (no type chosen yet, or none found) has no layout to scroll: it would wait for ever
                            val listShown = pageState.value.status == PageState.CONTENT
                            pageState.value = PageState.LOADING.obtain()
                            scope.launch {
                                if (listShown) scrollToTopAndRefresh(lazyListState, viewModel, categoryTwo, pageState, refreshState)
                                else deviceUpholdRefreshAgain(viewModel, categoryTwo, pageState, refreshState, lazyListState)
                            }
                        }
                    }
                }
            }
            DefaultStateLayout(Modifier.weight(1f), pageState.value, {
                scope.launch { deviceUpholdRefreshAgain(viewModel, categoryTwo, pageState, refreshState, lazyListState) }
            }) {
                UltraSwipeRefresh(
                    state = refreshState,
                    onRefresh = {
                        refreshState.isRefreshing = true
                        scope.launch { deviceUpholdRefreshAgain(viewModel, categoryTwo, pageState, refreshState, lazyListState) }
                    },
                    onLoadMore = {
                        scope.launch { deviceUpholdLoadMore(refreshState, viewModel, hasMore, categoryTwo, pageState, list) }
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.grey_v2)),
                    refreshEnabled = categoryTwo.value != null && (!showSearch || inputStr.isNotEmpty()),
                    loadMoreEnabled = categoryTwo.value != null,
                    headerIndicator = Singletons.`lambda$1659077297`,
                    footerIndicator = {
                        if (hasMore.value) ClassicRefreshFooter(it) else Singletons.`lambda$1243570367`(it)
                    },
                ) {
                    // A null list renders as no rows.
                    val items = list.value ?: emptyList()
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = lazyListState,
                        contentPadding = PaddingValues(bottom = 90.dp),
                        verticalArrangement = Arrangement.spacedBy(1.dp),
                    ) {
                        val content = DeviceUpholdItemContent(items)
                        items(
                            count = items.size,
                            key = { DeviceUpholdItemKey({ "${it::class.java.simpleName}_${it.copyId()}" }, items).invoke(it) },
                            contentType = { DeviceUpholdItemContentType({ it::class.java.simpleName }, items).invoke(it) },
                        ) { content.invoke(this, it) }
                    }
                }
            }
        }
    }

    if (batchState.show) {
        if (viewModel.isAdvance) {
            DeviceTransferDialog(batchState, viewModel) { tenant ->
                scope.launch { deviceUpholdTransfer(loadingState, viewModel, tenant, list, categoryTwo, batchState) }
            }
        } else {
            // Several devices share no single visible-user list, so the batch dialog starts with
            // nothing checked.
            DeviceVisibleUsersDialog(batchState, viewModel, emptyList()) { users ->
                scope.launch { saveDeviceVisibility(users, loadingState, viewModel, list, categoryTwo, batchState) }
            }
        }
    }
}

/** A read-only picker: the label and the chosen name, a menu of [items] below it. */
@Composable
private fun DeviceCategoryMenu(
    modifier: Modifier,
    label: @Composable () -> Unit,
    placeholder: @Composable () -> Unit,
    selected: String?,
    items: List<String>,
    onSelected: (Int) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded = true }
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            label()
            Box(modifier = Modifier.weight(1f)) {
                // The placeholder shows until a name is chosen.
                if (selected == null) placeholder() else Text(text = selected, maxLines = 1, color = colorResource(id = R.color.green_v5))
            }
            Icon(painter = painterResource(R.drawable.ic_outline_arrow_drop_down_24))
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            items.forEachIndexed { index, name ->
                DropdownMenuItem(text = { Text(text = name) }, onClick = {
                    expanded = false
                    onSelected(index)
                })
            }
        }
    }
}

/**
 * One device row: the row of its kind, a check box while multi-select is on, and the dialog its
 * visibility line opens (转移 in advance mode, 可见用户 otherwise).
 */
@Composable
internal fun RenderDeviceItem(model: AssetsDevicesState, viewModel: DeviceUpholdViewModel = activityViewModel()) {
    val scope = rememberCoroutineScope()
    val loadingState = rememberLoadingState()
    val dialogState = rememberCommonShowState()
    val onSelect by viewModel.onSelect.collectAsState()
    // Rows require localState. Both loaders call info.inflateState() before a page reaches the
    // list, and RenderDeviceItem dereferences localState with !! throughout.
    val checked by model.localState!!.checkedState.collectAsState()
    val allUsers = viewModel.allUsers.collectAsState()
    val onClickVisible = { dialogState.show = true }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.white))
            .clickable(enabled = onSelect) { model.localState!!.checkedState.value = !checked }
            .padding(horizontal = 15.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (onSelect) {
            Checkbox(checked = checked, onCheckedChange = { model.localState!!.checkedState.value = it })
        }
        Box(modifier = Modifier.weight(1f)) {
            when (model) {
                is Qoto_device -> QotoValveItem(model, viewModel, onClickVisible)
                is JiaJia9Device -> JiaJia9ValveItem(model, viewModel, onClickVisible)
                is ShengdaGwFertilizer -> SDFertilizerItem(model, viewModel, onClickVisible)
                is ScientoSwitchSelectAllByAdmin -> ScientoFertilizerItem(model, viewModel, onClickVisible)
                is YunnognfuSluice -> YunnognfuSluiceItem(model, viewModel, onClickVisible)
                is OBiaoDevice -> OBiaoSluiceItem(model, viewModel, onClickVisible)
                is ConcentratorDevice -> ConcentratorItem(model, viewModel, onClickVisible)
                else -> Text(text = model.findName())
            }
        }
    }
    // The dialog is composed only while shown, so its remembered keyword, filter and choice start
    // fresh on every opening.
    if (dialogState.show) {
        DefaultLoadingDialog(loadingState)
        if (viewModel.isAdvance) {
            DeviceTransferDialog(dialogState, viewModel) { tenant ->
                scope.launch { transferDeviceToTenant(loadingState, viewModel, model, tenant, dialogState) }
            }
        } else {
            // The dialog starts from the device's current visible users. Null, meaning nobody was
            // chosen, starts with nothing checked.
            DeviceVisibleUsersDialog(dialogState, viewModel, model.localState!!.visibilityUsers.value ?: emptyList()) { users ->
                scope.launch { updateDeviceVisibility(users, loadingState, viewModel, model, dialogState, allUsers) }
            }
        }
    }
}

/** Picks the console (tenant) the devices move to; the list loads once and is searched locally. */
@Composable
private fun DeviceTransferDialog(
    state: CommonShowState,
    viewModel: DeviceUpholdViewModel,
    onConfirm: (Tenant) -> Unit,
) {
    val focus = LocalFocusManager.current
    val allTenants = viewModel.allTenants.collectAsState()
    val keyword = remember { mutableStateOf("") }
    val filters = remember { mutableStateOf<List<Tenant>?>(null) }
    val checkedItem = remember { mutableStateOf<Tenant?>(null) }
    LaunchedEffect(Unit) {
        // Tenants are loaded once per view model. On failure, allTenants stays null, so the next
        // opening of the dialog tries again.
        if (allTenants.value == null) {
            viewModel.consoleTenants().onSuccess { viewModel.allTenants.value = it }
                .onFailure { ToastUtil.showToast(it.message) }
        }
    }
    // The list is filtered again whenever the keyword or the loaded tenants change.
    LaunchedEffect(keyword.value, allTenants.value) { filterSelectedTenants(keyword, allTenants, filters) }
    DeviceSelectDialog(state, title = { Text(text = "转移到控制台") }, keyword = keyword, buttons = {
        Button(onClick = { checkedItem.value?.let(onConfirm) }, enabled = checkedItem.value != null,
            content = Singletons.`lambda$_881522997`)
    }) {
        val items = filters.value ?: emptyList()
        val content = TenantListItemContent(items, focus, checkedItem)
        LazyColumn(modifier = Modifier.heightIn(max = 400.dp)) {
            // Rows are keyed by tenant id, which must be unique in the list.
            items(count = items.size, key = { items[it].id }) { content.invoke(this, it) }
        }
    }
}

/** Picks the users who may see the devices; an empty choice (全部可见) lets every console user see them. */
@Composable
private fun DeviceVisibleUsersDialog(
    state: CommonShowState,
    viewModel: DeviceUpholdViewModel,
    initial: List<AllUserForTenant>,
    onSave: (List<AllUserForTenant>) -> Unit,
) {
    val focus = LocalFocusManager.current
    val allUsers by viewModel.allUsers.collectAsState()
    val keyword = remember { mutableStateOf("") }
    val filters = remember { mutableStateOf<List<AllUserForTenant>>(emptyList()) }
    val checkedList = remember { mutableStateOf(initial) }
    LaunchedEffect(Unit) {
        // Users are loaded once per view model. A failure leaves allUsers null, and the next
        // opening tries again.
        if (allUsers == null) {
            viewModel.consoleUsers().onSuccess { viewModel.allUsers.value = it }
                .onFailure { ToastUtil.showToast(it.message) }
        }
    }
    // A null user list filters as empty.
    LaunchedEffect(keyword.value, allUsers) { updateUserFilter(allUsers ?: emptyList(), keyword, filters) }
    DeviceSelectDialog(state, title = Singletons.`lambda$429089905`, keyword = keyword, buttons = {
        OutlinedButton(onClick = { onSave(emptyList()) }, content = Singletons.`lambda$269016508`)
        Button(onClick = { onSave(checkedList.value) }, content = Singletons.`lambda$_1580011342`)
    }) {
        LazyColumn(modifier = Modifier.heightIn(max = 400.dp)) {
            items(filters.value, key = { it.id }) { user ->
                ListItem(
                    headlineContent = { Text(text = user.userString()) },
                    modifier = Modifier.clickable(onClick = remember(focus, user) { UserRowClick(focus, user, checkedList) }),
                    // classes typed as composable lambdas are no Compose lambdas themselves: called inside one
                    leadingContent = { TenantAvatarContent(user).invoke() },
                    supportingContent = { TenantInfoContent(user).invoke() },
                    trailingContent = { UserCheckIcon(user, checkedList).invoke() },
                )
            }
        }
    }
}

/** The frame both pick dialogs share: title with a close button, a search field, the list, the buttons. */
@Composable
private fun DeviceSelectDialog(
    state: CommonShowState,
    title: @Composable () -> Unit,
    keyword: MutableState<String>,
    buttons: @Composable () -> Unit,
    list: @Composable () -> Unit,
) {
    // Both the outside tap or back and the close button only hide the dialog; the caller decides
    // whether it is composed at all.
    Dialog(onDismissRequest = { state.show = false }) {
        Surface(shape = RoundedCornerShape(10.dp), color = colorResource(id = R.color.white)) {
            Column(modifier = Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(5.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(modifier = Modifier.weight(1f)) { title() }
                    IconButton(onClick = { state.show = false }, content = Singletons.`lambda$_1920776306`)
                }
                TextFieldCopy(
                    value = keyword.value,
                    onValueChange = { keyword.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    placeholder = Singletons.`lambda$_1711381411`,
                    trailingIcon = if (keyword.value.isEmpty()) Singletons.`lambda$_1648381946` else {
                        { IconButton(onClick = { keyword.value = "" }, content = Singletons.`lambda$_129521918`) }
                    },
                    singleLine = true,
                    shape = CircleShape,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = colorResource(id = R.color.carbon_grey_200),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    ),
                    contentPadding = PaddingValues(16.dp, 4.dp),
                )
                list()
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End)) {
                    buttons()
                }
            }
        }
    }
}

// 租户列表行的标题、说明与勾选标记
internal fun TenantRowHeadline(model: Tenant): @Composable () -> Unit = { Text(text = model.info.name) }

internal fun TenantRowSupporting(model: Tenant): @Composable () -> Unit = {
    Text(text = "ID ${model.id}　${model.userName ?: model.updalsTassy ?: model.userPhone ?: "--"}",
        color = colorResource(id = R.color.carbon_grey_500))
}

internal fun TenantRowTrailing(model: Tenant, checkedItem: MutableState<Tenant?>): @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_check_24),
        modifier = Modifier.alpha(if (checkedTenantOf(checkedItem) == model) 1f else 0f),
        tint = colorResource(id = R.color.green_v5),
    )
}

internal fun checkedTenantOf(checkedItem: MutableState<Tenant?>): Tenant? = checkedItem.value
internal fun checkedUsers(checkedList: MutableState<List<AllUserForTenant>>): List<AllUserForTenant> = checkedList.value
internal fun setCheckedUsers(checkedList: MutableState<List<AllUserForTenant>>, users: List<AllUserForTenant>) {
    checkedList.value = users
}
internal fun currentKeyword(keyword: MutableState<String>): String = keyword.value
internal fun setFilteredUsers(filters: MutableState<List<AllUserForTenant>>, users: List<AllUserForTenant>) {
    filters.value = users
}

/** Loads the device categories; none, or a failure, is told in [notAvailableState]. */
internal suspend fun loadDeviceUpholdCategories(
    loadingState: LoadingState,
    viewModel: DeviceUpholdViewModel,
    notAvailableState: CommonShowState,
) {
    // The loading dialog is hidden after either outcome.
    loadingState.show = true
    viewModel.deviceCategories()
        .onSuccess {
            viewModel.categories.value = it
            // An empty result is still stored and, in addition, raises the notice.
            if (it.isEmpty()) {
                notAvailableState.title = "提示"
                notAvailableState.content = "暂无可维护的设备类型"
                notAvailableState.show = true
            }
        }
        .onFailure {
            notAvailableState.title = "提示"
            notAvailableState.content = it.message ?: "设备类型加载失败"
            notAvailableState.show = true
        }
    loadingState.show = false
}

/**
 * Gives each loaded device its row state, and its tenant (advance) or its visible users (base)
 * from the lists those dialogs use, loading that list first when it is missing.
 */
private suspend fun inflateDevices(viewModel: DeviceUpholdViewModel, devices: List<AssetsDevicesState>) {
    if (viewModel.isAdvance) {
        // If loading the tenants fails, the failure is silent here: allTenants stays null and
        // every device gets a null tenant, but the page still shows.
        if (viewModel.allTenants.value == null) viewModel.consoleTenants().onSuccess { viewModel.allTenants.value = it }
        val tenants = viewModel.allTenants.value ?: emptyList()
        // A device whose tenant id matches no loaded tenant gets null.
        devices.forEach { d -> d.localState!!.tenant.value = tenants.find { it.id == d.copyTenantId() } }
    } else {
        if (viewModel.allUsers.value == null) viewModel.consoleUsers().onSuccess { viewModel.allUsers.value = it }
        val users = viewModel.allUsers.value ?: emptyList()
        devices.forEach { d ->
            d.localState!!.visibilityUsers.value =
                users.filter { (d.visibleUserIds ?: emptyList()).contains(it.userId) }.takeIf { it.isNotEmpty() }
        }
    }
}

/** Reloads the first page of the chosen second-level type (with the current keyword). */
internal suspend fun deviceUpholdListRefreshData(
    model: DeviceUpholdViewModel,
    categoryTwo: State<DeviceCategoryMakers?>,
    pageState: MutableState<PageStateData>,
    refreshState: UltraSwipeRefreshState,
    lazyListState: LazyListState,
) {
    // With no type chosen, only the refresh indicator is cleared; the page state and list stay as
    // they were.
    val permissionId = categoryTwo.value?.permissionId
    if (permissionId == null) {
        refreshState.isRefreshing = false
        return
    }
    // Every refresh restarts at page 1 with paging open.
    model.page = 1
    model.hasMore.value = true
    model.devicesQuery(permissionId)
        .onSuccess { info ->
            info.inflateState()
            val devices = info.data ?: emptyList()
            // Tenant or visible users are filled in before the list is published, so a row never
            // shows a device without them.
            inflateDevices(model, devices)
            pageState.value = (if (devices.isEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
            model.list.value = devices
            // The view scrolls to the top after the new list replaces the old one.
            lazyListState.scrollToItem(0, 0)
        }
        .onFailure {
            // On failure, the error page is shown and the previous list stays in the view model.
            pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
        }
    refreshState.isRefreshing = false
}

/** Appends the next page; an empty page ends paging. */
internal suspend fun deviceUpholdListLoadMore(
    refreshState: UltraSwipeRefreshState,
    model: DeviceUpholdViewModel,
    hasMore: State<Boolean>,
    categoryTwo: State<DeviceCategoryMakers?>,
    pageState: MutableState<PageStateData>,
    list: State<List<AssetsDevicesState>?>,
) {
    val permissionId = categoryTwo.value?.permissionId
    // With paging ended or no type chosen, only the load indicator is cleared.
    if (!hasMore.value || permissionId == null) {
        refreshState.isLoading = false
        return
    }
    refreshState.isLoading = true
    // The page number moves forward before the query, and a failure steps it back. For example,
    // page 3 fails, page returns to 2, and the next load asks for 3 again.
    model.page++
    model.devicesQuery(permissionId)
        .onSuccess { info ->
            info.inflateState()
            val devices = info.data ?: emptyList()
            inflateDevices(model, devices)
            // Only an empty page ends paging. A short page of 4 devices keeps hasMore true, and
            // the next request, returning 0, turns it false.
            model.hasMore.value = devices.isNotEmpty()
            pageState.value = PageState.CONTENT.obtain()
            // New devices are appended to the current list; a null list counts as empty.
            model.list.value = (list.value ?: emptyList()) + devices
        }
        .onFailure {
            model.page--
            ToastUtil.showToast(it.message)
        }
    refreshState.isLoading = false
}
