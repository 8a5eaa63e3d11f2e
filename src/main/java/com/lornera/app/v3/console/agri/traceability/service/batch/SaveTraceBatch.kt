/*
 * Saves a new or edited trace batch and merges the result into the batch list. The request is
 * built from the edited model and the picked product and plant batch, then sent through
 * traceManagePost. The server's returned batch replaces the entry with the same id, or is appended
 * if there is none.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lornera.app.http.model.api.agri.trace.PostTraceBatch
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

//保存批次
internal suspend fun saveTraceBatch(
    loadingState: LoadingState,
    viewModel: TraceBatchEditViewModel,
    modelForEdit: State<Trace_batch?>,
    name: MutableState<String>,
    expireTime: MutableState<String>,
    rViewModel: TraceBatchViewModel,
    actionState: CommonShowState
) {
    loadingState.show = true
    // Null when nothing is being edited; passed unchanged as the id argument of traceManagePost.
    val id = modelForEdit.value?.id
    val name1 = name.value
    // The edited model's info takes precedence, so the picked product or plant batch is used only
    // when that info or its field is null.
    val productId = viewModel.modelForEdit.value?.info?.productId
        ?: viewModel.pickTraceProduct.value?.id
    val plantBatchId = viewModel.modelForEdit.value?.info?.plantBatchId
        ?: viewModel.pickPlantBatch.value?.id
    val traceBatchRequest = PostTraceBatch(
        plantBatchId = plantBatchId,
        productId = productId,
        name = name1,
        expireTime = expireTime.value
    )
    val response = viewModel.traceManagePost(
        id,
        traceBatchRequest
    )
    loadingState.show = false
    val exceptionOrNull = response.exceptionOrNull()
    exceptionOrNull?.let {
        ToastUtil.showToast(it.message)
    }
    if (response.isSuccess) {
        val traceBatch = response.getOrNull()
        traceBatch?.let {
            // With [A(id1), B(id2)], a saved batch with id2 replaces B at index 1, while id3
            // yields no index and falls through to the append branch.
            val newList = rViewModel.list.value?.let { list ->
                list.indexOfFirst { traceBatch.id == it.id }
                    .takeIf {
                        it >= 0
                    }?.let { index ->
                        list.toMutableList().apply {
                            set(index, traceBatch)
                        }
                    }

            } ?: run {
                // Reached both when no id matches and when the list is null; appending to a null
                // list still gives null.
                rViewModel.list.value?.plus(traceBatch)
            }
            rViewModel.list.value = newList
            actionState.title = "操作成功"
            actionState.show = true
        }
    }
}
