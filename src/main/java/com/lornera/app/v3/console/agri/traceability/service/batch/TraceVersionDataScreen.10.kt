/*
 * Builds the pull-to-refresh content of the trace batch data screen and the two coroutine helpers
 * its gestures trigger. The swipe host reads shared Compose state (device lists, trace version,
 * header and bottom-sheet flags) and chooses one of three version panels from the trace version. A
 * pull-to-refresh calls refreshDeviceData, and a load-more calls reloadTraceVersion. Each helper
 * asks TraceDataViewModel for data and writes the results back through the MutableState flags and
 * the refresh state that the composable reads.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.http.model.api.agri.trace.SimpleConcentrator
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The header shows the classic pull indicator only until headerLoaded becomes true. Refresh is
 * allowed only while the trace version has no uuid (it is null or the uuid is empty). Load-more is
 * disabled here, so onLoadMore runs only if the refresh state starts it some other way.
 */
@Composable
private fun DevicesScreenSwipeContent(
    refreshState: UltraSwipeRefreshState,
    coroutineScope: CoroutineScope,
    model: TraceDataViewModel,
    batchData: Trace_batch,
    deviceList: State<List<SimpleConcentrator>>,
    eleDeviceList: State<List<Ele_device>>,
    lifecycleOwner: LifecycleOwner,
    ucremDeviceList: State<List<Ucrem_device>>,
    traceVersion: State<TraceVersion?>,
    showBottomSheet: MutableState<Boolean>,
    headerLoaded: MutableState<Boolean>,
    listState: LazyListState
) {
    //刷新布局
    UltraSwipeRefresh(
        state = refreshState,
        headerIndicator = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.background(colorResource(id = if (deviceList.value.isNullOrEmpty())
                    R.color.white else R.color.carbon_orange_100)),
            ) {
                // Both refresh helpers set headerLoaded to true in their callbacks, so after the
                // first load the header keeps only the notice box.
                if (headerLoaded.value.not()) {
                    ClassicRefreshHeader(it)
                }
                // This condition matches the header background: the orange tint and the notice
                // both appear only when at least one concentrator is listed.
                if (deviceList.value.isNullOrEmpty().not()){
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp,5.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = buildAnnotatedString {
                                // A missing plant batch or time becomes an empty string, so with
                                // no end time the notice reads "startTime~ 期间…" with the range
                                // left open.
                                val startTime = batchData.info.plantBatch?.startTime?:""
                                val endTime = batchData.info.plantBatch?.endTime?:""
                                append("添加环境设备后，溯源时将展示环境设备在 $startTime~$endTime 期间采集的数据。")
                            },
                            color = colorResource(id = R.color.carbon_orange_600),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }

        },
        onLoadMore = {
            coroutineScope.launch {
                // The lambda launches a coroutine, and reloadTraceVersion launches one more inside
                // it, so the callback returns at once.
                reloadTraceVersion(
                    refreshState = refreshState,
                    viewModel = model,
                    batchData = batchData,
                    lifecycleOwner = lifecycleOwner,
                    deviceList = deviceList,
                    eleDeviceList = eleDeviceList, ucremDeviceList = ucremDeviceList,
                    showBottomSheet = showBottomSheet,
                    headerLoaded = headerLoaded
                )
            }
        },
        onRefresh = {
            coroutineScope.launch {
                // Refresh takes the same two-step launch path, but it goes through
                // refreshDeviceData, which also reloads environment data.
                refreshDeviceData(
                    refreshState = refreshState,
                    viewModel = model,
                    batchData = batchData,
                    lifecycleOwner = lifecycleOwner,
                    deviceList = deviceList,
                    eleDeviceList = eleDeviceList, ucremDeviceList = ucremDeviceList,
                    showBottomSheet = showBottomSheet,
                    headerLoaded = headerLoaded
                )
            }
        },
        refreshEnabled = traceVersion.value?.uuid.isNullOrEmpty(),
        loadMoreEnabled = false,
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.white)),
        finishDelayMillis = 1000,
        footerIndicator = {}
    ) {
        // The order of the branches matters. A null version shows NoVersionItem, a version whose
        // uuid is null or empty shows the built-in panel, and any other uuid shows the third-party
        // panel.
        when{
            traceVersion.value == null -> {
                //未使用溯源
                NoVersionItem(
                    modifier = Modifier,
                    listState = listState,
                )
            }
            // The `!!` cannot throw here, because the branch above has already handled a null
            // version.
            traceVersion.value!!.uuid.isNullOrEmpty() -> {
                //使用内置版本
                CurrentSystemVersionItem(listState = listState)
            }
            else -> {
                //使用第三方版本/
                CurrentOtherVersionItem(
                    modifier = Modifier,
                    viewModel = remember { model },
                    listState = listState,
                )
            }
        }
    }
}

