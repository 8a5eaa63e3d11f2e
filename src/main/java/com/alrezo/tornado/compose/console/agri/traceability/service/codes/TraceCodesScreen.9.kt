/*
 * Wraps reads and writes of Compose state holders in private one-line functions, so callers pass
 * the holder itself rather than its value. Each reader returns the holder's current value and each
 * setter replaces it, which Compose observes for recomposition. The one path with work in it hands
 * a trace code and the screen's output state to showTraceCodeOutAction inside a coroutine.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.model.api.agri.trace.Trace_code
import com.alrezo.tornado.model.api.agri.trace.Trace_product
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Small state helpers for the trace codes screen, and the click handler that
// starts the trace code output action.

private fun getOutputDialogFlag(state: MutableState<Boolean>): Boolean = state.value

/**
 * The two dialog flags have identical bodies, so which flag changes depends only on the holder the
 * caller passes.
 */
private fun setOutputDialogFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getOutputDialogShown(state: MutableState<Boolean>): Boolean = state.value

private fun setOutputDialogShown(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Returns at once, and the output action runs later in the given scope, ending early if that scope
 * is cancelled. Nothing here stops repeated clicks, so each call starts its own coroutine.
 */
private fun launchTraceCodeOutput(
    scope: CoroutineScope,
    model: TraceCodesViewModel,
    traceCode: Trace_code,
    isOutputing: MutableState<Boolean>,
    isPrinterServiceDiabledDialogShown: MutableState<Boolean>,
    context: Context,
    onNavigateToBluetoothDevice: () -> Unit,
) {
    scope.launch {
        showTraceCodeOutAction(
            model = model,
            traceCode = traceCode,
            isOutputing = isOutputing,
            isPrinterServiceDiabledDialogShown = isPrinterServiceDiabledDialogShown,
            context = context,
            onNavigateToBluetoothDevice = onNavigateToBluetoothDevice
        )
    }
}

/**
 * Passing null clears the stored model.
 */
private fun setValidModel(state: MutableState<ValidModel?>, value: ValidModel?) {
    state.value = value
}

private fun readTraceCodes(state: State<List<Trace_code>>): List<Trace_code> = state.value

/**
 * A null value is returned as it is, not turned into false.
 */
private fun readFlagState(state: State<Boolean?>): Boolean? = state.value

private fun setSelectedProduct(state: MutableState<Trace_product?>, value: Trace_product?) {
    state.value = value
}

private fun setSelectedBatch(state: MutableState<Trace_batch?>, value: Trace_batch?) {
    state.value = value
}

private fun setPageState(state: MutableState<PageStateData?>, value: PageStateData?) {
    state.value = value
}

private fun readLoadingFlag(state: State<Boolean?>): Boolean? = state.value

private fun setKeyword(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * Both float readers behave the same, so the meaning of first and second comes from the holders
 * passed in.
 */
private fun readFirstFloat(state: State<Float>): Float = state.value

private fun readSecondFloat(state: State<Float>): Float = state.value
