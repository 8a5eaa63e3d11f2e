/*
 * Supplies the loading and empty slot lambdas for a StateLayout from com.zj.statelayout. The
 * loading slot ignores its StateLayoutData argument and draws DefaultLoadingContent filling the
 * available space.
 */
package com.alrezo.tornado.compose.helper.ComposableSingletons

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.alrezo.tornado.compose.helper.DefaultLoadingContent
import com.zj.statelayout.StateLayoutData

val loadingContent: @Composable (StateLayoutData) -> Unit = {
        DefaultLoadingContent(
            modifier = Modifier.fillMaxSize(),
        )
    }

/**
 * Draws nothing, so this slot stays blank.
 */
val emptyContent: @Composable () -> Unit =
        {
        }
