/*
 * Holds fixed composable lambdas as object fields, so callers can hand the same instances to
 * slots: a click-blocking grey overlay for an animated-visibility scope, back and close icons, two
 * swipe-refresh headers, and an index-driven dot spacer for lazy lists. None of the lambdas keeps
 * its own state. Each one reads only resources and its parameters, so any number of call sites can
 * share them.
 */
package com.alrezo.tornado.compose.agency

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.clickableNoRipple

/**
 * Composable lambdas used by AgencyDiscoverScreen.
 */
internal object ComposableSingletonsAgencyDiscoverScreenKt {

    // Full-screen mask that swallows clicks without a ripple.
    val overlayBox: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            Modifier
                .clickableNoRipple {
                }
                .fillMaxSize()
                .background(colorResource(R.color.grey_v2))
        )
    }

    /**
     * Passes no tint to the helper Icon. Its color therefore comes from that helper's default,
     * unlike closeIcon, which is tinted grey.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
    }

    /**
     * The grey tint is resolved through colorResource while composing, so it follows the current
     * configuration's color values.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_baseline_close_24),
            tint = colorResource(R.color.grey),
        )
    }

    /**
     * The header's look is driven entirely by the UltraSwipeRefreshState the caller passes in.
     * Nothing else is configured here.
     */
    val refreshHeader: @Composable (UltraSwipeRefreshState) -> Unit = { state ->
        ClassicRefreshHeader(state = state)
    }

    /**
     * Has the same body as refreshHeader, so for a given state both draw an identical classic
     * header.
     */
    val refreshHeaderAlt: @Composable (UltraSwipeRefreshState) -> Unit = { state ->
        ClassicRefreshHeader(state = state)
    }

    // Even indices draw a large white dot, odd indices a small transparent gap.
    val itemSpacer: @Composable LazyItemScope.(Int) -> Unit = { it ->
        val dotSize = if (it % 2 == 0) 6.dp else 3.dp
        val dotColorRes = if (it % 2 == 0) R.color.white else R.color.transparent
        Spacer(
            modifier = Modifier
                .clip(CircleShape)
                .size(dotSize)
                .background(colorResource(dotColorRes))
        )
    }

}
