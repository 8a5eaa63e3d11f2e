package com.lornera.app.v3.console.agri.traceability.service.batch

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material3.TextField
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.app.http.model.api.agri.sys.TaskIcon
import com.lornera.app.http.model.api.agri.trace.PostTraceVersion
import com.lornera.app.http.model.api.agri.trace.SimpleAgriTask
import com.lornera.app.http.model.api.agri.trace.SimpleConcentrator
import com.lornera.app.http.model.api.agri.trace.TraceConcentrator
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.agri.trace.inflateState
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.LocalMediaWrapper
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.helper.toFile
import com.luck.picture.lib.entity.LocalMedia
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The members of the trace version data sheet (TraceVersionDataScreen*.kt) and of its version
// list (TraceBatchRowContent opens ShowTraceVersionListSheet) that the first commit calls and
// no file holds, written from their calls.

@Composable
fun TraceVersionDataSheetContent(
    traceDataViewModel: TraceDataViewModel,
    modifier: Modifier,
    onDismissRequest: () -> Unit,
    batch: Trace_batch,
    state: CommonShowState,
) = showTraceVersionDataSheetContent(traceDataViewModel, modifier, onDismissRequest, batch, state)

internal fun hasTaskIdsChanges(changed: State<Boolean>) = changed.value
internal fun hasDevicesChanges(changed: State<Boolean>) = changed.value
internal fun hasVideosChanges(changed: State<Boolean>) = changed.value
internal fun hasReportsChanges(changed: State<Boolean>) = changed.value

internal fun selectPage(scope: CoroutineScope, pagerState: PagerState, page: Int) = scope.scrollToPage(pagerState, page)

@Composable
internal fun versionTab(
    index: Int, pagerState: PagerState, title: String, taskIds: State<Set<Int>>,
    devices: State<List<TraceConcentrator>>, videos: State<Set<Int>>, reports: State<List<String>>, scope: ColumnScope,
) = with(scope) { TraceVersionTab(index, pagerState, title, taskIds, devices, videos, reports) }

@Composable
internal fun versionPage(batch: Trace_batch, model: TraceDataViewModel, tabs: List<String>, scope: PagerScope, page: Int) =
    ShowTraceVersionDataSheetPage(batch, model, tabs, scope, page)

// The header's actions: trace code, then close (through the unsaved-data dialog when a tab has changes).
@Composable
internal fun traceVersionDataTrailing(
    batch: Trace_batch, model: TraceDataViewModel, codeState: CommonShowState, version: State<TraceVersion?>,
    tasksChanged: State<Boolean>, devicesChanged: State<Boolean>, videosChanged: State<Boolean>, reportsChanged: State<Boolean>,
    unsavedDialog: CommonShowState, onExit: () -> Unit,
) = TraceVersionActionRow(batch, model, codeState, version, tasksChanged, devicesChanged, videosChanged, reportsChanged, unsavedDialog, onExit)

// The version's trace code as text, closed by its button.
@Composable
fun ShowTraceCodeDialog(content: String, onDismissRequest: () -> Unit, modifier: Modifier = Modifier) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onDismissRequest) { Text("关闭") } },
        modifier = modifier,
        title = { Text(text = "一物一码 品牌防伪", fontSize = 18.sp) },
        text = { Text(text = content) },
    )
}

// Asks before the version's data is fixed into a trace code; the code comes back as the version.
@Composable
fun GenTraceCodeDialog(
    batch: Trace_batch,
    version: TraceVersion,
    closeDialog: () -> Unit,
    onTraceCodeGenerated: (TraceVersion) -> Unit,
    model: TraceDataViewModel? = null,
    viewModel: TraceVersionViewModel = viewModel(),
) {
    val scope = rememberCoroutineScope()
    val loadingState = rememberLoadingState()
    // Shows the loading dialog for the request started by 生成; the flag is set in the click itself,
    // before the coroutine is launched.
    DefaultLoadingDialog(loadingState)
    AlertDialog(
        onDismissRequest = closeDialog,
        dismissButton = { TextButton(onClick = closeDialog) { Text("取消") } },
        confirmButton = {
            OutlinedButton(onClick = {
                loadingState.show = true
                scope.launch { genTraceCodeDialogSave(viewModel, batch, loadingState, version, onTraceCodeGenerated) }
            }) { Text("生成") }
        },
        title = { Text("请确认") },
        text = { Text("确认使用当前维护的数据生成溯源码吗？\n\n生成后的溯源码对应的数据不能修改，如需变更，请重新生成溯源码。") },
    )
}

