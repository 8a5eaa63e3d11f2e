package com.lornera.app.v3.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lornera.app.http.model.api.agri.DeviceOverviewSchema
import com.lornera.app.http.model.api.console.Tenant
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.ConsoleRepository
import ir.ehsannarmani.compose_charts.models.Pie

private fun farmingDeviceStatus(state: MutableState<String>): String = state.value

private fun farmingDevicePies(state: MutableState<List<Pie>>): List<Pie> = state.value

// Reloads the device list for the current tenant and updates the status text.
suspend private fun refreshData(
    model: Home2025ViewModel,
    deviceListState: State<List<DeviceOverviewSchema>?>,
    tenantState: State<Tenant?>,
    userState: State<UserBean.Content?>,
    statusState: MutableState<String>,
) {
    // The loaded list already belongs to the selected tenant, nothing to reload.
    if (farmingDeviceList(deviceListState) != null &&
        farmingDeviceTenant(tenantState)?.id == farmingDeviceList(deviceListState)?.firstOrNull()?.localTenantId
    ) return

    // Cleared before any status is set, so the previous tenant's devices are never shown while
    // loading or after a logged-out exit.
    model.overviewDeviceInfos.value = null
    setFarmingDeviceStatus(
        statusState,
        if (homeFarmingDeviceUser(userState)!!.userID == 0) "请登录后查看" else "加载中..."
    )
    // A userID of 0 stops here without a request, leaving the login prompt as the status. The `!!`
    // throws if no user is loaded.
    if (homeFarmingDeviceUser(userState)!!.userID == 0) return

    val result = model.overviewDevice()
    result.exceptionOrNull()?.also {
        setFarmingDeviceStatus(statusState, it.message)
    }
    if (result.isSuccess) {
        val list = result.getOrNull()
        // Any earlier error text is cleared on success.
        setFarmingDeviceStatus(statusState, null)
        // Only devices whose localTenantId matches the current tenant are kept, so a later call
        // can skip the reload for the same tenant.
        model.overviewDeviceInfos.value = list?.filter { it.localTenantId == ConsoleRepository.currentTenantId }
        // A null list overrides the cleared status with the no-data text. An empty list leaves the
        // status null.
        if (list == null) {
            setFarmingDeviceStatus(statusState, "暂无数据")
        }
    }
}
