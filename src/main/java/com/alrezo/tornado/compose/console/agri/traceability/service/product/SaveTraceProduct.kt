/*
 * Collects the edit form's states into a PostTraceProduct and sends it through the edit view
 * model, with the loading flag on during the request. The id of modelForEdit goes along and is
 * null when no product is being edited. On success the returned product is merged by id into the
 * list view model's list and a success message is shown; a failure only raises a toast.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.farm.basic.Common_variety
import com.alrezo.tornado.model.api.agri.trace.PostTraceProduct
import com.alrezo.tornado.model.api.agri.trace.Trace_product
import com.alrezo.tornado.utils.ToastUtil

suspend fun saveTraceProduct(
    loadingState: LoadingState,
    viewModel: TraceProductEditViewModel,
    img: List<String>,
    modelForEdit: State<Trace_product?>,
    nameState: MutableState<String>,
    pickVariety: State<Common_variety?>,
    plantTimeState: MutableState<String>,
    sentenceState: MutableState<String>,
    originLocationState: MutableState<String>,
    varietySuitableState: MutableState<String>,
    descriptionState: MutableState<String>,
    rViewModel: TraceProductViewModel,
    actionState: CommonShowState
) {
    loadingState.show = true
    val oldId = modelForEdit.value?.id
    val oldVarietyId = modelForEdit.value?.info?.varietyId
    // A newly picked variety wins, otherwise the edited product's variety is kept; with neither,
    // varietyId is null.
    val varietyId = pickVariety.value?.id ?: oldVarietyId
    val body = PostTraceProduct(
        name = nameState.value,
        varietyId = varietyId,
        plantCycle = plantTimeState.value,
        sentence = sentenceState.value,
        image = img,
        origin = originLocationState.value,
        adaptRegion = varietySuitableState.value,
        detail = descriptionState.value
    )
    // onFailure returns the same Result, so its success is checked below.
    val onFailure = viewModel.traceProductPost(oldId, body).onFailure {
        ToastUtil.showToast(it.message)
    }
    loadingState.show = false
    if (onFailure.isSuccess) {
        // A success carrying a null product changes nothing and shows no message.
        onFailure.getOrNull()?.let {
            val list = rViewModel.list.value
            // -1 when the list is null or holds no entry with this id.
            val index = list?.indexOfFirst { v -> v.id == it.id } ?: -1
            // Replace the saved entry in place, or append it when it is new
            rViewModel.list.value = when {
                // A list not yet loaded stays null rather than becoming a one-item list.
                list == null -> null
                index >= 0 -> {
                    // A copy is edited, e.g. a match at index 2 of 5 is swapped and the size stays
                    // 5.
                    list.toMutableList().apply {
                        this[index] = it
                    }
                }

                else -> list + it
            }
            actionState.apply {
                title = "操作成功"
                show = true
            }
        }
    }
}
