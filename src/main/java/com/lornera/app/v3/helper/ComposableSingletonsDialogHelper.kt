/*
 * Holds two reusable row-scoped composable lambdas. Each draws one fixed text label, and keeping
 * them as object fields lets callers share the same lambda instances.
 */
package com.lornera.app.v3.helper

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight

import com.alrezo.tornado.R

internal object `ComposableSingletons$DialogHelperKt` {
    /**
     * Bold label with no explicit color, so its color comes from the enclosing content color.
     */
    internal val `lambda$1158025226`: @Composable RowScope.() -> Unit = {
        Text(
            text = "明白",
            fontWeight = FontWeight.Bold
        )
    }
    /**
     * Regular-weight label with an explicit black_v1 color resource.
     */
    internal val `lambda$-1941573997`: @Composable RowScope.() -> Unit = {
        Text(
            text = "我知道了",
            color = colorResource(R.color.black_v1)
        )
    }
}
