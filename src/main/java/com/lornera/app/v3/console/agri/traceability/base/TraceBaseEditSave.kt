/*
 * Creates or updates a trace base from the edit form's state holders and the edit view model, then
 * merges the returned record into the shared list. The edited record's id is passed, or null when
 * nothing is being edited. The loading indicator covers only the request. A failure toasts its
 * message. A success that carries a record updates the list and opens the result dialog.
 */
package com.lornera.app.v3.console.agri.traceability.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lornera.app.http.model.api.LatLng
import com.lornera.app.http.model.api.agri.trace.PostTraceBase
import com.lornera.app.http.model.api.agri.trace.Trace_base
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun saveTraceBase(
    loadingState: LoadingState,
    viewModel: TraceBaseEditViewModel,
    rViewModel: TraceBaseViewModel,
    modelForEdit: State<Trace_base?>,
    name: MutableState<String>,
    phone: MutableState<String>,
    description: MutableState<String>,
    storeAddress: MutableState<String>,
    onlineWhere: MutableState<Int?>,
    onlineLink: MutableState<String?>,
    businessJob: MutableState<String?>,
    actionState: CommonShowState
) {
    loadingState.show = true
    val result = viewModel.traceBase(
        id = modelForEdit.value?.id,
        body = PostTraceBase(
            type = rViewModel.type,
            name = name.value,
            tel = phone.value,
            imageUrl = viewModel.cover.value,
            description = description.value,
            storeAddress = storeAddress.value,
            storeLocation = viewModel.storeLocationSite.value?.let {
                // Only lat and lng are copied from the picked site's location. With no site
                // picked, storeLocation is sent as null.
                LatLng(
                    lat = it.location.lat,
                    lng = it.location.lng
                )
            },
            onlineWhere = onlineWhere.value,
            onlineLink = onlineLink.value,
            onlineMerchantId = viewModel.onlineMerchant.value?.merchantID,
            businessJob = businessJob.value
        )
    )
    loadingState.show = false
    result.onFailure {
        ToastUtil.showToast(it.message)
    }
    // A success whose value is null skips both the list update and the result dialog.
    if (result.isSuccess) {
        result.getOrNull()?.also { saved ->
            // Replace the entry with the same id, or append it when it is new
            val data = rViewModel.list.value?.toMutableList()?.apply {
                // For ids [3, 5]: a saved id of 5 gives index 1 and that entry is replaced. A
                // saved id of 7 gives -1 and the record is appended, giving [3, 5, 7].
                val index = indexOfFirst {
                    it.id == saved.id
                }
                if (index >= 0) {
                    set(index, saved)
                } else {
                    add(saved)
                }
            }
            // A new list object is assigned rather than the old one being changed in place, so
            // observers of the value see the change.
            rViewModel.list.value = data
            actionState.title = "操作成功"
            actionState.show = true
        }
    }
}
