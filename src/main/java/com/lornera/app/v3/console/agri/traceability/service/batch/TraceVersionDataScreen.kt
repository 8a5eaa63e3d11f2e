/*
 * Shows a trace batch's version data in a bottom sheet that opens fully expanded and cannot be
 * dragged or swiped away. On first composition it fetches task type icons into the batch view
 * model. The sheet content gets a shared show state, so setting its content and show flag opens
 * the trace code dialog, and closing that dialog clears only the flag.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState

@Composable
fun ShowTraceVersionDataSheet(
    batch: Trace_batch,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TraceDataViewModel,
    vViewModel: TraceVersionViewModel = viewModel(),
    rViewModel: TraceBatchViewModel = viewModel(),
) {
    // Load the task type icons only when they are not cached yet
    LaunchedEffect(Unit) {
        // LaunchedEffect is keyed on Unit, so this check runs once per entry into composition, and
        // icons kept in the view model skip the fetch.
        if (rViewModel.taskIcons.value != null) {
            return@LaunchedEffect
        }
        // A failed fetch leaves taskIcons null, so the next launch tries again.
        rViewModel.baseTaskTypeIcons().onSuccess {
            rViewModel.taskIcons.value = it
        }
    }
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)

    val state = rememberCommonShowState()
    if (state.show) {
        ShowTraceCodeDialog(
            state.content,
            { state.show = false }
        )
    }
    // With dragging and hiding off, the sheet closes only through onDismissRequest.
    BottomSheetDialog(
        onDismissRequest = onDismissRequest,
        BottomSheetDialogProperties(
            navigationBarProperties = NavigationBarProperties(
                darkIcons = true
            ),
            enableEdgeToEdge = true,
            behaviorProperties = BottomSheetBehaviorProperties(
                state = BottomSheetBehaviorProperties.State.Expanded,
                isDraggable = false,
                isHideable = false,
            )
        )
    ) {
        TraceVersionDataSheetContent(
            traceDataViewModel = viewModel,
            modifier = modifier,
            onDismissRequest = onDismissRequest,
            batch = batch,
            state = state
        )
    }
}
