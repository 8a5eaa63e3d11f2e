package com.lornera.app.v3.console.agri.traceability.base

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageStateData
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The save action of the edit screen and the page content that the screen lays out.
@Composable
private fun traceBaseEditContent(
    pageState: MutableState<PageStateData>,
    focusManager: FocusManager,
    model: TraceBaseViewModel,
    firstFocusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController,
    context: Context,
    address: MutableState<String>,
    nameState: MutableState<String>,
    canSave: State<Boolean>,
    pickLauncher: ManagedActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest, android.net.Uri?>,
    pendingUploadFiles: MutableState<List<File>?>,
    uploadedFileIds: MutableState<List<String>?>,
    editModel: TraceBaseEditViewModel,
    licenseNameState: MutableState<String>,
    shortNameState: MutableState<String>,
    areaDisplay: State<String>,
    areaPickerVisible: MutableState<Boolean>,
    logoState: MutableState<String>,
    padding: PaddingValues
) {
    // The page state goes through traceBasePageState before DefaultStateLayout uses it, so the
    // layout gets the derived value rather than the raw pageState. onRetry is empty, so the retry
    // action does nothing on this screen.
    DefaultStateLayout(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize(),
        pageState = traceBasePageState(pageState),
        onRetry = {},
        contentSlot = {
            traceBaseEditContentBody(
                focusManager = focusManager,
                model = model,
                firstFocusRequester = firstFocusRequester,
                keyboardController = keyboardController,
                context = context,
                address = address,
                nameState = nameState,
                canSave = canSave,
                pickLauncher = pickLauncher,
                pendingUploadFiles = pendingUploadFiles,
                uploadedFileIds = uploadedFileIds,
                editModel = editModel,
                licenseNameState = licenseNameState,
                shortNameState = shortNameState,
                areaDisplay = areaDisplay,
                areaPickerVisible = areaPickerVisible,
                logoState = logoState
            )
        }
    )
}

/**
 * Checks the required fields and only then launches the save, so an invalid form never reaches
 * saveTraceBaseEdit. Every check that fails shows a toast and returns, leaving the save state
 * untouched.
 */
private fun onSaveClick(
    focusManager: FocusManager,
    model: TraceBaseViewModel,
    scope: CoroutineScope,
    nameState: MutableState<String>,
    storeAddressState: MutableState<String>,
    loadingState: LoadingState,
    editModel: TraceBaseEditViewModel,
    pendingState: State<List<File>?>,
    uploadedState: MutableState<List<String>?>,
    licenseNameState: MutableState<String>,
    remarkState: MutableState<String>,
    contactState: MutableState<String>,
    areaState: MutableState<List<City>?>,
    commonShowState: CommonShowState
) {
    // Clearing focus first closes the keyboard and ends the current edit, so the checks below see
    // the field values as the user left them.
    focusManager.clearFocus(true)

    // A name that is empty after nameValue fails the check.
    if (nameValue(nameState).isEmpty()) {
        ToastUtil.showToast("名称不能为空")
        return
    }
    // The store address is required only when model.type is "store". Any other type, including one
    // with an empty address, passes this check and goes on to save.
    if (model.type == "store" && storeAddressValue(storeAddressState).isEmpty()) {
        ToastUtil.showToast("门店地址不能为空")
        return
    }

    // The launch is fire-and-forget. onSaveClick returns before the save finishes, and the outcome
    // reaches the user only through loadingState, commonShowState and the state holders passed in.
    // Nothing here blocks a second tap while a save is still running.
    scope.launch {
        saveTraceBaseEdit(
            loadingState = loadingState,
            editModel = editModel,
            model = model,
            pendingState = pendingState,

            nameState = nameState,
            uploadedState = uploadedState,
            licenseNameState = licenseNameState,

            storeAddressState = storeAddressState,

            remarkState = remarkState,
            contactState = contactState,
            areaState = areaState,
            commonShowState = commonShowState
        )
    }
}
