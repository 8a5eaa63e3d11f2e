/*
 * Builds a PostBusinessPartner from the edit screen's field states and cover image, saves it
 * through the edit view model and merges the saved partner into the list view model's list. The
 * loading state stays shown until the request ends, any error is toasted, and success shows a
 * message.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lornera.app.http.model.api.agri.sys.BusinessPartnerContacts
import com.lornera.app.http.model.api.agri.sys.Business_partner
import com.lornera.app.http.model.api.agri.sys.PostBusinessPartner
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

suspend fun saveBusinessPartner(
    loadingState: LoadingState,
    editViewModel: BusinessPartnerEditViewModel,
    modelForEdit: State<Business_partner?>,
    pickType: MutableState<Int?>,
    name: MutableState<String>,
    bank: MutableState<String>,
    bankAccount: MutableState<String>,
    representative: MutableState<String>,
    taxNumber: MutableState<String>,
    contacts: MutableState<List<BusinessPartnerContacts>?>,
    description: MutableState<String>,
    listViewModel: BusinessPartnerViewModel,
    actionState: CommonShowState
) {
    loadingState.show = true
    // A null id means the screen holds no saved partner yet, so the request creates one.
    val id = modelForEdit.value?.id
    val body = PostBusinessPartner(
        supplierFlag = pickType.value,
        name = name.value,
        bank = bank.value,
        bankAccount = bankAccount.value,
        representative = representative.value,
        taxNumber = taxNumber.value,
        contacts = contacts.value,
        description = description.value,
        imageUrl = editViewModel.coverViewModel.cover.value
    )
    editViewModel.businessPartnerPost(id, body).apply {
        loadingState.show = false
        exceptionOrNull()?.run { ToastUtil.showToast(message) }
        if (isSuccess) {
            // With list [A(1), B(2)] and a saved partner of id 2, indexOfFirst gives 1 and B is
            // replaced; with id 3 it gives -1, the let yields null and the partner is appended. A
            // null list stays null.
            getOrNull()?.let { model ->
                // Replace the entry with the same id, otherwise append the saved one
                listViewModel.list.value =
                    listViewModel.list.value?.indexOfFirst { it.id == model.id }
                        ?.let { if (it >= 0) listViewModel.list.value?.toMutableList()?.apply { set(it, model) } else null }
                        ?: listViewModel.list.value?.plus(model)
                actionState.title = "操作成功"
                actionState.show = true
            }
        }
    }
}
