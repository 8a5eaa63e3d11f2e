/*
 * Holds two composable lambdas as object fields so each is built once and reused: one draws the
 * back-arrow icon, the other draws the classic pull-to-refresh header for a given refresh state.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

object `ComposableSingletons$BranchAgencyListScreenKt` {
    internal val `lambda$329675291`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24),
        )
    }

    /**
     * The header shows whatever refresh state the caller passes in.
     */
    internal val `lambda$8354139`: @Composable (UltraSwipeRefreshState) -> Unit = { u ->
        ClassicRefreshHeader(state = u)
    }
}
