/*
 * Converts a color resource id into a Compose Color using this context's resources.
 */
package com.alrezo.tornado.utils.compose

import android.content.Context
import androidx.compose.ui.graphics.Color

fun Context.color(id: Int): Color {
    return Color(this.resources.getColor(id))
}
