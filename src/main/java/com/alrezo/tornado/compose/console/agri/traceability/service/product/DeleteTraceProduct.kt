/*
 * Calls traceProductStatus with the product id and 0 while the loading flag is on; success closes
 * the confirmation, removes the item from the shared list and shows a message, failure only
 * toasts.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.trace.Trace_product
import com.alrezo.tornado.utils.ToastUtil

suspend fun deleteTraceProduct(
    loadingState: LoadingState,
    rViewModel: TraceProductViewModel,
    unit: Trace_product,
    deleteConfirmState: CommonShowState,
    actionState: CommonShowState
) {
    loadingState.show = true
    val onFailure = rViewModel.traceProductStatus(unit.id, 0).onFailure {
        ToastUtil.showToast(it.message)
    }
    loadingState.show = false
    if (onFailure.isSuccess) {
        deleteConfirmState.show = false
        // minus drops the first equal element; a null list stays null.
        rViewModel.list.value = rViewModel.list.value?.minus(unit)
        actionState.apply {
            title = "删除成功"
            show = true
        }
    }
}
