package com.lornera.app.v3.console.agri.device.ysiot

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.rememberCommonShowState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotValue
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.lornera.app.v3.console.PermissionTitle
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextField
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.viewmodel.compose.viewModel as composeViewModel
import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotValueMap
import com.lornera.app.v3.console.agri.device.group.DeviceGroupEditViewModel
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.TooltipBoxDef
import com.lornera.app.v3.helper.rememberLoadingState
import io.github.jalvolix.draggableswitch.Anchor
import io.github.jalvolix.draggableswitch.DraggableSwitch
import io.github.jalvolix.draggableswitch.DraggableSwitchV2
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The Ysiot devices of the activity's permission (valves, pumps or fertilizer machines): a paged
 * list with pull-to-refresh, its keyword search and group filter. Each row is the first-commit
 * DevSimpleItem: the device's name and online state, and a control for each of its values.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun YsiotValveScreen(
    modifier: Modifier = Modifier,
    viewModel: YsiotValveViewModel = activityViewModel(),
    onOpenMore: (Int) -> Unit = {},
    onEditGroups: () -> Unit = {},
) {
    val owner = LocalOnBackPressedDispatcherOwner.current
    val scope = rememberCoroutineScope()
    val list = viewModel.list.collectAsState()
    val hasMore = viewModel.hasMore.collectAsState()
    val showSearch = viewModel.showSearch.collectAsState()
    val keyword = viewModel.keyword.collectAsState()
    val filterGroup = viewModel.filterGroup.collectAsState()
    val focusRequester = remember { FocusRequester() }
    val softKeyboard = LocalSoftwareKeyboardController.current
    val refreshState = rememberUltraSwipeRefreshState()
    val pageState = remember {
        // A list already held by the activity's view model shows at once, without a loading state.
        mutableStateOf(if (list.value.isNullOrEmpty()) PageState.LOADING.obtain() else PageState.CONTENT.obtain())
    }

    // The list lives in the activity's view model, so it is fetched only while it is still empty
    LaunchedEffect(Unit) {
        if (list.value == null) loadYsiotDevices(viewModel, refreshState, pageState, 1)
    }
    // A typed keyword searches from the first page; an empty one leaves the search list empty
    LaunchedEffect(showSearch.value, keyword.value) {
        if (showSearch.value && keyword.value.isNotEmpty()) loadYsiotDevices(viewModel, refreshState, pageState, 1)
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            Column {
                TopAppBar(
                    title = {
                        if (showSearch.value) {
                            TextField(
                                value = keyword.value,
                                onValueChange = { viewModel.keyword.value = it },
                                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                                placeholder = ComposableSingletonsYsiotValveScreenKt.`lambda$-504168178`,
                                trailingIcon = {
                                    IconButton(onClick = {
                                        // Closing the search brings back the list and page it snapshotted
                                        viewModel.showSearch.value = false
                                        viewModel.keyword.value = ""
                                        viewModel.page = viewModel.pageTemp.value ?: 1
                                        viewModel.list.value = viewModel.listTemp.value
                                        pageState.value = (if (viewModel.list.value.isNullOrEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
                                    }, content = ComposableSingletonsYsiotValveScreenKt.`lambda$-932381815`)
                                },
                                singleLine = true,
                            )
                        } else PermissionTitle(viewModel.permission)
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = { owner?.onBackPressedDispatcher?.onBackPressed() },
                            content = ComposableSingletonsYsiotValveScreenKt.`lambda$1288163463`,
                        )
                    },
                    actions = {
                        if (!showSearch.value) {
                            IconButton(onClick = {
                                viewModel.showSearch.value = true
                                scope.launch { YsiotValveListFocusEffect(viewModel, focusRequester, softKeyboard) }
                            }, content = ComposableSingletonsYsiotValveScreenKt.`lambda$2031612410`)
                        }
                        TextButton(onClick = onEditGroups, content = ComposableSingletonsYsiotValveScreenKt.`lambda$-1399238087`)
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(R.color.white)),
                )
                YsiotGroupFilter(viewModel, filterGroup.value) {
                    viewModel.filterGroup.value = it
                    // Any pick, even the same chip again, reloads from page 1 with the new group.
                    scope.launch { loadYsiotDevices(viewModel, refreshState, pageState, 1) }
                }
            }
        },
        // Open-all and close-all of the first-commit valve list: every valve of the picked group,
        // or of the console with none picked.
        bottomBar = { YsiotBatchButtons(viewModel) },
    ) { padding ->
        DefaultStateLayout(
            modifier = Modifier.padding(padding).fillMaxSize(),
            pageStateData = pageState.value,
            onRetry = { scope.launch { loadYsiotDevices(viewModel, refreshState, pageState, 1) } },
        ) {
            UltraSwipeRefresh(
                state = refreshState,
                onRefresh = { scope.launch { loadYsiotDevices(viewModel, refreshState, pageState, 1) } },
                onLoadMore = { scope.launch { loadYsiotDevices(viewModel, refreshState, pageState, viewModel.page + 1) } },
                modifier = Modifier.fillMaxSize().background(colorResource(R.color.grey_v2)),
                loadMoreEnabled = hasMore.value,
                headerIndicator = ComposableSingletonsYsiotValveScreenKt.`lambda$162150986`,
                footerIndicator = { if (hasMore.value) ClassicRefreshFooter(it) else DefaultNoMoreRefreshFooter() },
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 50.dp),
                    verticalArrangement = Arrangement.spacedBy(1.dp),
                ) {
                    val devices = list.value.orEmpty()
                    // The id arrives as a string (DevSimpleItem passes model.id.toString()) and is
                    // turned back into an Int. A non-numeric id throws here.
                    val itemContent = DevSimpleItemContent(devices, { onOpenMore(it.toInt()) }, viewModel)
                    // Keys must be unique in a LazyColumn, so a device id must not appear on two
                    // loaded pages.
                    items(devices.size, key = { devices[it].id }) { itemContent(this, it) }
                }
            }
        }
    }
}

