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
import com.lornera.app.http.model.api.agri.trace.Agri_batch
import com.lornera.app.http.model.api.agri.trace.TraceBatch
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
 * Creates a new batch. Success goes to state1. On failure, state2 receives the message and the
 * loading state shows the error text.
 */
private suspend fun loadTraceBatch(
    state: LoadingState,
    model: TraceBatchViewModel,
    trace_batch: Trace_batch,
    state1: CommonShowState,
    state2: CommonShowState
) {
    state.simpleExecute(model.addTraceBatch(model.context, trace_batch)) {
        state1.loadSuccess("添加追溯方案成功")
    }.except {
        message(state2, it)
        loadFailed("添加追溯方案失败:${it.errorMsg()}")
    }
}

/**
 * Sends the edited name and plant time to the batch identified by the current batch's id. Remark,
 * product and plant batch are copied unchanged from that batch.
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
    // requireNotNull throws if no batch has been loaded yet, before any request is made.
    state.simpleExecute(
        model.addTraceBatchInfo(
            model.context,
            requireNotNull(state1.value).id,
            Trace_batch(
                id = null,
                info = TraceBatch(
                    nameValue(state2),
                    plantTimeValue(state3),
                    currentTraceBatch(state1)?.info?.remark,
                    currentTraceBatch(state1)?.info?.productId,
                    currentTraceBatch(state1)?.info?.plantBatchId
                )
            )
        )
    ) {
        // Reloads this screen's batch and the batch list so both show the saved values.
        model.initData(model.context, currentTraceBatch(state1)?.id)
        state4.initData(model.context)
        ToastUtil.showToast("保存修改成功")
    }.except {
        message(state5, it)
        loadFailed("保存修改失败:${it.errorMsg()}")
    }
}

/**
 * Starts the create call in the given scope and returns at once.
 */
private fun submitTraceBatch(
    scope: CoroutineScope,
    state: LoadingState,
    model: TraceBatchViewModel,
    trace_batch: Trace_batch,
    state1: CommonShowState,
    state2: CommonShowState
) {
    scope.launch { loadTraceBatch(state, model, trace_batch, state1, state2) }
}

private fun validateAndSubmit(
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
        saveEditedTraceBatch(state5, model, state1, state, state4, model1, state6)
    }
}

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
