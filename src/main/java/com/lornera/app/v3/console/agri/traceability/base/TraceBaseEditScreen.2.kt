package com.lornera.app.v3.console.agri.traceability.base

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
import com.lornera.app.v3.ui.theme.rippleRedM3
import com.alrezo.tornado.R
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TraceBaseEditScreen(dest: TraceBaseEditScreenDest) {
    val focusManager = LocalFocusManager.current
    val viewModel: TraceBaseViewModel = dest.parentViewModel()
    val scope = rememberCoroutineScope()
    val loadingState = LoadingState.current
    val editViewModel = dest.viewModel<TraceBaseEditViewModel>()
    val owner = LocalOnBackPressedDispatcherOwner.current

    val traceBase by editViewModel.traceBase.collectAsState()
    // The page starts in LOADING, and the save and delete actions stay hidden until the status
    // becomes CONTENT.
    var pageState by remember { mutableStateOf(PageState.LOADING.value()) }
    var name by remember { mutableStateOf("") }
    var productType by remember { mutableStateOf("") }
    var productCategory by remember { mutableStateOf("") }
    var companyName by remember { mutableStateOf("") }
    var personName by remember { mutableStateOf("") }
    // isTss starts at 1, unlike the text fields, which start empty.
    var isTss by remember { mutableStateOf(1) }
    var tssNo by remember { mutableStateOf("") }
    var itcc by remember { mutableStateOf("") }

    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.topAppBarColors(
            scrolledContainerColor = colorResource(R.color.white),
        ),
        navigationIcon = {
            IconButton(onClick = { owner?.onBackPressedDispatcher?.onBackPressed() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        title = { Text((if (dest.id != null) "编辑" else "添加") + viewModel.permission.name) },
        actions = {
            val dialogState = rememberCommonShowState()
            SimpleDialog(dialogState, onBackPressedDispatcherOwner = owner)
            // Delete is offered only once the record has been loaded.
            traceBase?.takeIf { pageState.status == PageState.CONTENT }?.let { loadedTraceBase ->
                val deleteDialogState = rememberCommonShowState()
                SimpleDialog(
                    deleteDialogState,
                    confirmButton = {
                        CompositionLocalProvider(LocalRippleConfiguration provides rippleRedM3) {
                            // The red ripple is scoped to the confirm button alone, so the dismiss
                            // button keeps the default ripple.
                            OutlinedButton(onClick = {
                                scope.launch {
                                    loadingState.show()
                                    // The delete result message is shown in the outer dialog,
                                    // which stays composed after this branch disappears once the
                                    // record is gone.
                                    val message = viewModel.deleteTraceBase(loadedTraceBase)
                                    loadingState.hide()
                                    // The confirmation dialog closes only after the call returns,
                                    // so it stays up behind the loading indicator while the delete
                                    // runs.
                                    deleteDialogState.show = false
                                    dialogState.content = message
                                    dialogState.show = true
                                }
                            }) {
                                Text("确定")
                            }
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = { deleteDialogState.show = false }) {
                            Text("取消")
                        }
                    },
                )
                // The red ripple on the delete icon marks it as a destructive action.
                CompositionLocalProvider(LocalRippleConfiguration provides rippleRedM3) {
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
            if (pageState.status == PageState.CONTENT) {
                OutlinedButton(
                    onClick = {
                        focusManager.clearFocus()
                        scope.launch {
                            loadingState.show()
                            // traceBase is passed as it stands and may be null, while dest.id
                            // selects the "add" or "edit" title; personName is never passed to
                            // save.
                            val message = editViewModel.save(
                                traceBase,
                                name,
                                productType,
                                productCategory,
                                companyName,
                                isTss,
                                tssNo,
                                itcc,
                            )
                            // The loading indicator is hidden only when save returns; if save
                            // throws, the lines after it are skipped and the indicator stays
                            // shown.
                            loadingState.hide()
                            // The parent list is refreshed after every save, whatever message
                            // comes back, so it reflects the saved record.
                            viewModel.traceBase.refresh()
                            dialogState.content = message
                            dialogState.show = true
                        }
                    },
                    modifier = Modifier.padding(end = 10.dp),
                ) {
                    Text("保存")
                }
            }
        },
    )
}
