/*
 * Keeps one WheelScrollState across recompositions; remember has no keys, so later initSize values
 * are ignored.
 */
package com.ixladex.numericroller

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size

@Composable
fun rememberWheelScrollState(initSize: Size? = null): WheelScrollState {
    return remember {
        WheelScrollState(initSize)
    }
}
