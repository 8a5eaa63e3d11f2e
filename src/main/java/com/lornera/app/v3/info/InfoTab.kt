/*
 * Four tab constants, each holding its display title; declaration order sets each ordinal,
 * starting with CONVERSATION at 0.
 */
package com.lornera.app.v3.info

// ================================================================================================
// 👇🏻 页签枚举
// ================================================================================================

/** 页签枚举 */
enum class InfoTab(val title: String) {
    CONVERSATION("聊天会话"),
    CONSOLE("控制台消息"),
    MALL("商城消息"),
    SYSTEM("系统消息")
}
