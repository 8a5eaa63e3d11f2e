/*
 * Builds a screen for creating or editing one trace code, with a top bar and a content area around
 * shared state. On first composition it fills the edit view model's form model from the
 * activity-scoped codes view model's list when the destination carries an id. The state holders
 * created here (page state, message, pick index, loading state, focus requester) are passed down.
 * The top bar gets them directly, and the content gets them through provider lambdas, so each
 * value is read where it is used.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.myktx.getActivity
import com.zj.statelayout.PageState
import androidx.compose.runtime.rememberCoroutineScope

/**
 * rViewModel is looked up on the Activity rather than the nearest owner, so it is the same
 * instance, holding the same list, for every composable in that Activity. Composition fails with
 * an error if the context yields no Activity.
 */
@Composable
fun TraceCodeEditScreen(
    dest: TraceCodeEditScreenDest,
    modifier: Modifier = Modifier,
    viewModel: TraceCodeEditViewModel = androidx.lifecycle.viewmodel.compose.viewModel(),
    rViewModel: TraceCodesViewModel = androidx.lifecycle.viewmodel.compose.viewModel(
        viewModelStoreOwner = LocalContext.current.getActivity()
            ?: error("Current context is not a viewModelStoreOwner."),
    ),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collecting these flows makes this function recompose whenever the form model, the batch
    // choices or the batch version choices change.
    val modelEdit by viewModel.modelForEdit.collectAsState()
    val batches by viewModel.pickTraceBatch.collectAsState()
    val batchVersions by viewModel.pickTraceBatchVersion.collectAsState()

    val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current

    val loadingState = rememberLoadingState()
    // The dialog is shown or hidden through loadingState, which the top bar also receives, so
    // actions started there can drive it.
    DefaultLoadingDialog(loadingState = loadingState)

    // 定义数据加载状态
    val pageState = remember { mutableStateOf(PageState.CONTENT.obtain()) }
    // 定义提示消息
    val msgState = remember { mutableStateOf<String?>(null) }
    // 当前选择的下标
    val pickIndex = remember { mutableIntStateOf(1) }
    // 获取输入法控制器
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // 获取焦点管理器
    val focusManager = LocalFocusManager.current
    // 准备 focusRequester 以防止重复创建
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, so it runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        if (dest.id != null) {
            // 初始化表单
            rViewModel.list.value
                ?.firstOrNull { it.id == dest.id }
                .let { viewModel.modelForEdit.value = it }
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TraceCodeEditTopBar(
                rViewModel,
                dest,
                backDispatcherOwner,
                focusManager,
                batches,
                batchVersions,
                scope,
                loadingState,
                viewModel,
                pageState,
                pickIndex,
            )
        },
        content = { pvs ->
            TraceCodeEditContent(
                pageStateProvider = { pageState.value },
                focusManagerProvider = { focusManager },
                modelForEditProvider = { viewModel },
                softwareKeyboardControllerProvider = { softwareKeyboardController },
                pickTraceBatchProvider = { batches },
                contextProvider = { context },
                msgStateProvider = { msgState.value },
                modelEditProvider = { modelEdit },
                pickTraceBatchVersionProvider = { batchVersions },
                focusRequesterProvider = { focusRequester },
                pickIndexProvider = { pickIndex },
                pvs = pvs,
            )
        },
    )
}
