/*
 * Holds two reusable composable lambdas: an empty column-scoped slot and a tinted cancel icon.
 */
package com.lornera.app.v3.helper

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.alrezo.tornado.R

internal object `ComposableSingletons$ShareHelperKt` {
    // Empty column content
    internal val `lambda$855079127`: @Composable ColumnScope.() -> Unit = {
    }
    /**
     * A null contentDescription keeps this icon from being announced by accessibility services.
     * grey_v4 sets its tint.
     */
    internal val `lambda$-674222113`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_cancel_24),
            contentDescription = null,
            tint = colorResource(R.color.grey_v4)
        )
    }
}
