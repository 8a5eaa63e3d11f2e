package com.lornera.app.v3.info

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// ================================================================================================
// 👇🏻 TODO:[占位实现] 商城消息占位页
// ================================================================================================

/** 商城消息占位数据 */
private val placeholderMallMessages = listOf(
    InfoPlaceholderItem(1, "订单已发货", "您的订单 #20260616001 已由顺丰快递发出", "11:20", isRead = false),
    InfoPlaceholderItem(2, "优惠活动", "618 年中大促，全场农资满 200 减 30", "06-15"),
    InfoPlaceholderItem(3, "退款成功", "订单 #20260610008 退款已到账 ¥128.00", "06-14"),
)

/** 商城消息页,展示占位数据 */
@Composable
fun MallInfoScreen(modifier: Modifier = Modifier) = PlaceholderInfoList(placeholderMallMessages, modifier)
