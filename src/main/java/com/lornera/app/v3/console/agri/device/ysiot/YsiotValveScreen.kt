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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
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
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotControl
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
import kotlinx.coroutines.launch

/**
 * The Ysiot devices of the activity's permission (valves, pumps or fertilizer machines): a paged
 * list with pull-to-refresh. Each row shows the device's name, its online state and its readable
 * values; a channel that has a valve can be switched open or closed from its row.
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
    val refreshState = rememberUltraSwipeRefreshState()
    val pageState = remember {
        mutableStateOf(if (list.value.isNullOrEmpty()) PageState.LOADING.obtain() else PageState.CONTENT.obtain())
    }

    // The list lives in the activity's view model, so it is fetched only while it is still empty
    LaunchedEffect(Unit) {
        if (list.value == null) loadYsiotDevices(viewModel, refreshState, pageState, 1)
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { PermissionTitle(viewModel.permission) },
                navigationIcon = {
                    IconButton(onClick = { owner?.onBackPressedDispatcher?.onBackPressed() }) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                // The group button of the first-commit valve list ("编辑分组" in its singletons)
                actions = { TextButton(onClick = onEditGroups) { Text("编辑分组") } },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(R.color.white)),
            )
        },
        // Open-all and close-all of the first-commit valve list (全开/全关, with its 确认操作/再想想 dialog
        // in its singletons): every valve of the picked group, or of the console with none picked.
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
                headerIndicator = { ClassicRefreshHeader(it) },
                footerIndicator = { if (hasMore.value) ClassicRefreshFooter(it) else DefaultNoMoreRefreshFooter() },
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 50.dp),
                    verticalArrangement = Arrangement.spacedBy(1.dp),
                ) {
                    val devices = list.value.orEmpty()
                    items(devices.size, key = { devices[it].id }) {
                        YsiotDeviceRow(devices[it], viewModel, onOpenMore)
                    }
                }
            }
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
                    if (confirm.other == 1) sendYsiotBatchOne(viewModel, filterGroup) else sendYsiotBatchTwo(viewModel, filterGroup)
                }
            }) { Text("确认操作", color = colorResource(R.color.black_v1)) }
        },
        dismissButton = {
            TextButton(onClick = { confirm.show = false }) { Text("再想想", color = colorResource(R.color.black_v1)) }
        },
    )
    Row(
        Modifier.fillMaxWidth().background(colorResource(R.color.white)).navigationBarsPadding().padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        listOf(1 to "全开", 2 to "全关").forEach { (action, label) ->
            Button(onClick = {
                confirm.title = label
                confirm.content = "${filterGroup.value?.info?.name ?: "全部"}：$label"
                confirm.other = action
                confirm.show = true
            }, modifier = Modifier.weight(1f)) { Text(label) }
        }
    }
}

// Loads one page of the devices; page 1 replaces the list, later pages are appended.
private suspend fun loadYsiotDevices(
    viewModel: YsiotValveViewModel,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    page: Int,
) {
    viewModel.thingYsiot(page = page)
        .onFailure {
            if (page == 1) pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            else ToastUtil.showToast(it.message)
        }
        .onSuccess {
            viewModel.page = page
            viewModel.hasMore.value = it.isNotEmpty()
            viewModel.list.value = if (page == 1) it else viewModel.list.value.orEmpty() + it
            pageState.value = (if (viewModel.list.value.isNullOrEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
        }
    refreshState.isRefreshing = false
    refreshState.isLoading = false
}

// One device: name, online state, its shown values and a switch for each valve channel
@Composable
private fun YsiotDeviceRow(device: Ysiot_dev_simple, viewModel: YsiotValveViewModel, onOpenMore: (Int) -> Unit) {
    val scope = rememberCoroutineScope()
    val values = device.info.values.filter { it.NotShow != true }
    ListItem(
        modifier = Modifier.clickableNoRipple { onOpenMore(device.id) },
        headlineContent = { Text(text = device.findName(), maxLines = 1) },
        supportingContent = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                values.forEach { value ->
                    val valve = value.Children.firstOrNull { it.FieldName == "Valve" }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = "${value.DisplayName ?: value.FieldName.orEmpty()}：${valueText(value)}",
                            modifier = Modifier.weight(1f),
                            fontSize = 13.sp,
                        )
                        if (valve != null) {
                            // The switch follows the value the device last reported; the command
                            // field is the channel joined with its Valve sub-field.
                            val opened = remember(valve.Value) { mutableStateOf(valve.valueAsInt() == 1) }
                            Switch(
                                checked = opened.value,
                                onCheckedChange = { checked ->
                                    scope.launch {
                                        viewModel.thingYsiotSingle(
                                            device.id,
                                            YsiotControl("${value.FieldName}:Valve", if (checked) 1 else 0)
                                        ).onSuccess {
                                            opened.value = checked
                                            ToastUtil.showToast("指令已发送")
                                        }.onFailure {
                                            ToastUtil.showToast(it.message)
                                        }
                                    }
                                },
                            )
                        }
                    }
                }
            }
        },
        trailingContent = {
            val online = device.info.simple.Status == "online"
            Text(
                text = if (online) "在线" else "离线",
                color = colorResource(if (online) R.color.green_v5 else R.color.grey_v3),
                fontSize = 13.sp,
            )
        },
    )
}

// A value as shown: the display text of its mapped value when it has one, else the raw value and unit
private fun valueText(value: YsiotValue): String {
    val raw = value.Value ?: return "--"
    value.ValueMap?.firstOrNull { it.valueTryAsInt() == (value.valueAsInt() ?: raw) }?.let { return it.DisplayValue }
    // JSON numbers arrive as doubles: a whole one shows without its ".0"
    val shown = (raw as? Double)?.takeIf { it % 1.0 == 0.0 }?.toLong() ?: raw
    return "$shown${value.Unit.orEmpty()}"
}