// Tasks tab: the batch's available tasks, newest first, each checked when its id is picked; save
// posts the picked ids while the version has no trace code.
@Composable
internal fun TasksScreenLambda16(
    refreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    model: TraceDataViewModel,
    batch: Trace_batch,
    version: State<TraceVersion?>,
    pageState: MutableState<PageStateData>,
    showTip: MutableState<Boolean>,
    availableTasks: State<List<SimpleAgriTask>?>,
    listState: LazyListState,
    taskIds: State<Set<Int>>,
    context: Context,
    taskIdsForEdit: State<Set<Int>>,
    taskIcons: State<List<TaskIcon>?>,
    isTaskIdsChanged: State<Boolean>,
) {
    Column(Modifier.fillMaxSize()) {
        // Refresh, row taps and the save bar all require a version without a uuid. Once a trace
        // code exists the version's data is read-only here, as the generate dialog warns.
        UltraSwipeRefresh(
            state = refreshState,
            onRefresh = { scope.launch { TasksScreenLoadData(refreshState, model, batch, pageState, showTip) } },
            onLoadMore = {},
            modifier = Modifier.fillMaxWidth().weight(1f),
            refreshEnabled = version.value?.uuid.isNullOrEmpty(),
            loadMoreEnabled = false,
            headerIndicator = { ClassicRefreshHeader(it) },
        ) {
            LazyColumn(Modifier.fillMaxSize(), state = listState) {
                // asReversed is a reversed view, not a copy, so the index handed to TaskRowContent
                // counts in displayed order. A null task list shows no rows.
                itemsIndexed(availableTasks.value?.asReversed() ?: emptyList()) { index, task ->
                    // A tap on the row picks or drops the task as its check box does.
                    val toggle = remember(model, task) { TaskCheckedChange(model, task) }
                    // The tap passes the opposite of the task's current pick, so each tap flips
                    // it. A task with no id stays unpicked, because TaskCheckedChange ignores it.
                    Row(
                        Modifier.clickable(enabled = version.value?.uuid.isNullOrEmpty()) { toggle(task.taskId !in taskIdsForEdit.value) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        TaskRowContent(index, task, model, availableTasks, context, taskIdsForEdit, version)()
                        Column(Modifier.weight(1f).padding(10.dp)) {
                            Text(text = task.taskName ?: "--", fontSize = 15.sp)
                            task.description?.let { Text(text = it, color = colorResource(R.color.grey_v3), maxLines = 2) }
                        }
                        taskIcons.value?.firstOrNull { it.id == task.taskIconsId }?.let {
                            AsyncImage(it.url, Modifier.padding(end = 15.dp).aspectRatio(1f).weight(0.15f))
                        }
                    }
                }
            }
        }
        // The save bar appears only while the version has no trace code. Its count is the edited
        // picks, not the saved ones.
        if (version.value?.uuid.isNullOrEmpty()) {
            ListItem(
                headlineContent = { Text("已选 ${taskIdsForEdit.value.size} 项") },
                trailingContent = {
                    Button(
                        onClick = {
                            scope.launch {
                                // The changed flag is recomputed after the save, so it reflects
                                // the newly saved ids.
                                saveTraceVersion(model, batch, taskIdsForEdit, version)
                                TasksScreenComputeChanged(model)
                            }
                        },
                        enabled = isTaskIdsChanged.value,
                    ) { Text("保存") }
                },
            )
        }
    }
}

// A task's check box: picks or drops its id, then marks the tasks tab changed.
internal class TaskCheckedChange(private val viewModel: TraceDataViewModel, private val task: SimpleAgriTask) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // A task with no id can be neither picked nor dropped, and the tab is not marked changed.
        val id = task.taskId ?: return
        // Set arithmetic means a repeated pick, or dropping an id that isn't there, leaves the set
        // unchanged.
        viewModel.taskIdsForEdit.value = if (checked) viewModel.taskIdsForEdit.value + id else viewModel.taskIdsForEdit.value - id
        TasksScreenComputeChanged(viewModel)
    }
}

