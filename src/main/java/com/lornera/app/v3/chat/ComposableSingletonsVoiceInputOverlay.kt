/*
 * Provides two mic icons for the voice input overlay. Each takes an AnimatedVisibilityScope
 * receiver, so it can be passed as AnimatedVisibility content. Both are 24 dp circles with 2 dp of
 * inner padding. They swap colours: a filled mic in green on white, and an outline mic in white on
 * green.
 */
package com.lornera.app.v3.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * VoiceInputOverlay 中复用的 Composable lambda
 */
@Suppress("unused")
public object ComposableSingletonsVoiceInputOverlay {
    public val lambda26375424: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        // Modifier order matters here. size fixes the 24 dp bounds, background then fills that
        // whole circle, and padding applied last shrinks only the icon to 20 dp, leaving a 2 dp
        // ring of background colour.
        Icon(
            painterResource(id = R.drawable.ic_baseline_mic_24),
            modifier = Modifier
                .size(24.dp)
                .background(colorResource(id = R.color.white), CircleShape)
                .padding(2.dp),
            tint = colorResource(id = R.color.green_v6),
        )
    }

    /**
     * This lambda uses the same modifier chain as the one above, with the background and tint
     * colours reversed.
     */
    public val lambda713445783: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        Icon(
            painterResource(id = R.drawable.ic_baseline_mic_none_24),
            modifier = Modifier
                .size(24.dp)
                .background(colorResource(id = R.color.green_v6), CircleShape)
                .padding(2.dp),
            tint = colorResource(id = R.color.white),
        )
    }
}
