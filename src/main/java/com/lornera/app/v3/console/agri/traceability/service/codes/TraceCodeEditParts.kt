package com.lornera.app.v3.console.agri.traceability.service.codes

import android.content.Context
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.agri.trace.Trace_code
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Top bar of the code editor: back, title, and the button that creates the code package. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TraceCodeEditTopBar(
    rViewModel: TraceCodesViewModel,
    dest: TraceCodeEditScreenDest,
    backDispatcherOwner: OnBackPressedDispatcherOwner?,
    focusManager: FocusManager,
    pickTraceBatch: Trace_batch?,
    pickTraceBatchVersion: TraceVersion?,
    scope: CoroutineScope,
    loadingState: LoadingState,
    viewModel: TraceCodeEditViewModel,
    pageState: MutableState<PageStateData>,
    packageNum: MutableIntState,
) {
    // Shows the result; its confirm button leaves the editor through the back dispatcher.
    val actionState = rememberCommonShowState()
    // Composed on every pass so the result can appear as soon as submitTraceCode reports it
    // through actionState.
    SimpleDialog(state = actionState, dispatcherOwner = backDispatcherOwner)
    // In the title, a non-null dest.id selects the edit prefix and a null one the add prefix; a
    // null permission name leaves only the prefix.
    TopAppBar(
        title = {
            Text(text = (if (dest.id != null) "编辑" else "添加") + rViewModel.permission.name.orEmpty())
        },
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            IconButton(onClick = { backDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }) {
                Text(text = "←")
            }
        },
        actions = {
            // A code package is only created; an existing one is shown read-only.
            if (pageState.value.status == PageState.CONTENT && dest.id == null) {
                // Focus is cleared with force before any check runs, so no field keeps it while a
                // toast or the submission follows.
                OutlinedButton(onClick = {
                    focusManager.clearFocus(true)
                    when {
                        // Checks run in this order and only the first failing one shows a toast;
                        // nothing is submitted unless a batch, a version and a count above zero
                        // are all set.
                        pickTraceBatch == null -> ToastUtil.showToast("溯源批次不能为空")
                        pickTraceBatchVersion == null -> ToastUtil.showToast("溯源版本不能为空")
                        // A count of zero or below counts as not entered.
                        packageNum.intValue <= 0 -> ToastUtil.showToast("打印数量不能为空")
                        else -> scope.launch {
                            // Only the count is handed over; the picked batch and version checked
                            // above are not passed to submitTraceCode.
                            submitTraceCode(loadingState, viewModel, packageNum, rViewModel, actionState)
                        }
                    }
                }, modifier = Modifier.padding(end = 10.dp)) {
                    Text(text = "确定")
                }
            }
        },
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(R.color.white)),
    )
}

/** Body of the code editor: the batch, version and print number form inside the page state layout. */
@Composable
internal fun TraceCodeEditContent(
    pageStateProvider: () -> PageStateData,
    focusManagerProvider: () -> FocusManager,
    modelForEditProvider: () -> TraceCodeEditViewModel,
    softwareKeyboardControllerProvider: () -> SoftwareKeyboardController?,
    pickTraceBatchProvider: () -> Trace_batch?,
    contextProvider: () -> Context,
    @Suppress("UNUSED_PARAMETER") msgStateProvider: () -> String?,
    modelEditProvider: () -> Trace_code?,
    pickTraceBatchVersionProvider: () -> TraceVersion?,
    focusRequesterProvider: () -> FocusRequester,
    pickIndexProvider: () -> MutableIntState,
    pvs: PaddingValues,
) {
    // Each provider is called once during this composition, and the view model's flows are then
    // collected from this one instance.
    val model = modelForEditProvider()
    // The states are read from the view model here, so the form recomposes on its own picks.
    val pickTraceBatch = model.pickTraceBatch.collectAsState()
    val pickTraceBatchVersion = model.pickTraceBatchVersion.collectAsState()
    val traceCode = model.modelForEdit.collectAsState()
    // Fallback text of the batch field while no batch object is picked.
    val pickTraceBatchName = remember { mutableStateOf<String?>(null) }
    DefaultStateLayout(
        modifier = Modifier
            .padding(pvs)
            .fillMaxSize(),
        pageStateData = pageStateProvider(),
    ) {
        // The picks are passed as State objects, not their values, so they are read inside the
        // form where they change.
        TraceCodeEditScreenContent(
            focusManagerProvider(),
            model,
            softwareKeyboardControllerProvider(),
            pickTraceBatch,
            contextProvider(),
            pickTraceBatchName,
            traceCode,
            pickTraceBatchVersion,
            focusRequesterProvider(),
            pickIndexProvider(),
        )
    }
}
