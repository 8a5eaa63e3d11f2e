package com.lornera.app.v3.info

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** 系统消息占位数据 */
private val placeholderSystemMessages = listOf(
    InfoPlaceholderItem(1, "系统维护通知", "平台将于 6 月 20 日凌晨 2:00-4:00 进行维护升级", "06-16", isRead = false),
    InfoPlaceholderItem(2, "账号安全", "检测到新设备登录，如非本人操作请及时修改密码", "06-13"),
    InfoPlaceholderItem(3, "功能更新", "v3.2 版本已发布，新增设备消息推送功能",  "06-10"),
)

/** 系统消息页,展示占位数据 */
@Composable
fun SystemInfoScreen(modifier: Modifier = Modifier) = PlaceholderInfoList(placeholderSystemMessages, modifier)
