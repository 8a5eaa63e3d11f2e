/*
 * Fills missing icons on the role tree's top-level permissions, publishes the tree, then seeds the
 * home perms if none are set yet.
 */
package com.alrezo.tornado.uiv2

import com.lornera.app.http.model.api.console.RoleTree

// 解析角色树：设置全局角色树，并在缺失时生成默认行业首页 perms
fun applyRoleTree(tree: RoleTree) {
    // 本地兜底图标
    tree.permissions?.forEach { p ->
        when (p.id) {
            "agri" -> {
                // An icon is replaced only when it is null or empty, so icons the server sends are
                // kept.
                if (p.icon.isNullOrEmpty()) p.icon = "https://images.example/cdn/icon/icon-agri.svg"
            }
            "mall" -> {
                if (p.icon.isNullOrEmpty()) p.icon = "https://images.example/cdn/icon/icon-mall.svg"
            }
            "tos" -> {
                if (p.icon.isNullOrEmpty()) p.icon = "https://images.example/cdn/icon/icon-root-default.svg"
            }
            "sys" -> {
                if (p.icon.isNullOrEmpty()) p.icon = "https://images.example/cdn/icon/icon-sys.svg"
            }
            else -> {
                // Every other id gets the generic fallback icon.
                if (p.icon.isNullOrEmpty()) p.icon = "https://images.example/nong.png"
            }
        }
    }
    // The tree must be published first, because the fallback below reads it back from the view
    // model.
    fengViewModel.currentRoleTree.value = tree
    // 本地兜底：若首页 perms 尚未设置，取默认模块（农业）下三层展开后的前四项
    if (fengViewModel.consoleHomePerms.value == null) {
        val agri = fengViewModel.currentRoleTree.value
            ?.permissions?.find { it.id == "agri" }
        val candidates = agri?.permissions?.flatMap { top ->
            top.permissions?.flatMap { comp -> comp.permissions ?: emptyList() } ?: emptyList()
        }?.take(4)
        // If the tree has no agri node this stays null; with fewer than four leaves, take returns
        // all of them.
        fengViewModel.consoleHomePerms.value = candidates
    }
}
