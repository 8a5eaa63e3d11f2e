/*
 * Keeps three fixed composables for a monitor screen: a floating video view for an animated
 * visibility block, and left and right arrow icons. The two arrows share one style, a black glyph
 * on a white circle, and differ only in their drawable. Each piece is stored once on this object,
 * so callers always get the same lambda instance.
 */
package com.alrezo.tornado.compose.living

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

object `ComposableSingletons$LiveRoomMonitorScreenKt` {
    /**
     * The AnimatedVisibilityScope receiver lets this serve as AnimatedVisibility content. The view
     * gets no modifier or arguments from here.
     */
    internal val `lambda$_564146159`: @Composable AnimatedVisibilityScope.() -> Unit = {
        MonitorVideoFloatView()
    }

    /**
     * The background is drawn behind the icon, so the white circle sits under the black arrow.
     * RoundedCornerShape(50) means 50 percent corners, which gives a circle on square bounds.
     */
    internal val `lambda$_2139567008`: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_outline_arrow_circle_left_24),
            Modifier.background(colorResource(id = R.color.white), RoundedCornerShape(50)),
            colorResource(id = R.color.black)
        )
    }

    /**
     * Same as the left arrow except for the drawable. Keep the two in step when restyling either
     * one.
     */
    internal val `lambda$_428916161`: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_outline_arrow_circle_right_24),
            Modifier.background(colorResource(id = R.color.white), RoundedCornerShape(50)),
            colorResource(id = R.color.black)
        )
    }
}
