/*
 * Sends a branch upgrade request built from the current form state values, with a loading
 * indicator shown while the request runs. On failure it shows the error message as a toast; on
 * success it refreshes the data and then opens the result dialog.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.bean.BranchAreaContentX
import com.alrezo.tornado.utils.ToastUtil

private suspend fun submitBranchUpgrade(
    loadingState: LoadingState,
    viewModel: BranchUpgradeViewModel,
    code: State<BranchAreaContentX?>,
    phone: State<String>,
    userName: State<String>,
    name: State<String>,
    address: State<String>,
    cid: State<String>,
    bank: State<String>,
    bankId: State<String>,
    refreshData: suspend () -> Unit,
    showResultStateDialog: MutableState<Boolean>
) {
    loadingState.setShow(true)
    // When no area is selected, the code is sent as an empty string.
    viewModel.postBranchIntent(
        code.value?.code ?: "",
        phone.value,
        userName.value,
        name.value,
        address.value,
        cid.value,
        bank.value,
        bankId.value
    ).onFailure {
        ToastUtil.showToast(it.message)
        loadingState.setShow(false)
    }.onSuccess {
        // The loader is hidden before the refresh starts, and the dialog opens only after
        // refreshData returns.
        loadingState.setShow(false)
        refreshData()
        showResultStateDialog.value = true
    }
}
