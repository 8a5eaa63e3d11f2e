/*
 * Moves the checked devices to a chosen tenant by sending their distinct ids and the category's
 * permission id through advanceDeviceTransfer, with the loading state shown for the duration of
 * the request. A failure shows a toast with the exception message. On success, each moved item
 * takes the new tenant id and tenant, and the transfer dialog state is hidden.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.runtime.State

import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState
import com.lornera.app.http.model.api.agri.sys.DeviceCategoryMakers
import com.lornera.app.http.model.api.agri.sys.PostDeviceTransfer
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun deviceUpholdTransfer(
    loadingState: LoadingState,
    viewModel: DeviceUpholdViewModel,
    tenantForSelected: Tenant,
    list: State<List<AssetsDevicesState>?>,
    category: State<DeviceCategoryMakers?>,
    deviceUpholdTransferState: CommonShowState,
) {
    val selectedList = list.value
        ?.filter { it.localState!!.checkedState.value }

    // Distinct device ids of the checked items
    val param = selectedList
        ?.map { it.copyId() }
        ?.toSet()
        ?.toList()

    loadingState.show = true

    // Requires a selected category with a non-null permissionId, or the !! throws.
    val permissionId = category.value?.permissionId!!
    val r = viewModel.advanceDeviceTransfer(
        permissionId,
        PostDeviceTransfer(
            ids = param ?: emptyList(),
            targetTenantId = tenantForSelected.id,
        ),
    )

    loadingState.show = false

    r.exceptionOrNull()?.also { ToastUtil.showToast(it.message) }
    val tenantSelected = tenantForSelected
    if (r.isSuccess) {
        selectedList?.forEach {
            it.pasteTenantId(tenantSelected.id)
            it.localState!!.tenant.value = tenantSelected
        }
        deviceUpholdTransferState.show = false
    }
}
