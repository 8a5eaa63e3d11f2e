/*
 * Thin helpers that read or replace Compose State values for the trace code screens, plus
 * composable wrappers that forward to the screen composables unchanged. The setters all write
 * State.value, so any composable reading the same state recomposes. The readers subscribe the
 * calling scope only when they are called during composition. No helper keeps state of its own, so
 * the MutableState stays owned by whoever created it.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.agri.trace.Trace_code
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

// Small state setters, state readers and restart wrappers used by the trace code screens.

private fun setValidModel(state: MutableState<ValidModel>, model: ValidModel) {
    // Replacing the value of a Compose MutableState notifies composition, so readers of this state
    // recompose with the new ValidModel.
    state.value = model
}

/**
 * Reading State.value inside a composable subscribes that scope, so it recomposes when the code
 * list is replaced.
 */
private fun readTraceCodes(state: State<List<Trace_code>>): List<Trace_code> {
    return state.value
}

private fun readFlag(state: State<Boolean>): Boolean {
    return state.value
}

/**
 * Like setValidModel, this replaces the whole product object in the state and does not merge
 * fields into the old value.
 */
private fun setTraceProduct(state: MutableState<Trace_product>, traceProduct: Trace_product) {
    state.value = traceProduct
}

private fun setTraceBatch(state: MutableState<Trace_batch>, traceBatch: Trace_batch) {
    state.value = traceBatch
}

private fun setPageStateData(state: MutableState<PageStateData>, data: PageStateData) {
    state.value = data
}

/**
 * Same read as readFlag, kept separate so each flag state has its own reader.
 */
private fun readOtherFlag(state: State<Boolean>): Boolean {
    return state.value
}

/**
 * Unlike the other helpers, this one is internal, so other files in this module can call it.
 */
internal fun setText(state: MutableState<String>, text: String) {
    state.value = text
}

/**
 * Each Restart wrapper only forwards its arguments in the same order to the screen composable, so
 * a signature change there must be mirrored here.
 */
@Composable
private fun ShowTraceCodeOutputDialogRestart(
    traceCode: Trace_code,
    onDismiss: () -> Unit,
    modifier: Modifier,
    model: TraceCodesViewModel
) {
    ShowTraceCodeOutputDialog(traceCode, onDismiss, modifier, model)
}

@Composable
private fun TraceCodesListScreenRestart(
    modifier: Modifier,
    model: TraceCodesViewModel,
    onInputClick: () -> Unit
) {
    // The screen receives onInputClick as given, so it alone decides when the input action runs.
    TraceCodesListScreen(modifier, model, onInputClick)
}

@Composable
private fun TraceCodesScreenRestart(
    modifier: Modifier,
    model: TraceCodesViewModel
) {
    // This wrapper takes no callback, so it forwards only modifier and model.
    TraceCodesScreen(modifier, model)
}
