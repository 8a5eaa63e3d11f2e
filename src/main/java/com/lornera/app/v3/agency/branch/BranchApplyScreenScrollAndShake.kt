/*
 * Scrolls a lazy list back to its first item, then plays a horizontal shake on an offset
 * animation, one after the other in the same coroutine.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollAndShake(
    lazyListState: LazyListState,
    offsetX: Animatable<Float, AnimationVector1D>,
    shakeKeyframes: AnimationSpec<Float>
) {
    // This call suspends until the scroll ends, so the shake starts only once item 0 is in view.
    lazyListState.animateScrollToItem(0)
    // Targeting 0f means the offset settles at rest. The keyframe spec sets the values in between.
    offsetX.animateTo(0f, shakeKeyframes)
}
