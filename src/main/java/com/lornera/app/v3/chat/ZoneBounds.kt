package com.lornera.app.v3.chat

import androidx.compose.ui.geometry.Rect

/** Where the voice input's action zones lie on screen, in root coordinates. */
data class ZoneBounds(
    val sendBounds: Rect = Rect.Zero,
)
