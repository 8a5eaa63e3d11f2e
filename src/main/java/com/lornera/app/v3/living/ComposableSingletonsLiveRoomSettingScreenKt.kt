/*
 * Provides four icons, each 24 dp high: a flip icon and a camera-switch icon, each in a plain form
 * and a horizontally mirrored form. The mirrored forms differ only by a graphicsLayer rotation.
 */
package com.lornera.app.v3.living

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

object ComposableSingletonsLiveRoomSettingScreenKt {
    @JvmField
    val lambda1440395109: @Composable () -> Unit = { Icon(painterResource(id = R.drawable.ic_outline_flip_24), modifier = Modifier.height(24.dp)) }

    /**
     * rotationY = 180f turns the icon about its vertical axis, so it draws mirrored left to right.
     * The rotation is applied at draw time, so layout still measures the same 24 dp-high box as
     * the plain icon above.
     */
    @JvmField
    val lambda968397700: @Composable () -> Unit = { Icon(painterResource(id = R.drawable.ic_outline_flip_24), modifier = Modifier.height(24.dp).graphicsLayer {
        rotationY = 180f
    }) }

    @JvmField
    val lambda594996910: @Composable () -> Unit = { Icon(painterResource(id = R.drawable.ic_baseline_cameraswitch_24), modifier = Modifier.height(24.dp)) }

    /**
     * Mirrored camera-switch icon, using the same 180 degree Y rotation as the mirrored flip icon,
     * so one drawable can show either orientation.
     */
    @JvmField
    val lambda728583821: @Composable () -> Unit = { Icon(painterResource(id = R.drawable.ic_baseline_cameraswitch_24), modifier = Modifier.height(24.dp).graphicsLayer {
        rotationY = 180f
    }) }
}
