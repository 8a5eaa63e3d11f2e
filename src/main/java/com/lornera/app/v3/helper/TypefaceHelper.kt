/*
 * Adds Typeface.family(), which wraps a Typeface in a Compose FontFamily.
 */
package com.lornera.app.v3.helper

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily

fun Typeface.family()= FontFamily(this)
