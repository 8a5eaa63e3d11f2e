/*
 * Jumps an AnchoredDraggableState to the given anchor without animation, from a coroutine.
 */
package io.github.jalvolix.draggableswitch

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.snapTo

suspend fun snapToAnchor(state: AnchoredDraggableState<Anchor>, anchor: Anchor) {
    state.snapTo(anchor)
}
