/*
 * Holds fixed composable lambdas for the order-list screen: back and help icons, a full-screen
 * grey scrim, the refresh header, two empty slots, a bold confirm label, a grey close icon and a
 * title text. Each is a val on one object, so it is built once and the same instance is passed on
 * every recomposition.
 */
package com.lornera.app.v3.agency.report

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R

internal object `ComposableSingletons$AgencyOrderListScreenKt` {
    /**
     * Back-arrow icon for the navigation slot.
     */
    internal val `lambda$_1880429069`: @Composable() () -> Unit =
        { Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24)) }
    /**
     * Help icon, shared in look with the other screens' help slots.
     */
    internal val `lambda$930631485`: @Composable() () -> Unit =
        {
            Icon(painterResource(R.drawable.ic_outline_help_24))
        }
    /**
     * Runs in AnimatedVisibilityScope, so it only appears as the content of an animated visibility
     * block; fillMaxSize stretches it over the whole parent before the grey background is painted.
     */
    internal val `lambda$_540706627`: @Composable() AnimatedVisibilityScope.() -> Unit = {
        // Full-screen scrim that swallows clicks
        Box(
            modifier = Modifier
                .clickableNoRipple { }
                .fillMaxSize()
                .background(colorResource(R.color.grey_v2))
        )
    }
    /**
     * Classic header drawn from the swipe-refresh state it receives.
     */
    internal val `lambda$_1862030827`: @Composable() (UltraSwipeRefreshState) -> Unit =
        {
            ClassicRefreshHeader(state = it)
        }
    // Renders nothing
    internal val `lambda$_1394729120`: @Composable() () -> Unit = {
    }
    // Renders nothing
    internal val `lambda$_2065307331`: @Composable() () -> Unit =
        {

        }
    /**
     * Bold confirm label for row-scoped button content.
     */
    internal val `lambda$_1990893182`: @Composable() RowScope.() -> Unit =
        {
            Text("确认", fontWeight = FontWeight.Bold)
        }
    /**
     * Close icon drawn with a grey tint.
     */
    internal val `lambda$324299091`: @Composable() () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_baseline_close_24),
            tint = colorResource(R.color.grey)
        )
    }
    /**
     * Text slot shown beside the explanation content.
     */
    internal val `lambda$1738008795`: @Composable() () -> Unit = {
        Text(text = "名词解释")
    }
}
