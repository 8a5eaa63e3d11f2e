package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.WindowInsets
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.agri.farm.basic.Common_variety
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope

// Form setters of the trace product editor.

internal fun setName(state: MutableState<String?>, value: String?) {
    // Each setter replaces the whole value; null clears the field.
    state.value = value
}

internal fun setVarietyName(state: MutableState<String?>, value: String?) {
    state.value = value
}

internal fun setPlantTime(state: MutableState<String?>, value: String?) {
    state.value = value
}

internal fun setSentence(state: MutableState<String?>, value: String?) {
    state.value = value
}

internal fun setOriginLocation(state: MutableState<String?>, value: String?) {
    state.value = value
}

internal fun setVarietySuitable(state: MutableState<String?>, value: String?) {
    state.value = value
}

internal fun setDescription(state: MutableState<String?>, value: String?) {
    state.value = value
}

/** Top bar of the product editor: back, title, and the button that saves the form. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TraceProductEditTopBar(
    rViewModel: TraceProductViewModel,
    dest: TraceProductEditScreenDest,
    backDispatcherOwner: OnBackPressedDispatcherOwner?,
    focusManager: FocusManager,
    pickVariety: State<Common_variety?>,
    viewModel: TraceProductEditViewModel,
    scope: CoroutineScope,
    loadingState: LoadingState,
    @Suppress("UNUSED_PARAMETER") modelForEdit: State<Trace_product?>,
    pageState: MutableState<PageStateData>,
    name: MutableState<String?>,
    plantTime: MutableState<String?>,
    sentence: MutableState<String?>,
    originLocation: MutableState<String?>,
    varietySuitable: MutableState<String?>,
    description: MutableState<String?>,
) {
    // Shows the result; its confirm button leaves the editor through the back dispatcher.
    val actionState = rememberCommonShowState()
    // Composed on every pass so submitTraceProduct can show its result through actionState.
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
            if (pageState.value.status == PageState.CONTENT) {
                // Only the page state gates this button, so it shows both when adding and when
                // editing; no field is checked here, and the picked variety and every text state
                // go to submitTraceProduct as they are.
                OutlinedButton(onClick = {
                    submitTraceProduct(
                        focusManager, dest, viewModel, scope, pickVariety, name, plantTime, sentence,
                        loadingState, originLocation, varietySuitable, description, rViewModel, actionState
                    )
                }, modifier = Modifier.padding(end = 10.dp)) {
                    Text(text = "确定")
                }
            }
        },
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(R.color.white)),
    )
}
