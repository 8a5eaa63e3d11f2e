/*
 * Moves a floating video box by drag deltas and keeps it on screen. Each position update runs
 * inside the caller-supplied withDelayDismiss and is copied into the view model, with offsets in
 * pixels and sizes converted from dp.
 */
package com.lornera.app.v3.living

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp
import com.lornera.myktx.toPx

internal class MonitorVideoFloatDragHandler(
    private val withDelayDismiss: (() -> Unit) -> Unit,
    private val screenWidthDp: Int,
    private val dp60px: Float,
    private val screenHeightDp: Int,
    private val dp48px: Float,
    private val viewModel: LiveRoomViewModel,
    private val offsetXDelegate: MutableFloatState,
    private val widthDelegate: MutableState<Dp>,
    private val offsetYDelegate: MutableFloatState,
    private val heightDelegate: MutableState<Dp>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Consuming each change keeps parent gesture handlers from also acting on the same pointer
        // movement.
        detectDragGestures { change, offset ->
            change.consume()

            // X is clamped to 0 through screen width minus box width; for example, a 1080px screen
            // and a 300px box allow 0 to 780px.
            withDelayDismiss {
                // 拖动逻辑
                offsetXDelegate.floatValue =
                    (offsetXDelegate.floatValue + offset.x)
                        .coerceAtLeast(0f)
                        .coerceAtMost(
                            screenWidthDp.toPx() - widthDelegate.value.toPx()
                        )

                // Y leaves dp60px at the top and dp48px below the box; if the box is too tall,
                // coerceAtMost runs last and wins.
                offsetYDelegate.floatValue =
                    (offsetYDelegate.floatValue + offset.y)
                        .coerceAtLeast(dp60px)
                        .coerceAtMost(
                            screenHeightDp.toPx() - heightDelegate.value.toPx()
                                    - dp48px
                        )
                // 保存到缓存
                viewModel.latestOffsetX = offsetXDelegate.floatValue
                viewModel.latestOffsetY = offsetYDelegate.floatValue
            }
        }
    }
}
