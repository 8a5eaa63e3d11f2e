/*
 * Maps each of the three draggable switch anchor positions to a fixed color resource, so the
 * switch tint follows where the handle rests.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.alrezo.tornado.R
import io.github.jalvolix.draggableswitch.Anchor

@Composable
fun fertilizerIrrItemAnchorColor(anchor: Anchor): Color {
    return when (anchor) {
        Anchor.Start -> colorResource(id = R.color.carbon_grey_200)
        Anchor.Center -> colorResource(id = R.color.green_v5)
        Anchor.End -> colorResource(id = R.color.orange)
    }
}
