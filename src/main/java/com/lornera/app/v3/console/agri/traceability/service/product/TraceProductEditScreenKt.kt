/*
 * Checks and saves a trace product edit form, and draws that form inside a page state layout.
 * submitTraceProduct clears focus, runs its checks in order and stops at the first failure with a
 * toast. Only when every check passes does it launch saveTraceProduct in the given scope with the
 * cover urls. traceProductEditContent puts TraceProductEditScreenContent inside
 * DefaultStateLayout, driven by pageState. The content reads the same MutableState fields that the
 * submit path checks.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageStateData
import com.lornera.app.http.model.api.agri.farm.basic.Common_variety
import com.lornera.app.http.model.api.agri.trace.Trace_product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Validates the form and submits it once every cover image has finished uploading
internal fun submitTraceProduct(
    manager: FocusManager, dest: TraceProductEditScreenDest, model: TraceProductEditViewModel, scope: CoroutineScope,
    variety: State<Common_variety?>, name: MutableState<String?>, plantingTime: MutableState<String?>,
    declaration: MutableState<String?>, loadingState: LoadingState,
    originLocation: MutableState<String?>, varietySuitable: MutableState<String?>, description: MutableState<String?>,
    productModel: TraceProductViewModel, showState: CommonShowState
) {
    // Focus is cleared before any check, so it happens even when validation then fails.
    manager.clearFocus(true)
    // Variety is required only when dest.id is null. With a non-null id, a missing variety passes.
    if (dest.id == null && variety.value == null) {
        ToastUtil.showToast("品种不能为空")
        return
    }
    // isNullOrEmpty rejects null and "", but a value of only spaces passes this check and the two
    // below.
    if (name.value.isNullOrEmpty()) {
        ToastUtil.showToast("名称不能为空")
        return
    }
    if (plantingTime.value.isNullOrEmpty()) {
        ToastUtil.showToast("种植时间不能为空")
        return
    }
    if (declaration.value.isNullOrEmpty()) {
        ToastUtil.showToast("宣传语不能为空")
        return
    }
    // mapNotNull drops covers whose url is still null. For example, 3 covers with 2 urls gives 2 <
    // 3, so the submit stops. An empty cover list gives 0 urls and passes.
    val urls = model.coverMedias.value.mapNotNull { it.uploadViewModel.url }
    // Some cover images have no url yet, so they are still uploading
    if (urls.size < model.coverMedias.value.size) {
        ToastUtil.showToast("图片上传中，请稍后")
        return
    }
    // originLocation, varietySuitable and description go to the save with no checks, so they may
    // be null or empty.
    scope.launch {
        saveTraceProduct(loadingState, model, urls, name, plantingTime, declaration, originLocation, varietySuitable, description, productModel, showState)
    }
}

@Composable
internal fun traceProductEditContent(
    pageState: MutableState<PageStateData>, manager: FocusManager, requester: FocusRequester,
    controller: SoftwareKeyboardController?, context: Context,
    name: MutableState<String?>, variety: State<Common_variety?>, varietyName: MutableState<String?>,
    modelForEdit: State<Trace_product?>, plantTime: MutableState<String?>, sentence: MutableState<String?>,
    originLocation: MutableState<String?>, varietySuitable: MutableState<String?>, description: MutableState<String?>,
    paddingValues: PaddingValues
) {
    // The third argument is a no-op callback held by remember, so the same lambda is reused on
    // every recomposition.
    DefaultStateLayout(
        Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        pageState.value,
        remember { { _: PageStateData -> } }
    ) {
        TraceProductEditScreenContent(manager, requester, controller, context, name, variety, varietyName, modelForEdit, plantTime, sentence, originLocation, varietySuitable, description)
    }
}
