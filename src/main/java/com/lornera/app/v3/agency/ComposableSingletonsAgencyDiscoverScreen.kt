/*
 * Holds composable lambdas for a discover screen as vals of one object: a close and a back icon,
 * two swipe-refresh headers, a scrim and a dot indicator. Each val is created once, so callers
 * that pass these as slot content reuse the same lambda instance. The indicator alternates by
 * index parity. For example, index 4 draws a 6dp white circle, and index 5 draws a 3dp transparent
 * one that only spaces the dots apart.
 */
package com.lornera.app.v3.agency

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
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R

/**
 * Because the scrim has an AnimatedVisibilityScope receiver, it can only be invoked inside an
 * AnimatedVisibility content block.
 */
internal object ComposableSingletonsAgencyDiscoverScreen {

    //region: Icon
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_baseline_close_24),
            tint = colorResource(R.color.grey),
        )
    }

    /**
     * Unlike closeIcon, this passes no tint, so the helper Icon's own default tint applies.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24)
        )
    }
    //endregion

    internal val refreshHeader: @Composable (refreshState: UltraSwipeRefreshState) -> Unit =
        @Composable { state ->
            ClassicRefreshHeader(state)
        }

    // Full-screen overlay that swallows clicks without a ripple
    internal val scrim: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .clickableNoRipple {}
                .fillMaxSize()
                .background(colorResource(id = R.color.grey_v2))
        )
    }

    /**
     * Draws the same ClassicRefreshHeader as refreshHeader but is a distinct lambda object, so the
     * two are not equal by reference.
     */
    internal val refreshHeaderAlt: @Composable (refreshState: UltraSwipeRefreshState) -> Unit =
        @Composable { state ->
            ClassicRefreshHeader(state)
        }

    // Even indexes draw a visible dot, odd indexes a smaller transparent gap
    internal val indicator: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val clip = Modifier.clip(CircleShape)
        Spacer(
            modifier = clip
                .size(if (index % 2 == 0) 6f.dp else 3f.dp)
                .background(colorResource(id = if (index % 2 == 0) R.color.white else R.color.transparent)),
        )
    }
}
