/*
 * Publishes the console home perms, preferring the API value and otherwise deriving them from the
 * current role tree.
 */
package com.alrezo.tornado.uiv2

import com.lornera.app.http.model.api.console.ConsoleHomeInfo

// 解析控制台首页 perms：优先使用 API 返回值；为空则本地兜底选择
fun applyConsoleHomePerms(info: ConsoleHomeInfo) {
    fengViewModel.consoleHomePerms.value = info.perms ?: run {
        // 本地兜底：取默认模块（农业）下三层展开后的前四项
        val agri = fengViewModel.currentRoleTree.value
            ?.permissions?.find { it.id == "agri" }
        // Flattens agri → top → comp children, where a null level adds nothing; a missing agri
        // node leaves the perms null.
        agri?.permissions?.flatMap { top ->
            top.permissions?.flatMap { comp -> comp.permissions ?: emptyList() } ?: emptyList()
        }?.take(4)
    }
}
