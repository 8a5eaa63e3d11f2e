package com.lornera.app.v3.agency.mine

import android.content.Context
import androidx.compose.runtime.MutableState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

/**
 * Submits the agency auth, then either opens payment or shows the result dialog.
 */
private suspend fun authAgencyAndShowResult(
    model: AgencyAuthViewModel,
    loadingState: LoadingState,
    context: Context,
    showResultStateDialog: MutableState<Boolean>
) {
    // frontModel and backModel must already be set, or this throws before any request.
    model.authAgency(
        name = model.name.value,
        idcard = model.idNumber.value,
        idImgs = listOf(
            model.frontUpVM.value?.url,
            model.frontUpVM.value?.url,
            model.frontUpVM.value?.url
        ).joinToString(","),
        province = model.addressSite.value?.baiduAdCode?.province?.toString(),
        city = model.addressSite.value?.baiduAdCode?.city?.toString(),
        district = model.addressSite.value?.baiduAdCode?.district?.toString(),
        address = model.address.value,
        phone = model.phone.value,
        front = model.frontModel.value!!.toJson(),
        back = model.backModel.value!!.toJson()
    ).also {
        // The loading indicator is hidden on both success and failure, before any result handling.
        loadingState.setShow(false)
        it.exceptionOrNull()?.let {
            ToastUtil.showToast(it.message)
        }
    }.onSuccess {
        it.also { model.model.value = it }
        // A null authMoney is not equal to 0.0, so it still goes to payment, passing 0.0.
        if (it.payState == 0 && it.authMoney != 0.0) {
            gotoPay(context, it.authMoney ?: 0.0, it.orderNo ?: "")
        } else {
            showResultStateDialog.value = true
        }
    }
}
