/*
 * Provides a map-info tooltip and the info icon button that opens it, both driven by one
 * TooltipState and a caller's CoroutineScope. Pressing the button launches show() on the state.
 * Once the tooltip text's visibility callback fires, after at least 5000 ms, it launches dismiss()
 * on that same state, so callers must pass one state to both. The rest are thin readers that
 * return a State's current value, plus one writer that replaces a MutableState<PageStateData>
 * value.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.lornera.app.v3.console.agri.traceability.service.record

import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.lornera.app.http.model.api.agri.trace.ScanList
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentMap
import kotlin.time.Duration.Companion.seconds

/**
 * The caret from TooltipDefaults.caretShape() points the tooltip at its anchor.
 */
@Composable
internal fun defaultMapInfoTooltip(
    coroutineScope: CoroutineScope,
    tooltipState: TooltipState,
    tooltipScope: TooltipScope
) {
    // The tooltip body is a single 12 sp line of text, and that line's visibility is what drives
    // the automatic dismiss.
    tooltipScope.PlainTooltip(caretShape = TooltipDefaults.caretShape()) {
        // minDurationMs is 5.seconds.inWholeMilliseconds, which is 5000 ms. The callback launches
        // the action whether `visible` is true or false.
        Text(
            "审图号：GS（2024）0650号",
            modifier = Modifier
                .onVisibilityChanged(
                    minDurationMs = 5.seconds.inWholeMilliseconds
                ) { visible ->
                    coroutineScope.launch {
                        // dismiss() is a suspend call, so it runs in a launched coroutine instead
                        // of inside the non-suspending visibility callback.
                        defaultMapInfoTooltipAction(
                            tooltipState
                        )
                    }
                },
            fontSize = 12.sp
        )
    }
}

// The tooltip closes once it has been visible for its minimum duration
private suspend fun defaultMapInfoTooltipAction(tooltipState: TooltipState) {
    tooltipState.dismiss()
}

/**
 * Shows a 24 dp info icon with a null content description. A tap asks the shared tooltip state to
 * show.
 */
@Composable
internal fun defaultMapInfoIconButton(
    coroutineScope: CoroutineScope,
    tooltipState: TooltipState
) {
    // The action runs in the caller's coroutine scope after onClick returns. It does not run if
    // that scope has been cancelled.
    IconButton(
        onClick = {
            coroutineScope.launch {
                defaultMapInfoIconAction(
                    tooltipState
                )
            }
        },
        modifier = Modifier.size(24.dp),
        content = {
            Icon(
                painterResource(id = R.drawable.baseline_info_24),
                contentDescription = null
            )
        }
    )
}

private suspend fun defaultMapInfoIconAction(tooltipState: TooltipState) {
    // Opening here and the timed dismissal in defaultMapInfoTooltipAction act on the same
    // TooltipState, which is what links the button to the tooltip.
    tooltipState.show()
}

/**
 * The state read happens in whichever composable calls this helper, so that caller is the one
 * recomposed when the value changes.
 */
private fun readFloatState(state: State<Float>): Float = state.value

private fun readTraceProducts(state: State<List<Trace_product>>): List<Trace_product> = state.value

private fun readTraceProduct(state: State<Trace_product>): Trace_product = state.value

private fun readSelectedCode(state: State<String>): String = state.value

/**
 * Compose observes only replacement of state.value. Puts into or removals from the ConcurrentMap
 * returned here do not trigger recomposition.
 */
private fun readScanListMap(
    state: State<ConcurrentMap<String, List<ScanList>>>
): ConcurrentMap<String, List<ScanList>> = state.value

private fun readScanList(state: State<List<ScanList>>): List<ScanList> = state.value

private fun readSelectedName(state: State<String>): String = state.value

/**
 * Readers of this state are recomposed after the write.
 */
internal fun setPageState(mutableState: MutableState<PageStateData>, data: PageStateData) {
    mutableState.value = data
}

private fun readBoolean(state: State<Boolean>): Boolean = state.value
