/*
 * Holds two slot lambdas. One is a ColumnScope placeholder that draws nothing; the other is a
 * cancel icon that passes the cancel drawable and a grey_v4 tint to the project's Icon helper.
 */
package com.alrezo.tornado.compose.helper.ComposableSingletons

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

val sharePlaceholder: @Composable ColumnScope.() -> Unit = {
    }

val cancelIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_cancel_24),
            tint = colorResource(id = R.color.grey_v4)
        )
    }
