/*
 * Keeps one shared lambda that takes an UltraSwipeRefreshState and emits no UI, so a slot given it
 * stays empty.
 */
package com.lornera.app.v3.chat

import androidx.compose.runtime.Composable

import com.king.ultraswiperefresh.UltraSwipeRefreshState

/**
 * ChatMessageList 中复用的 Composable lambda
 */
@Suppress("unused")
public object ComposableSingletonsChatMessageList {

    public val lambda885833740: @Composable (UltraSwipeRefreshState) -> Unit =
        @Composable { }
}