// The group filter: 全部 and the feature's device groups; the picked one filters the list and the batch buttons
@Composable
private fun YsiotGroupFilter(viewModel: YsiotValveViewModel, picked: Device_group?, onPick: (Device_group?) -> Unit) {
    val groupModel = composeViewModel<DeviceGroupEditViewModel>()
    val groups = remember { mutableStateOf<List<Device_group>>(emptyList()) }
    LaunchedEffect(Unit) {
        // Groups load once per composition. On failure only the 全部 chip shows.
        groupModel.deviceGroup(viewModel.permission.id).onSuccess { groups.value = it.filterNotNull() }
    }
    Row(
        Modifier.fillMaxWidth().background(colorResource(R.color.white)).horizontalScroll(rememberScrollState())
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        FilterChip(selected = picked == null, onClick = { onPick(null) }, label = ComposableSingletonsYsiotValveScreenKt.`lambda$-1196365000`)
        groups.value.forEach { group ->
            FilterChip(selected = picked?.id == group.id, onClick = { onPick(group) }, label = { Text(group.info.name) })
        }
    }
}

// The batch buttons and their confirm dialog; the confirmed action is sent by sendYsiotBatchOne/Two.
@Composable
private fun YsiotBatchButtons(viewModel: YsiotValveViewModel) {
    val scope = rememberCoroutineScope()
    val filterGroup = viewModel.filterGroup.collectAsState()
    val confirm = rememberCommonShowState()
    SimpleDialog(
        state = confirm,
        confirmButton = {
            OutlinedButton(onClick = {
                confirm.show = false
                scope.launch {
                    // Action 1 goes to sendYsiotBatchOne. Any other value goes to
                    // sendYsiotBatchTwo.
                    if (confirm.other == 1) sendYsiotBatchOne(viewModel, filterGroup) else sendYsiotBatchTwo(viewModel, filterGroup)
                }
            }, content = ComposableSingletonsYsiotValveScreenKt.`lambda$-1481803845`)
        },
        dismissButton = {
            TextButton(onClick = { confirm.show = false }, content = ComposableSingletonsYsiotValveScreenKt.`lambda$1170670663`)
        },
    )
    Row(
        Modifier.fillMaxWidth().background(colorResource(R.color.white)).navigationBarsPadding().padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        listOf(
            Triple(1, "全开", ComposableSingletonsYsiotValveScreenKt.`lambda$1470753577`),
            Triple(2, "全关", ComposableSingletonsYsiotValveScreenKt.`lambda$-58952672`),
        ).forEach { (action, label, content) ->
            Button(onClick = {
                confirm.title = label
                confirm.content = "${filterGroup.value?.info?.name ?: "全部"}：$label"
                confirm.other = action
                confirm.show = true
            }, modifier = Modifier.weight(1f), content = content)
        }
    }
}

