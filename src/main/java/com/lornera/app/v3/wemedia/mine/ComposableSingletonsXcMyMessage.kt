/*
 * Holds the fixed composable pieces of a messages screen as top-level lambdas, so each is built
 * once and reused wherever it is passed. topBar combines titleText and backIcon, and its back
 * button forwards to the back-press dispatcher from the composition local; the ?. chain skips the
 * call when no owner is provided. The rest are content slots for a list's divider, its
 * swipe-refresh header and a delete-confirmation dialog's text and buttons.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * Used as the title slot of topBar.
 */
internal val titleText: @Composable () -> Unit = {
    Text(
        text = "我的消息"
    )
}

/**
 * Content of topBar's back IconButton.
 */
internal val backIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24)
    )
}

// Top bar whose back arrow forwards to the activity's back-press dispatcher.
@OptIn(ExperimentalMaterial3Api::class)
internal val topBar: @Composable () -> Unit = {
    val dispatcher =
        LocalOnBackPressedDispatcherOwner.current
    TopAppBar(
        title = titleText, navigationIcon = {
            IconButton(onClick = {
                dispatcher?.onBackPressedDispatcher?.onBackPressed()
            }, content = backIcon)
        }, modifier = Modifier.fillMaxWidth(), windowInsets = WindowInsets.statusBars
    )
}

internal val divider: @Composable () -> Unit = {
    Divider(thickness = 0.5.dp)
}

/**
 * Wraps ClassicRefreshHeader in a lambda that takes the refresh state, so it fits a header slot
 * expecting that state.
 */
internal val refreshHeader: @Composable (UltraSwipeRefreshState) -> Unit = { it: UltraSwipeRefreshState ->
    ClassicRefreshHeader(it)
}

/**
 * The RowScope receiver matches the content slot of Compose buttons.
 */
internal val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = "取消"
    )
}

/**
 * Bold weight sets this label apart from the plain cancel label.
 */
internal val confirmButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = "确定",
        fontWeight = FontWeight.Bold
    )
}

internal val deleteDialogText: @Composable () -> Unit = {
    Text(
        text = "是否永久删除该消息"
    )
}

internal val deleteButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = "删除"
    )
}

/**
 * Bold like confirmButtonText, unlike the plain deleteButtonText.
 */
internal val viewButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = "查看",
        fontWeight = FontWeight.Bold
    )
}