internal fun selectConcentrators(state: State<List<SimpleConcentrator>?>): List<SimpleConcentrator>? = state.value
internal fun selectTraceConcentrators(state: State<List<TraceConcentrator>>): List<TraceConcentrator> = state.value
internal fun selectSavedConcentrators(state: State<List<SimpleConcentrator>>): List<SimpleConcentrator> = state.value
internal fun setPageState(state: MutableState<PageStateData>, value: PageStateData) {
    state.value = value
}

// Devices tab: loads the concentrators the batch can show and restores the version's choice.
internal suspend fun loadData(
    refreshState: UltraSwipeRefreshState,
    model: TraceDataViewModel,
    traceBatch: Trace_batch,
    owner: LifecycleOwner,
    availableDevices: State<List<SimpleConcentrator>?>,
    devices: State<List<TraceConcentrator>>,
    listCopy: State<List<SimpleConcentrator>>,
    pageState: MutableState<PageStateData>,
    showTip: MutableState<Boolean>,
) = loadDevicesTask(refreshState, model, traceBatch, owner, availableDevices, devices, listCopy, pageState, showTip)

internal fun retryDevices(
    scope: CoroutineScope,
    refreshState: UltraSwipeRefreshState,
    model: TraceDataViewModel,
    traceBatch: Trace_batch,
    owner: LifecycleOwner,
    availableDevices: State<List<SimpleConcentrator>?>,
    devices: State<List<TraceConcentrator>>,
    listCopy: State<List<SimpleConcentrator>>,
    pageState: MutableState<PageStateData>,
    showTip: MutableState<Boolean>,
    dataList: PageStateData,
) {
    scope.launch { loadData(refreshState, model, traceBatch, owner, availableDevices, devices, listCopy, pageState, showTip) }
}

@Composable
internal fun DevicesEmptyRetryContent() = Icon(Icons.Filled.Add, contentDescription = "")

@Composable
internal fun DevicesHeadline() = Text("环境数据")

// The picked concentrators, each with its devices; a check box picks a whole concentrator or one device.
@Composable
internal fun DevicesContent(
    refreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    model: TraceDataViewModel,
    traceBatch: Trace_batch,
    availableDevices: State<List<SimpleConcentrator>?>,
    devices: State<List<TraceConcentrator>>,
    owner: LifecycleOwner,
    listCopy: State<List<SimpleConcentrator>>,
    version: State<TraceVersion?>,
    pageState: MutableState<PageStateData>,
    showTip: MutableState<Boolean>,
    listState: LazyListState,
) {
    // Read once per composition. A version with a uuid has a trace code, so refresh and both
    // levels of check box are disabled.
    val editable = version.value?.uuid.isNullOrEmpty()
    UltraSwipeRefresh(
        state = refreshState,
        onRefresh = { retryDevices(scope, refreshState, model, traceBatch, owner, availableDevices, devices, listCopy, pageState, showTip, pageState.value) },
        onLoadMore = {},
        modifier = Modifier.fillMaxSize(),
        refreshEnabled = editable,
        loadMoreEnabled = false,
        headerIndicator = { ClassicRefreshHeader(it) },
    ) {
        LazyColumn(Modifier.fillMaxSize(), state = listState) {
            items(listCopy.value) { concentrator ->
                val checked = concentrator.localState?.checkState?.collectAsState()
                Column(Modifier.background(colorResource(R.color.white))) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A null localState leaves the box unchecked, and a tap then changes
                        // nothing but still recomputes the changed flag. Checking a concentrator
                        // sets every one of its devices to the same value.
                        Checkbox(checked = checked?.value == true, enabled = editable, onCheckedChange = { c ->
                            concentrator.localState?.checkState?.value = c
                            concentrator.devices.forEach { it.localState?.checkState?.value = c }
                            computeDevicesChanged(model, devices, listCopy)
                        })
                        Text(text = concentrator.name ?: concentrator.uid.toString(), fontSize = 15.sp)
                    }
                    concentrator.devices.forEach { device ->
                        val deviceChecked = device.localState?.checkState?.collectAsState()
                        Row(Modifier.padding(start = 30.dp), verticalAlignment = Alignment.CenterVertically) {
                            // After a device changes, its concentrator is checked only when all
                            // its devices are. With 3 devices and 2 checked the concentrator shows
                            // unchecked; checking the third checks it too.
                            Checkbox(checked = deviceChecked?.value == true, enabled = editable, onCheckedChange = { c ->
                                device.localState?.checkState?.value = c
                                concentrator.localState?.checkState?.value = concentrator.devices.all { it.localState?.checkState?.value == true }
                                computeDevicesChanged(model, devices, listCopy)
                            })
                            Text(text = device.name ?: device.uid.toString())
                        }
                    }
                }
            }
        }
    }
}

