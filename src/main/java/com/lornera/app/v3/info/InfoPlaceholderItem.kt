package com.lornera.app.v3.info

// ================================================================================================
// 👇🏻 TODO:[占位实现] 商城 / 系统消息占位数据,后期替换为真实数据
// ================================================================================================

/** 商城 / 系统消息占位项 */
data class InfoPlaceholderItem(
    val id: Int,
    val title: String,
    val summary: String,
    val time: String,
    val isRead: Boolean = true
)
