/*
 * Supplies private composable pieces for the group chat details screen: a back arrow, the "聊天详情"
 * (chat details) title and grey chevron-right icons.
 */
package com.lornera.app.v3.chat.profile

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

private val chevronRightIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_chevron_right_24),
        tint = colorResource(id = R.color.grey_v3)
    )
}

/**
 * Draws the same grey chevron as chevronRightIcon, but as a separate value, so either one can
 * change without affecting the other.
 */
private val chevronRightIconAlt: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_chevron_right_24),
        tint = colorResource(id = R.color.grey_v3)
    )
}
