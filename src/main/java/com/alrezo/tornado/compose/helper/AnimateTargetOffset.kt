/*
 * Animates an IntOffset Animatable toward the offset held in a MutableState, using a non-bouncy
 * spring of medium-low stiffness, and suspends until the motion ends.
 */
package com.alrezo.tornado.compose.helper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset

internal suspend fun animateTargetOffset(
    anim: Animatable<IntOffset, AnimationVector2D>,
    targetOffset: MutableState<IntOffset>
) {
    // The target is read once when the call starts, so later writes to targetOffset do not
    // redirect this run; a fresh call retargets it.
    anim.animateTo(
        targetOffset.value, spring(
            Spring.DampingRatioNoBouncy, Spring.StiffnessMediumLow
        )
    )
}
