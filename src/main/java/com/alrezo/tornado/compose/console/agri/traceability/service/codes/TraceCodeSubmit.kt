/*
 * Requests a trace code for the picked batch, version and package count, then appends the returned
 * code to the shared codes list and shows a success notice. A failure shows its message as a toast
 * instead.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.trace.TraceVersion
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.model.api.agri.trace.Trace_code
import com.alrezo.tornado.utils.ToastUtil

/**
 * 为所选批次和版本生成溯源码，成功后追加到列表并提示。
 */
class TraceCodeSubmit(
    private val loadingState: LoadingState,
    private val viewModel: TraceCodeEditViewModel,
    private val pickTraceBatch: State<Trace_batch?>,
    private val pickTraceBatchVersion: State<TraceVersion?>,
    private val packageNum: MutableIntState,
    private val rViewModel: TraceCodesViewModel,
    private val actionState: CommonShowState
) {
    /**
     * Both picks must be set before calling, since a null batch or version throws at the !!
     * checks.
     */
    suspend operator fun invoke() {
        loadingState.show = true
        val traceCodesPost = viewModel.traceCodesPost(
            pickTraceBatch.value!!.id,
            pickTraceBatchVersion.value!!.version,
            packageNum.intValue
        )
        loadingState.show = false
        traceCodesPost.onFailure {
            ToastUtil.showToast(it.message)
        }.onSuccess {
            // A successful but null result ends the call, leaving the list and the notice
            // unchanged.
            val commonB: Trace_code = it ?: return
            // Assigns a new list so observers of the value see the change; a null list counts as
            // empty.
            rViewModel.list.value = rViewModel.list.value.orEmpty() + commonB
            actionState.title = "操作成功"
            actionState.show = true
        }
    }
}
