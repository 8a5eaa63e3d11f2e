/*
 * Holds shared composable pieces for the agency info screen: two button labels that take a
 * RowScope parameter, a back icon and a help icon, and a header and footer for an
 * UltraSwipeRefresh list. Each is built once as an object property through
 * composableLambdaInstance, so a screen passing one as slot content hands over the same instance
 * on every recomposition. The header passes the refresh state on to ClassicRefreshHeader, while
 * the footer ignores it.
 */
package com.alrezo.tornado.compose.agency.mine

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter

object `ComposableSingletons$AgencyInfoScreenKt` {
    /**
     * The RowScope parameter fits a button content slot; the bold label reads "明白" ("understood").
     */
    internal val `lambda$1055103663` = androidx.compose.runtime.internal.composableLambdaInstance(
        1055103663,
        false
    ) @Composable { _: androidx.compose.foundation.layout.RowScope ->
        androidx.compose.material3.Text("明白", fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
    }

    internal val `lambda$-1230387813` = androidx.compose.runtime.internal.composableLambdaInstance(
        -1230387813,
        false,
    ) @Composable {
        // Back arrow loaded from a local drawable, with only the painter passed to the helper
        // Icon.
        com.alrezo.tornado.compose.helper.Icon(
            androidx.compose.ui.res.painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24)
        )
    }

    internal val `lambda$751033125` = androidx.compose.runtime.internal.composableLambdaInstance(
        751033125,
        false,
    ) @Composable {
            com.alrezo.tornado.compose.helper.Icon(
                androidx.compose.ui.res.painterResource(R.drawable.ic_outline_help_24)
            )
        }

    internal val `lambda$-1673810920` = androidx.compose.runtime.internal.composableLambdaInstance(
        -1673810920,
        false,
    ) @Composable { refreshState: UltraSwipeRefreshState ->
        ClassicRefreshHeader(refreshState)
    }

    internal val `lambda$-2093929865` = androidx.compose.runtime.internal.composableLambdaInstance(
        -2093929865,
        false,
    ) @Composable { _: UltraSwipeRefreshState ->
        DefaultNoMoreRefreshFooter(Modifier, false)
    }

    /**
     * Normal-weight label whose spacing comes from spaces inside the string rather than from a
     * modifier.
     */
    internal val `lambda$1040229558` = androidx.compose.runtime.internal.composableLambdaInstance(
        1040229558,
        false
    ) @Composable { _: androidx.compose.foundation.layout.RowScope ->
        androidx.compose.material3.Text(" 打电话 ")
    }
}
