/*
 * Provides homeFarmingTaskRefreshData, the loader HomeFarmingTask calls on a tenant change and on
 * pull-to-refresh, together with private one-line state accessors and private composable wrappers.
 * The loader reads its inputs only through the task accessors. It returns when the cached list is
 * tagged with the current tenant, and otherwise clears model.overviewTaskInfos, posts a login or
 * loading message, stops for userID 0 and runs model.overviewTask. Either the failure message or
 * the tenant-tagged list is then written back, and that list change redraws the card's chart.
 */
package com.lornera.app.v3.home

import com.lornera.app.v3.console.home.Home2025ViewModel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.BaseOverviewSchema
import com.lornera.app.http.model.api.agri.DeviceOverviewSchema
import com.lornera.app.http.model.api.agri.TaskOverviewSchema
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.Tenant
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.ConsoleRepository
import ir.ehsannarmani.compose_charts.models.Pie

/**
 * Each accessor in this group only reads or assigns the value of the state it receives, adding no
 * checks or conversion.
 */
private fun homeFarmingBaseUserContent(state: State<UserBean.Content?>): UserBean.Content? =
    state.value

private fun homeFarmingBaseSetMessage(state: MutableState<String?>, message: String?) {
    state.value = message
}

private fun homeFarmingBaseTenant(state: State<Tenant?>): Tenant? = state.value

private fun homeFarmingBaseRoleTree(state: State<RoleTree?>): RoleTree? = state.value

private fun homeFarmingBaseOverview(state: State<BaseOverviewSchema?>): BaseOverviewSchema? = state.value

private fun homeFarmingDeviceUserContent(state: State<UserBean.Content?>): UserBean.Content? =
    state.value

private fun homeFarmingDeviceTenant(state: State<Tenant?>): Tenant? = state.value

private fun homeFarmingDeviceRoleTree(state: State<RoleTree?>): RoleTree? = state.value

private fun homeFarmingDeviceList(state: State<List<DeviceOverviewSchema>?>): List<DeviceOverviewSchema>? =
    state.value

private fun homeFarmingDeviceSetMessage(state: MutableState<String?>, message: String?) {
    state.value = message
}

private fun homeFarmingDeviceSetPieData(state: MutableState<List<Pie>>, value: List<Pie>) {
    state.value = value
}

private fun homeFarmingTaskUserContent(state: State<UserBean.Content?>): UserBean.Content? =
    state.value

private fun homeFarmingTaskSetMessage(state: MutableState<String?>, message: String?) {
    state.value = message
}

private fun homeFarmingTaskTenant(state: State<Tenant?>): Tenant? = state.value

private fun homeFarmingTaskRoleTree(state: State<RoleTree?>): RoleTree? = state.value

private fun homeFarmingTaskList(state: State<List<TaskOverviewSchema>?>): List<TaskOverviewSchema>? =
    state.value

private fun homeFarmingTaskPieData(state: MutableState<List<Pie>>): List<Pie> = state.value

private fun homeFarmingTaskSetPieData(state: MutableState<List<Pie>>, value: List<Pie>) {
    state.value = value
}

/**
 * These composable wrappers pass modifier, view model and refresh state unchanged to the public
 * card composables.
 */
@Composable
private fun homeFarmingBaseContent(modifier: Modifier, model: Home2025ViewModel, sfc: UltraSwipeRefreshState) {
    HomeFarmingBase(modifier, model, sfc)
}

@Composable
private fun homeFarmingDeviceContent(modifier: Modifier, model: Home2025ViewModel, sfc: UltraSwipeRefreshState) {
    HomeFarmingDevice(modifier, model, sfc)
}

private fun homeFarmingTaskMessage(state: MutableState<String?>): String? = state.value

/**
 * Reloads the task overview unless the loaded list already matches the current tenant, and keeps
 * the shared message in step with the load state.
 */
internal suspend fun homeFarmingTaskRefreshData(
    model: Home2025ViewModel,
    taskListState: State<List<TaskOverviewSchema>?>,
    tenantState: State<Tenant?>,
    userContentState: State<UserBean.Content?>,
    messageState: MutableState<String?>,
) {
    // Skip reloading when the loaded tasks already belong to the current tenant
    if (homeFarmingTaskList(taskListState) != null) {
        val tenant = homeFarmingTaskTenant(tenantState)
        // Only the first item is checked, which suffices because a successful load tags every item
        // with the same tenant id.
        val firstTaskOverview = homeFarmingTaskList(taskListState)?.firstOrNull()
        // When the tenant is null and the list is empty, both sides are null, so the reload is
        // skipped; an empty list with a known tenant always reloads.
        if (tenant?.id == firstTaskOverview?.localTenantId) {
            // Nothing is cleared or posted, so the existing list and message stay as they are.
            return
        }
    }
    // Cleared before the login check so a signed-out user never sees tasks left from an earlier
    // session.
    model.overviewTaskInfos.value = null
    // Throws if the user content is null; userID 0 is treated as not logged in.
    if (homeFarmingTaskUserContent(userContentState)!!.userID == 0) {
        homeFarmingTaskSetMessage(messageState, "请登录后查看")
    } else {
        // This text stays until the request ends, when the error text, null or the no-data text
        // replaces it.
        homeFarmingTaskSetMessage(messageState, "加载中...")
    }
    // The second check ends the call for a logged-out user, after the login prompt has been posted
    // and the list cleared.
    if (homeFarmingTaskUserContent(userContentState)!!.userID == 0) {
        return
    }
    // On failure the list stays null, so the next refresh passes the guard above and retries.
    model.overviewTask().onFailure {
        // Exactly one of onFailure and onSuccess runs for a given Result; a null exception message
        // sets the message to null.
        homeFarmingTaskSetMessage(messageState, it.message)
    }.onSuccess { it ->
        homeFarmingTaskSetMessage(messageState, null)
        // Tags each item with ConsoleRepository.currentTenantId, while the guard reads tenantState; if
        // these differ, the guard may not match and the next refresh reloads again.
        model.overviewTaskInfos.value =
            it?.onEach { item -> item.localTenantId = ConsoleRepository.currentTenantId }
        // Only a null result shows the no-data message; an empty list leaves the message null.
        if (it == null) {
            homeFarmingTaskSetMessage(messageState, "暂无数据")
        }
    }
}

/**
 * Same forwarding wrapper for the task card.
 */
@Composable
private fun homeFarmingTaskContent(modifier: Modifier, model: Home2025ViewModel, sfc: UltraSwipeRefreshState) {
    HomeFarmingTask(modifier, model, sfc)
}
