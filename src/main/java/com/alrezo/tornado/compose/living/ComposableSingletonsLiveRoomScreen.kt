/*
 * Holds fixed composable pieces for a live room screen: bold confirm labels and prompt titles for
 * dialogs, a bottom spacer, camera-switch and flip icons in plain and mirrored forms, a small red
 * dot, a playback-state icon and a white check mark. All but one take no input, so each is stored
 * once on this object and every read returns the same instance. The playback icon is the
 * exception: it picks its drawable from the nullable state passed in at each call.
 */
package com.alrezo.tornado.compose.living

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

object `ComposableSingletons$LiveRoomScreenKt` {
    /**
     * Bold confirm label whose RowScope receiver fits a button content slot. The next confirm
     * label is identical, but each is kept as its own value.
     */
    internal val `lambda$853122791`: @Composable RowScope.() -> Unit = {
        Text(
            "确认",
            fontWeight = FontWeight.Bold
        )
    }

    internal val `lambda$1283967552`: @Composable () -> Unit = {
        Text("温馨提示")
    }

    internal val `lambda$77537348`: @Composable RowScope.() -> Unit = {
        Text(
            "确认",
            fontWeight = FontWeight.Bold
        )
    }

    internal val `lambda$1802492253`: @Composable () -> Unit = {
        Text("温馨提示")
    }

    /**
     * The spacer has no size of its own, so its height comes only from the navigation bar insets.
     * Where there is no such bar, it takes no space.
     */
    internal val `lambda$1869644795`: @Composable () -> Unit = {
        Spacer(Modifier.navigationBarsPadding())
    }

    internal val `lambda$_1908795076`: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_baseline_cameraswitch_24),
            Modifier.height(24.dp)
        )
    }

    /**
     * A rotationY of 180 turns the icon about its vertical axis, making a left-right mirror of the
     * previous icon at the same 24dp height.
     */
    internal val `lambda$_2062568131`: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_baseline_cameraswitch_24),
            Modifier.height(24.dp).graphicsLayer { rotationY = 180f }
        )
    }

    internal val `lambda$_2043377765`: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_outline_flip_24),
            Modifier.height(24.dp)
        )
    }

    internal val `lambda$2097816476`: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_outline_flip_24),
            Modifier.height(24.dp).graphicsLayer { rotationY = 180f }
        )
    }

    /**
     * Clip comes before background, so the red fill is painted in the rounded shape: a 6dp round
     * dot.
     */
    internal val `lambda$_708698297`: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(Modifier.size(6.dp).clip(RoundedCornerShape(50)).background(colorResource(id = R.color.red)))
    }

    // Status 1, 2 or 3 shows pause, -3 shows play, anything else shows close
    internal val `lambda$654156390`: @Composable (Int?) -> Unit = { state: Int? ->
        if ((state != 1) && (state != 2) && (state != 3)) {
            // This branch is reached for any state outside 1 to 3. For example, -3 shows play,
            // while 0, 4 or null show close, since none of them equals -3.
            if (state == -3) Icon(painterResource(id = R.drawable.ic_baseline_play_arrow_24),
                tint = colorResource(id = R.color.transparency_white_aa)
            ) else Icon(painterResource(id = R.drawable.ic_baseline_close_24),
                tint = colorResource(id = R.color.transparency_white_aa)
            )
        } else {
            // All three branches use the same semi-transparent white tint, so only the drawable
            // changes with state.
            Icon(painterResource(id = R.drawable.ic_baseline_pause_24),
                tint = colorResource(id = R.color.transparency_white_aa)
            )
        }
    }

    /**
     * A white check with 3dp padding on every side, so it takes 6dp more than the glyph in each
     * direction.
     */
    internal val `lambda$575285512`: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_baseline_check_24),
            Modifier.padding(3.dp),
            colorResource(id = R.color.white)
        )
    }
}
