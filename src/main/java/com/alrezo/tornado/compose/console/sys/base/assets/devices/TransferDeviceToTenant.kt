/*
 * Moves one device to the selected tenant. The model's copyId and the target tenant's id are
 * posted to advanceDeviceTransfer under categoryTwo's permissionId. Any error is toasted, and on
 * success the model's tenant id and local tenant state take the new tenant before commonState.show
 * is set to false.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.devices

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.sys.AssetsDevicesState
import com.alrezo.tornado.model.api.agri.sys.PostDeviceTransfer
import com.alrezo.tornado.model.api.console.Tenant
import com.alrezo.tornado.utils.ToastUtil

suspend fun transferDeviceToTenant(
    loadingState: LoadingState,
    viewModel: DeviceUpholdViewModel,
    model: AssetsDevicesState,
    tenantForSelected: Tenant,
    commonState: CommonShowState,
) {
    loadingState.show = true

    // permissionId must be non-null here, since the call below applies !! to it.
    val categoryId = viewModel.categoryTwo.value?.permissionId

    val body = PostDeviceTransfer(
        deviceIds = listOf(model.copyId()),
        targetTenantId = tenantForSelected.id,
    )

    val result = viewModel.advanceDeviceTransfer(
        permissionFlag = categoryId!!,
        body = body,
    )

    // Loading is hidden before the result is checked, so it ends on success and on failure alike.
    loadingState.show = false

    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }

    if (result.isSuccess) {
        model.pasteTenantId(tenantForSelected.id)
        model.localState!!.tenant.value = tenantForSelected
        commonState.show = false
    }
}