// Add opens the concentrator picker; save posts the checked devices.
@Composable
internal fun DevicesTrailingActions(
    listCopy: State<List<SimpleConcentrator>>,
    refreshState: UltraSwipeRefreshState,
    model: TraceDataViewModel,
    owner: LifecycleOwner,
    devices: State<List<TraceConcentrator>>,
    scope: CoroutineScope,
    traceBatch: Trace_batch,
    version: State<TraceVersion?>,
    pageState: MutableState<PageStateData>,
    showTip: MutableState<Boolean>,
    isDevicesChanged: State<Boolean>,
) {
    val pickState = rememberCommonShowState()
    if (pickState.show) {
        // A confirmed pick replaces the edited devices entirely and marks the tab changed without
        // comparing against the saved devices. An empty pick shows the empty page.
        PickConcentratorDialog(
            onDismissRequest = { pickState.show = false },
            onSavedRequest = { picked ->
                pickState.show = false
                model.devicesForEdit.value = picked.inflateState(owner)
                model.isDevicesChanged.value = true
                pageState.value = obtain(if (picked.isEmpty()) PageState.EMPTY else PageState.CONTENT)
            },
            viewModel = model,
        )
    }
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        OutlinedButton(onClick = { pickState.show = true }) { Text("添加") }
        Button(onClick = {
            scope.launch {
                saveTraceVersionDevices(model, traceBatch, version)
                // New states wrap the model's values read after the save, because
                // computeDevicesChanged takes States. Videos are handled the same way.
                computeDevicesChanged(model, mutableStateOf(model.devices.value), mutableStateOf(model.devicesForEdit.value))
            }
        }, enabled = isDevicesChanged.value) {
            Text("保存")
        }
    }
}

// Videos tab: the picked company videos.
@Composable
internal fun videosContent(
    refreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    model: TraceDataViewModel,
    availableList: State<List<Company_video>?>,
    list: State<Collection<Int>>,
    videosForEdit: State<List<Company_video>>,
    version: State<TraceVersion?>,
    pageState: MutableState<PageStateData>,
    showTip: MutableState<Boolean>,
    listState: LazyListState,
    context: Context,
) {
    UltraSwipeRefresh(
        state = refreshState,
        onRefresh = { videosScreenUpdate(scope, refreshState, model, availableList, list, videosForEdit, pageState, showTip, pageState.value) },
        onLoadMore = {},
        modifier = Modifier.fillMaxSize(),
        refreshEnabled = version.value?.uuid.isNullOrEmpty(),
        loadMoreEnabled = false,
        headerIndicator = { ClassicRefreshHeader(it) },
    ) {
        LazyColumn(Modifier.fillMaxSize(), state = listState) {
            items(videosForEdit.value) { video ->
                ListItem(
                    headlineContent = { Text(video.info.name) },
                    leadingContent = { AsyncImage(video.info.cover, Modifier.padding(2.dp).size(64.dp, 36.dp)) },
                )
            }
        }
    }
}

