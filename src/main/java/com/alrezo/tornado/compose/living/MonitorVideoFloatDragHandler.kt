/*
 * Keeps a floating video window inside set bounds while the user drags it. Each drag event is
 * consumed, and the position update is handed as a block to withDelayDismiss. X is bounded by 0
 * and the screen width minus the window width. Y is bounded by dp60px and the screen height minus
 * the window height and dp48px. The bounded offsets are written to the Compose states and then
 * copied into the view model.
 */
package com.alrezo.tornado.compose.living

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp
import com.lornera.myktx.toPx
import kotlin.math.max
import kotlin.math.min

internal class MonitorVideoFloatDragHandler(
    private val withDelayDismiss: (() -> Unit)->Unit,
    private val screenWidthDp: Int,
    private val dp60px: Float,
    private val screenHeightDp: Int,
    private val dp48px: Float,
    private val viewModel: LiveRoomViewModel,
    private val offsetXState: MutableFloatState,
    private val widthState: MutableState<Dp>,
    private val offsetYState: MutableFloatState,
    private val heightState: MutableState<Dp>,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectDragGestures { change, dragAmount ->
            change.consume()
            // The update runs only when withDelayDismiss calls this block, so both offsets and the
            // view model change together or not at all.
            withDelayDismiss {
                // Keep the floating view inside the screen, below the top bar and above the bottom bar
                offsetXState.floatValue = min(
                    max(
                        offsetXState.floatValue + dragAmount.x, 0f
                    ),
                    screenWidthDp.toPx() - widthState.value.toPx()
                )
                // min is applied after max, so the lower edge wins if the window is too tall to
                // fit. For example, with a lower bound of 1000 and Y at 990, a drag of +30 gives
                // 1020, which is clamped to 1000.
                offsetYState.floatValue = min(
                    max(
                        offsetYState.floatValue + dragAmount.y, dp60px
                    ), screenHeightDp.toPx() - heightState.value.toPx() - dp48px
                )
                // The view model only ever gets the offsets after clamping.
                viewModel.latestOffsetX = offsetXState.floatValue
                viewModel.latestOffsetY = offsetYState.floatValue
            }
        }

    }
}