// Loads one page of the devices (of the picked group, and of the keyword while searching); page 1
// replaces the list, later pages are appended.
private suspend fun loadYsiotDevices(
    viewModel: YsiotValveViewModel,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    page: Int,
) {
    viewModel.thingYsiot(page = page, groupId = viewModel.filterGroup.value?.id)
        .onFailure {
            // A failed first page replaces the screen with the error state. A failed later page
            // only toasts and keeps the loaded list.
            if (page == 1) pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            else ToastUtil.showToast(it.message)
        }
        .onSuccess {
            // The page advances only on success, so a failed load-more asks for the same page
            // again.
            viewModel.page = page
            // Paging stops only after a page comes back empty, which costs one extra request.
            viewModel.hasMore.value = it.isNotEmpty()
            viewModel.list.value = if (page == 1) it else viewModel.list.value.orEmpty() + it
            pageState.value = (if (viewModel.list.value.isNullOrEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
        }
    // Both indicators are cleared whatever the outcome, or the pull or load-more spinner would
    // stay.
    refreshState.isRefreshing = false
    refreshState.isLoading = false
}


// The time a `time` value is written in (HHmm as a number: 07:30 is 730)
internal val format: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

// The row states that the first-commit pieces set
internal fun valveChannelItemSetEnd(isEnd: MutableState<Boolean>, value: Boolean) { isEnd.value = value }
internal fun valveChannelItemSetLoading(isLoading: MutableState<Boolean>, value: Boolean) { isLoading.value = value }
internal fun valveChannelItemSetSoon(soon: MutableState<Boolean>, value: Boolean) { soon.value = value }
internal fun valveChannelItemIsLoading(isLoading: MutableState<Boolean>): Boolean = isLoading.value
internal fun setValueFieldItemText(text: MutableState<Any?>, value: Any?) { text.value = value }
internal fun setFertilizerIrrItemTip(tip: MutableState<Boolean>, value: Boolean) { tip.value = value }
internal fun setDevSimpleRssi(rssi: MutableState<Any?>, value: Any?) { rssi.value = value }
internal fun setDevSimpleVbat(vbat: MutableState<Any?>, value: Any?) { vbat.value = value }
internal fun setDevSimpleOnline(online: MutableState<Boolean>, value: Boolean) { online.value = value }

/** One device of the list: its name, signal, battery and online state, and a control for each shown value. */
@Composable
internal fun DevSimpleItem(
    model: Ysiot_dev_simple,
    nav2More: (String) -> Unit,
    viewModel: YsiotValveViewModel,
    modifier: Modifier = Modifier,
) {
    // Signal and battery stay hidden until a report sets them.
    val rssi = remember(model) { mutableStateOf<Any?>(null) }
    val vbat = remember(model) { mutableStateOf<Any?>(null) }
    // Only a Status of exactly "online" starts the row online. The collector updates it from later
    // reports.
    val online = remember(model) { mutableStateOf(model.info.simple.Status == "online") }
    val loadingState = rememberLoadingState()
    // Keyed on the model: a new model restarts the collector, and the remembered row states reset
    // with it.
    LaunchedEffect(model) { viewModel.eventFlow.collect(DevSimpleItemCollector<String>(model, rssi, vbat, online)) }
    DefaultLoadingDialog(loadingState)
    Column(
        modifier.fillMaxWidth().background(colorResource(R.color.white))
            .clickableNoRipple { nav2More(model.id.toString()) }.padding(horizontal = 16.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = model.findName(), modifier = Modifier.weight(1f), maxLines = 1)
            rssi.value?.let { Text("信号 $it", fontSize = 12.sp, color = colorResource(R.color.grey_v3)) }
            vbat.value?.let { Text("电量 $it", fontSize = 12.sp, color = colorResource(R.color.grey_v3)) }
            Text(
                text = if (online.value) "在线" else "离线",
                color = colorResource(if (online.value) R.color.green_v5 else R.color.grey_v3),
                fontSize = 13.sp,
            )
        }
        // Only NotShow == true hides a value. Null shows it.
        model.info.values.filter { it.NotShow != true }.forEach { value ->
            YsiotValueItem(loadingState, viewModel, model, null, value)
        }
    }
}

// A value's control by its kind: a valve channel, a struct's children, a time, the fertilizer valve, a 0/1 switch,
// else its text (a `button` picks from its value map, a `tab` is typed)
@Composable
private fun YsiotValueItem(loadingState: LoadingState, viewModel: YsiotValveViewModel, model: Ysiot_dev_simple, parent: YsiotValue?, value: YsiotValue) {
    // Only entries whose value reads as an Int count, in sorted order. So a map of 1, 0 and a
    // non-numeric entry still reads as [0, 1] and gives a switch.
    val mapped = value.ValueMap.orEmpty().mapNotNull { it.valueAsInt() }.sorted()
    // Order matters: a value with a Valve child becomes a valve channel even when it is also a
    // struct, so its children are not expanded one by one.
    when {
        value.Children.any { it.FieldName == "Valve" } -> ValveChannelItem(viewModel, model, value)
        // Children are drawn with this struct as their parent, and nested structs recurse the same
        // way.
        value.DisplayType == "struct" -> value.Children.filter { it.NotShow != true }.forEach {
            YsiotValueItem(loadingState, viewModel, model, value, it)
        }
        value.DisplayType == "time" -> LabelItem(loadingState, viewModel, model, parent, value)
        value.DisplayType == "button" && mapped == listOf(0, 1, 2) -> FertilizerIrrItem(viewModel, model, value)
        value.DisplayType == "button" && mapped == listOf(0, 1) -> YsiotValveSwitchItem(viewModel, model, parent, value)
        else -> ValueFieldItem(loadingState, viewModel, model, parent, value)
    }
}

@Composable
private fun ValueLabel(value: YsiotValue, shown: String, modifier: Modifier = Modifier) =
    Text(text = "${value.DisplayName ?: value.FieldName.orEmpty()}：$shown", modifier = modifier, fontSize = 13.sp)

// A channel with a valve: its value and a draggable switch that opens (1) or closes (2) the valve and waits for the
// device's report of the valve's status (sendValveCommandOne/Two, ValveChannelItemCollector)
@Composable
private fun ValveChannelItem(viewModel: YsiotValveViewModel, model: Ysiot_dev_simple, value: YsiotValue) {
    val scope = rememberCoroutineScope()
    // first() throws without a Valve child. YsiotValueItem only routes here when one exists.
    val valve = remember(value) { mutableStateOf(value.Children.first { it.FieldName == "Valve" }) }
    val valveData = remember(value) {
        // Matched by string form, so a map entry with Value 1 and one with "1" both match a valve
        // at 1.
        mutableStateOf(valve.value.ValueMap?.find { it.Value.toString() == valve.value.valueAsInt().toString() })
    }
    // A valve at 1 starts the switch at the end (open).
    val isEnd = remember(value) { mutableStateOf(valve.value.valueAsInt() == 1) }
    val isLoading = remember(value) { mutableStateOf(false) }
    val soon = remember(value) { mutableStateOf(false) }
    val valveStatusRunningData = remember(value) { mutableStateOf<YsiotValueMap?>(null) }
    val jobForWaiting = remember(value) { mutableStateOf<Job?>(null) }
    val tip = remember(value) { mutableStateOf(false) }
    // A persistent tooltip stays up until dismissed, so tip decides when it goes.
    val tooltipState = rememberTooltipState(isPersistent = true)
    LaunchedEffect(value) {
        viewModel.eventFlow.collect(
            ValveChannelItemCollector(model, value, jobForWaiting, isLoading, valve, valveData, isEnd, valveStatusRunningData)
        )
    }
    LaunchedEffect(tip.value) { if (tip.value) showTooltip(tooltipState) else tooltipState.dismiss() }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        ValueLabel(value, valueText(value, value.Value))
        TooltipBoxDef(tooltip = ComposableSingletonsYsiotValveScreenKt.`lambda$1474207966`, state = tooltipState) {
            DraggableSwitch(
                isEnd = isEnd.value,
                hintText = {
                    valveStatusRunningData.value?.DisplayValue ?: valveData.value?.DisplayValue ?: if (isLoading.value) "..." else ""
                },
                // A switch moved back by the pieces (a failure, no report) sends nothing
                onStart = {
                    if (isEnd.value) jobForWaiting.value = scope.launch { sendValveCommandTwo(viewModel, model, value, isEnd, isLoading, soon) }
                },
                onEnd = {
                    if (!isEnd.value) {
                        jobForWaiting.value = scope.launch { sendValveCommandOne(viewModel, model, value, isEnd, isLoading, soon) }
                        // Only opening shows the tooltip. Closing does not.
                        tip.value = true
                        scope.launch { ValveChannelItemTipCoroutine(tip).execute() }
                    }
                },
                enabled = !isLoading.value && !soon.value,
                positionColor = if (isEnd.value) valveChannelItemGreenColor() else valveChannelItemGreyColor(),
                startIcon = ComposableSingletonsYsiotValveScreenKt.`lambda$1904894058`,
                endIcon = ComposableSingletonsYsiotValveScreenKt.`lambda$-140941584`,
            )
        }
    }
}

