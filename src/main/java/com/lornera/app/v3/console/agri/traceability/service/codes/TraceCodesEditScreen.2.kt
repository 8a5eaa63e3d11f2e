/*
 * Builds a Compose screen that adds or edits trace codes for a template form and an optional id.
 * The destination carries the form and id. With no form the screen goes straight back; otherwise
 * it creates an edit view model keyed by the id and observes its batch, version and copyable code
 * ranges as state. The confirm button checks batch and version, then runs editTraceCodes with the
 * entered quantity in a coroutine, bracketed by the loading state, and asks the shared model to
 * refresh. When the screen leaves composition it notifies the shared model, restarts the
 * fixed-code query filter and marks the edit view model for destruction.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import android.util.Log
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * Navigation destination for this screen. The nullable form is written to and read from the parcel
 * through TraceTemplateParcelable. A null id is shown in the title as adding rather than editing.
 */
@Parcelize
@TypeParceler<TraceAddForm?, TraceTemplateParcelable>
data class TraceCodeEditScreenDest(
    val id: Int?,
    val form: TraceAddForm?
) : AppDestinations()


/**
 * Takes the shared TraceCodesViewModel from the caller and builds its own edit view model per id.
 * The early return below must stay after both effects, so that they are still registered when
 * there is no form.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TraceCodeEditScreen(dest: TraceCodeEditScreenDest, model: TraceCodesViewModel) {

    val owner = LocalOnBackPressedDispatcherOwner.current
    val manager = LocalFocusManager.current
    val controller = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    val requester = remember {
        FocusRequester()
    }

    /* 销毁页面*/
    val destroyController = remember {
        DestroyViewModelFactory.getDestroyController()
    }
    // Keyed on a constant, so it runs once, when the screen first enters composition.
    LaunchedEffect(true) {
        if (dest.form == null) { //没有模板相关的内容的时候，直接从新添加流程
            owner?.onBackPressedDispatcher?.onBackPressed()
        }
    }
    // Runs its cleanup once, when the screen leaves composition. It notifies the shared model,
    // restarts the fixed-code query filter and has the remembered controller mark this id's edit
    // view model for destruction.
    DisposableEffect(true) {
        onDispose {
            Log.i(AppHelper.LOG_TAG, "TraceCodeEditScreen:  $this al dispose")
            model.beforeDestroy()
            TraceFixedCodeQueryViewModel.onRestartFilter() //重新刷新
            destroyController.markDestroy<TraceCodeEditViewModel>(dest.id)
        }
    }
    // With no form the effect above goes back; nothing below is built.
    if (dest.form == null) return
    // Local subclass, so that the factory can build it with this screen's form and id. The form is
    // non-null here because of the return above, and a missing id is passed as -1. Its only
    // addition is a log line when the view model is cleared.
    class TraceCodeEditViewModelRebuild : TraceCodeEditViewModel(dest.form!!, dest.id?.toLong() ?: -1) {
        override fun onCleared() {
            super.onCleared()
            Log.i(AppHelper.LOG_TAG,
                "TraceCodeEditScreen  TraceCodeEditViewModel On Cleared: ${dest.id}: ${this}")
        }
    }

    // The key includes dest.id, so each id gets its own instance in the current store. The factory
    // runs only when no instance exists yet for that key; reopening the same id reuses the
    // existing one until it is cleared.
    val editViewModel: TraceCodeEditViewModel = viewModel(
        key = "TraceCodeEditViewModel ${dest.id}",
        factory = SingleViewModelFactory {
            TraceCodeEditViewModelRebuild()
        })

    // Observes the edit view model's LiveData as Compose state; all three stay null until it posts
    // a value. As used below, beginDate is the chosen batch, endDate the chosen version and
    // copyCode the list of copyable ranges.
    val beginDate by editViewModel.flowFormItem.observeAsState(null)
    val endDate by editViewModel.flowFormItem2.observeAsState(null)
    val copyCode by editViewModel.flowFormItem3.observeAsState(null)

    val scope = rememberCoroutineScope()
    val loadingState = remember {
        LoadingState()
    }
    // Starts as CONTENT and is not reassigned in this function. CONTENT is the only status in
    // which the confirm button is shown.
    val state by remember {
        mutableStateOf<PageStateData>(PageStateData(PageState.CONTENT))
    }
    // Quantity passed to editTraceCodes. It starts at 1, and any input that does not parse as an
    // Int, including an empty field, sets it to 0.
    val codeCount = remember {
        mutableIntStateOf(1)
    }
    // Null keeps the copy-code dialog closed; the copy button sets it to 1, which opens it.
    val copyCodesPopup = remember {
        mutableStateOf<Int?>(null)
    }
    // The title reads edit when an id is given and add otherwise, followed by the shared model's
    // permission name. The back icon goes through the same dispatcher as system back.
    Scaffold(topBar = {
        TopAppBar(modifier = Modifier.fillMaxWidth(),
            title = {
                Text(text = (if (dest.id != null) "编辑" else "添加") + model.permission.name)
            },
            navigationIcon = {
                IconButton(onClick = {
                    owner?.onBackPressedDispatcher?.onBackPressed()
                }) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "")
                }
            },
            actions = {
                val indicatorServices = rememberCommonShowState()
                SimpleDialog(indicatorServices, dispatcherOwner = owner)
                if (state.status == PageState.CONTENT) {
                    // clearFocus(true) forces focus off the quantity field before the checks run.
                    // Saving stops with a toast while the batch or the version is unset.
                    OutlinedButton(onClick = {
                        manager.clearFocus(true)
                        if (beginDate == null) {
                            ToastUtil.showToast("溯源批次不能为空")
                            return@OutlinedButton
                        }
                        if (endDate == null) {
                            ToastUtil.showToast("溯源版本不能为空")
                            return@OutlinedButton
                        }
                        scope.launch {
                            // The loading state brackets the whole request: enable runs before it
                            // and onFinish after toCompletedWithDialog returns. The callback asks
                            // the shared model to refresh its page. The result is handed on with
                            // the same indicatorServices that SimpleDialog above uses.
                            loadingState.enable()
                            editViewModel.editTraceCodes(number = codeCount.intValue) {
                                model.refreshPageForNoOp()
                            }.toCompletedWithDialog(indicatorServices)
                            loadingState.onFinish()
                        }
                    }, modifier = Modifier.padding(end = 10.dp)) {
                        Text(text = "确定")
                    }
                }
            },
            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.topAppBarColors(
                scrolledContainerColor = colorResource(id = R.color.white),
            ))
    }) {
        DefaultStateLayout(contentModifier = Modifier
            .padding(it)
            .fillMaxSize(),
                           pageStateData = state,
                           onRetry = {

                           }
        ) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(PaddingValues(all = defaultPadding))) {
                DefaultInputGroup(title = {
                    Text(text = "基本信息")
                }, trailingIcon = {
                    if (beginDate != null && copyCode != null) {
                        // Offered only once a batch is chosen and the copyable ranges have
                        // arrived.
                        OutlinedButton(onClick = {
                            copyCodesPopup.value = 1
                        }) {
                            Text(text = "复制码")
                        }
                    }
                }) {
                    Column {
                        // Focus is cleared before the view model's batch picker opens with the
                        // context. The label shows the chosen value's toString, or a prompt while
                        // none is chosen; the version button below works the same way.
                        OutlinedButton(onClick = {
                            manager.clearFocus()
                            editViewModel.selectBatch(context)
                        }, modifier = Modifier.fillMaxWidth()) {
                            Text(text = beginDate?.toString() ?: "选择溯源批次")
                        }
                        OutlinedButton(onClick = {
                            manager.clearFocus()
                            editViewModel.selectVersion(context)
                        }, modifier = Modifier.fillMaxWidth()) {
                            Text(text = endDate?.toString() ?: "选择溯源版本")
                        }
                        // Shows the current quantity as text. The Done key hides the soft keyboard
                        // and clears focus.
                        OutlinedTextField(value = codeCount.intValue.toString(),
                                          onValueChange = { value ->
                                              codeCount.intValue = value.toIntOrNull() ?: 0
                                          },
                                          label = {
                                              Text(text = "数量")
                                          },
                                          singleLine = true,
                                          keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number,
                                                                            imeAction = ImeAction.Done),
                                          keyboardActions = KeyboardActions(onDone = {
                                              controller?.hide()
                                              manager.clearFocus()
                                          }),
                                          modifier = Modifier
                                              .fillMaxWidth()
                                              .focusRequester(requester))
                    }
                }
                // Lists each range as start-end, one per line. The dialog is opened only from the
                // button that requires both a chosen batch and a non-null copyCode.
                if (copyCodesPopup.value != null) {
                    DescriptionListDialog(state = copyCodesPopup,
                                          title = "可复制码段",
                                          list = copyCode!!.joinToString("\n")
                                          { "${it.start}-${it.end}" })
                }
            }
        }
    }
}
