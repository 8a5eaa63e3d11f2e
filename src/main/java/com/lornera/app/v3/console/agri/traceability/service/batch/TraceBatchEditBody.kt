/*
 * Holds the trace batch edit form's body and its submit check. validateAndSubmit clears focus and
 * checks the name, product, plant batch and plant time in that order, showing a toast on the first
 * miss. Only when all pass does it launch saveEditedTraceBatch, which hands everything to
 * saveTraceBatch. traceBatchEditBody wraps the form in a state layout driven by the page state it
 * is given. The small accessors read each State holder's current value at the moment they are
 * called.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.lornera.app.http.model.api.agri.farm.batch.Agri_batch
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Saves the form: a new batch when none is being edited, else the edited one; saveTraceBatch reports
 * the result in state5 and updates the shared batch list.
 */
private suspend fun saveEditedTraceBatch(
    state: LoadingState,
    model: TraceBatchEditViewModel,
    state1: State<Trace_batch?>,
    state2: MutableState<String>,
    state3: MutableState<String>,
    state4: TraceBatchViewModel,
    state5: CommonShowState
) {
    saveTraceBatch(state, model, state1, state2, state3, state4, state5)
}

/**
 * Values arrive as State holders and are read only when the checks run, so a click sees the
 * current form values rather than those from when the lambda was built.
 */
internal fun validateAndSubmit(
    manager: FocusManager,
    scope: CoroutineScope,
    state: MutableState<String>,
    state1: State<Trace_batch?>,
    state2: State<Trace_product?>,
    state3: State<Agri_batch?>,
    state4: MutableState<String>,
    state5: LoadingState,
    model: TraceBatchEditViewModel,
    model1: TraceBatchViewModel,
    state6: CommonShowState
) {
    // Forces focus off the text fields so the last typed text is in the states before they are
    // read.
    manager.clearFocus(true)
    // Checks run in order, and the first failure shows its toast and returns, so nothing is sent
    // until every field passes.
    if (nameValue(state).isNullOrEmpty()) {
        // With both name and plant time blank, only this name toast appears, because each failed
        // check returns.
        ToastUtil.showToast("名称不能为空")
        return
    }
    // A product is required unless the existing batch already has one
    if (currentTraceBatch(state1)?.info?.productId == null && currentTraceProduct(state2) == null) {
        ToastUtil.showToast("溯源产品不能为空")
        return
    }
    // Same for the plant batch
    if (currentTraceBatch(state1)?.info?.plantBatchId == null && currentAgriBatch(state3) == null) {
        ToastUtil.showToast("种植批次不能为空")
        return
    }
    if (plantTimeValue(state4).isNullOrEmpty()) {
        ToastUtil.showToast("种植时间不能为空")
        return
    }
    // The save runs asynchronously, and this function returns before the result is known.
    scope.launch {
        // Parameter names shift across this call: the loading state goes first, the name state
        // becomes state2, the plant time becomes state3, and model1 becomes state4.
        saveEditedTraceBatch(state5, model, state1, state, state4, model1, state6)
    }
}

/**
 * Reading state.value through pageStateOf during composition subscribes to it, so writing a new
 * page state to state swaps the layout between its loading, error and content views.
 */
@Composable
internal fun traceBatchEditBody(
    state: MutableState<PageStateData>,
    manager: FocusManager,
    requester: FocusRequester,
    controller: SoftwareKeyboardController?,
    context: Context,
    state1: MutableState<String>,
    model: TraceBatchEditViewModel,
    state2: State<Trace_batch?>,
    state3: MutableState<String>,
    state4: State<Trace_product?>,
    state5: State<Agri_batch?>,
    state6: MutableState<String>,
    state7: MutableState<String>,
    innerPadding: PaddingValues
) {
    // remember keeps the same retry lambda across recompositions, so the layout is not handed a
    // new callback each time.
    DefaultStateLayout(
        Modifier.padding(innerPadding).fillMaxSize(),
        pageStateOf(state),
        // Retrying from the state layout does nothing here
        remember<(PageStateData) -> Unit> { {} }
    ) {
        // As TraceBatchEditScreen passes them: state1 is the name, state2 the edited batch, state3
        // and state6 the product and plant batch names, state4 and state5 the two picks, and
        // state7 the expire-time text.
        editScreenContent(
            manager,
            requester,
            controller,
            context,
            state1,
            model,
            state2,
            state3,
            state4,
            state5,
            state6,
            state7
        )
    }
}

/**
 * These accessors only read .value. Called from a click handler, they take the value at that
 * moment.
 */
private fun nameValue(state: MutableState<String>): String = state.value

private fun plantTimeValue(state: MutableState<String>): String = state.value

private fun currentTraceBatch(state: State<Trace_batch?>): Trace_batch? = state.value

private fun currentTraceProduct(state: State<Trace_product?>): Trace_product? = state.value

private fun currentAgriBatch(state: State<Agri_batch?>): Agri_batch? = state.value

private fun pageStateOf(state: MutableState<PageStateData>): PageStateData = state.value
