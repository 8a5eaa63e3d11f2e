/*
 * Supplies pieces of the trace version editor. An action row generates or shows the selected
 * version's trace code and saves, a helper animates a pager without blocking, and a tab header
 * marks whether each tab has a selection. The row reads the selected version and four change flags
 * as State, so it recomposes when they change, and writes to the view model only after a code is
 * generated. The header and pager share one PagerState, and each tab compares its index with
 * currentPage to pick its colours.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.agri.trace.TraceConcentrator
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Action row for a trace batch version: generate or show its trace code, and save. The four change
 * flags decide whether saving goes through the saving dialog.
 */
@Composable
internal fun TraceVersionActionRow(
    trace: Trace_batch,
    vm: TraceDataViewModel,
    qrCodeDialogState:
    CommonShowState,
    selectedVersion: State<TraceVersion?>,
    taskIdsChanged:
    State<Boolean>,
    devicesChanged:
    State<Boolean>,
    videosChanged:
    State<Boolean>,
    reportsChanged:
    State<Boolean>,
    savingDialogState:
    CommonShowState,
    onSaveClick: () ->
    Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val createTraceCodeDialogState = rememberCommonShowState()
        // The version is read once into a local so the null check below smart-casts it;
        // State.value itself cannot be smart-cast.
        val version = selectedVersion.value
        if (createTraceCodeDialogState.show && version != null) {
            // The generate dialog opens only while a version is selected.
            // After generation the new version replaces vm.version and all four change flags are
            // cleared, so the next save runs directly. The QR dialog then opens with the new uuid.
            GenTraceCodeDialog(
                trace,
                version,
                closeDialog = { createTraceCodeDialogState.show = false },
                onTraceCodeGenerated = {
                    vm.version.value = it
                    vm.isTaskIdsChanged.value = false
                    vm.isDevicesChanged.value = false
                    vm.isVideosChanged.value = false
                    vm.isReportsChanged.value = false
                    createTraceCodeDialogState.show = false
                    qrCodeDialogState.content = "https://trace.farmapp.example/v1?id=" + it.uuid
                    qrCodeDialogState.show = true
                },
                model = vm
            )
        }
        // A missing version or an empty uuid means no code exists yet, so the button generates
        // one; otherwise the existing code is shown.
        if (selectedVersion.value?.uuid.isNullOrEmpty()) {
            // The click only raises the local flag. The generate dialog above appears on the next
            // recomposition, provided a version is still selected.
            OutlinedButton(onClick = { createTraceCodeDialogState.show = true }) {
                Text(text = "生成溯源码")
            }
        } else {
            // The uuid is read again at click time, so the dialog gets the code of whichever
            // version is selected when tapped.
            TextButton(onClick = {
                qrCodeDialogState.content = "https://trace.farmapp.example/v1?id=" + selectedVersion.value?.uuid
                qrCodeDialogState.show = true
            }) {
                Text(text = "溯源码")
            }
        }
        // Unsaved selection changes open the saving dialog instead of saving directly
        IconButton(onClick = {
            if (taskIdsChanged.value || devicesChanged.value || videosChanged.value || reportsChanged.value) {
                // Any single flag is enough: only reportsChanged true opens the saving dialog,
                // while all four false saves at once through onSaveClick.
                savingDialogState.show = true
            } else {
                onSaveClick()
            }
        }) {}
    }
}

/**
 * animateScrollToPage suspends, so it runs in a coroutine launched in the caller's scope and this
 * returns at once.
 */
internal fun CoroutineScope.scrollToPage(pagerState: PagerState, page: Int) {
    launch {
        // If the scope is cancelled mid-animation, the pager stops where it is. A later call
        // starts a new job, and the pager's own scroll handling lets the newer scroll replace one
        // still running.
        pagerState.animateScrollToPage(page)
    }
}

/**
 * Tab header: the icon is checked once that tab's selection is non-empty. The icon and title turn
 * green for the current page.
 */
@Composable
internal fun ColumnScope.TraceVersionTab(
    index: Int,
    pagerState: PagerState,
    title: String,
    taskIdsSelection: State<Set<Int>>,
    concentratorsSelection: State<List<TraceConcentrator>>,
    devicesSelection: State<Set<Int>>,
    videoUrisSelection: State<List<String>>,
) {
    Row(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tab order is fixed: 0 tasks, 1 concentrators, 2 devices, 3 video URIs. Any other index
        // always shows as checked.
        val seleted = when (index) {
            // For a non-null set, isNullOrEmpty only tests emptiness, so {3} gives true and a
            // checked circle, and {} gives false and an empty one.
            0 -> taskIdsSelection.value.isNullOrEmpty().not()
            1 -> concentratorsSelection.value.isNullOrEmpty().not()
            2 -> devicesSelection.value.isNullOrEmpty().not()
            3 -> videoUrisSelection.value.isNullOrEmpty().not()
            else -> true
        }
        // The icon is green when the tab has a selection or is the current page, so the current
        // tab is green even with an empty circle. Grey needs both to be false.
        Icon(
            painter = if (seleted) painterResource(R.drawable.ic_baseline_check_circle_24) else painterResource(
                R.drawable.ic_outline_circle_24
            ),
            modifier = Modifier.size(16.dp),
            tint = colorResource(if (seleted || pagerState.currentPage == index) R.color.green_v5 else R.color.grey_v4)
        )
        Text(
            text = title,
            color = if (pagerState.currentPage == index) {
                // The title follows only currentPage and ignores the selection, using green_v6 and
                // grey_v3 rather than the icon's shades.
                colorResource(R.color.green_v6)
            } else colorResource(R.color.grey_v3)
        )
    }
}
