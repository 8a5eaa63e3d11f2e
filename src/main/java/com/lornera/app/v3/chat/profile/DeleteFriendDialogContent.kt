/*
 * Supplies fixed composable slot content for a delete-friend confirmation: a bold "删除好友" (delete
 * friend) title and two row-scoped button labels.
 */
package com.lornera.app.v3.chat.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight

import com.alrezo.tornado.R

internal val deleteFriendTitle: @Composable () -> Unit = {
    Text(
        text = "删除好友",
        fontWeight = FontWeight.Bold
    )
}

/**
 * The confirm label is red and bold, which sets it apart from the plain grey cancel label below
 * it.
 */
internal val deleteLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "删除",
        color = colorResource(R.color.red),
        fontWeight = FontWeight.Bold
    )
}

internal val deleteFriendCancelLabel: @Composable RowScope.() -> Unit = {
    Text(text = "取消", color = colorResource(R.color.grey_v3))
}
