/*
 * Supplies private composable pieces for a chat details screen: a back arrow, the title, a grey
 * chevron and three row-scoped action labels.
 */
package com.lornera.app.v3.chat.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

private val backIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24),
    )
}

private val titleText: @Composable () -> Unit = {
    Text(text = "聊天详情")
}

/**
 * Only this action label is red; the block ("加入黑名单") and report ("投诉") labels below use the same
 * grey as the chevron.
 */
private val deleteFriendLabel: @Composable RowScope.() -> Unit = {
    Text(text = "删除好友", color = colorResource(id = R.color.red))
}

private val blockLabel: @Composable RowScope.() -> Unit = {
    Text(text = "加入黑名单", color = colorResource(id = R.color.grey_v3))
}

private val reportLabel: @Composable RowScope.() -> Unit = {
    Text(text = "投诉", color = colorResource(id = R.color.grey_v3))
}

/**
 * Its grey tint is read from the colour resource each time it is composed, so it follows the
 * theme's resource values.
 */
private val chevronRightIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_chevron_right_24),
        tint = colorResource(id = R.color.grey_v3)
    )
}
