/*
 * Sends status 0 for the given product through the view model, raising the loading flag only for
 * the request. A failure shows a toast, while success closes the delete dialog, drops the product
 * from the local list and opens the result dialog.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

suspend fun deleteTraceProductAction(
    state:LoadingState,
    viewModel: TraceProductViewModel,
    unit: Trace_product,
    showDeleteDialog: CommonShowState,
    showActionResultDialog: CommonShowState
) {
    // 1. 开启加载状态
    state.show = true

    // 2. 执行请求
    val result = viewModel.traceProductStatus(unit.id, 0)

    // 3. 关闭加载状态
    state.show = false

    // 4. 处理异常结果
    result.onFailure {
        ToastUtil.showToast(it.message)
    }

    // 5. 处理成功结果并更新列表状态
    result.onSuccess {
        showDeleteDialog.show = false
        // 从本地列表中移除该产品
        viewModel.list.value = viewModel.list.value?.minus(unit)
        showActionResultDialog.title = "删除成功"
        showActionResultDialog.show = true
    }
}