/**
 * Sends three view-model requests in a row without waiting between them. The version request, the
 * environment-data request and the status request each report back only through their own complete
 * callbacks.
 */
private fun CoroutineScope.refreshDeviceData(
    refreshState: UltraSwipeRefreshState,
    viewModel: TraceDataViewModel,
    batchData: Trace_batch,
    lifecycleOwner: LifecycleOwner,
    deviceList: State<List<SimpleConcentrator>>,
    eleDeviceList: State<List<Ele_device>>,
    ucremDeviceList: State<List<Ucrem_device>>,
    showBottomSheet: MutableState<Boolean>,
    headerLoaded: MutableState<Boolean>
) {
    launch {
        // Devices with a null dname are dropped, and a null list gives an empty list, so the fetch
        // always receives a non-null list of names.
        val dnames = deviceList.value?.mapNotNull { it.dname } ?: emptyList()
        val elednames = eleDeviceList.value?.mapNotNull { it.dname } ?: emptyList()

        viewModel.getTraceVersion(
            batchNo = batchData.info.plantBatch?.batchNo,
            batchId = batchData.info.plantBatch?.id,
            lifecycleOwner,
            complete = {
                headerLoaded.value = true
            }
        )
        // The fetch uses the plant batch's start and end time, which is the same range the header
        // notice shows to the user.
        viewModel.fetchControlledEnvironmentDataFragmentData(
            batchNo = batchData.info.plantBatch?.batchNo,
            dnames = dnames,
            elednames = elednames,
            startTime = batchData.info.plantBatch?.startTime,
            endTime = batchData.info.plantBatch?.endTime,
            lifecycleOwner = lifecycleOwner,
            complete = {
                if (refreshState.isOpen.not()) {
                    // If the refresh header is not open, only mark the header as loaded and leave
                    // the refreshing flag untouched.
                    headerLoaded.value = true
                    // This returns only from the complete lambda. The refreshing flag stays as it
                    // is when the header is closed, and it is cleared only while the header is
                    // open.
                    return@fetchControlledEnvironmentDataFragmentData
                }
                refreshState.isRefreshing = false
            },
        )
        // The bottom sheet opens only when the returned status equals 2, and any other status
        // closes it. Toasts are turned off because this runs in the background on each refresh.
        viewModel.updateVersionStatus(batchNo = batchData.info.plantBatch?.batchNo, complete = {
            showBottomSheet.value = it.status ==2
        }, showToast = false)

    }
}

/**
 * Used for load-more. It resets the swipe state, then fetches the trace version and its status
 * again without reloading environment data.
 */
private fun CoroutineScope.reloadTraceVersion(
    refreshState: UltraSwipeRefreshState,
    viewModel: TraceDataViewModel,
    batchData: Trace_batch,
    lifecycleOwner: LifecycleOwner,
    deviceList: State<List<SimpleConcentrator>>,
    eleDeviceList: State<List<Ele_device>>,
    ucremDeviceList: State<List<Ucrem_device>>,
    showBottomSheet: MutableState<Boolean>,
    headerLoaded: MutableState<Boolean>
) {
    launch {
        // The swipe is reset and the refreshing and loading flags are cleared before the request,
        // so the indicator collapses first. The 290 ms delay gives this collapse time to happen
        // before the fetch begins.
        refreshState.swipeState.reset()
        refreshState.setRefreshing(false)
        refreshState.setLoading(false)
        delay(290)
        //刷新版本及农业数据
        viewModel.getTraceVersion(
            batchNo = batchData.info.plantBatch?.batchNo,
            batchId = batchData.info.plantBatch?.id,
            lifecycleOwner
        ) {
            // isLoadMore is set to true only after the version callback fires.
            refreshState.isLoadMore = true
        }

        // Updates the same bottom-sheet flag as refreshDeviceData, so both gestures leave it
        // consistent with the latest status.
        viewModel.updateVersionStatus(batchNo = batchData.info.plantBatch?.batchNo, complete = {
            showBottomSheet.value = it.status ==2
        }, showToast = false)
    }
}
