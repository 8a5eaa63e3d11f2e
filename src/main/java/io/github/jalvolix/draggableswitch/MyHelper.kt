/*
 * Provides two Compose helpers: one converts Dp to pixels at the current density, and one adds
 * clicks without a visual indication.
 */
package io.github.jalvolix.draggableswitch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

/**
 * Reads LocalDensity.current, so it can only be called during composition; 8.dp at density 2
 * yields 16f.
 */
@Composable
fun Dp.dpToPx() = with(LocalDensity.current) {
    this@dpToPx.toPx()
}

fun Modifier.clickableNoRipple(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier = composed {
    // composed lets remember keep one interaction source per element across recompositions.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = onClick
    )
}
