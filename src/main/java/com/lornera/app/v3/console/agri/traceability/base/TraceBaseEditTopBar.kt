/*
 * Builds the edit screen's top bar and wires its buttons to the save and delete flows. The title
 * prefix depends on whether dest.id is set, and the permission name follows it. Delete and save
 * appear only while pageState is CONTENT, and delete also needs a loaded record in modelForEdit.
 * One dialogState, created in the actions slot, is the result dialog for both actions. Save hands
 * it to onSaveClick, and delete hands it to deleteTraceBase after the user confirms in a second
 * dialog.
 */
package com.lornera.app.v3.console.agri.traceability.base

import kotlinx.coroutines.CoroutineScope
import com.zj.statelayout.PageStateData
import com.lornera.app.http.model.api.agri.trace.Trace_base
import androidx.compose.ui.focus.FocusManager
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.ui.theme.RippleRedM3
import com.alrezo.tornado.R
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

// Top bar of the trace base edit screen: back, the title, delete (for a loaded record) and save.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun traceBaseEditTopBar(
    rViewModel: TraceBaseViewModel,
    dest: TraceBaseEditScreenDest,
    onBackPressedDispatcher: OnBackPressedDispatcherOwner?,
    focusManager: FocusManager,
    coroutineScope: CoroutineScope,
    loadingState: LoadingState,
    model: TraceBaseEditViewModel,
    modelForEdit: State<Trace_base?>,
    pageState: MutableState<PageStateData>,
    nameState: MutableState<String>,
    storeAddressState: MutableState<String>,
    phoneState: MutableState<String>,
    descriptionState: MutableState<String>,
    onlineWhereState: MutableState<Int?>,
    onlineLinkState: MutableState<String?>,
    businessJobState: MutableState<String?>,
) {
    // Local aliases only; the code below uses viewModel and owner in place of the parameters.
    val viewModel = rViewModel
    val owner = onBackPressedDispatcher
    // Read during composition, so a new value in modelForEdit recomposes the bar and can add or
    // drop the delete button.
    val traceBase = modelForEdit.value
    // The status bar insets keep the bar below the status bar. Only the scrolled container colour
    // is overridden, to white.
    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.topAppBarColors(
            scrolledContainerColor = colorResource(R.color.white),
        ),
        navigationIcon = {
            IconButton(onClick = { owner?.onBackPressedDispatcher?.onBackPressed() }) {
                // Because of the safe calls, the back button does nothing when owner or its
                // dispatcher is null.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        title = { Text((if (dest.id != null) "编辑" else "添加") + viewModel.permission.name) },
        actions = {
            val dialogState = rememberCommonShowState()
            SimpleDialog(dialogState, dispatcherOwner = owner)
            // Delete is offered only once the record has been loaded.
            traceBase?.takeIf { pageState.value.status == PageState.CONTENT }?.let { loadedTraceBase ->
                val deleteDialogState = rememberCommonShowState()
                // The confirmation dialog is composed only inside this branch. It leaves with the
                // delete button once pageState is no longer CONTENT or modelForEdit holds null.
                SimpleDialog(
                    deleteDialogState,
                    confirmButton = {
                        CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                            // The red ripple is scoped to the confirm button alone, so the dismiss
                            // button keeps the default ripple.
                            OutlinedButton(onClick = {
                                coroutineScope.launch {
                                    // The delete result is shown in the outer dialog, which stays
                                    // composed after this branch disappears once the record is
                                    // gone; the confirmation closes once the delete succeeded.
                                    deleteTraceBase(loadingState, viewModel, loadedTraceBase, deleteDialogState, dialogState)
                                }
                            }) {
                                Text("确定")
                            }
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = { deleteDialogState.show = false }) {
                            // Cancelling only hides the confirmation; no coroutine is started and
                            // nothing is deleted.
                            Text("取消")
                        }
                    },
                )
                // The red ripple on the delete icon marks it as a destructive action.
                CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                    // Title and content are set before show, so the dialog opens with both texts
                    // already in place. The icon shares the 10dp end padding of the save button.
                    IconButton(
                        onClick = {
                            deleteDialogState.title = "请确认"
                            deleteDialogState.content = "确定删除吗？"
                            deleteDialogState.show = true
                        },
                        modifier = Modifier.padding(end = 10.dp),
                    ) {
                        Icon(Icons.Default.Delete, contentDescription = null)
                    }
                }
            }
            if (pageState.value.status == PageState.CONTENT) {
                // Shown under the same CONTENT condition as delete but without needing a loaded
                // record, so save also appears while modelForEdit holds null.
                OutlinedButton(
                    onClick = {
                        // Checks the required fields, then saves; the result shows in the dialog
                        onSaveClick(
                            focusManager, viewModel, coroutineScope, nameState, storeAddressState,
                            loadingState, model, modelForEdit, phoneState, descriptionState,
                            onlineWhereState, onlineLinkState, businessJobState, dialogState
                        )
                    },
                    modifier = Modifier.padding(end = 10.dp),
                ) {
                    Text("保存")
                }
            }
        },
    )
}
