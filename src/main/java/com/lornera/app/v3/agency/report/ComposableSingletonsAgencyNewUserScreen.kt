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

/**
 * Shared lambdas for the new-user screen, each created once when this object is first used.
 */
internal object `ComposableSingletons$AgencyNewUserScreenKt` {
    internal val `lambda$_1811683537`: @Composable() () -> Unit =
        { Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24)) }
    internal val `lambda$_1601303128`: @Composable() () -> Unit = {
        Icon(painterResource(R.drawable.ic_outline_help_24))
    }
    /**
     * Forwards the swipe-refresh state to the header unchanged.
     */
    internal val `lambda$_1045716589`: @Composable() (UltraSwipeRefreshState) -> Unit =
        {
            ClassicRefreshHeader(state = it)
        }
    /**
     * Bold label for a Row-based slot.
     */
    internal val `lambda$473807939`: @Composable() RowScope.() -> Unit =
        {
            Text(text = "确认", fontWeight = FontWeight.Bold)
        }
}
