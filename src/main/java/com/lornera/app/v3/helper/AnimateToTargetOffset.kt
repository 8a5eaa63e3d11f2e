/*
 * Springs an IntOffset animatable toward a target offset held in state, suspending until the
 * animation ends or is interrupted.
 */
package com.lornera.app.v3.helper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset

suspend fun animateToTargetOffset(
    anim: Animatable<IntOffset, AnimationVector2D>,
    targetOffset: MutableState<IntOffset>
) {
    // The target is read once here, so later changes to the state need another call.
    anim.animateTo(targetOffset.value,spring(stiffness = 400f))
}
