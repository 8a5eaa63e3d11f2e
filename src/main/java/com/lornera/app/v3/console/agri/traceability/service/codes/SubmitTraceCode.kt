/*
 * Submits trace codes for the picked batch and version with the current package count. It hides
 * the loading indicator once the request returns and toasts any failure. On a non-null result it
 * appends that result to the shared list and shows a success dialog.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.runtime.MutableIntState

import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

suspend fun submitTraceCode(
    loadingState: LoadingState,
    viewModel: TraceCodeEditViewModel,
    packageNum: MutableIntState,
    rViewModel: TraceCodesViewModel,
    actionState: CommonShowState
) {
    loadingState.show = true

    // Both picks must be set first, or !! throws.
    val id = viewModel.pickTraceBatch.value!!.id
    val version = viewModel.pickTraceBatchVersion.value!!.version
    val num = packageNum.intValue
    val result = viewModel.traceCodesPost(id, version, num)
    loadingState.show = false

    result.exceptionOrNull()?.let { ToastUtil.showToast(it.message) }
    if (result.isSuccess) {
        val new = result.getOrNull()
        if (new != null) {
            val list = rViewModel.list.value ?: emptyList()
            rViewModel.list.value = list + new
            actionState.title = "操作成功"
            actionState.show = true
        }
    }
}
