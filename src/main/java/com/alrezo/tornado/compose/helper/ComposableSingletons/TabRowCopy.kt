/*
 * Provides two divider lambdas that each draw a default Material3 Divider with no arguments.
 */
package com.alrezo.tornado.compose.helper.ComposableSingletons

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable

val tabRowDivider: @Composable () -> Unit = {
        Divider()
    }

val tabRowDividerEnd: @Composable () -> Unit = {
        Divider()
    }
