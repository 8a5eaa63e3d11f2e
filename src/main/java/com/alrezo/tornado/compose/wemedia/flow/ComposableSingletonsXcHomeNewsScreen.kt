/*
 * Defines composables for the home news screen: a grey close icon, a green back icon, an empty
 * placeholder and a full-screen grey overlay. The overlay takes AnimatedVisibilityScope as its
 * receiver, which matches the content lambda type of AnimatedVisibility, so it can be faded in and
 * out there.
 */
package com.alrezo.tornado.compose.wemedia.flow

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.clickableNoRipple

val xcHomeCloseIcon: @Composable (() -> Unit) =
{
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_close_24),
        tint = colorResource(id = R.color.grey)
    )
}

val xcHomeGreenBackIcon: @Composable (() -> Unit) =
{
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24),
        tint = colorResource(id = R.color.green_v3)
    )
}

val xcHomePlaceholder: @Composable (() -> Unit) =
{

}

/**
 * The click handler sits on the outermost modifier node. Putting fillMaxSize before background
 * makes the grey fill cover the whole available area.
 */
val xcHomeOverlay: @Composable (AnimatedVisibilityScope.() -> Unit) =
    {
        Box(
            modifier = Modifier
                // Consumes taps so they don't reach the content underneath
                .clickableNoRipple { }
                .fillMaxSize()
                .background(
                    color = colorResource(id = R.color.grey_v2)
                )
        )
    }
