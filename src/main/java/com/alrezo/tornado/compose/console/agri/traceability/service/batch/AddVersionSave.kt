/*
 * Creates a new version for a trace batch from the currently selected specification and reports
 * the outcome. It shows the loading indicator, posts through the view model, then hides the
 * indicator before handling the result. On failure it shows an error toast. On success it stores
 * the version in versionState and then hands it to onSavedRequest.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.trace.PostTraceVersion
import com.alrezo.tornado.model.api.agri.trace.TraceSpecification
import com.alrezo.tornado.model.api.agri.trace.TraceVersion
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun addVersionSave(
    loadingState: LoadingState,
    viewModel: TraceDataViewModel,
    batch: Trace_batch,
    specification: MutableState<TraceSpecification?>,
    onSavedRequest: (TraceVersion) -> Unit,
    versionState: MutableState<TraceVersion?>,
) {
    loadingState.show = true

    val id = batch.id

    val spec = specification.value

    // With no specification selected, the request is still sent, carrying a null uuid.
    val version = PostTraceVersion(spec?.uuid)

    val result = viewModel.traceManageVersionPost(id, version)

    // The indicator is cleared before the result is checked, so it goes away on failure as well as
    // on success.
    loadingState.show = false

    result.exceptionOrNull()?.let {
        ToastUtil.showToastError(it.message)
    }

    if (result.isSuccess){
        val version1 = result.getOrThrow()

        ToastUtil.showToast("创建成功")

        // The state is written before the callback runs, so the callback reads the same value it
        // receives.
        versionState.value = version1

        onSavedRequest(
            versionState.value!!
        )
    }
}
