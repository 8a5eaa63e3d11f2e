/*
 * Composable pieces of the room browsing-history screen: a back-arrow icon, a 16 sp title, a
 * per-row renderer and a top bar that combines them. The top bar centers the title across the full
 * width. Its navigation slot wraps the icon in a button that sends back to the nearest back-press
 * dispatcher.
 */
package com.alrezo.tornado.compose.room

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.model.bean.DingchuangDetail.RoomModel

internal val mineHistoryNavigationIcon: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24),
    )
}

internal val mineHistoryTitle: @Composable () -> Unit = {
    Text(
        text = "智慧窗浏览记录",
        fontSize = 16.sp,
    )
}

/**
 * The LazyItemScope receiver lets this be passed straight in as lazy-list item content, drawing
 * each RoomModel with DingChuangItem.
 */
internal val mineHistoryRoomItem: @Composable LazyItemScope.(RoomModel) -> Unit = { data: RoomModel ->
    DingChuangItem(data)
}

/**
 * When no dispatcher owner is in scope, the null-checked calls make a back click do nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal val mineHistoryTopBar: @Composable () -> Unit = {
    // The dispatcher is looked up from the owner only when the back button is clicked
    val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    CenterAlignedTopAppBar(
        title = mineHistoryTitle,
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            IconButton(
                onClick = {
                    onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                },
                content = mineHistoryNavigationIcon,
            )
        },
    )
}
