package com.lornera.app.v3.console.sys.base.data.businesspartner

import android.content.Context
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.lornera.myktx.refresh

/**
 * A blank or absent category code is sent as "OTHER", so the save never gets an empty category.
 */
private fun saveBusinessPartnerAction(
    loadingState: LoadingState,
    editViewModel: BusinessPartnerEditViewModel,
    categoryOptionState: androidx.compose.runtime.State<BusinessPartnerCategoryOption?>,
    typeState: MutableState<Int?>,
    nameState: MutableState<String>,
    identifierState: MutableState<String>,
    phoneState: MutableState<String>,
    emailState: MutableState<String>,
    provinceState: MutableState<String>,
    cityState: MutableState<String>,
    addressState: MutableState<String>,
    partnerViewModel: BusinessPartnerViewModel,
    commonShowState: CommonShowState,
): suspend CoroutineScope.() -> Unit = {
    loadingState.showLoading(message = "正在提交")
    editViewModel.save(
        category = categoryOptionState.value?.categoryCode?.takeIf { it.isNotBlank() } ?: "OTHER",
        type = readTypeState(state = typeState),
        name = readNameState(state = nameState),
        identifier = identifierState.value,
        phone = phoneState.value,
        email = emailState.value,
        province = provinceState.value,
        city = cityState.value,
        address = addressState.value,
    ) {
        // The loading overlay is dismissed before the result is inspected, so it goes away on
        // success and on failure alike.
        loadingState.showContent()
        // A null or blank result means success; any other text is treated as an error message and
        // shown as is.
        if (it.isNullOrBlank()) {
            ToastUtil.showToast("保存成功")
            // Local edit state is reset and both the partner list and the home-page partner
            // section are flagged to refresh before the edit area closes, so the saved record
            // shows up everywhere.
            editViewModel.resetFinished()
            partnerViewModel.refresh()
            commonShowState.needRefreshHomePagePartner.value = true
            commonShowState.showEditArea.value = false
        } else {
            ToastUtil.showToast(it.toString())
        }
    }
}

private fun validateAndSaveBusinessPartner(
    manager: FocusManager,
    scope: CoroutineScope,
    loadingState: LoadingState,
    editViewModel: BusinessPartnerEditViewModel,
    categoryOptionState: State<BusinessPartnerCategoryOption?>,
    typeState: MutableState<Int?>,
    nameState: MutableState<String>,
    identifierState: MutableState<String>,
    phoneState: MutableState<String>,
    emailState: MutableState<String>,
    provinceState: MutableState<String>,
    cityState: MutableState<String>,
    addressState: MutableState<String>,
    partnerViewModel: BusinessPartnerViewModel,
    commonShowState: CommonShowState,
) {
    // Focus is cleared first so the soft keyboard closes and any field still being edited gives up
    // focus before its state is read and validated.
    manager.clearFocus(true)
    val type = readTypeState(typeState)
    // A missing type stops the save before anything is launched, so no loading overlay is shown
    // and the user only sees a toast.
    if (type == null) {
        ToastUtil.showToast("商业伙伴类型不能为空")
        return
    }
    val name = readNameState(nameState)
    // This checks the value readNameState returns, and the same call supplies the name that is
    // saved, so what is validated is exactly what is submitted.
    if (name.isEmpty()) {
        ToastUtil.showToast("名称不能为空")
        return
    }
    // The action is built as a suspend block and launched here, so the validation above always
    // runs on the caller's thread before any coroutine starts.
    scope.launch(
        block = saveBusinessPartnerAction(
            loadingState = loadingState,
            editViewModel = editViewModel,
            categoryOptionState = categoryOptionState,
            typeState = typeState,
            nameState = nameState,
            identifierState = identifierState,
            phoneState = phoneState,
            emailState = emailState,
            provinceState = provinceState,
            cityState = cityState,
            addressState = addressState,
            partnerViewModel = partnerViewModel,
            commonShowState = commonShowState,
        )
    )
}

@Composable
fun businessPartnerEditScreenContent(
    paddingValues: PaddingValues,
    pageState: MutableState<PageStateData>,
    manager: FocusManager,
    model: BusinessPartnerEditViewModel,
    context: Context,
    controller: SoftwareKeyboardController?,
    nameState: MutableState<String>,
    categoryOptionState: androidx.compose.runtime.State<BusinessPartnerCategoryOption?>,
    requester: FocusRequester,
    typeState: MutableState<Int?>,
    identifierState: MutableState<String>,
    phoneState: MutableState<String>,
    emailState: MutableState<String>,
    provinceState: MutableState<String>,
    cityState: MutableState<String>,
    addressState: MutableState<String>,
) {
    // The page state is read once here and the same value is passed to DefaultStateLayout, which
    // picks between the body and its other page states; retrying does nothing.
    val pageState = readPageState(pageState)
    DefaultStateLayout(
        modifier = Modifier
            .padding(paddingValues = paddingValues)
            .fillMaxSize(),
        pageStateData = pageState,
        onRetry = {},
    ) {
        businessPartnerEditScreenBody(
            manager,
            model,
            context,
            controller,
            nameState,
            categoryOptionState,
            requester,
            typeState,
            identifierState,
            phoneState,
            emailState,
            provinceState,
            cityState,
            addressState,
        )
    }
}
