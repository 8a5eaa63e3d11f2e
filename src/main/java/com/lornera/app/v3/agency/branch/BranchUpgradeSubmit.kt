/*
 * Submits the branch upgrade form once on first composition, reading every field's current value
 * and posting it through the view model behind a loading indicator. Failure shows the error as a
 * toast; success hides the loader, refreshes data, then opens the result dialog.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.model.bean.BranchAreaContentX
import com.alrezo.tornado.utils.ToastUtil

@Composable
fun BranchUpgradeSubmit(
    loadingState: LoadingState,
    viewModel: BranchUpgradeViewModel,
    codeState: State<BranchAreaContentX?>,
    phoneState: State<String>,
    userNameState: State<String>,
    nameState: State<String>,
    addressState: State<String>,
    cidState: State<String>,
    bankState: State<String>,
    bankIdState: State<String>,
    refreshData: suspend () -> Unit,
    showResultStateDialog: MutableState<Boolean>
) {
    LaunchedEffect(key1 = Unit) {
        loadingState.setShow(true)
        // With no selected area, an empty code is sent rather than the submission being skipped.
        val code = codeState.value?.code ?: ""
        val phone = phoneState.value
        val userName = userNameState.value
        val name = nameState.value
        val address = addressState.value
        val cid = cidState.value
        val bank = bankState.value
        val bankId = bankIdState.value
        // Fields were read once before this call, so edits made while it runs are not sent.
        viewModel.postBranchIntent(
            code,
            phone,
            userName,
            name,
            address,
            cid,
            bank,
            bankId
        ).onFailure {
            ToastUtil.showToast(it.message)
            loadingState.setShow(false)
        }.onSuccess {
            loadingState.setShow(false)
            // The result dialog opens only after this suspending refresh completes.
            refreshData.invoke()
            showResultStateDialog.value = true
        }
    }
}