// Add picks among the company videos; save posts the picked ids.
@Composable
internal fun trailingContent(
    videosForEdit: State<List<Company_video>>,
    refreshState: UltraSwipeRefreshState,
    model: TraceDataViewModel,
    list: State<Collection<Int>>,
    scope: CoroutineScope,
    trace_batch: Trace_batch,
    version: State<TraceVersion?>,
    pageState: MutableState<PageStateData>,
    showTip: MutableState<Boolean>,
    isChanged: State<Boolean>,
) {
    val pickState = rememberCommonShowState()
    if (pickState.show) {
        val available by model.availableVideos.collectAsState()
        // Declared inside the dialog's branch, so unconfirmed picks are dropped when the dialog
        // closes. Each opening starts from the edited videos' ids.
        var picked by remember { mutableStateOf(videosForEdit.value.map { it.id }.toSet()) }
        // On confirm, the edited videos keep the order of the available list and lose any picked
        // id no longer in it. The changed flag compares sorted ids, so picked {3, 1} against saved
        // [1, 3] counts as unchanged.
        AlertDialog(
            onDismissRequest = { pickState.show = false },
            title = { Text("宣传视频") },
            text = {
                LazyColumn {
                    items(available ?: emptyList()) { video ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Checkbox(checked = video.id in picked, onCheckedChange = { picked = if (it) picked + video.id else picked - video.id })
                            Text(video.info.name)
                        }
                    }
                }
            },
            confirmButton = {
                OutlinedButton(onClick = {
                    pickState.show = false
                    model.videosForEdit.value = available?.filter { it.id in picked } ?: emptyList()
                    model.isVideosChanged.value = picked.sorted() != list.value.sorted()
                    pageState.value = obtain(if (picked.isEmpty()) PageState.EMPTY else PageState.CONTENT)
                }) { Text("确定") }
            },
        )
    }
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        OutlinedButton(onClick = { pickState.show = true }) { Text("添加") }
        Button(onClick = {
            scope.launch {
                saveVideos(model, trace_batch, version)
                computeVideosChanged(model, mutableStateOf(model.videos.value), mutableStateOf(model.videosForEdit.value))
            }
        }, enabled = isChanged.value) { Text("保存") }
    }
}

// Reports tab: one report picture, with a remove button while the version has no trace code.
@Composable
internal fun ReportsScreenGridItem(
    wrapper: LocalMediaWrapper,
    model: TraceDataViewModel,
    wrappers: List<LocalMediaWrapper>,
    reports: List<String>?,
    pageState: MutableState<PageStateData>,
) {
    val version by model.version.collectAsState()
    Box(Modifier.padding(5.dp).aspectRatio(1f)) {
        // A picture not yet uploaded has no url, so it shows from its local file.
        AsyncImage(wrapper.uploadViewModel.url ?: wrapper.file, Modifier.fillMaxSize())
        if (version?.uuid.isNullOrEmpty()) {
            // Removing drops the first wrapper equal to this one, then compares the remaining urls
            // in order with the saved reports. Saved [a, b] with b removed gives [a], which is
            // changed; with no saved reports any result counts as changed.
            IconButton(onClick = {
                val left = wrappers - wrapper
                model.reportsForEdit.value = left
                model.isReportsChanged.value = left.map { it.uploadViewModel.url } != reports
                pageState.value = obtain(if (left.isEmpty()) PageState.EMPTY else PageState.CONTENT)
            }, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(Icons.Filled.Close, contentDescription = "删除")
            }
        }
    }
}

// The reports tab's save (reportsOnSave, once every picked picture is uploaded): the report
// screen's submit, which posts the edited reports' urls as the version's reports.
internal suspend fun reportsSaveCoroutine(model: TraceDataViewModel, trace_batch: Trace_batch, list: State<List<String>>) {
    val result = model.updateReports(
        trace_batch,
        model.reportsForEdit.value.map {
            // A wrapper without a url is sent as an empty string, so the submitted list keeps
            // the same size and order as the edited reports.
            it.uploadViewModel.url ?: ""
        })
    // Only a success updates the batch locally. A failure leaves the edited reports as they are
    // and shows the error's message.
    when {
        result.isSuccess -> {
            val version2 = result.getOrThrow()
            // trace_batch's version carries the returned reports before they are stored locally.
            model.updateBatchIdLocal(trace_batch, version2)
            ToastUtil.showToast("保存成功")
        }

        else -> ToastUtil.showToastError("提交失败：${result.exceptionOrNull()?.message}")
    }
}

