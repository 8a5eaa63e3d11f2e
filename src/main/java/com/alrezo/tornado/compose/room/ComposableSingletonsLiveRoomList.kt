/*
 * Two fixed composable lambdas for the live room list top bar: a back-arrow icon and a 16 sp title
 * text.
 */
package com.alrezo.tornado.compose.room

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

/**
 * As a top-level value, this lambda is created once and shared by every caller.
 */
internal val liveRoomListNavigationIcon: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24),
    )
}

internal val liveRoomListTitle: @Composable () -> Unit = {
    Text(
        text = "智慧窗直播列表",
        fontSize = 16.sp,
    )
}
