/*
 * Helpers for a version-selection screen that share two MutableState holders, one for the chosen
 * specification and one for the chosen version. Picking a specification stores it, drops focus and
 * closes the dialog, and the check icon reads that same state. Adding a version runs
 * addVersionRequest in a coroutine, and confirming passes the stored version to the caller's
 * callback.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.trace.TraceSpecification
import com.alrezo.tornado.model.api.agri.trace.TraceVersion
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun chooseVersionAndHide(

    specification: TraceSpecification,
    focusManager: FocusManager,
    dialogState: CommonShowState,
    specificationState: MutableState<TraceSpecification?>,

    ) {
    setSelectedSpecification(specificationState, specification)
    // Passing true forces focus to clear even if the focused element would otherwise keep it.
    focusManager.clearFocus(true)
    dialogState.setShow(false)
}

// The check mark keeps its space for every item but is only visible for the selected specification.
@Composable
private fun versionCheckIcon(
    specification: TraceSpecification,
    specificationState: MutableState<TraceSpecification?>,

    ) {
    Icon(
        painterResource(id = R.drawable.ic_baseline_check_24),
        modifier = Modifier.alpha(if (selectedSpecification(specificationState)?.uuid == specification.uuid) 1f else 0f),
        tint = colorResource(id = R.color.green_v5)
    )
}

private fun launchAddVersion(
    scope: CoroutineScope,
    loadingState: LoadingState,
    model: TraceDataViewModel,
    trace_batch: Trace_batch?,
    specificationState: MutableState<TraceSpecification?>,
    onVersionChosen: (TraceVersion) -> Unit,
    versionState: MutableState<TraceVersion?>,

    ) {
    // The request runs inside the given scope, so this function returns at once without waiting
    // for it.
    scope.launch {
        addVersionRequest(
            loadingState, model, trace_batch, specificationState, onVersionChosen, versionState
        )
    }

}

private fun confirmVersion(
    onVersionChosen: (TraceVersion) -> Unit,
    versionState: MutableState<TraceVersion?>,

    ) {
    // The !! throws if no version is stored, so call this only once versionState holds a
    // selection.
    onVersionChosen(selectedVersion(versionState)!!)
}
