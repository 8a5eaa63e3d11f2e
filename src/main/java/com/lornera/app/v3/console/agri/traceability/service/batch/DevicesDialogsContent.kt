/*
 * Shows one concentrator's device edit body inside a dialog with a red ripple, plus a remove
 * button drawn only while the current version has no uuid. A tap on remove runs three steps in
 * order: it writes a new list to viewModel.devicesForEdit, then has computeDevicesChanged compare
 * the copy with the original list, then sets pageState to empty or content.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import com.lornera.app.http.model.api.agri.trace.SimpleConcentrator
import com.lornera.app.http.model.api.agri.trace.TraceConcentrator
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.http.model.api.agri.trace.inflateState
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.ui.theme.rippleRedM3
import com.alrezo.tornado.R
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

@Composable
internal fun DevicesDialogsContent(
    viewModel: TraceDataViewModel,
    listCopyState: State<List<SimpleConcentrator>>,
    model: SimpleConcentrator,
    lifecycleOwner: LifecycleOwner,
    listState: State<List<TraceConcentrator>?>,
    pageState: MutableState<PageStateData>,
    versionState: State<TraceVersion?>,
) {
    // Controls whether the dialog shows; the outlined button in the body closes it by calling
    // dismiss.
    val deleteDialogState = rememberCommonShowState()
    SimpleDialog(
        deleteDialogState,
        body = {
            TextButton(
                onClick = { deleteDialogState.dismiss() },
                border = BorderStroke(1.dp, colorResource(R.color.grey_v2))
            ) {

            }
            CompositionLocalProvider(
                LocalRippleConfiguration provides rippleRedM3
            ) {
                // Receives the same states as the remove button, so both act on one list copy and
                // page state.
                devicesEditBody(viewModel, listCopyState, model, lifecycleOwner, listState, pageState)
            }
        }
    )
    CompositionLocalProvider(
        LocalRippleConfiguration provides rippleRedM3
    ) {
        // Reading versionState inside composition recomposes this block when the version changes,
        // so the button goes away once a uuid appears.
        val version = versionState.value
        // Only versions without a uuid can still be edited
        if (version?.uuid.isNullOrEmpty()) {
            // minus builds a new list without the first element equal to model, and inflateState
            // runs on it before it is stored.
            IconButton(
                onClick = {
                    // remove
                    viewModel.devicesForEdit.value =
                        listCopyState.value.minus(model).inflateState(lifecycleOwner)
                    computeDevicesChanged(viewModel, listState, listCopyState)
                    pageState.value = if (listCopyState.value.isNullOrEmpty()) {
                        // isNullOrEmpty is true for a null or empty copy, which shows the empty
                        // page with a hint; otherwise the content page shows.
                        obtain(PageState.EMPTY, StateData("请点击添加环境数据"))
                    } else {
                        obtain(PageState.CONTENT)
                    }
                }
            ) {
            }
        }
    }
}
