/*
 * Moves one device to another tenant through the view model, with the loading flag raised during
 * the request. A failure shows its message as a toast. On success, the device model takes the new
 * tenant id and tenant object, and the shared show state is turned off.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState
import com.lornera.app.http.model.api.agri.sys.PostDeviceTransfer
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

suspend fun transferDeviceToTenant(loadingState: LoadingState,
                                   viewModel: DeviceUpholdViewModel,
                                   model: AssetsDevicesState,
                                   tenant: Tenant,
                                   commonState: CommonShowState) {
    loadingState.show = true
    val category = viewModel.categoryTwo.value
    // Throws if no second-level category is selected or it has no permission id, so no request is
    // sent then.
    val permissionId = (category?.permissionId!!)
    val send = PostDeviceTransfer(listOf(model.copyId()), tenant.id)
    val response = viewModel.advanceDeviceTransfer(permissionId, send)
    // The loading flag drops before the result is checked, so it clears on both success and
    // failure.
    loadingState.show = false
    response.exceptionOrNull()?.let { throwable ->
        ToastUtil.showToast(throwable.message)
    }
    if (response.isSuccess) {
        /*设备模型更新*/
        model.pasteTenantId(tenant.id)
        // Requires the model's local state to be present, so the observed tenant updates at once.
        model.localState!!.tenant.value = tenant
        commonState.show = false
    }
}
