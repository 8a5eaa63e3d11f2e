/*
 * Builds the top app bar of the trace batch edit screen: back navigation, a delete action behind a
 * confirm dialog, and a save button. The bar owns no data. It reads pageState and batchState to
 * decide which actions appear, and hands the caller's states, scope and view models to
 * deleteTraceBatch and validateAndSubmit, which do the work. One result dialog, dlgShowState, is
 * created in the actions slot and passed to both calls, so delete and save report through the same
 * dialog. Both actions exist only while pageState is CONTENT, and delete also needs a loaded
 * batch.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import com.lornera.app.http.model.api.agri.farm.batch.Agri_batch
import com.lornera.app.http.model.api.agri.trace.Trace_product
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.ui.theme.RippleRedM3
import com.alrezo.tornado.R
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.lornera.myktx.refresh

/**
 * TopAppBar is experimental in Material 3, hence the opt-in. Of the form states, only batchState
 * and pageState are read here. nameState, codeState and the two special-text states pass through
 * to validateAndSubmit untouched, so the caller keeps ownership of them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TraceBatchEditTopBar(dest: TraceBatchEditScreenDest,
                                  owner: OnBackPressedDispatcherOwner?,
                                  focusManager: FocusManager,
                                  batchState: State<Trace_batch?>,
                                  nameState: State<Trace_product?>,
                                  codeState: State<Agri_batch?>,
                                  rememberCoroutineScope: CoroutineScope,
                                  loadingState: LoadingState,
                                  model: TraceBatchEditViewModel,
                                  model2: TraceBatchViewModel,
                                  pageState: MutableState<PageStateData>,
                                  nameSpecialState: MutableState<String>,
                                  codeSpecialState: MutableState<String>
                                  ) {

    // The title is chosen by whether dest.id is null, so one bar serves both the add and the edit
    // route.
    TopAppBar(
        title = {
            Text(if (dest.id != null) "编辑溯源批次" else "添加溯源批次")
        },
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            IconButton(
                onClick = {
                    owner?.onBackPressedDispatcher?.onBackPressed()
                }
            ) {
                // The tap above sends back through owner's OnBackPressedDispatcher, so registered
                // back callbacks run just as they do for the system back key. With a null owner,
                // the safe calls make the tap do nothing.
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null
                )
            }
        },
        actions = {

            // 提示对话框
            val dlgShowState = rememberCommonShowState()
            SimpleDialog(dlgShowState, dispatcherOwner = owner)

            // 处理确认对话框和删除
            batchState.value?.takeIf { pageState.value.status == PageState.CONTENT }?.let { batch ->

                val deleteDlgState = rememberCommonShowState()

                // The delete dialog and delete icon exist only while a batch is loaded and the
                // page shows content, so adding a new batch never offers delete.
                SimpleDialog(
                    state = deleteDlgState,
                    confirmButton = {
                        CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                            // deleteTraceBatch runs in a coroutine launched in the caller's scope,
                            // so the click returns at once and the work is bound to that scope
                            // rather than to this dialog's composition.
                            OutlinedButton(
                                onClick = {

                                    rememberCoroutineScope.launch {

                                        // The shared result dialog is passed in so that
                                        // deleteTraceBatch can report its outcome there; it closes
                                        // the confirm dialog once the batch is deleted.
                                        deleteTraceBatch(loadingState, model2, batch, deleteDlgState, dlgShowState)
                                    }
                                }
                            ) {
                                Text(text = "删除")
                            }
                        }
                    },
                    dismissButton = {
                        TextButton(
                            onClick = {
                                deleteDlgState.show = false
                            }
                        ) {
                            // Cancel only hides the confirm dialog; the batch and the result
                            // dialog are left as they are.
                            Text(text = "取消")
                        }
                    }
                )

                // The red ripple marks delete as a destructive action, the same as the confirm
                // button.
                CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                    // deleteDlgState is remembered inside the conditional block above. Leaving
                    // CONTENT or losing the batch drops it, and a fresh closed state is made when
                    // the block comes back. The icon itself deletes nothing; it only fills in and
                    // opens that dialog.
                    IconButton(
                        onClick = {
                            deleteDlgState.apply {
                                title = "请确认"
                                content = "确定删除吗？"
                                show = true
                            }
                        },
                        modifier = Modifier.padding(end = 10.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Delete,
                            contentDescription = null
                        )
                    }
                }
            }

            // 保存
            if (pageState.value.status == PageState.CONTENT) {
                // Unlike delete, save does not wait for batchState to hold a batch, so it is
                // offered for a new batch too. Every check is left to validateAndSubmit, which
                // also gets focusManager and the shared dialog.
                OutlinedButton(
                    onClick = {
                        // 校验 the form, then save; the result shows in the shared dialog
                        validateAndSubmit(
                            focusManager,
                            rememberCoroutineScope,
                            nameSpecialState,
                            batchState,
                            nameState,
                            codeState,
                            codeSpecialState,
                            loadingState,
                            model,
                            model2,
                            dlgShowState
                        )
                    },
                    modifier = Modifier.padding(end = 10.dp)
                ) {
                    Text(text = "保存", fontSize = 14.sp)
                }
            }
        },
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.topAppBarColors(
            scrolledContainerColor = colorResource(R.color.white)
        )
    )
}
