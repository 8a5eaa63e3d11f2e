/*
 * Wraps Compose State and MutableState reads and writes for the farming base, device and task
 * sections in small private extension functions, and refreshes the task overview through the view
 * model. The refresh reads the user, tenant and cached overviews through those readers, writes
 * status text through the task message setter, and stores the fetched list in the view model's
 * overviewTaskInfos state. It suspends on the overview request, so it must run inside a coroutine.
 */
package com.alrezo.tornado.compose.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.alrezo.tornado.model.api.agri.BaseOverviewSchema
import com.alrezo.tornado.model.api.agri.DeviceOverviewSchema
import com.alrezo.tornado.model.api.agri.TaskOverviewSchema
import com.alrezo.tornado.model.api.console.RoleTree
import com.alrezo.tornado.model.api.console.Tenant
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.ConsoleRepository
import ir.ehsannarmani.compose_charts.models.Pie

// State readers and writers for the farming sections, plus the suspending routine that refreshes
// the task overview.

private fun MutableState<String?>.homeFarmingTaskMessage(): String? = value
/**
 * Returns the current pie slices held for the task chart.
 */
private fun MutableState<List<Pie>>.homeFarmingTaskPies(): List<Pie> = value

/**
 * Expects a non-null user value, since both userID checks use !! and would throw otherwise.
 */
private suspend fun homeFarmingTaskRefreshData(
    model: Home2025ViewModel,
    overviews: State<List<TaskOverviewSchema>?>,
    tenant: State<Tenant?>,
    user: State<UserBean.Content?>,
    message: MutableState<String?>
) {
    // Overviews already loaded for the selected tenant
    if (overviews.homeFarmingTaskOverviews() != null && tenant.homeFarmingTaskTenant()?.id == overviews.homeFarmingTaskOverviews()?.firstOrNull()?.localTenantId) {
        // For example, tenant id 7 with a first overview of localTenantId 7 skips reloading. With
        // an empty list, firstOrNull gives null, which matches only when the tenant or its id is
        // null.
        return
    }
    // Clears the cached list before any request, so a reload for another tenant starts with no
    // data.
    model.overviewTaskInfos.value = null
    // A userID of 0 counts as not signed in: it shows the login prompt and stops before any
    // request.
    message.homeFarmingTaskSetMessage(if (user.homeFarmingTaskUser()!!.userID == 0) "请登录后查看" else "加载中...")
    if (user.homeFarmingTaskUser()!!.userID == 0) {
        return
    }
    // overviewTask yields a Result; on failure, the exception message, which may be null, becomes
    // the status text.
    model.overviewTask().onFailure { message.homeFarmingTaskSetMessage(it.message) }.onSuccess { result ->
        message.homeFarmingTaskSetMessage(null)
        model.overviewTaskInfos.value = result
            ?.onEach { overview -> overview.localTenantId == ConsoleRepository.currentTenantId }
        // A null result leaves the list null and shows the no-data text, while an empty list keeps
        // the message null.
        if (result == null) {
            message.homeFarmingTaskSetMessage("暂无数据")
        }
    }
}

/**
 * Base-section readers and setter; the device and task groups below follow the same pattern.
 */
private fun State<UserBean.Content>.homeFarmingBaseUser(): UserBean.Content = this.value
private fun MutableState<String?>.homeFarmingBaseSetMessage(value: String?) {
    this.value = value
}

private fun State<Tenant>.homeFarmingBaseTenant(): Tenant = this.value
private fun State<RoleTree>.homeFarmingBaseRoles(): RoleTree = this.value
private fun State<BaseOverviewSchema>.homeFarmingBaseOverview(): BaseOverviewSchema = this.value
private fun State<UserBean.Content>.homeFarmingDeviceUser(): UserBean.Content = this.value
private fun MutableState<String?>.homeFarmingDeviceSetMessage(value: String?) {
    this.value = value
}

private fun State<Tenant>.homeFarmingDeviceTenant(): Tenant = this.value
private fun State<RoleTree>.homeFarmingDeviceRoles(): RoleTree = this.value
private fun State<List<DeviceOverviewSchema>>.homeFarmingDeviceOverviews(): List<DeviceOverviewSchema> = this.value
private fun MutableState<List<Pie>>.homeFarmingDeviceSetPies(value: List<Pie>) {
    this.value = value
}

/**
 * Task readers allow a null user and tenant, matching the nullable checks in the refresh routine.
 */
private fun State<UserBean.Content?>.homeFarmingTaskUser(): UserBean.Content? = this.value
private fun MutableState<String?>.homeFarmingTaskSetMessage(value: String?) {
    this.value = value
}

private fun State<Tenant?>.homeFarmingTaskTenant(): Tenant? = this.value
private fun State<RoleTree>.homeFarmingTaskRoles(): RoleTree = this.value
private fun State<List<TaskOverviewSchema>?>.homeFarmingTaskOverviews(): List<TaskOverviewSchema>? = this.value
private fun MutableState<List<Pie>>.homeFarmingTaskSetPies(value: List<Pie>) {
    this.value = value
}
