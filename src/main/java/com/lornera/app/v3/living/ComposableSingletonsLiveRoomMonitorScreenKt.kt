/*
 * Supplies three reusable composables for the monitor screen. One is an AnimatedVisibility body
 * that only renders MonitorVideoFloatView. The other two are right-pointing and left-pointing
 * arrow-circle icons, each drawn black on a round white backing.
 */
package com.lornera.app.v3.living

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

object ComposableSingletonsLiveRoomMonitorScreenKt {
    @JvmField
    val lambda507763757: @Composable AnimatedVisibilityScope.() -> Unit = { MonitorVideoFloatView() }

    /**
     * RoundedCornerShape(50) sets the corner radius to 50 percent, so the white background is
     * drawn as a circle, or a pill if the icon is not square, behind the black-tinted arrow. The
     * left-arrow field below differs only in its drawable.
     */
    @JvmField
    val lambda315608826: @Composable () -> Unit = { Icon(painterResource(id = R.drawable.ic_outline_arrow_circle_right_24), modifier = Modifier.background(colorResource(id = R.color.white), RoundedCornerShape(50)), tint = colorResource(id = R.color.black)) }

    @JvmField
    val lambda1395669541: @Composable () -> Unit = { Icon(painterResource(id = R.drawable.ic_outline_arrow_circle_left_24), modifier = Modifier.background(colorResource(id = R.color.white), RoundedCornerShape(50)), tint = colorResource(id = R.color.black)) }
}
