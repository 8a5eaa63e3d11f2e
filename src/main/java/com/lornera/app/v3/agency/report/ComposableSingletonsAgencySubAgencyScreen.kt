/*
 * Holds fixed composable lambdas for the sub-agency screen: help and back icons, the classic
 * refresh header and a bold confirm label, each a val on one object so the same instance is reused
 * across recompositions.
 */
package com.lornera.app.v3.agency.report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

internal object `ComposableSingletons$AgencySubAgencyScreenKt` {
    internal val `lambda$_672930546`: @Composable() () -> Unit =
        {
            Icon(painterResource(R.drawable.ic_outline_help_24))
        }
    /**
     * Refresh header slot that draws the classic header from the state it receives.
     */
    internal val `lambda$_1298162503`: @Composable() (UltraSwipeRefreshState) -> Unit =
        {
            ClassicRefreshHeader(state = it)
        }
    /**
     * Bold confirm label, usable only in row-scoped button content.
     */
    internal val `lambda$402584425`: @Composable() RowScope.() -> Unit =
        {
            Text("确认", fontWeight = FontWeight.Bold)
        }
    internal val `lambda$_1388561067`: @Composable() () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
    }
}
