/*
 * Builds a PostTraceProduct from the edit form's state and posts it through the edit view model,
 * passing the edited model's id. The returned product is then merged into the list view model's
 * list. The loading flag covers only the request, and a failure shows a toast.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.runtime.MutableState
import com.lornera.app.http.model.api.agri.trace.PostTraceProduct
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

suspend fun saveTraceProduct(
    state:LoadingState,
    viewModel: TraceProductEditViewModel,
    img: List<String>,
    name: MutableState<String?>,
    plantTime: MutableState<String?>,
    sentence: MutableState<String?>,
    originLocation: MutableState<String?>,
    varietySuitable: MutableState<String?>,
    description: MutableState<String?>,
    traceProductViewModel: TraceProductViewModel,
    showActionResultDialog: CommonShowState
) {
    state.show = true
    // This is null when modelForEdit is empty or has no id.
    val updateId = viewModel.modelForEdit.value?.id
    // varietyId prefers a newly picked variety and falls back to the edited model's stored
    // variety.
    val m = PostTraceProduct(
        name = name.value,
        varietyId = viewModel.pickVariety.value?.id ?: viewModel.modelForEdit.value?.info?.varietyId,
        plantTime = plantTime.value,
        sentence = sentence.value,
        images = img,
        originLocation = originLocation.value,
        varietySuitable = varietySuitable.value,
        description = description.value
    )
    val result = viewModel.traceProductPost(updateId, m)
    state.show = false

    result.onFailure { ToastUtil.showToast(it.message) }

    result.onSuccess { product ->
        if (product != null) {
            traceProductViewModel.apply {
                // 已存在则替换，否则追加到列表末尾
                val index = list.value?.indexOfFirst { item -> item.id == product.id } ?: -1
                // For example, with [A(id 1), B(id 2)], a returned id 2 gives index 1 and [A,
                // product]. Id 3 gives -1, so newList is null and the product is appended. A null
                // list stays null.
                val newList = if (index >= 0)
                    list.value?.toMutableList()?.also { items -> items[index] = product } else null

                list.value = newList ?: list.value?.plus(product)

                showActionResultDialog.title = "操作成功"
                showActionResultDialog.show = true
            }
        }
    }
}