// A 0/1 value (a pump's switch): sent through YsiotValveSendCoroutine and confirmed by the device's report
// (YsiotValveFlowCollector); on a device with valve channels it is not switched on while none is open
@Composable
private fun YsiotValveSwitchItem(viewModel: YsiotValveViewModel, model: Ysiot_dev_simple, parent: YsiotValue?, value: YsiotValue) {
    val scope = rememberCoroutineScope()
    val valve = remember(value) { mutableStateOf(value.Value?.toString().orEmpty()) }
    // Only a value of 1 starts at End. Null or anything else starts at Start.
    val anchor = remember(value) { mutableStateOf(if (value.valueAsInt() == 1) Anchor.End else Anchor.Start) }
    // null means idle. Any non-null value, true or false, keeps the switch disabled.
    val isSending = remember(value) { mutableStateOf<Boolean?>(null) }
    val soon = remember(value) { mutableStateOf(false) }
    val jobForWaiting = remember(value) { mutableStateOf<Job?>(null) }
    val tip = remember(value) { mutableStateOf(false) }
    val tipState = rememberTooltipState(isPersistent = true)
    val openValveFirstState = rememberTooltipState()
    LaunchedEffect(value) {
        viewModel.eventFlow.collect(YsiotValveFlowCollector(model, parent, value, valve, anchor, jobForWaiting, isSending))
    }
    LaunchedEffect(tip.value) { if (tip.value) showTooltip(tipState) else tipState.dismiss() }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        ValueLabel(value, valueText(value, valve.value.takeIf { it.isNotEmpty() }))
        TooltipBoxDef(tooltip = ComposableSingletonsYsiotValveScreenKt.`lambda$1386342958`, state = openValveFirstState) {
            TooltipBoxDef(tooltip = ComposableSingletonsYsiotValveScreenKt.`lambda$1474207966`, state = tipState) {
                DraggableSwitchV2(
                    anchor = anchor.value,
                    hintText = { "" },
                    positionText = { a ->
                        val shown = when (a) { Anchor.Start -> "0"; Anchor.End -> "1"; else -> null }
                        value.ValueMap?.firstOrNull { it.Value.toString() == shown }?.DisplayValue.orEmpty()
                    },
                    anchorIcon = {
                        if (it == Anchor.End) ComposableSingletonsYsiotValveScreenKt.`lambda$-140941584`()
                        else ComposableSingletonsYsiotValveScreenKt.`lambda$1904894058`()
                    },
                    anchorColor = { if (it == Anchor.End) valveChannelItemGreenColor() else valveChannelItemGreyColor() },
                    onAnchor = { a ->
                        if (a != anchor.value) {
                            // The switch moves at once. The anchor it left goes to the send
                            // coroutine with the new one.
                            val pAnchor = anchor.value
                            anchor.value = a
                            // One entry per top-level value that has a Valve child, taken from the
                            // model as loaded.
                            val channels = model.info.values.mapNotNull { v -> v.Children.firstOrNull { it.FieldName == "Valve" } }
                            // Switching on sends nothing while the device has valve channels and
                            // none is at 1. The switch is held and isSending is set, so it stays
                            // disabled. Switching off, or a device with no channels, always sends.
                            if (a == Anchor.End && channels.isNotEmpty() && channels.none { it.valueAsInt() == 1 }) {
                                isSending.value = true
                                scope.launch { showOpenValveFirstTip(openValveFirstState) }
                                scope.launch { YsiotValveSoonCoroutine(isSending, soon, anchor).execute() }
                            } else {
                                jobForWaiting.value = scope.launch {
                                    YsiotValveSendCoroutine(viewModel, model, parent, value, pAnchor, anchor, isSending, soon).execute()
                                }
                                if (a == Anchor.End) {
                                    tip.value = true
                                    scope.launch { hideSwitchButtonTip(tip) }
                                }
                            }
                        }
                    },
                    enabled = isSending.value == null && !soon.value,
                )
            }
        }
    }
}

