/*
 * Shows and edits the devices attached to a trace batch. It collects the model's version,
 * available devices, batch devices, edit list and changed flag as Compose state. The first page
 * state comes from the initial edit list, and data is loaded once on entry, but only when the
 * model has no available devices yet. The same holders, scope, refresh state and page state go to
 * the state layout's retry, DevicesContent and the bottom actions, so all three work on one shared
 * list. A non-empty version uuid swaps the action bar for a plain inset spacer.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.v3.helper.DefaultEmptyWithRetryLayout
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ScreenUtils
import com.zj.statelayout.PageState
import kotlin.math.min

/**
 * modifier is applied only to the state layout, not to the outer column, and model supplies every
 * flow the screen reads.
 */
@Composable
internal fun DevicesScreen(
    traceBatch: Trace_batch,
    modifier: Modifier = Modifier,
    model: TraceDataViewModel,
    batchViewModel: TraceBatchViewModel = viewModel()
) {
    val context = LocalContext.current
    // The smaller of the two screen sides; for a width of 1080 and a height of 2340 it is 1080.
    val screenSize = min(ScreenUtils.getWidth(context), ScreenUtils.getHeight(context))
    // Tied to this composition, so coroutines started with it are cancelled when the screen leaves
    // composition.
    val scope = rememberCoroutineScope()
    val owner = LocalLifecycleOwner.current
    // Its uuid decides both the empty-state text and whether the bottom action bar is shown.
    val version = model.version.collectAsState()
    // No initial value is given, so the flow is a StateFlow read as it stands. A null value here
    // is what triggers the first load below.
    val availableDevices =  model.availableDevices.collectAsState()
    // Starts as an empty list before the first emission, so the uid filter above never sees null.
    val devices =  model.devices.collectAsState(emptyList())
    // The flow itself is kept, not a value. For example, with available uids 1, 2 and 3 and
    // devices holding uids 2 and 3, the edit list starts as the available entries for 2 and 3, in
    // the available list's order.
    val devicesForEdit = model.devicesForEdit
    // Until devicesForEdit emits, the edit list starts as the available devices whose uid appears
    // in devices. If availableDevices has not loaded yet, it starts as an empty list.
    val listCopy =  devicesForEdit.collectAsState(availableDevices.value?.filter { devices.value.map { it.uid }.contains(it.uid) } ?: emptyList())
    // Treated as unchanged until the flow emits.
    val isDevicesChanged = model.isDevicesChanged.collectAsState(false)
    // Starts hidden and is shared with loading, retry, the content and the action bar.
    val showTip = remember { mutableStateOf(false) }
    // 数据加载页面状态切换
    val pageState = remember {
        // Computed once, from the first value of listCopy. Later switches between loading, content
        // and empty happen only through the pageState passed to loadData, retryDevices and the
        // child composables.
        mutableStateOf(
            if (listCopy.value == null) PageState.LOADING.obtain()
            else if (!listCopy.value.isNullOrEmpty()) PageState.CONTENT.obtain()
            else PageState.EMPTY.obtain()
        )
    }

    // Remembered here rather than in DevicesContent, so the scroll position lasts as long as this
    // screen's composition.
    val listState = rememberLazyListState()
    // One refresh state is shared by loadData, retryDevices, the content and the actions.
    val refreshState = rememberUltraSwipeRefreshState()

    // Keyed on Unit, so this runs once each time the screen enters composition. Loading is skipped
    // when availableDevices already holds a value, so returning to the screen reuses what the
    // model has and does not refetch.
    LaunchedEffect(Unit) {
        if (availableDevices.value == null) {
            // Receives the collected state holders rather than their values, together with
            // pageState and showTip.
            loadData(refreshState = refreshState, model = model, traceBatch = traceBatch, owner = owner, availableDevices = availableDevices, devices = devices, listCopy = listCopy, pageState = pageState, showTip = showTip)
        }
    }

    // The state layout takes weight 1, so the action bar or spacer below keeps its own height and
    // stays at the bottom.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 占据剩余全部空间
        DefaultStateLayout(
            modifier = modifier.fillMaxWidth().weight(1f, true),
            pageStateData = pageState.value,
            onRetry = {
                retryDevices(
                    scope = scope,
                    refreshState = refreshState,
                    model = model,
                    traceBatch = traceBatch,
                    owner = owner,
                    availableDevices = availableDevices,
                    devices = devices,
                    listCopy = listCopy,
                    pageState = pageState,
                    showTip = showTip,
                    dataList = it
                )
            },
            empty = {
                DefaultEmptyWithRetryLayout(
                    modifier = Modifier.fillMaxSize(),
                    tip = {
                        Text(
                            text = if (version.value?.uuid.isNullOrEmpty()) "请点击添加环境数据" else "溯源码已生成，不可编辑",
                            color = colorResource(id = R.color.grey_v3)
                        )
                    },
                    onRetry = {}
                ) {
                    // The surrounding empty layout's onRetry is empty, so a retry from the empty
                    // state does nothing here.
                    DevicesEmptyRetryContent()
                }
            }
        ) {
            // Gets the same state holders as the bottom actions, so edits made here show up there.
            DevicesContent(
                refreshState, scope, model, traceBatch, availableDevices, devices, owner, listCopy, version, pageState, showTip,
                listState = listState
            )
        }
            // A non-empty version uuid means the empty-state text reports the code as generated
            // and not editable. The action bar is then replaced by a spacer that only keeps the
            // navigation bar inset.
            if (!version.value?.uuid.isNullOrEmpty()) {
                // 如果 version.uuid 不为空，则添加一个默认的 Spacer
                Spacer(modifier = Modifier.navigationBarsPadding())
            } else {
                // isDevicesChanged goes only to these actions; no other child receives it.
                ListItem(
                    modifier = Modifier
                        .navigationBarsPadding(),
                    headlineContent = { DevicesHeadline() },
                    trailingContent = {
                        DevicesTrailingActions(
                            listCopy = listCopy,
                            refreshState = refreshState,
                            model = model,
                            owner = owner,
                            devices = devices,
                            scope = scope,
                            traceBatch = traceBatch,
                            version = version,
                            pageState = pageState,
                            showTip = showTip,
                            isDevicesChanged = isDevicesChanged
                        )
                    }
                )
            }
    }
}