// The versions of a trace batch, newest first; a version's edit opens its data sheet.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ShowTraceVersionListSheet(
    batch: Trace_batch,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TraceVersionViewModel = viewModel(),
) {
    val dataState = rememberCommonShowState()
    if (dataState.show) {
        // VersionEditAction stores the version in other before it sets show. Any other value there
        // makes this cast throw.
        val version = dataState.other as TraceVersion
        // The remember leaves the composition while show is false, so each opening builds a new
        // model seeded from the saved version. The edit copies start equal to the saved values.
        val traceDataModel = remember(version) {
            TraceDataViewModel().apply {
                this.version.value = version
                // A null field of the version leaves the model's default. The saved task set and
                // the edit task set are built separately from the same ids.
                version.taskIds?.let { taskIds.value = it.toSet(); taskIdsForEdit.value = it.toSet() }
                version.devices?.let { devices.value = it }
                version.videos?.let { videos.value = it.toSet() }
                version.reports?.let { saved ->
                    reports.value = saved
                    // The report tab edits wrappers of the saved urls (each counts as uploaded), as
                    // ReportsScreen builds them for its first composition.
                    reportsForEdit.value = saved.map {
                        LocalMediaWrapper(LocalMedia.generateHttpAsLocalMedia(it).toFile()).apply { uploadViewModel.url = it }
                    }
                }
            }
        }
        ShowTraceVersionDataSheet(batch, {
            // Setting an empty list first makes the value change even when batch.info.versions
            // equals the previous list, so the rows are rebuilt from the batch after the sheet
            // closes.
            dataState.show = false
            viewModel.versions.value = emptyList()
            viewModel.versions.value = batch.info.versions
        }, viewModel = traceDataModel)
    }
    val codeState = rememberCommonShowState()
    if (codeState.show) {
        ShowTraceCodeDialog(codeState.content, { codeState.show = false })
    }
    BottomSheetDialog(
        onDismissRequest = onDismissRequest,
        properties = BottomSheetDialogProperties(
            enableEdgeToEdge = true,
            navigationBarProperties = NavigationBarProperties(darkIcons = true),
            behaviorProperties = BottomSheetBehaviorProperties(
                state = BottomSheetBehaviorProperties.State.Expanded, isDraggable = false, isHideable = false,
            ),
        )
    ) {
        val versions by viewModel.versions.collectAsState()
        // The search field's keyword filters the batch's versions by their code
        val keywordState = remember { mutableStateOf("") }
        // Applies the current keyword once per batch. Typing and clearing call the filter directly
        // rather than through this effect.
        LaunchedEffect(batch) { filterTraceVersionList(viewModel, batch, keywordState) }
        // Sorted on every composition, so the filter may leave the versions in any order.
        val shown = versions.sortedByDescending { it.createTime }
        val titles = listOf("农事任务", "环境数据", "宣传视频", "检测报告")
        Column(
            modifier.fillMaxSize().background(colorResource(R.color.grey_v2), RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp))
        ) {
            ListItem(
                headlineContent = {
                    Column {
                        Text(text = "溯源版本管理", fontSize = 16.sp, maxLines = 1)
                        Text(text = batch.info.name ?: "--", color = colorResource(R.color.carbon_grey_700), maxLines = 1)
                    }
                },
                trailingContent = { IconButton(onClick = onDismissRequest) { Icon(Icons.Filled.Close, contentDescription = "") } },
            )
            TextField(
                value = keywordState.value,
                onValueChange = { keywordState.value = it; filterTraceVersionList(viewModel, batch, keywordState) },
                modifier = Modifier.padding(horizontal = 10.dp).fillMaxWidth(),
                placeholder = { Text(text = "搜索") },
                trailingIcon = {
                    if (keywordState.value.isNotEmpty()) {
                        IconButton(onClick = { keywordState.value = ""; filterTraceVersionList(viewModel, batch, keywordState) }) {
                            Icon(Icons.Filled.Close, contentDescription = "清除搜索")
                        }
                    }
                },
                singleLine = true,
                shape = CircleShape,
            )
            if (shown.isEmpty()) {
                Text(text = "暂无版本", modifier = Modifier.padding(50.dp).align(Alignment.CenterHorizontally))
            }
            LazyColumn(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(1.dp)) {
                // Keys must be unique within a LazyColumn. Two versions with the same number and
                // createTime would produce the same key.
                items(shown.size, key = { "${shown[it].version}_${shown[it].createTime}" }) { index ->
                    TraceVersionItemContent(shown, titles, batch, dataState, codeState).content(this, index)
                }
            }
        }
    }
}

@Composable
internal fun VersionHeadline(model: TraceVersion) = Text(text = "版本 ${model.version}  ${model.createTime}", fontSize = 15.sp)

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun VersionSupporting(titles: List<Any?>, model: TraceVersion, batch: Trace_batch) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        TraceVersionTitleRowContent(titles.map { it.toString() }, model)(this)
    }
}

// A version row's edit: hands the version to the list, which opens its data sheet.
internal class VersionEditAction(private val model: TraceVersion, private val dataState: CommonShowState) : () -> Unit {
    override fun invoke() {
        // other is set before show, so the composition that show triggers finds the version for
        // its cast.
        dataState.other = model
        dataState.show = true
    }
}