// The fertilizer machine's three-way irrigation valve (0, 1, 2): sent by sendFertilizerIrrValve, rolled back
// unless the device reports it (FertilizerIrrItemSubscriber)
@Composable
private fun FertilizerIrrItem(viewModel: YsiotValveViewModel, model: Ysiot_dev_simple, value: YsiotValue) {
    val scope = rememberCoroutineScope()
    val anchors = listOf(Anchor.Start, Anchor.Center, Anchor.End)
    val valve = remember(value) { mutableStateOf(value.Value?.toString()) }
    // Value 0, 1 or 2 picks Start, Center or End. A null, negative or larger value shows at Start.
    val anchor = remember(value) { mutableStateOf(anchors.getOrElse(value.valueAsInt() ?: 0) { Anchor.Start }) }
    val isSending = remember(value) { mutableStateOf<Boolean?>(null) }
    val soon = remember(value) { mutableStateOf(false) }
    val jobForWaiting = remember(value) { mutableStateOf<Job?>(null) }
    val tip = remember(value) { mutableStateOf(false) }
    val tooltipState = rememberTooltipState(isPersistent = true)
    LaunchedEffect(value) {
        viewModel.eventFlow.collect(FertilizerIrrItemSubscriber<String>(model, value, jobForWaiting, valve, anchor, isSending))
    }
    LaunchedEffect(tip.value) { if (tip.value) showTooltip(tooltipState) else tooltipState.dismiss() }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        ValueLabel(value, valueText(value, valve.value))
        TooltipBoxDef(tooltip = ComposableSingletonsYsiotValveScreenKt.`lambda$1474207966`, state = tooltipState) {
            DraggableSwitchV2(
                anchor = anchor.value,
                anchorCount = 3,
                hintText = { "" },
                positionText = { a ->
                    value.ValueMap?.firstOrNull { it.valueAsInt() == anchors.indexOf(a) }?.DisplayValue.orEmpty()
                },
                anchorIcon = {
                    if (it == Anchor.Start) ComposableSingletonsYsiotValveScreenKt.`lambda$1904894058`()
                    else ComposableSingletonsYsiotValveScreenKt.`lambda$-140941584`()
                },
                anchorColor = { fertilizerIrrItemAnchorColor(it) },
                onAnchor = { a ->
                    if (a != anchor.value) {
                        val pAnchor = anchor.value
                        anchor.value = a
                        jobForWaiting.value = scope.launch { sendFertilizerIrrValve(viewModel, model, value, pAnchor, isSending, anchor, soon) }
                        // Only moves away from Start (0) show the tip.
                        if (a != Anchor.Start) {
                            tip.value = true
                            scope.launch { hideFertilizerTip(tip) }
                        }
                    }
                },
                enabled = isSending.value == null && !soon.value,
            )
        }
    }
}

