package com.lornera.app.v3.console.agri.traceability.service.batch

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

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TraceBatchEditTopBar(dest: TraceBatchEditScreenDest,
                                  owner: OnBackPressedDispatcherOwner?,
                                  focusManager: FocusManager,
                                  batchState: State<Trace_batch?>,
                                  nameState: State<String>,
                                  codeState: State<String>,
                                  rememberCoroutineScope: CoroutineScope,
                                  loadingState: LoadingState,
                                  model: TraceBatchEditViewModel,
                                  model2: TraceBatchViewModel,
                                  pageState: MutableState<PageStateData>,
                                  nameSpecialState: MutableState<String>,
                                  codeSpecialState: MutableState<String>
                                  ) {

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
                            OutlinedButton(
                                onClick = {

                                    rememberCoroutineScope.launch {

                                        // 开始删除
                                        loadingState.start("删除中...")

                                        // 关闭对话框
                                        deleteDlgState.show = false

                                        // The shared result dialog is passed in so that
                                        // deleteTraceBatchBy can report its outcome there. The
                                        // loading state closes only after it returns, because
                                        // close runs in the same coroutine.
                                        model2.deleteTraceBatchBy(batch, dlgShowState)
                                        loadingState.close()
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
                            Text(text = "取消")
                        }
                    }
                )

                // The red ripple marks delete as a destructive action, the same as the confirm
                // button.
                CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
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
                OutlinedButton(
                    onClick = {

                        focusManager.clearFocus()

                        // 校验
                        batchState.value?.let {

                            // 批次名
                            if (nameState.value.isBlank()) {

                                nameSpecialState.value = "批次名不能为空"
                                codeSpecialState.value = ""

                                // Clearing the other field's message keeps at most one error
                                // visible, and the early return stops the save coroutine from
                                // starting.
                                return@OutlinedButton
                            }

                            nameSpecialState.value = ""

                        } ?: run {

                            // 批次编号
                            if (codeState.value.isBlank()) {

                                codeSpecialState.value = "批次编号不能为空"
                                nameSpecialState.value = ""

                                return@OutlinedButton
                            }

                            codeSpecialState.value = ""
                        }

                        rememberCoroutineScope.launch {

                            loadingState.start("提交中...")

                            // Only a new batch (no loaded batch) sends a trimmed code; for an
                            // existing batch the code is null, so it never changes on edit. The id
                            // is likewise null when adding.
                            val body = model.editTraceBatch(batchState.value?.id,
                                if (batchState.value == null) codeState.value.trim() else null,
                                nameState.value.trim())

                            // genWebResponse is expected to throw on a failed response, so a
                            // thrown error is the failure path. The success branch reports success
                            // and refreshes the list.
                            runCatching {

                                body.genWebResponse()

                            }.onSuccess {

                                // This closes the loading state before refresh runs and before the
                                // dialog opens. The failure branch uses forceClose instead.
                                loadingState.close()

                                // 通知刷新，并提示结果
                                model2.refresh()
                                dlgShowState.apply {
                                    content = "保存成功"
                                    show = true
                                }

                            }.onFailure { throwable ->

                                loadingState.forceClose()

                                // The message may be null, and it is passed on as it is to both
                                // log and toast.
                                throwable.message.logE()
                                throwable.message.toTust()
                            }
                        }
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
