/*
 * Saves a trace batch from the edit form and shows a loading flag during the request. It then
 * either toasts the error or merges the returned batch into the list held by TraceBatchViewModel.
 * run suspends, reads the form state once, and writes the shared list and action state afterwards.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.farm.batch.Agri_batch
import com.alrezo.tornado.model.api.agri.trace.PostTraceBatch
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.model.api.agri.trace.Trace_product
import com.alrezo.tornado.utils.ToastUtil

class TraceBatchSaveAction(private val loadingState: LoadingState,
                           private val viewModel: TraceBatchEditViewModel,
                           private val modelForEdit: State<Trace_batch?>,
                           private val name: MutableState<String>,
                           private val pickTraceProduct: State<Trace_product?>,
                           private val pickPlantBatch: State<Agri_batch?>,
                           private val expireTime: MutableState<String>,
                           private val rViewModel: TraceBatchViewModel,
                           private val actionState: CommonShowState) {
    suspend fun run() {
        loadingState.show = true
        // A null id from modelForEdit means a new batch; when editing, the existing plant batch
        // and product ids take precedence over the picked ones.
        viewModel.traceManagePost(modelForEdit.value?.id, PostTraceBatch(
            modelForEdit.value?.info?.plantBatchId ?: pickPlantBatch.value?.id,
            modelForEdit.value?.info?.productId ?: pickTraceProduct.value?.id,
            name.value,
            expireTime.value)).also {
            // Loading is cleared before either outcome, so it is hidden after failures too.
            loadingState.show = false
            it.onFailure { e -> ToastUtil.showToast(e.message) }
            // A successful but null batch changes nothing. Example: list [id1, id2] with batch id2
            // gives a copy with index 1 replaced; batch id3 gives [id1, id2, id3]; a null list
            // stays null.
            it.onSuccess { batch ->
                if (batch != null) {
                    // Replace the entry with the same id, or append the batch if it is not listed yet
                    rViewModel.list.value = rViewModel.list.value
                        ?.indexOfFirst { item -> item.id == batch.id }
                        ?.takeIf { index -> index >= 0 }
                        ?.let { index -> rViewModel.list.value?.toMutableList()?.apply { set(index, batch) } }
                        ?: rViewModel.list.value?.plus(batch)
                    actionState.title = "\u64cd\u4f5c\u6210\u529f"
                    actionState.show = true
                }
            }
        }
    }
}