// A value's text, kept current by the device's reports (ValueFieldItemCollector); a `button` value is picked from
// its value map (sendValueControl), a `tab` value is typed (saveEditedValue)
@Composable
private fun ValueFieldItem(loadingState: LoadingState, viewModel: YsiotValveViewModel, model: Ysiot_dev_simple, parent: YsiotValue?, value: YsiotValue) {
    val scope = rememberCoroutineScope()
    val text = remember(value) { mutableStateOf(value.Value) }
    val menu = remember { mutableStateOf(false) }
    val editState = rememberCommonShowState()
    val input = remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    val softKeyboard = LocalSoftwareKeyboardController.current
    LaunchedEffect(value) { viewModel.eventFlow.collect(ValueFieldItemCollector(model, scope, parent, value, text)) }
    Box {
        // Only `button` and `tab` values respond to a tap.
        ValueLabel(value, valueText(value, text.value), Modifier.clickableNoRipple(value.DisplayType == "button" || value.DisplayType == "tab") {
            if (value.DisplayType == "button") menu.value = true
            else {
                // The edit field starts with the shown text minus its unit. A raw 12.0 with unit
                // "L" shows "12L" and is prefilled as "12". A mapped value is prefilled with its
                // display text.
                input.value = text.value?.let { valueText(value, it).removeSuffix(value.Unit.orEmpty()) }.orEmpty()
                editState.title = value.DisplayName ?: value.FieldName.orEmpty()
                editState.show = true
            }
        })
        DropdownMenu(expanded = menu.value, onDismissRequest = { menu.value = false }) {
            value.ValueMap.orEmpty().forEach { vm ->
                DropdownMenuItem(text = { Text(vm.DisplayValue) }, onClick = {
                    menu.value = false
                    scope.launch { sendValueControl(loadingState, viewModel, model, value, vm, text) }
                })
            }
        }
    }
    // The effect leaves composition with the dialog, so focus and keyboard are requested again on
    // every opening.
    if (editState.show) LaunchedEffect(Unit) { requestFocusWithKeyboard(focusRequester, softKeyboard) }
    SimpleDialog(
        state = editState,
        text = {
            OutlinedTextField(
                value = input.value,
                onValueChange = { input.value = it },
                modifier = Modifier.focusRequester(focusRequester),
                label = { Text(editState.title) },
                suffix = value.Unit?.let { { Text(it) } },
                singleLine = true,
            )
        },
        confirmButton = {
            TextButton(onClick = {
                scope.launch { saveEditedValue(loadingState, viewModel, model, value, input.value, editState, text) }
            }, content = ComposableSingletonsYsiotValveScreenKt.`lambda$1706085307`)
        },
        dismissButton = { TextButton(onClick = { editState.show = false }, content = ComposableSingletonsYsiotValveScreenKt.`lambda$1170670663`) },
    )
}

