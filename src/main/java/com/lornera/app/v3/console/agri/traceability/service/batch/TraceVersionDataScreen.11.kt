/*
 * Renders the editor for the concentrators attached to a trace batch version: a lazy list with one
 * row per selected concentrator, and a bottom row that adds more through a picker dialog and
 * submits the result. Both composables work on the same states, the devices list, includedLeaves
 * and versionState, together with TraceDataViewModel. Picking writes the merged list to
 * model.devicesForEdit, recomputes changes through computeChanged and switches the page between
 * content and empty. Submitting runs model.submitVersionDevices in the caller's coroutine scope.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.SimpleConcentrator
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.agri.trace.inflateState
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R
import com.zj.statelayout.PageState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each row gets its index plus the whole list snapshot, so DevicesItemContent can look at
 * neighbouring entries as well as its own.
 */
@Composable
private fun DevicesList(
    listState: LazyListState,
    devices: State<List<SimpleConcentrator>>,
    traceConcentrators: State<List<TraceConcentrator>>,
    model: TraceDataViewModel,
    lifecycleOwner: LifecycleOwner,
    includedLeaves: State<List<TraceConcentrator>>,
    versionState: MutableState<PageStateData>
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.grey_v2)), state = listState,
        contentPadding = PaddingValues(bottom = 50.dp),
        verticalArrangement = Arrangement.spacedBy(1.dp)
        //分割线
        ) {
        // The list is read once, so the items and the list passed to every row come from the same
        // snapshot. Keys are the uid as a string, so rows keep their state when entries are added;
        // LazyColumn needs keys to be unique, so two devices with the same uid cannot both be
        // shown.
        val devicesDataForShow = devices.value
        itemsIndexed(devicesDataForShow, key = { _, m -> m.uid.toString() }) { index, _ ->
            DevicesItemContent(
                index, devicesDataForShow, traceConcentrators, model, devices, lifecycleOwner,
                includedLeaves, versionState
            )
        }
    }
}

/**
 * 底部操作
 */
@Composable
private fun DevicesActionRow(
    devices: State<List<SimpleConcentrator>>,
    refresh: UltraSwipeRefreshState,
    model: TraceDataViewModel,
    lifecycleOwner: LifecycleOwner,
    includedLeaves: State<List<TraceConcentrator>>,
    coroutineScope: CoroutineScope,
    version: Trace_batch,
    loadingRef: State<LoadingHelper.Loading?>,
    versionState: MutableState<PageStateData>,
    refreshed: MutableState<Boolean>,
    animeState: State<Boolean>
) {

    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Whether the picker is open is remembered across recompositions; dismissing and
        // confirming both close it.
        val showPickDialog = rememberCommonShowState()

        if (showPickDialog.show) {
            // On confirm, picked concentrators already in the list (by equals) are dropped and the
            // rest are appended. For example, existing [A, B] and picked [B, C] give [A, B, C].
            PickConcentratorDialog(
                onDismiss = {
                    showPickDialog.show = false
                }, onConfirm = { tl ->
                    showPickDialog.show = false
                    if (devices.value.isEmpty()) {
                        // The swipe-refresh indicator is switched on only when the list was empty
                        // before the pick, so the first batch of additions shows a refresh; it is
                        // cleared again in the coroutine below.
                        refresh.isRefreshing = true
                    }
                    model.devicesForEdit.value = devices.value + tl.filter { e ->
                        // 过滤列表中的已经添加过的设备
                        !devices.value.contains(e)
                    }.apply {
                        // Runs only on the newly added, filtered items, and before their check
                        // states are written. apply returns that same filtered list, so it is what
                        // gets appended.
                        inflateState(lifecycleOwner)
                        // Every new concentrator and each of its devices starts out checked. The
                        // safe calls skip any whose localState or checkState is null.
                        forEach { e ->
                            // 直接选中
                            e.localState?.checkState?.value = true
                            e.devices.forEach { d ->
                                // 直接选中
                                d.localState?.checkState?.value = true
                            }
                        }
                    }
                    computeChanged(model, includedLeaves, devices)
                    versionState.value = if (devices.value.isNotEmpty())
                        PageState.CONTENT.obtain()
                    else PageState.EMPTY.obtain(
                        data = StateData(content = "请点击添加环境数据")
                    )
                    if (refresh.isRefreshing)
                        coroutineScope.launch {
                            // The short wait keeps the indicator visible briefly before it is
                            // cleared. refreshed becomes true only on this path, that is, after a
                            // refresh started here or one already running.
                            delay(100)
                            refresh.isRefreshing = false
                            refreshed.value = true
                        }
                }, model = model)
        }
        
        // This only opens the picker; all list changes happen in the dialog's onConfirm.
        OutlinedButton(
            onClick = {
                showPickDialog.show = true
            },
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    Icons.Rounded.Add,
                    contentDescription = null,
                    tint = colorResource(R.color.theme),
                    modifier = Modifier.size(20.dp)
                )
                // The label shares its text style with the confirm button, except for the theme
                // colour.
                Text(
                    text = "添加",
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 23.sp,
                        fontFamily = helvetica_neue,
                        fontWeight = FontWeight.W400,
                        color = colorResource(R.color.theme),
                    )
                )
            }
        }

        // Submitting is allowed only while animeState is true.
        Button(
            onClick = {
                coroutineScope.launch {
                    // loadingRef is read at click time and may be null. submitVersionDevices runs
                    // in the scope passed in, not in one tied to this button.
                    model.submitVersionDevices(version, loadingRef.value)
                }
            }, enabled = animeState.value
        ) {
            Text(
                text = "确认",
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 23.sp,
                    fontFamily = helvetica_neue,
                    fontWeight = FontWeight.W400,
                    color = Color.White,
                )
            )
        }
    }
}
