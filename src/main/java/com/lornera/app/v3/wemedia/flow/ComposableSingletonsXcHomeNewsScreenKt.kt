/*
 * Supplies stored composable lambdas for the home news screen: a grey close icon, a green back
 * icon, a lambda that draws nothing, and a full-size overlay for animated visibility content. The
 * overlay fills its parent with a grey background and takes taps for itself while it is shown.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R

object `ComposableSingletons$XcHomeNewsScreenKt` {

    /**
     * The tint comes from the grey colour resource, read during composition.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_close_24),
            tint = colorResource(id = R.color.grey)
        )
    }
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24),
            tint = colorResource(id = R.color.green_v3)
        )
    }

    /**
     * Draws nothing, for a slot that takes a composable but should show no content.
     */
    internal val empty: @Composable () -> Unit = {
    }

    /**
     * The AnimatedVisibilityScope receiver means this can only be passed where that scope is
     * provided. The no-op click handler comes first and fillMaxSize stretches the hit area over
     * the whole parent.
     */
    internal val overlay: @Composable AnimatedVisibilityScope.() -> Unit = {
        // 空点击用于拦截下层的点击
        Box(
            modifier = Modifier
                .clickableNoRipple(onClick = {})
                .fillMaxSize()
                .background(colorResource(R.color.grey_v2))
        )
    }
}