// A `time` value (HHmm), set with a time picker (updateLabelTime) and kept current by the reports (LabelItemSubscriber)
@Composable
private fun LabelItem(loadingState: LoadingState, viewModel: YsiotValveViewModel, model: Ysiot_dev_simple, parent: YsiotValue?, value: YsiotValue) {
    val scope = rememberCoroutineScope()
    val text = remember(value) { mutableStateOf(valueText(value, value.Value)) }
    val showState = rememberCommonShowState()
    val time = remember { mutableStateOf(LocalTime.MIDNIGHT) }
    LaunchedEffect(value) { viewModel.eventFlow.collect(LabelItemSubscriber<String>(model, parent, value, text)) }
    // "730" reads as 07:30
    val shown = text.value.toIntOrNull()?.let { LocalTime.of(it / 100 % 24, it % 100 % 60) }
    ValueLabel(value, shown?.let { format.format(it) } ?: text.value, Modifier.clickableNoRipple {
        // The picker opens at the shown time, or at midnight when the text is not a time.
        time.value = shown ?: LocalTime.MIDNIGHT
        showState.show = true
    })
    if (showState.show) {
        // The picker state lives only while the dialog shows, so each opening starts from
        // time.value and not from the last picker.
        val pickerState = rememberTimePickerState(time.value.hour, time.value.minute, is24Hour = true)
        SimpleDialog(
            state = showState,
            title = ComposableSingletonsYsiotValveScreenKt.`lambda$92013828`,
            text = { TimePicker(pickerState) },
            confirmButton = {
                TextButton(onClick = {
                    time.value = LocalTime.of(pickerState.hour, pickerState.minute)
                    scope.launch { updateLabelTime(loadingState, viewModel, model, parent, value, time, showState, text) }
                }, content = ComposableSingletonsYsiotValveScreenKt.`lambda$1706085307`)
            },
            dismissButton = { TextButton(onClick = { showState.show = false }, content = ComposableSingletonsYsiotValveScreenKt.`lambda$1170670663`) },
        )
    }
}

// A value as shown: the display text of its mapped value when it has one, else the raw value and unit
private fun valueText(value: YsiotValue, raw: Any?): String {
    // A missing value shows as "--".
    raw ?: return "--"
    // A string or a number is compared as an Int, so "1", 1 and 1.0 all find the map entry whose
    // value is 1. Anything else is compared as it is.
    val asInt = (raw as? String)?.toIntOrNull() ?: (raw as? Number)?.toInt()
    value.ValueMap?.firstOrNull { it.valueTryAsInt() == (asInt ?: raw) }?.let { return it.DisplayValue }
    // JSON numbers arrive as doubles: a whole one shows without its ".0"
    val shown = (raw as? Double)?.takeIf { it % 1.0 == 0.0 }?.toLong() ?: raw
    return "$shown${value.Unit.orEmpty()}"
}
