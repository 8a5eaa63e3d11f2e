/*
 * Loads the device overview for the home screen into model.overviewDeviceInfos and keeps a shared
 * status text in step with the load. A call returns early when the cached list is tagged with the
 * selected tenant. Otherwise it clears the list, sets a login or loading message and stops for a
 * logged-out user. For a logged-in user it then runs model.overviewDevice and writes back either
 * the error message or the tenant-tagged list. The two private readers only return the value of
 * the state they are given.
 */
package com.lornera.app.v3.home

import com.lornera.app.v3.console.home.Home2025ViewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lornera.app.http.model.api.agri.DeviceOverviewSchema
import com.lornera.app.http.model.api.console.Tenant
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.ConsoleRepository
import ir.ehsannarmani.compose_charts.models.Pie

private fun farmingDeviceStatus(state: MutableState<String?>): String? = state.value

private fun farmingDevicePies(state: MutableState<List<Pie>>): List<Pie> = state.value

// Reloads the device list for the current tenant and updates the status text.
internal suspend fun refreshData(
    model: Home2025ViewModel,
    deviceListState: State<List<DeviceOverviewSchema>?>,
    tenantState: State<Tenant?>,
    userState: State<UserBean.Content?>,
    statusState: MutableState<String?>,
) {
    // The loaded list already belongs to the selected tenant, nothing to reload.
    if (deviceListState.value != null &&
        tenantState.value?.id == deviceListState.value?.firstOrNull()?.localTenantId
    ) return

    // Cleared before any status is set, so the previous tenant's devices are never shown while
    // loading or after a logged-out exit.
    model.overviewDeviceInfos.value = null
    statusState.value = (if (userState.value!!.userID == 0) "请登录后查看" else "加载中..."
    )
    // A userID of 0 stops here without a request, leaving the login prompt as the status. The `!!`
    // throws if no user is loaded.
    if (userState.value!!.userID == 0) return

    // The request is reached only after both the tenant guard and the login check have passed.
    val result = model.overviewDevice()
    // A failure leaves overviewDeviceInfos null, so the guard above lets the next call retry.
    result.exceptionOrNull()?.also {
        statusState.value = (it.message)
    }
    if (result.isSuccess) {
        val list = result.getOrNull()
        // Any earlier error text is cleared on success.
        statusState.value = (null)
        // Each device is tagged with the current tenant, so a later call can skip the reload for
        // the same tenant.
        model.overviewDeviceInfos.value = list?.onEach { it.localTenantId = ConsoleRepository.currentTenantId }
        // A null list overrides the cleared status with the no-data text. An empty list leaves the
        // status null.
        if (list == null) {
            statusState.value = ("暂无数据")
        }
    }
}
