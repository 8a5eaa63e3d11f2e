/*
 * Holds two separate composable lambdas, and each one draws a Material3 Divider with default
 * thickness and color.
 */
package com.lornera.app.v3.helper

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$TabRowCopyKt` {
    internal val `lambda$1281773564`: @Composable () -> Unit = {
        Divider()
    }
    internal val `lambda$1606039635`: @Composable () -> Unit = {
        Divider()
    }
}
