/*
 * Switches the current tenant in both the repository and the view model, then clears the cached
 * role tree, home perms and overviews.
 */
package com.alrezo.tornado.uiv2

import com.lornera.app.http.model.api.console.Tenant
import com.alrezo.tornado.utils.ConsoleRepository

// 切换当前租户：更新全局状态，并清空依赖租户的缓存
fun setCurrentTenant(tenant: Tenant?) {
    ConsoleRepository.setCurrentTenantId(tenant?.id)
    fengViewModel.currentTenant.value = tenant
    // 切换租户后清空角色树与首页缓存
    fengViewModel.currentRoleTree.value = null
    fengViewModel.consoleHomePerms.value = null
    fengViewModel.consoleOverviews.value = null
}
