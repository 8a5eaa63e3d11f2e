/*
 * Snaps an AnchoredDraggableState to End when isEnd is true, otherwise Start; Center is never
 * chosen.
 */
package io.github.jalvolix.draggableswitch

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.snapTo

suspend fun snapToSide(state: AnchoredDraggableState<Anchor>, isEnd: Boolean) {
    val anchor = if (isEnd) Anchor.End else Anchor.Start
    state.snapTo(anchor)
}
