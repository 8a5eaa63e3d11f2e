package com.lornera.app.v3.living

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lornera.app.v3.helper.activityViewModel

/**
 * The anchor's live room: the camera preview and push state, the bottom functions over it, and
 * the floating monitor on top.
 */
@Composable
fun LiveRoomScreen(model: LiveRoomViewModel = activityViewModel()) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        LiveVideoScreenWithAlivcLive(modifier = Modifier.fillMaxSize(), model = model)
        VideoBottomFunction(model)
        FloatMonitor(model)
    }
}
