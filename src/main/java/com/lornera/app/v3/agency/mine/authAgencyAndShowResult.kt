/*
 * Sends the agency authorization form held in AgencyAuthViewModel, hides the loading indicator,
 * and toasts any failure. On success it stores the returned record back in the model, then either
 * opens payment or shows the result dialog.
 */
package com.lornera.app.v3.agency.mine

import android.content.Context
import androidx.compose.runtime.MutableState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil
import com.lornera.app.moshi.toJson

internal suspend fun authAgencyAndShowResult(
    model: AgencyAuthViewModel,
    loadingState: LoadingState,
    context: Context,
    showResultStateDialog: MutableState<Boolean>
) {
    // Front and back models must be set, or the !! throws before the request is sent. The three
    // picture URLs are joined with commas, and a null one becomes the text null.
    model.authAgency(
        agencyName = model.name.value,
        idNumber = model.idNumber.value,
        idPicture = listOf(
            model.frontUpVM.value?.url,
            model.backUpVM.value?.url,
            model.faceUpVM.value?.url
        ).joinToString(","),
        province = model.addressSite.value?.baiduAdCode?.province?.toString(),
        city = model.addressSite.value?.baiduAdCode?.city?.toString(),
        area = model.addressSite.value?.baiduAdCode?.district?.toString(),
        address = model.address.value,
        agencyPhone = model.phone.value,
        frontModel = model.frontModel.value!!.toJson(),
        backModel = model.backModel.value!!.toJson()
    ).also {
        loadingState.show = false
        it.exceptionOrNull()?.let {
            ToastUtil.showToast(it.message)
        }
    }.onSuccess {
        it.also { model.model.value = it }
        // A null authMoney still passes the non-zero test, so payState 0 with null money calls
        // gotoPay with 0.0.
        if (it.payState == 0 && it.authMoney != 0.0) {
            gotoPay(context, it.authMoney ?: 0.0, it.orderNo ?: "")
        } else {
            showResultStateDialog.value = true
        }
    }
}
