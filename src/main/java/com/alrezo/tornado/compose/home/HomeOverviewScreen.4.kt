/*
 * Reads Compose state values and reloads the farming device overview into Home2025ViewModel,
 * writing progress or error text to a status state.
 */
package com.alrezo.tornado.compose.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.alrezo.tornado.model.api.agri.DeviceOverviewSchema
import com.alrezo.tornado.model.api.console.Tenant
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.ConsoleRepository
import ir.ehsannarmani.compose_charts.models.Pie

private fun readStatus(state: MutableState<String>): String = state.value

private fun readPieList(state: MutableState<List<Pie>>): List<Pie> = state.value

// Reloads the farming device overview unless the loaded list already belongs to the selected tenant.
private suspend fun refreshFarmingDevice(
    model: Home2025ViewModel,
    overviewDeviceInfos: State<List<DeviceOverviewSchema>?>,
    tenantState: State<Tenant?>,
    userInfo: State<UserBean.Content?>,
    deviceStatus: MutableState<String>
) {
    // An empty list also reloads when a tenant is selected, since firstOrNull gives null; for
    // example, tenant id 5 against entries stamped 3 reloads.
    val needRefresh = overviewDeviceInfos.value == null ||
        tenantState.value?.id != overviewDeviceInfos.value?.firstOrNull()?.localTenantId
    if (!needRefresh) return
    model.overviewDeviceInfos.value = null
    setFarmingStatus(deviceStatus, if (userInfo.value!!.userID == 0) "请登录后查看" else "加载中...")
    // A userID of 0 stops here, before the network call, leaving the model's list null.
    if (userInfo.value!!.userID == 0) return
    val result = model.overviewDevice()
    // On failure, the exception message becomes the status.
    result.exceptionOrNull()?.let { setFarmingStatus(deviceStatus, it.message) }
    if (result.isSuccess) {
        val data = result.getOrNull()
        setFarmingStatus(deviceStatus, null)
        // Stamping each entry with the current tenant id lets the check above skip the next reload
        // for the same tenant.
        model.overviewDeviceInfos.value = data?.onEach {
            it.localTenantId = ConsoleRepository.currentTenantId
        }
        if (data == null) setFarmingStatus(deviceStatus, "暂无数据")
    }
}
