package com.lornera.app.v3.helper

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer

/** Fades the content out towards its left and right edges (for rows that may be clipped). */
fun Modifier.fadingEdge(): Modifier = this
    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
    .drawWithContent {
        drawContent()
        // DstIn keeps the content only where the gradient is opaque, so the outer 8% on each side
        // fades out; the Offscreen layer limits the mask to this content.
        drawRect(
            brush = Brush.horizontalGradient(
                0f to Color.Transparent,
                0.08f to Color.Black,
                0.92f to Color.Black,
                1f to Color.Transparent,
            ),
            blendMode = BlendMode.DstIn,
        )
    }
